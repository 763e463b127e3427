/* Stand-in for EasyPermissions (the served 3.0.0 is AndroidX). */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for EasyPermissions (the served 3.0.0 is AndroidX): checks and requests runtime permissions
 * through the framework. When the system says the user should first be told why, the rationale is
 * shown in a dialog whose OK button makes the request. The answer reaches the activity's
 * onRequestPermissionsResult.
 */
public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Activity host, String rationale, final int requestCode,
                                          final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(host, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(host)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> ActivityCompat.requestPermissions(host, perms, requestCode))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
