/*
 * Signs the app in, logs the IM client in, then reads the FlutterBoost delegate by reflection so
 * tests can push native routes the way a Flutter page does. Each test checks which activity a
 * route, a chat action button or an EventBus CommonEvent starts, and reads its extras. The longer
 * flows also open the started screen and drive it against the test server. Order state is read
 * from the orderId preference and from DoctorBusinessManager. Chat actions are found by their
 * visible label in the actions bar.
 */
package com.netease.nim.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.SophixStubApplication;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.evnonor.internet_hospital_doctor.common.global.RecommendGoodsWebViewActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorCreatePrescriptionTemplateActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.AddWestMedicineActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.AddWestPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ElectronicMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.RecordDetailActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.netease.nim.uikit.common.eventbus.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import testsupport.AppTestSupport;

/** The events of the Flutter pages and the session's actions open their screens (SessionHelper.ActionRouter). */
@RunWith(RobolectricTestRunner.class)
public class ActionRouterTest {
    private BackendServer server;
    /**
     * The delegate the app registered with FlutterBoost. Calling pushNativeRoute on it is the
     * native side of a Flutter page's route request.
     */
    private FlutterBoostDelegate flutter;

    @Before
    public void setUp() throws Exception {
        // Resets the app before consent and sign-in so each test starts from the same state.
        AppTestSupport.resetApp();
        SophixStubApplication app = (SophixStubApplication) RuntimeEnvironment.getApplication();
        // Stored before initAfterConsent so the app starts past its first-start state.
        SharedPreUtil.putBoolean(app, "isFirstTimeEnterTag", false);
        // The app's consent-gated initialisation, run before the FlutterBoost delegate is read
        // below.
        app.initAfterConsent();
        server = ImTestSupport.startBackendAndIm();
        ImTestSupport.loginIm();
        // delegate is a private field of FlutterBoost, so it is opened with setAccessible before
        // being read from the shared instance.
        Field delegate = FlutterBoost.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        flutter = (FlutterBoostDelegate) delegate.get(FlutterBoost.instance());
    }

    @After
    public void tearDown() throws Exception {
        // The IM session is closed before the server it talks to is shut down.
        IMLoginManager.get().logOut();
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
    }

