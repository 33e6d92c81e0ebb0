/*
 * Pins the utility rules that the app's forms and screens use: identity-card validation, password
 * strength, the SHA-256 hex form and AES in both directions. It also covers the date and time
 * texts, including the Monday-to-Sunday week list.
 */
package com.evnonor.internet_hospital_doctor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evnonor.internet_hospital_doctor.common.repo.task.WeekBean;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.IdCardUtils;
import com.evnonor.internet_hospital_doctor.common.util.PasswordCheckUtil;
import com.evnonor.internet_hospital_doctor.common.util.Sha256;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;

import org.junit.Test;

import java.util.List;

/** The rules that login, registration, bank card binding and the date texts of the screens rest on. */
public class CommonRulesTest {

    @Test
    public void idCardCheckUsesChecksumDateAndProvince() {
        assertTrue(IdCardUtils.IDCardValidate("11010519491231002X"));
        // The check letter is accepted in either case.
        assertTrue(IdCardUtils.IDCardValidate("11010519491231002x"));
        assertTrue(IdCardUtils.IDCardValidate("440524198001010013"));
        assertFalse(IdCardUtils.IDCardValidate("110105194912310021")); // wrong check digit
        assertFalse(IdCardUtils.IDCardValidate("11010519490231002X")); // 31 Feb
        assertFalse(IdCardUtils.IDCardValidate("991015194912310026")); // no province 99
        // Sixteen characters and null are both refused instead of throwing.
        assertFalse(IdCardUtils.IDCardValidate("1101051949123100"));
        assertFalse(IdCardUtils.IDCardValidate(null));
    }

    @Test
    public void passwordNeedsUpperLowerAndDigit() {
        assertTrue(PasswordCheckUtil.checkPsd("Abc12345"));
        assertFalse(PasswordCheckUtil.checkPsd("abc12345"));
        assertFalse(PasswordCheckUtil.checkPsd("ABC12345"));
        assertFalse(PasswordCheckUtil.checkPsd("Abcdefgh"));
        // Upper case, lower case and digits are not enough on their own: a space makes the
        // password fail.
        assertFalse(PasswordCheckUtil.checkPsd("Abc 12345"));
        // what login sends: SHA-256 of pwd + reversed pwd + pwd, in hex
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Sha256.getSHA256("abc"));
    }

    @Test
    public void aesRoundTripAsTheFlutterChannelUsesIt() {
        String plain = "13800138000";
        String cipher = AESUtil.encrypt(plain);
        assertNotEquals(plain, cipher);
        // Encrypting the same text twice gives the same cipher text, so encrypted values can be
        // compared as they are.
        assertEquals(cipher, AESUtil.encrypt(plain));
        assertEquals(plain, AESUtil.decrypt(cipher));
        // Non-ASCII text and spaces survive the round trip.
        assertEquals("张医生 110105", AESUtil.decrypt(AESUtil.encrypt("张医生 110105")));
        // values that are not cipher text (already plain, or masked) come back as they are
        assertEquals("138****8000", AESUtil.decrypt("138****8000"));
        // Null decrypts to an empty string, and an empty string encrypts to an empty string.
        assertEquals("", AESUtil.decrypt(null));
        assertEquals("", AESUtil.encrypt(""));
    }

    @Test
    public void screenDatesAreFormatted() throws Exception {
        // Fractions and offsets are dropped and missing seconds become 00. Text that is already a
        // time range passes through unchanged.
        assertEquals("2021-03-04 09:05:06", DateFormatUtils.dealDefaultDate("2021-03-04T09:05:06.123456+08:00"));
        assertEquals("2021-03-04 09:05:00", DateFormatUtils.dealDefaultDate("2021-03-04T09:05"));
        assertEquals("2021-03-04 09:00-09:30", DateFormatUtils.dealDefaultDate("2021-03-04 09:00-09:30"));
        assertEquals("", DateFormatUtils.dealDefaultDate(null));
        assertEquals("2021-03-04 09:05", TimerUtils.getTimeAccurateToTheMinute("2021-03-04T09:05:06Z"));
        // getTime takes seconds, so 3600 is one hour, while formatAudioTime takes milliseconds, so
        // 125000 is 2 min 5 s.
        assertEquals("01:00:00", TimerUtils.getTime(3600));
        assertEquals("02:05", TimerUtils.formatAudioTime(125_000));

        // the scheduling strip: Monday to Sunday of the week holding the day
        List<WeekBean> week = DateFormatUtils.getWeekListByDate("2021-03-04");
        assertEquals(7, week.size());
        // 4 March 2021 is a Thursday, so the week starts on Monday 1 March and ends on Sunday 7
        // March.
        assertEquals("2021-03-01", week.get(0).currentDate);
        assertEquals("周一", week.get(0).week);
        assertEquals("2021-03-07", week.get(6).currentDate);
        // From Sunday 7 March the next Monday is the following day, so Sunday counts as the last
        // day of its week.
        assertEquals("2021-03-08", DateFormatUtils.getStringDate(
                DateFormatUtils.getNextWeekMonday(DateFormatUtils.getDataByString("2021-03-07"))));
        // getSimpleDate keeps only the month and day.
        assertEquals("03-04", DateFormatUtils.getSimpleDate("2021-03-04"));
    }
}
