package com.velnetor.normallib.base.utils;

public class ClickUtils {
}
