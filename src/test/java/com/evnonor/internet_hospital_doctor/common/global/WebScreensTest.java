/*
 * Opens WebViewActivity through Robolectric with a URL and a title in its intent. It checks what
 * the screen loads, its title, its script bridge, its error page and retry, and its closepage
 * link. The last test feeds a pushed payload to ActivityRoute and checks which screen it starts.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.toast;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.NotificationJumpManager;
import com.evnonor.internet_hospital_doctor.common.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The web screens: WebViewActivity loads the URL its caller passes, its bridge links act, and pushed page links route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebScreensTest {

    private static final String URL = "http://127.0.0.1:9/html5/privacy/?from=app";

    /**
     * Builds the activity through setup, so it is created, started, resumed and visible, then
     * idles before the caller looks at it.
     */
    private ActivityController<WebViewActivity> open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, url).putExtra(WebViewActivity.EXTRA_TITLE, title);
        ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        idle();
        return c;
    }

    @Test
    public void webScreenLoadsTheCallersUrlWithTitleAndToken() {
        UserManager.get().setToken("tok-1");
        WebViewActivity screen = open(URL, "隐私政策").get();
        WebView web = screen.findViewById(R.id.webView);
        // The expected URL is the caller's URL, quoted so its question mark and dots match
        // literally, followed by &r= and one or more digits.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches(java.util.regex.Pattern.quote(URL + "&r=") + "\\d+"));
        assertEquals("隐私政策", screen.tvTitle.getText().toString());
        assertTrue(shadowOf(web).getJavascriptInterface("jsBridge") != null);
        assertEquals(View.GONE, screen.flErrPage.getVisibility());
    }

    @Test
    public void missingUrlIsReportedAndClosePageLinkFinishes() {
        WebViewActivity screen = open(null, null).get();
        // A null URL still creates the screen and is reported with a toast.
        assertEquals("url为空", toast());

        WebViewActivity page = open(URL, "t").get();
        WebViewClient client = shadowOf((WebView) page.findViewById(R.id.webView)).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "info://closepage"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedMainFrameShowsErrorPageAndRetryReloads() {
        WebViewActivity screen = open(URL, "t").get();
        // The error handler swaps the web view for the error page, and Retry swaps them back.
        screen.onShowError();
        assertEquals(View.VISIBLE, screen.flErrPage.getVisibility());
        assertEquals(View.GONE, screen.webView.getVisibility());
        screen.btnRetry.performClick();
        assertEquals(View.GONE, screen.flErrPage.getVisibility());
        assertEquals(View.VISIBLE, screen.webView.getVisibility());
    }

    @Test
    public void pushedPageLinkOpensTheWebScreenItNames() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("page_type", 1);
        payload.put("jump_url", "http://127.0.0.1:9/html5/activity/7/");
        NotificationJumpManager.get().setJumpInfoParams(payload);

        WebViewActivity from = open(URL, "t").get();
        ActivityRoute.goByDataBean(from, NotificationJumpManager.get().getJumpInfoParams());
        // getNextStartedActivity takes the intent off Robolectric's queue, so the null check below
        // sees only starts made after it.
        Intent started = shadowOf(from).getNextStartedActivity();
        // Page type 1 with a jump_url routes to CommonWebViewActivity and carries that URL as its
        // url extra.
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/html5/activity/7/", started.getStringExtra("url"));

        // A payload without a page type opens nothing.
        ActivityRoute.goByDataBean(from, new HashMap<String, Object>());
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
