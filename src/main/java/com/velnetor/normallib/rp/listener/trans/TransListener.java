package com.velnetor.normallib.rp.listener.trans;

public class TransListener {
}
