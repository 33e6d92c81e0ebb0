package com.velnetor.normallib.rp.http;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /**
     * T as the subclasses fix it, followed through generic in-between classes (Object when none
     * fixes it).
     */
    Type dataType() {
        List<Type> supers = new ArrayList<>();
        Class<?> c = getClass();
        while (c != null && c != BaseCallBack.class) {
            supers.add(c.getGenericSuperclass());
            c = c.getSuperclass();
        }
        Type t = BaseCallBack.class.getTypeParameters()[0];
        for (int i = supers.size() - 1; i >= 0 && t instanceof TypeVariable; i--) {
            if (!(supers.get(i) instanceof ParameterizedType)) {
                return Object.class;
            }
            ParameterizedType p = (ParameterizedType) supers.get(i);
            int k = Arrays.asList(((Class<?>) p.getRawType()).getTypeParameters()).indexOf(t);
            if (k < 0) {
                return Object.class;
            }
            t = p.getActualTypeArguments()[k];
        }
        return t instanceof TypeVariable ? Object.class : t;
    }
}
