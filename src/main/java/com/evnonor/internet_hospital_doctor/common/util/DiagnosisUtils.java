/*
 * Converts between a list of diagnosis strings and one text joined by the full-width semicolon
 * '；'.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiagnosisUtils {
    /**
     * describe:将集合中的数据以分号连接成字符串
     *
     * @param diagnosisList
     * @return
     **/
    public static String getDiagnosisText(List<String> diagnosisList) {
        StringBuilder builder = new StringBuilder();
        // Null throws; an empty list returns "". ["A","B"] builds "A；B；", which is cut at the last
        // '；' to "A；B".
        int length = diagnosisList.size();
        if (length == 0) {
            return "";
        }
        for (int i = 0; i < length; i++) {
            builder.append(diagnosisList.get(i));
            builder.append("；");
        }
        String diagnosisText = builder.toString();
        return diagnosisText.substring(0, diagnosisText.lastIndexOf("；"));
    }

    public static List<String> getText2List(String diagnosis) {
        // Null throws; blank text gives an empty list. "A；B；" loses one trailing '；' and splits to
        // ["A","B"]; parts are not trimmed.
        if(TextUtils.isEmpty(diagnosis.trim())){
            return new ArrayList<>();
        }
        if(diagnosis.endsWith("；")){
            diagnosis = diagnosis.substring(0,diagnosis.length() - 1);
        }
        String[] split = diagnosis.split("；");
        // The result is fixed-size, so add or remove on it throws.
        return Arrays.asList(split);
    }
}