    /**
     * Pushes a named native route with its arguments, then idles the main looper so any start the
     * route posts has happened before the caller checks.
     */
    private void route(String page, Map<String, Object> arguments) {
        flutter.pushNativeRoute(new FlutterBoostRouteOptions.Builder().pageName(page).arguments(arguments).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent, fails unless it targets expected, and returns it for checks on
     * its extras.
     */
    private static Intent next(Activity front, Class<?> expected) {
        Intent intent = shadowOf(front).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clicks every child of the actions bar whose text equals label; each child is cast to
     * TextView. The looper is idled afterwards so the click's work runs before the caller checks.
     */
    private static void tapAction(Activity chat, String label) {
        ViewGroup actions = chat.findViewById(com.netease.nim.uikit.R.id.nim_stub_actions);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View action = actions.getChildAt(i);
            if (label.contentEquals(((TextView) action).getText())) {
                action.performClick();
            }
        }
        AppTestSupport.idle();
    }

    /** From sign-in: the home stores the CA state, the group's session its order, sign-in the prescription switch. */
    @Test
    public void orderChatActionsReadWhatSignInTheHomeAndTheSessionStore() {
        // The home is expected to turn this account field into the ca_authority preference, which
        // the first wait checks.
        server.store().accountByPhone(AppTestSupport.DOCTOR_PHONE).put("_sign_password", "set"); // CA passed
        QYMainActivity home = AppTestSupport.open(QYMainActivity.class, AppTestSupport.signIn(AppTestSupport.DOCTOR_PHONE, "Doctor123"));
        AppTestSupport.waitFor("the CA state", () -> SharedPreUtil.getBoolean(home, "ca_authority"));
        AppTestSupport.waitFor("the qualification", () -> DoctorBusinessManager.getInstance().isAuthorityComplete());
        // Group 2302's session stores orderId 302, the order under way used by the prescription
        // and record actions.
        IMLoginManager.get().startGroupChat(home, "2302");
        TeamMessageActivity chat = AppTestSupport.open(TeamMessageActivity.class, AppTestSupport.nextStarted(home));
        AppTestSupport.waitFor("the order of the group", () -> SharedPreUtil.getInt(chat, "orderId", 0) == 302);

        tapAction(chat, "开处方");
        Intent prescription = next(chat, PrescriptionActivity.class);
        // The prescription screen gets the whole patient bean under the ORDER_ID extra, here
        // carrying order 302.
        assertEquals(302, ((ResImPatientInfo.DataBean) prescription.getSerializableExtra("ORDER_ID")).getOrder_id());
        // the order's record is open (unsigned): its editor
        tapAction(chat, "病历");
        // The record action answers only after a server reply, so the start is polled instead of
        // read right after the click.
        AppTestSupport.waitFor("the record", () -> AppTestSupport.started(chat) != null);
        ElectronicMedicalRecordActivity editor = AppTestSupport.open(ElectronicMedicalRecordActivity.class,
                next(chat, ElectronicMedicalRecordActivity.class));
        // signed and sent there (sign password 123456, as settings store it), 病历 opens it read-only
        server.store().accountByPhone(AppTestSupport.DOCTOR_PHONE).put("_sign_password", AuthUtil.encPwd("123456").trim());
        // Waits until the editor has loaded the empty record, seen as rb_no checked, before typing
        // into it.
        AppTestSupport.waitFor("the empty record", () -> editor.<RadioButton>findViewById(R.id.rb_no).isChecked());
        AppTestSupport.type(editor, R.id.et_chief_complaint, "头晕三天");
        AppTestSupport.click(editor, R.id.tv_add_dict);
        ResSearchMedicalDict.DataBean picked = new ResSearchMedicalDict.DataBean();
        picked.setName("原发性高血压");
        picked.setCode("I10.X00");
        // The diagnosis picker started by tv_add_dict is answered with a faked RESULT_OK carrying
        // the picked entry under ict_item and diagnosis type 11.
        shadowOf(editor).receiveResult(AppTestSupport.nextStarted(editor), Activity.RESULT_OK,
                new Intent().putExtra("ict_item", picked).putExtra("key_diagnosis_type", 11));
        AppTestSupport.click(editor, R.id.btn_send_record);
        ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm")).getDialog()
                .findViewById(R.id.btn_positive).performClick();
        // Sending asks for confirmation first, then opens a DialogInputPassword dialog, which is
        // awaited before typing.
        AppTestSupport.waitFor("the password", () -> editor.getSupportFragmentManager().findFragmentByTag("DialogInputPassword") != null);
        View box = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("DialogInputPassword"))
                .getDialog().findViewById(R.id.password_view);
        // Each digit goes in as a key press, KEYCODE_0 plus the digit; for example '3' gives
        // KEYCODE_0 + 3, which is KEYCODE_3.
        for (char d : "123456".toCharArray()) box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (d - '0')));
        AppTestSupport.waitFor("the signed record", () -> "病历签名发送成功".equals(AppTestSupport.toast()));
        // With the record now signed, the same action opens RecordDetailActivity instead of the
        // editor.
        tapAction(chat, "病历");
        AppTestSupport.waitFor("the signed record's screen", () -> AppTestSupport.started(chat) != null);
        RecordDetailActivity record = AppTestSupport.open(RecordDetailActivity.class, next(chat, RecordDetailActivity.class));
        AppTestSupport.waitFor("the record shown", () -> "主诉：头晕三天".equals(AppTestSupport.textOf(record.getWindow().getDecorView(), R.id.tv_chief_complaint)));
        // qualified, 义诊 refuses only because this order is under way
        tapAction(chat, "义诊");
        assertEquals("当前有正在进行的订单", AppTestSupport.toast());

