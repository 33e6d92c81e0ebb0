package com.velnetor.normallib.rp.http;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The answer to one red-packet request, delivered on the main thread: onSuccess with the
 * envelope's "data" read as T, or onFailure with the service's code and message (a network
 * failure has code -1); onFinish follows either.
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(Context context, T data);

    public abstract void onFailure(Context context, int retCode, String retMsg);

    /**
     * The failure with its code as the service sent it; some codes are not numbers
     * ("jrmf-B010000"), which onFailure gets as -1.
     */
    public void onFailure(Context context, String code, String msg) {
        int retCode;
        try {
            retCode = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            retCode = -1;
        }
        onFailure(context, retCode, msg);
    }

    public void onFinish(Context context) {
    }

    /** T as declared by the subclass (Object when it gives none). */
    Type dataType() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != BaseCallBack.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
