package com.evnonor.internet_hospital_doctor.common.util;

import com.evnonor.internet_hospital_doctor.common.UserManager;

/** Role checks on the role stored at login (1 doctor, 2 pharmacist, 3 nurse, 4 staff). */
public class UserTypeUtil {

    public static final int TYPE_NURSE = 3;
    public static final int TYPE_STAFF = 4;

    private UserTypeUtil() {
    }

    /** True for nurse and staff accounts, which may not use the doctor-only features. */
    public static boolean checkIsNurseOrStaff() {
        int type = UserManager.get().getUserType();
        return type == TYPE_NURSE || type == TYPE_STAFF;
    }
}
