package com.evnonor.internet_hospital_doctor.common.global;

import android.widget.Toast;

import com.evnonor.internet_hospital_doctor.common.App;

/** Tells the user, in one place, why a screen's data failed to load. */
public class ErrorHandler {

    /** Error types as the load callbacks report them. */
    public static final int ERROR_NETWORK = -2;
    public static final int ERROR_LOGIN_INVALID = 401;

    private static final ErrorHandler INSTANCE = new ErrorHandler();

    private ErrorHandler() {
    }

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handle(int errorType) {
        String msg;
        if (errorType == ERROR_NETWORK) {
            msg = "网络错误，请稍后再试";
        } else if (errorType == ERROR_LOGIN_INVALID) {
            msg = "登录已失效，请重新登录";
        } else {
            msg = "加载失败(" + errorType + ")";
        }
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
