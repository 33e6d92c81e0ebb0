/*
 * Pins DateUtil's date formats and parsers and ValidateUtil's identity-card checks. Expected times
 * are built in the default time zone, so the checks hold wherever they run.
 */
package com.evnonor.framework;

import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.ValidateUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilRulesTest {

    private static long local(int y, int m, int d, int h, int min, int s) {
        // clear() zeroes every field, milliseconds included. The month is shifted by one because
        // Calendar counts from 0, so local(2020, 5, 1, ...) is 1 May.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, s);
        return c.getTimeInMillis();
    }

    @Test
    public void dateFormatsAsScreensShowThem() {
        long t = local(2020, 5, 1, 14, 30, 15);
        assertEquals("2020-05-01", DateUtil.getYMDDate(t));
        assertEquals("2020-05", DateUtil.getYMDate(t));
        assertEquals("20200501143015", DateUtil.getCompactTimeStamp(t));
        // One day before keeps the clock time: 1 May 14:30:15 becomes 30 April 14:30:15.
        assertEquals(local(2020, 4, 30, 14, 30, 15), DateUtil.getDateBefore(new Date(t), 1).getTime());
    }

    @Test
    public void dateParsing() {
        // Picker text back to millis; ordering of start/end dates relies on it.
        assertEquals(local(2020, 5, 1, 0, 0, 0), DateUtil.parseYMDDate("2020-05-01"));
        assertTrue(DateUtil.parseYMDDate("2020-05-01") < DateUtil.parseYMDDate("2020-05-02"));
        // Empty text, non-date text and an impossible date all parse to 0, rather than throwing or
        // rolling over into the next month.
        assertEquals(0, DateUtil.parseYMDDate(""));
        assertEquals(0, DateUtil.parseYMDDate("请选择"));
        assertEquals(0, DateUtil.parseYMDDate("2020-02-30"));

        long t = local(2020, 5, 1, 14, 30, 15);
        assertEquals(t, DateUtil.parseServerTime("2020-05-01 14:30:15"));
        // The fraction and offset shift nothing: the result equals the local wall time written in
        // the text.
        assertEquals(t, DateUtil.parseServerTime("2020-05-01T14:30:15.123+08:00"));
        // When the seconds are missing, they count as 0.
        assertEquals(local(2020, 5, 1, 14, 30, 0), DateUtil.parseServerTime("2020-05-01 14:30"));
        assertEquals(0, DateUtil.parseServerTime(null));
        assertEquals(0, DateUtil.parseServerTime("abc"));
    }

    @Test
    public void idCardRules() {
        assertTrue(ValidateUtil.verifyCardCode("11010519491231002X"));
        assertTrue(ValidateUtil.verifyCardCode("11010519491231002x"));
        assertTrue(ValidateUtil.cardCodeVerify("440308199001011239"));
        // The 15-digit old form passes verifyCardCode, but cardCodeVerify rejects it below.
        assertTrue(ValidateUtil.verifyCardCode("110105491231002"));

        assertFalse(ValidateUtil.verifyCardCode("110105194912310021"));   // wrong check digit
        assertFalse(ValidateUtil.verifyCardCode("110105194902300020"));   // 30 February
        assertFalse(ValidateUtil.verifyCardCode("990105194912310023"));   // no such province
        assertFalse(ValidateUtil.verifyCardCode("1101051949123100"));     // too short
        assertFalse(ValidateUtil.cardCodeVerify("110105491231002"));      // 15 digits: old form only
        assertFalse(ValidateUtil.verifyCardCode(null));
    }
}
