package com.velnetor.normallib.wallet.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The answer to one wallet request, delivered on the main thread: onSuccess with the envelope's
 * "data" read as T, or onFailure with the service's code and message (a network failure has code
 * "-1"); onFinish follows either.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T data);

    public void onFailure(String code, String msg) {
    }

    public void onFinish() {
    }

    /** T as declared by the subclass (Object when it gives none). */
    Type dataType() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != HttpCallback.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
