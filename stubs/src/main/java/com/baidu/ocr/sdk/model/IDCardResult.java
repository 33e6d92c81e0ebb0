/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk, not served by the registry here): only the members this app calls. */
package com.baidu.ocr.sdk.model;

/**
 * The fields read from one side of an ID card. A field that was not read is null.
 */
public class IDCardResult {

    private final String idCardSide;
    private final int direction;
    private Word name;
    private Word gender;
    private Word birthday;
    private Word idNumber;

    public IDCardResult(String idCardSide, int direction) {
        this.idCardSide = idCardSide;
        this.direction = direction;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    /** Rotation of the image in quarter turns clockwise (0 to 3). */
    public int getDirection() {
        return direction;
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
