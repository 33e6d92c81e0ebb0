package com.velnetor.normallib.rp.listener.trans;

import com.velnetor.normallib.rp.bean.TransResult;

/** Told when a transfer was collected or returned from its detail page. */
public interface TransListener {
    void onTransResult(TransResult result);
}
