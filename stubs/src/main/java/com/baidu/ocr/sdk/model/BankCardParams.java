/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk, not served by the registry here): only the members this app calls. */
package com.baidu.ocr.sdk.model;

import java.io.File;

/** What to recognise: the image of a bank card. */
public class BankCardParams {

    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
