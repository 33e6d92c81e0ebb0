package com.velnetor.normallib.rp.net;

public class BankCardApi {
}
