/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Dispatches a permission result to the target's methods annotated with the request code:
 * granted when every permission was granted; otherwise never-ask-again when the system will not
 * ask again (falling back to denied when the target has no such method), else denied.
 */
public final class MPermission {
    private MPermission() {
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted = grantResults != null && grantResults.length > 0;
        boolean neverAsk = false;
        for (int i = 0; grantResults != null && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (!shouldShowRationale(target, permissions[i])) neverAsk = true;
            }
        }
        if (allGranted) {
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (!neverAsk || !invoke(target, OnMPermissionNeverAskAgain.class, requestCode)) {
            invoke(target, OnMPermissionDenied.class, requestCode);
        }
    }

    private static boolean shouldShowRationale(Object target, String permission) {
        if (target instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) target, permission);
        }
        if (target instanceof Fragment) {
            return ((Fragment) target).shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /** Calls the target's no-argument methods carrying the annotation with this code; true when one ran. */
    static boolean invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        boolean ran = false;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Annotation a = m.getAnnotation(type);
                if (a == null || code(a) != requestCode || m.getParameterTypes().length != 0) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(target);
                    ran = true;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("permission handler failed: " + m, e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        return ran;
    }

    private static int code(Annotation a) {
        if (a instanceof OnMPermissionGranted) return ((OnMPermissionGranted) a).value();
        if (a instanceof OnMPermissionDenied) return ((OnMPermissionDenied) a).value();
        return ((OnMPermissionNeverAskAgain) a).value();
    }
}
