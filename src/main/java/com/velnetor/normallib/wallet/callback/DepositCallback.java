package com.velnetor.normallib.wallet.callback;

/** Told how a withdrawal ended (success, or the service's reason for refusing it). */
public interface DepositCallback {
    void onDepositResult(boolean success, String msg);
}
