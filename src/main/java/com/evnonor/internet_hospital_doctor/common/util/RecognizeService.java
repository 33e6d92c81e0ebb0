package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * Bank card recognition. The answer is three lines, "label：value" each: card number, card type,
 * bank name (the add-card form reads lines 1 and 3 after the full-width colon). On failure the
 * listener gets the error text instead, one line.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    private RecognizeService() {
    }

    public static void recBankCard(Context ctx, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                listener.onResult(format(result));
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(error.getMessage());
            }
        });
    }

    private static String format(BankCardResult result) {
        String type;
        switch (result.getBankCardType()) {
            case Debit:
                type = "借记卡";
                break;
            case Credit:
                type = "信用卡";
                break;
            default:
                type = "不能识别";
                break;
        }
        return "卡号：" + result.getBankCardNumber() + "\n"
                + "类型：" + type + "\n"
                + "发卡行：" + result.getBankName();
    }
}
