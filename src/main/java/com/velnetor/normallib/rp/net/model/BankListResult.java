package com.velnetor.normallib.rp.net.model;

public class BankListResult {
}
