/*
 * Splits the payment answer on semicolons and keeps the braced value of its resultStatus, result
 * and memo parts; null input leaves all three null.
 */
package com.velnetor.normallib.rp.pay;

/**
 * Alipay's answer to a payment, a string of the form
 * {@code resultStatus={9000};memo={...};result={...}}, taken apart.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // This test must come before the "result" test, since "resultStatus" also starts with
            // "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            } else if (part.startsWith("memo")) {
                memo = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        // Takes the text between the first "={" and the last "}", so "memo={ok}" gives "ok"; a
        // part without both gives "".
        int start = part.indexOf("={");
        int end = part.lastIndexOf('}');
        return start < 0 || end < start ? "" : part.substring(start + 2, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
