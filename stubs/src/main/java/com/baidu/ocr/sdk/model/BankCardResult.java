/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk, not served by the registry here): only the members this app calls. */
package com.baidu.ocr.sdk.model;

/** The fields read from a bank card; a field that was not read is an empty string. */
public class BankCardResult {

    public enum BankCardType {
        Unknown, Debit, Credit
    }

    private final String bankCardNumber;
    private final BankCardType bankCardType;
    private final String bankName;

    public BankCardResult(String bankCardNumber, BankCardType bankCardType, String bankName) {
        this.bankCardNumber = bankCardNumber;
        this.bankCardType = bankCardType;
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public String getBankName() {
        return bankName;
    }
}
