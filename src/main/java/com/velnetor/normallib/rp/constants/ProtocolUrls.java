package com.velnetor.normallib.rp.constants;

public class ProtocolUrls {
}
