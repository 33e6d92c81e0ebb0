/*
 * Checks the sign-password screens and the e-sign web pages that lead to them, under Robolectric,
 * against the backend server the base class starts. Settings opens FaceVerifyResultActivity with a
 * type taken from the server's sign status, and that screen opens ModifySignPassActivity. Digits
 * are typed by sending key events to the password view, and the result is checked in the server
 * store's account row. For the web pages, the test fetches each page with OkHttp, takes the
 * callback address out of the confirmation body, and gives it to the screen's WebViewClient to see
 * which screen the app opens next.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.signIn;
import static testsupport.AppTestSupport.started;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.alibaba.fastjson.JSONObject;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.SetSignWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.ModifySignPassActivity;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.global.X5WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.widget.MyX5WebView;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorSettingsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.FaceVerifyResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testsupport.AppTestSupport;

/** CA: the e-sign pages (real-name check, signature) that lead to the sign password; the sign password from settings:
 * set it the first time (with the server's salt), then change it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SignPasswordTest extends SignedOutTestBase {

    /**
     * The order of steps matters: the first openSignScreen expects type 0 because the account has
     * no sign password yet, and both later calls expect type 2 only because this first part stored
     * one.
     */
    @Test
    public void setThenModifyTheSignPassword() throws InterruptedException {
        signIn("13800000001", "Doctor123");

        // not set yet: settings -> "set sign password" -> salt -> new password twice
        ModifySignPassActivity set = openSignScreen(0);
        // Each call types six digits. This first group fills the new-password step and the next
        // fills the confirmation.
        enter(set, "123456");
        enter(set, "123457");
        // A mismatch is reported in the tv_err_info text, not as a toast, and the screen stays
        // open.
        assertEquals("两次密码输入不一致", textOf(set.getWindow().getDecorView(), R.id.tv_err_info));
        // After the mismatch the screen accepts a fresh pair, so entering the same six digits
        // twice now succeeds.
        enter(set, "123456");
        enter(set, "123456");
        waitFor("the password set", () -> "密码设置成功".equals(toast()));
        assertTrue(set.isFinishing());
        // The server stores what the app sends, so the stored value is compared with
        // AuthUtil.encPwd of the same digits, trimmed.
        assertEquals(AuthUtil.encPwd("123456").trim(), signPassword());

        // set: settings -> "modify" -> a wrong old password is refused, the right one lets a new one in
        ModifySignPassActivity modify = openSignScreen(2);
        // A wrong old password does not move on to the next step; the screen shows a dialog tagged
        // CommonDialogConfirm, which is looked up once the server has answered.
        enter(modify, "000000");
        waitFor("the refusal", () -> modify.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm") != null);
        // The refused screen is closed so that the next attempt starts from a fresh settings
        // screen and status lookup.
        modify.finish();

        ModifySignPassActivity again = openSignScreen(2);
        enter(again, "123456");
        // The tip text changing to the set-password prompt is the only sign the old password was
        // accepted, so the test waits for it before typing the new pair.
        waitFor("the new password step", () -> "请设置手写签章密码，用于签章认证".equals(textOf(again.getWindow().getDecorView(), R.id.tv_tip)));
        enter(again, "654321");
        enter(again, "654321");
        // Both conditions are polled together, because the toast and the finish come from the same
        // server answer.
        waitFor("the password changed", () -> "密码设置成功".equals(toast()) && again.isFinishing());
        assertEquals(AuthUtil.encPwd("654321").trim(), signPassword());
    }

    /** 忘记签名密码 on the sign screen opens the reset screen for a result; a finished reset closes the sign screen. */
    @Test
    public void forgetSignPasswordOpensTheResetScreen() {
        // The screen is opened directly with type 2, with no sign-in, because only the forget link
        // and its result are checked here.
        FaceVerifyResultActivity result = AppTestSupport.open(FaceVerifyResultActivity.class, new Intent().putExtra("type", 2));
        click(result, R.id.tv_forget_sign_pwd);
        Intent reset = shadowOf(result).getNextStartedActivity();
        assertEquals(ForgetSignPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // A RESULT_OK with no data from the reset screen is enough to make the sign screen finish.
        shadowOf(result).receiveResult(reset, Activity.RESULT_OK, null);
        assertTrue(result.isFinishing());
    }

    /** The identity screen of a forgotten sign password asks for the name and ID number before it checks the SMS code. */
    @Test
    public void forgottenSignPasswordNeedsTheNameAndIdNumber() throws InterruptedException {
        signIn("13800000001", "Doctor123");
        ForgetSignPasswordActivity identity = AppTestSupport.open(ForgetSignPasswordActivity.class, new Intent());
        click(identity, R.id.tv_get_sms_code);
        // The SMS request is asynchronous, so the test polls the store until a code exists for
        // this phone and then types that code.
        waitFor("the SMS code", () -> server.store().smsCode("13800000001") != null);
        AppTestSupport.type(identity, R.id.edit_sms_code, server.store().smsCode("13800000001"));
        // The fields are checked in order: with only the code filled in, the confirm tap stops at
        // the missing name; with the name filled in, it stops at the missing ID number.
        click(identity, R.id.tv_confirm);
        assertEquals("请输入姓名", toast());
        AppTestSupport.type(identity, R.id.edt_name, "张医生");
        click(identity, R.id.tv_confirm);
        assertEquals("请输入身份证号", toast());
        AppTestSupport.type(identity, R.id.edt_card_no, "330106198503151238");
        click(identity, R.id.tv_confirm);
        // The next screen starts only after the server has checked the code and the identity, so
        // the test polls for it.
        waitFor("the new password screen", () -> started(identity) != null);
        assertEquals(ModifySignPassActivity.class.getName(), started(identity));
    }

    /** Settings' sign-password entry: the status from the server picks the result screen (0 set, 2 modify). */
    private ModifySignPassActivity openSignScreen(int expectedType) throws InterruptedException {
        // A new settings screen is built on each call, so every call reads the sign status from
        // the server again.
        DoctorSettingsActivity settings = Robolectric.buildActivity(DoctorSettingsActivity.class).setup().get();
        click(settings, R.id.st_ca_verify);
        // The tap sends a status request, and the next screen starts only after the answer
        // arrives, so the test polls started() before reading the intent.
        waitFor("the sign status", () -> started(settings) != null);
        Intent face = org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(FaceVerifyResultActivity.class.getName(), face.getComponent().getClassName());
        // A default of -1 makes a missing type extra fail this check instead of matching 0.
        assertEquals(expectedType, face.getIntExtra("type", -1));
        FaceVerifyResultActivity result = Robolectric.buildActivity(FaceVerifyResultActivity.class, face).setup().get();
        click(result, R.id.activity_face_verify_result_btn);
        waitFor("the password screen", () -> started(result) != null);
        Intent next = org.robolectric.Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(ModifySignPassActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ModifySignPassActivity.class, next).setup().get();
    }

    @Test
    public void theCaPagesCertifyThenCollectTheSignature() throws Exception {
        // The account row is changed in place before logging in, so the server reports the doctor
        // as neither certified nor signature-collected, which is what sends the app to these
        // pages.
        JSONObject doctor = server.store().accountByPhone("13800000001");
        doctor.put("is_certification", false);
        doctor.put("is_sign_collected", false);
        AppTestSupport.logIn(server, "13800000001");

        // 去认证: the real-name page of the e-sign service opens; confirming it returns to the app's callback
        X5WebViewActivity certify = Robolectric.buildActivity(CertifyWebViewActivity.class).setup().get();
        // The returned value is the callback address the confirmation page points to. Following it
        // decides where the app goes after certification.
        String done = confirmPage(certify, "esign/certify/", "实名认证");
        // Confirming the page sets is_certification on the same row object this test holds.
        assertTrue(doctor.getBooleanValue("is_certification"));
        // follow returns true when the screen's client handles the address itself instead of
        // loading it, and here that handling starts the signature page.
        assertTrue(follow(certify, done));
        Intent sign = shadowOf(certify).getNextStartedActivity();
        assertEquals(SetSignWebViewActivity.class.getName(), sign.getComponent().getClassName());

        // then the signature page; its callback goes on to set the sign password
        X5WebViewActivity signature = Robolectric.buildActivity(SetSignWebViewActivity.class, sign).setup().get();
        // The callback address on the signature page is not needed, because its prefix alone
        // decides the next step, so CA_CALLBACK is followed as is.
        confirmPage(signature, "esign/signature/", "签名采集");
        assertTrue(doctor.getBooleanValue("is_sign_collected"));
        assertTrue(follow(signature, CA_CALLBACK));
        waitFor("the password screen", () -> started(signature) != null);
        assertEquals(ModifySignPassActivity.class.getName(), started(signature));
    }

    /**
     * This prefix is searched for in the confirmation body and handed to the web client. It is
     * never fetched.
     */
    private static final String CA_CALLBACK = "http://www.callback-host.example/";

    /**
     * The view returned by MyX5WebView.getView is cast to android.webkit.WebView so that
     * Robolectric's shadow can report the loaded URL and the client.
     */
    private static android.webkit.WebView page(X5WebViewActivity screen) {
        return (android.webkit.WebView) ((MyX5WebView) screen.findViewById(R.id.webView)).getView();
    }

    /** Waits for the screen to load the server's page, reads it as the web view would and confirms it: the answer's address. */
    private String confirmPage(X5WebViewActivity screen, String path, String title) throws Exception {
        // String.valueOf turns a null URL from before the first load into "null", which does not
        // match the prefix, so the wait simply keeps polling.
        waitFor("the page", () -> String.valueOf(shadowOf(page(screen)).getLastLoadedUrl()).startsWith(server.url() + path));
        String url = shadowOf(page(screen)).getLastLoadedUrl();
        // With redirects turned off, the body read is the page's own body, not the body of
        // wherever the page redirects.
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response shown = http.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(shown.body().string().contains("<title>" + title + "</title>"));
        }
        // Any query string is cut off and "done/" is appended, so "…/esign/certify/?k=v" becomes
        // "…/esign/certify/done/".
        try (Response confirmed = http.newCall(new Request.Builder().url(url.replaceAll("\\?.*", "") + "done/").build()).execute()) {
            String body = confirmed.body().string();
            assertTrue(body.contains(CA_CALLBACK));
            return body.substring(body.indexOf(CA_CALLBACK), body.indexOf('"', body.indexOf(CA_CALLBACK)));
        }
    }

    /** The page goes to the address: the web view asks the screen's client. */
    private static boolean follow(X5WebViewActivity screen, String url) {
        // The request is built by hand as a main-frame GET with no gesture, no redirect and no
        // headers, and it is passed straight to the client that the screen set on the view.
        return shadowOf(page(screen)).getWebViewClient().shouldOverrideUrlLoading(page(screen), new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    /**
     * Types digits into the password view one key press at a time. Only the characters '0' to '9'
     * map to digit keys.
     */
    private static void enter(Activity a, String digits) {
        View box = a.findViewById(R.id.password_view);
        for (char d : digits.toCharArray()) {
            // Each digit becomes KEYCODE_0 plus its value, so '7' becomes KEYCODE_7. Only
            // ACTION_DOWN is sent for each key.
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (d - '0')));
        }
    }

    /**
     * Reads the sign password stored on the test doctor's account row, which the set and modify
     * steps above compare with.
     */
    private String signPassword() {
        return server.store().accountByPhone("13800000001").getString("_sign_password");
    }
}
