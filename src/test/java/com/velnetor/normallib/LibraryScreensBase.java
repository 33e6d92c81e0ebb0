package com.velnetor.normallib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.velnetor.normallib.base.utils.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;

import backend.BackendServer;
import testsupport.AppTestSupport;

/** What the wallet and red-packet screen tests share beyond AppTestSupport: a signed-in account and the library's tap. */
abstract class LibraryScreensBase {

    /** Library R classes the screens need at run time, which /work/bin/jt compiles only when a source names them. */
    static final Class<?>[] LIBRARY_IDS = {androidx.fragment.R.id.class, androidx.core.R.id.class};

    BackendServer server;
    JSONObject account;
    String token;

    @Before
    public void setUp() throws IOException {
        server = AppTestSupport.startBackend();
        SdkConfig.setBaseUrl(server.url());
        account = server.store().accountByPhone(AppTestSupport.DOCTOR_PHONE);
        token = server.store().issueToken(account);
        ClickUtil.reset();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
    }

    <T extends Activity> T open(Class<T> type, Bundle extras) {
        extras.putString("userId", account.getString("id"));
        extras.putString("thirdToken", token);
        Intent intent = new Intent().setClassName("com.evnonor.internet_hospital_doctor", type.getName());
        intent.putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    JSONObject wallet() {
        return server.store().where("wallets", w -> w.getLongValue("account_id") == account.getLongValue("id")).get(0);
    }

    static void click(Activity a, int id) {
        ClickUtil.reset();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