        // a finished order's chat (2303): 义诊 sends the free-clinic card
        IMLoginManager.get().startGroupChat(home, "2303");
        TeamMessageActivity finished = AppTestSupport.open(TeamMessageActivity.class, AppTestSupport.nextStarted(home));
        AppTestSupport.waitFor("the order of the group", () -> SharedPreUtil.getInt(finished, "orderId", 0) == 303);
        tapAction(finished, "义诊");
        // The send is confirmed in a plain dialog, taken as the latest dialog and clicked through
        // its button text.
        AppTestSupport.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定发送").performClick();
        AppTestSupport.waitFor("the free clinic", () -> !server.store().list("free_clinics").isEmpty());
        // The stored free clinic carries 303, the finished order's id.
        assertEquals(303, server.store().list("free_clinics").get(0).getLongValue("order_id"));
        AppTestSupport.waitFor("the card", () -> AppTestSupport.text(finished.getWindow().getDecorView()).contains("义诊免费服务包"));
    }

    /** 推荐商品 of a patient's chat: the package recommended on the mall's page is kept and its card sent to the group. */
    @Test
    public void aPackageRecommendedOnTheMallPageIsSentToThePatientsChat() {
        QYMainActivity home = AppTestSupport.open(QYMainActivity.class, AppTestSupport.signIn(AppTestSupport.DOCTOR_PHONE, "Doctor123"));
        IMLoginManager.get().startGroupChat(home, "2302");
        TeamMessageActivity chat = AppTestSupport.open(TeamMessageActivity.class, AppTestSupport.nextStarted(home));
        AppTestSupport.waitFor("the order of the group", () -> SharedPreUtil.getInt(chat, "orderId", 0) == 302);
        // Opens the mall page for the order of group 2302.
        tapAction(chat, "推荐商品");
        RecommendGoodsWebViewActivity mall = AppTestSupport.open(RecommendGoodsWebViewActivity.class,
                next(chat, RecommendGoodsWebViewActivity.class));
        com.tencent.smtt.sdk.WebView web = mall.findViewById(R.id.webView);
        web.getWebViewClient().shouldOverrideUrlLoading(web, "info://recommend?package_id=3111&promote_goods_id=3101&commodity_id=3121");
        // The mall screen finishes once it has handled the recommendation.
        AppTestSupport.waitFor("the recommendation", mall::isFinishing);
        // The stored send names patient_id 202, expected for the chat of order 302.
        assertEquals(202, server.store().list("mall_package_sends").get(0).getLongValue("patient_id"));
        AppTestSupport.waitFor("the card", () -> AppTestSupport.text(chat.getWindow().getDecorView()).contains("高血压随访服务包"));
    }

    /** The Flutter drug page returns its pick (native_edit_drug): its editor's save lands in both forms that ask it. */
    @Test
    public void aDrugPickedOnTheFlutterDrugPageLandsInThePrescriptionAndTheTemplate() {
        ResImPatientInfo.DataBean patient = new ResImPatientInfo.DataBean();
        patient.setOrder_id(302);
        patient.setPatient_name("陈刚");
        // A bare FragmentActivity serves only as the context the prescription screen's launcher
        // starts from.
        Activity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddWestPrescriptionActivity.launcher(chat, patient, "", false, "", 0);
        AddWestPrescriptionActivity west = AppTestSupport.open(AddWestPrescriptionActivity.class, shadowOf(chat).getNextStartedActivity());
        DoctorCreatePrescriptionTemplateActivity template = AppTestSupport.open(DoctorCreatePrescriptionTemplateActivity.class,
                new Intent().putExtra("page_status", 0));
        // btn_add on the template asks for a drug, so the prescription and the template both wait
        // for the pick.
        AppTestSupport.click(template, R.id.btn_add);
        // The editor's start is read from this activity, the one in front when the route arrives.
        Activity flutterPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, Object> drug = new HashMap<>();
        drug.put("drug_id", 101);
        drug.put("name", "阿莫西林胶囊");
        drug.put("usage", "口服");
        drug.put("number", "1");
        drug.put("onetime_unit", "粒");
        drug.put("onetime_unit_name", "粒");
        drug.put("total_unit_name", "盒");
        drug.put("all_unit", "盒");
        drug.put("freq", "每日三次");
        drug.put("stock_price", "12.0");
        drug.put("key_isfrom_search", true);
        // native_edit_drug carries the drug's fields as route arguments, and the delegate is
        // expected to open AddWestMedicineActivity with them.
        route("native_edit_drug", drug);
        AddWestMedicineActivity editor = AppTestSupport.open(AddWestMedicineActivity.class, next(flutterPage, AddWestMedicineActivity.class));
        // Seven days and a total of 2 complete the form so st_save can finish the editor.
        AppTestSupport.type(editor, R.id.et_day, "7");
        AppTestSupport.type(editor, R.id.tv_total_text, "2");
        AppTestSupport.click(editor, R.id.st_save);
        assertTrue(editor.isFinishing());
        // The saved drug shows in both the prescription and the template, not only in one of them.
        assertTrue(AppTestSupport.text(west.getWindow().getDecorView()).contains("阿莫西林胶囊"));
        assertTrue(AppTestSupport.text(template.getWindow().getDecorView()).contains("阿莫西林胶囊"));
    }

    @Test
    public void flutterPagesAndSessionActionsOpenTheirScreens() {
        // Gives the route starts an activity in front to be read from.
        Activity flutterPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route("qrcode", Collections.emptyMap());
        next(flutterPage, QRCodeActivity.class);
        // an article of the Flutter pages opens its detail page
        route("articleDetail", Collections.singletonMap("id", "c1611"));
        // The article route looks the article up before starting, so its start is awaited. Id
        // c1611 is expected to carry the title 高血压患者的日常饮食.
        AppTestSupport.waitFor("the article", () -> AppTestSupport.started(flutterPage) != null);
        assertEquals("高血压患者的日常饮食", next(flutterPage, ArticleWebViewActivity.class).getStringExtra("title"));

        // "pushIM" opens the team session of the group
        route("pushIM", Collections.singletonMap("groupId", "g1"));
        Intent session = next(flutterPage, TeamMessageActivity.class);
        // Builds the real chat screen from the session intent; the rest of the test taps its
        // actions and posts events to it.
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, session).setup().get();
        assertEquals("g1", chat.getIntent().getStringExtra(TeamMessageActivity.EXTRA_ACCOUNT));

        // an order in inquiry with the prescription service on: the action opens the prescription with the patient
        chat.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putInt("orderId", 42).commit();
        ResImPatientInfo.DataBean patient = new ResImPatientInfo.DataBean();
        patient.setOrder_id(42);
        DoctorBusinessManager.getInstance().setPatientInfo(patient);
        DoctorBusinessManager.getInstance().setOrderStatus(3);
        DoctorBusinessManager.getInstance().setPrescriptionOn(true);
        tapAction(chat, "开处方");
        Intent prescription = next(chat, PrescriptionActivity.class);
        // 推荐商品 opens the mall's page from the app's settings
        tapAction(chat, "推荐商品");
        // The mall URL is passed through unchanged from the preference stored under
        // Constants.HTTP_MALL_H5__BASE_SP.
        assertEquals(SharedPreUtil.getString(chat, Constants.HTTP_MALL_H5__BASE_SP),
                next(chat, RecommendGoodsWebViewActivity.class).getStringExtra("url"));
        // The prescription intent taken earlier still carries the bean for order 42.
        assertEquals(42, ((ResImPatientInfo.DataBean) prescription.getSerializableExtra("ORDER_ID")).getOrder_id());

        // a registration notice's report opens the Flutter report page; a questionnaire card, its answers
        EventBus.getDefault().post(new CommonEvent(CommonEvent.PATIENT_REPORT_DETAIL, "r9"));
        Intent report = next(chat, FlutterBoostActivity.class);
        assertEquals(FlutterJumpUtil.PATIENT_REPORT_DETAIL, report.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        // The report id reaches the Flutter page under register_id in the URL params map.
        assertEquals("r9", ((Map<?, ?>) report.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM)).get("register_id"));
        EventBus.getDefault().post(new CommonEvent(CommonEvent.USE_MEDICAL_OPEN_WEB_VIEW, 7));
        // Answer id 7 ends up as answerId=7 at the end of the web page's hash route.
        assertTrue(next(chat, CommonWebViewActivity.class).getStringExtra("url").endsWith("#/article/doctorQues?answerId=7"));

        // 快捷回复 → 管理 opens the quick-reply page
        tapAction(chat, "快捷回复");
        // The quick-reply panel has to be opened first so its manage button exists to click.
        chat.findViewById(R.id.tv_quick_reply_manager).performClick();
        assertEquals(FlutterJumpUtil.QUICK_REPLY_MANAGE, next(chat, FlutterBoostActivity.class).getStringExtra(FlutterBoostActivity.EXTRA_URL));

        // a prescription card of the chat opens that prescription
        EventBus.getDefault().post(new CommonEvent(CommonEvent.PRESCRIPTION_DETAIL, "p7"));
        Intent detail = next(chat, PrescriptionDetailActivity.class);
        // The detail is started with ENTRY_TYPE set to KEY_DOCTOR; a missing extra would read as 0
        // and fail this check.
        assertEquals(PrescriptionDetailActivity.KEY_DOCTOR, detail.getIntExtra(PrescriptionDetailActivity.ENTRY_TYPE, 0));
    }
}
