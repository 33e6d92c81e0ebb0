package com.velnetor.normallib.rp.net.model;

public class BindCardInfo {
}
