package com.evnonor.internet_hospital_doctor.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/** Turns a bean into the query text the prescription H5 page is posted. */
public class WebUrlUtil {

    private WebUrlUtil() {
    }

    /**
     * "?k1=v1&k2=v2" from the bean's JSON properties, keys sorted, values URL-encoded (UTF-8);
     * nested objects and lists are sent as JSON text, null properties are left out. Null gives "".
     */
    public static String o2url(Object bean) {
        if (bean == null) {
            return "";
        }
        JSONObject json = (JSONObject) JSON.toJSON(bean);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(json).entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            Object v = e.getValue();
            String text = v instanceof String || v instanceof Number || v instanceof Boolean
                    ? String.valueOf(v) : JSON.toJSONString(v);
            sb.append(sb.length() == 0 ? '?' : '&').append(encode(e.getKey())).append('=').append(encode(text));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
