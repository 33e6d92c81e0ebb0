package com.velnetor.normallib.rp.bean;

public class TransResult {
}
