/*
 * Wraps a web address in a VIEW intent for the app's in-app web deep link.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class IntentUtil {

  public static Intent buildWebUrlIntent(String url) throws UnsupportedEncodingException {
    Intent intent = new Intent("android.intent.action.VIEW");
    // Encoding keeps the address's own ?, & and = inside the url parameter.
    Uri uri = Uri.parse("ih://doctor/web?url=" + URLEncoder.encode(url, "utf-8"));
    intent.setData(uri);
    return intent;
  }

}
