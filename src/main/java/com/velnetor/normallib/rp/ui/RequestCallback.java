package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.TokenModel;

/**
 * A request whose answer is a token for the next step (SMS code sent or checked, order paid):
 * onSuccess gets the token, onFail the service's code as sent ("jrmf-B010000" for a wrong pay
 * password) and message; complete follows either.
 */
abstract class RequestCallback extends BaseCallBack<TokenModel> {

    private String token;

    public abstract void onSuccess(String token);

    public abstract void onFail(String code, String msg);

    public abstract void complete(String token);

    @Override
    public final void onSuccess(Context context, TokenModel data) {
        token = data == null ? null : data.token;
        onSuccess(token);
    }

    @Override
    public final void onFailure(Context context, String code, String msg) {
        onFail(code, msg);
    }

    @Override
    public final void onFailure(Context context, int retCode, String retMsg) {
        onFail(String.valueOf(retCode), retMsg);
    }

    @Override
    public final void onFinish(Context context) {
        complete(token);
    }
}
