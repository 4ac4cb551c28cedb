/*
 * Receives Dexter's multi-permission result for FirstActivity and acts on pendingAction as it
 * stands when the report arrives. The activity therefore sets it before requesting. A denial, or
 * any value other than 1 or 3, leaves the menu as it was.
 */
package listener;

import teltatra.myphotophonedialer.splashexit.activity.FirstActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Runs the menu's pending action once every permission is granted: 1 opens the next screen,
 * 3 shares the image.
 */
public class AppPermissionListener implements MultiplePermissionsListener {

    public final FirstActivity activity;

    public AppPermissionListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denied permission skips both actions.
        if (report.areAllPermissionsGranted()) {
            if (activity.pendingAction == 1) {
                FirstActivity.callOpenNextScreen(activity);
            } else if (activity.pendingAction == 3) {
                FirstActivity.callShareImage(activity);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system prompt without showing a rationale.
        token.continuePermissionRequest();
    }
}
