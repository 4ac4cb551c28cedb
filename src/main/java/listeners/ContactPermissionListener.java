/*
 * Receives the outcome of a Dexter multi-permission request for the contacts screen and starts
 * loading contacts when it is allowed. The fromWhere tag is kept from construction and decides
 * whether a granted result triggers the load.
 */
package listeners;

import teltatra.myphotophonedialer.appdata.activity.ContactActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class ContactPermissionListener implements MultiplePermissionsListener {

    public final ContactActivity activity;
    public final String fromWhere;

    public ContactPermissionListener(ContactActivity activity, String fromWhere) {
        this.activity = activity;
        this.fromWhere = fromWhere;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Contacts load only when every permission is granted and fromWhere is exactly "1". If
        // anything is denied, nothing happens.
        if (report.areAllPermissionsGranted() && fromWhere.equals("1")) {
            // LoadContactsTask is an inner class of ContactActivity, so it is created through the
            // activity instance and started with execute().
            activity.new LoadContactsTask().execute();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Lets the request go on to the system prompt without showing any rationale first.
        token.continuePermissionRequest();
    }
}
