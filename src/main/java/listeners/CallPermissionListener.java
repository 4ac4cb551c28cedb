/*
 * Passes Dexter's permission result to ContactDetailsActivity, holding the activity so that the
 * granted path can call its makeCall. The call is placed only from onPermissionsChecked, so this
 * must be the listener given to the request.
 */
package listeners;

import teltatra.myphotophonedialer.appdata.activity.ContactDetailsActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class CallPermissionListener implements MultiplePermissionsListener {

    public final ContactDetailsActivity activity;

    public CallPermissionListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The call is placed only when every permission is granted; otherwise nothing happens.
        if (report.areAllPermissionsGranted()) {
            activity.makeCall();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system prompt without showing a rationale.
        token.continuePermissionRequest();
    }
}
