// Stand-in for the maker's SDK class: checks permissions and reports the result to a callback.
package stark.common.basic.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {
    public static Request permission(String... permissions) {
        return new Request(permissions);
    }

    /** All-files access (write access to storage before Android 11). */
    public static Request reqManageExternalStoragePermission() {
        return new Request();
    }

    /** Result callback; both methods do nothing by default. */
    public static class ACallback {
        public void onGranted() {
        }

        public void onDenied(boolean neverAskAgain) {
        }
    }

    public static class Request {
        private final String[] permissions;
        private ACallback callback = new ACallback();

        Request(String... permissions) {
            this.permissions = permissions;
        }

        public Request reqPermissionDesc(String desc) {
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /** Calls onGranted when every permission is held, else onDenied(false). */
        public void request() {
            boolean granted = true;
            for (String p : permissions) {
                granted &= has(p);
            }
            if (permissions.length == 0) {
                granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? isStorageManager()
                        : has(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied(false);
            }
        }
    }

    /** All-files access is the app op the system's settings screen switches on. */
    private static boolean isStorageManager() {
        Context app = Utils.getApp();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        return ops.unsafeCheckOpNoThrow("android:manage_external_storage", Process.myUid(),
                app.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** The SDK's own "stark.permission.*" names stand for the media read permissions. */
    private static boolean has(String p) {
        if (p.startsWith("stark.permission.")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                p = Manifest.permission.READ_EXTERNAL_STORAGE;
            } else if (p.endsWith("AUDIO")) {
                p = Manifest.permission.READ_MEDIA_AUDIO;
            } else {
                return has(Manifest.permission.READ_MEDIA_IMAGES) && has(Manifest.permission.READ_MEDIA_VIDEO);
            }
        }
        return ContextCompat.checkSelfPermission(Utils.getApp(), p) == PackageManager.PERMISSION_GRANTED;
    }
}
