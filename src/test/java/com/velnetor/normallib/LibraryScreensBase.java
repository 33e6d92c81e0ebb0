package com.velnetor.normallib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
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

    /** Adds fourteen receivers to the seeded red packet rp9121, so that its records run past one page. */
    void addReceiversToRp9121() {
        JSONArray records = server.store().where("wallet_red_packets", r -> "rp9121".equals(r.getString("rpId")))
                .get(0).getJSONArray("records");
        for (int i = 2; i <= 15; i++) {
            JSONObject r = new JSONObject();
            r.put("userName", "领取人" + i);
            r.put("time", "2024-05-02 10:02:00");
            r.put("amount", "0.01");
            records.add(r);
        }
    }

    /** Drags twice at the bottom of a list that loads its next page on scroll; its rows once the answers are in. */
    static int rowsAfterTwoDragsAtTheBottom(AbsListView.OnScrollListener screen, ListView list, int secondPageRows)
            throws InterruptedException {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        screen.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
        screen.onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
        AppTestSupport.waitFor("the second page", () -> list.getCount() >= secondPageRows);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getCount();
    }

    static void click(Activity a, int id) {
        ClickUtil.reset();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
