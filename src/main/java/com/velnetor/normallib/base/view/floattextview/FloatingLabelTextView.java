package com.velnetor.normallib.base.view.floattextview;

public class FloatingLabelTextView {
}
