package com.velnetor.normallib.rp.http;

public class BankCardApi {
}
