package com.velnetor.normallib.rp.widget;

public class SmsCodeDialog {
}
