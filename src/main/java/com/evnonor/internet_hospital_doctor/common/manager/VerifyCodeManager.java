/*
 * Shows the server's message for a verification-code error as a short toast.
 */
package com.evnonor.internet_hospital_doctor.common.manager;

import android.content.Context;
import android.widget.Toast;

public class VerifyCodeManager {
    /**
     * 验证码无效
     */
    private static final int KEY_INPUT_ERROR = 400004;
    /**
     * 验证码过期
     */
    private static final int KEY_TIMEOUT_ERROR = 400003;
    /**
     * 验证码格式错误
     */
    private static final int KEY_FORMAT_ERROR = 400006;

    public static void handleCode(Context context, int code, String msg){
        // The three named codes and every other code all fall through to the same toast, so the
        // code never changes what is shown.
        switch (code){
            case KEY_INPUT_ERROR:
            case KEY_TIMEOUT_ERROR:
            case KEY_FORMAT_ERROR:
            default:
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
