package com.velnetor.normallib.rp.pay;

public class PayResult {
}
