package com.evnonor.internet_hospital_doctor.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runtime permission check before a feature starts. */
public class PermissionsUtil {

    private PermissionsUtil() {
    }

    /**
     * True when all permissions are granted already. Otherwise asks for the missing ones under
     * {@code requestCode} (the answer arrives in onRequestPermissionsResult) and returns false.
     */
    public static boolean checkAndRequestForPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
