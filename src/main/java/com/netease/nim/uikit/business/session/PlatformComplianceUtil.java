/*
 * Decides whether the current doctor passes a platform compliance check, using the title and issue
 * date held by the DoctorBusinessManager singleton. Title "1" always fails, and any title other
 * than "1" or "2" passes. Title "2" passes only when the issue date, parsed as yyyy-MM-dd, lies
 * more than a day before the moment three years ago, which calYear computes.
 */
package com.netease.nim.uikit.business.session;

import android.text.TextUtils;

import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PlatformComplianceUtil {
    /**
     * 平台合规判断：title 为 1 时不通过；为 2 时需签发日期早于三年前（多于一天）才通过；其他通过
     */
    public static boolean isOk() {
        String title = DoctorBusinessManager.getInstance().getTitle();
        if (TextUtils.equals("1", title)) {
            return false;
        }
        if (TextUtils.equals("2", title)) {
            String dateOfIssue = DoctorBusinessManager.getInstance().getDateOfIssue();
            long yearTime = calYear(new Date(), -3).getTime();
            long validTime = 0;
            try {
                // A parse failure is only logged, so validTime stays 0 and the check below rejects
                // it.
                validTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateOfIssue).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // One day is 86,400,000 ms, so the issue date must be earlier than the point three
            // years ago by more than a full day; a date exactly one day before that point fails
            // because the comparison is strict.
            if (validTime == 0 || yearTime < validTime + 24 * 60 * 60 * 1000) {
                return false;
            }
        }
        return true;
    }

    // 按年偏移日期，正数向后推算，负数向前推算
    public static Date calYear(Date date, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, amount);
        return calendar.getTime();
    }
}
