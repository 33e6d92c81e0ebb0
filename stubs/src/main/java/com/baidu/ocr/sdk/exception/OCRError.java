/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk, not served by the registry here): only the members this app calls. */
package com.baidu.ocr.sdk.exception;

/** Why a recognition did not run: an error code and a message. */
public class OCRError extends Exception {

    /** The SDK has no access token: initAccessTokenWithAkSk was not called or was released. */
    public static final int NO_ACCESS_TOKEN = 110;
    /** The image handed in is missing or cannot be decoded. */
    public static final int IMAGE_INVALID = 216201;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
