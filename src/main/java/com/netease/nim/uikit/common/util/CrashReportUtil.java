/*
 * Sends a Bugly caught-exception report whose message joins the method label, code, message and
 * description, so no real crash is needed.
 */
package com.netease.nim.uikit.common.util;

import com.tencent.bugly.crashreport.CrashReport;

public class CrashReportUtil {

    /**
     * 错误上报自定义
     */
    public static void postError(String mothod, int cede, String msg, String reason) {
        StringBuilder stringBuilder = new StringBuilder();
        // The label is appended with no separator before "cede:", and the fields are separated by
        // tabs.
        stringBuilder.append(mothod).append("cede:").append(cede).append("\t").append("msg:").append(msg).append("\t").append("desc:").append(reason);
        CrashReport.postCatchedException(new Throwable(stringBuilder.toString()));
    }
}
