package com.evnonor.internet_hospital_doctor.common.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5Padding with Base64 text, used for the sensitive fields the app exchanges with
 * the backend (phone numbers, ID card and certificate numbers, bank accounts) and for the Flutter
 * channel's "Encrypt"/"Decrypt" calls. The backend must use the same key and IV.
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "qyDoctorAesKey16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "qyDoctorAesIv016".getBytes(StandardCharsets.UTF_8);

    private AESUtil() {
    }

    /** Encrypts plain text to Base64 (no line breaks). Null or empty gives "". */
    public static String encrypt(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    /**
     * Decrypts Base64 text made by {@link #encrypt}. Null or empty gives "". Text that is not
     * such a cipher text (already plain, or masked by the server) is returned unchanged.
     */
    public static String decrypt(String cipherText) {
        if (TextUtils.isEmpty(cipherText)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return cipherText;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
