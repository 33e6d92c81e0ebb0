/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/** Routes a permission result to the target's method annotated for that request code. */
public class MPermission {

    /**
     * All granted: the @OnMPermissionGranted method. Otherwise, when no denied permission may be
     * asked again (the system shows no rationale), the @OnMPermissionNeverAskAgain method if there
     * is one; else the @OnMPermissionDenied method.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean allGranted = grantResults.length > 0;
        boolean mayAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (i < permissions.length && showsRationale(target, permissions[i])) {
                    mayAskAgain = true;
                }
            }
        }
        if (allGranted) {
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (mayAskAgain || !invoke(target, OnMPermissionNeverAskAgain.class, requestCode)) {
            invoke(target, OnMPermissionDenied.class, requestCode);
        }
    }

    private static boolean showsRationale(Object target, String permission) {
        if (target instanceof Fragment) {
            return ((Fragment) target).shouldShowRequestPermissionRationale(permission);
        }
        if (target instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) target, permission);
        }
        return false;
    }

    /** Calls the target's method carrying the annotation with this request code; false if none. */
    private static boolean invoke(Object target, Class<? extends Annotation> annotation, int requestCode) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation a = method.getAnnotation(annotation);
            if (a != null && requestCodeOf(a) == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                    return true;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot call " + method, e);
                }
            }
        }
        return false;
    }

    private static int requestCodeOf(Annotation a) {
        if (a instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) a).value();
        }
        if (a instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) a).value();
        }
        return ((OnMPermissionNeverAskAgain) a).value();
    }
}
