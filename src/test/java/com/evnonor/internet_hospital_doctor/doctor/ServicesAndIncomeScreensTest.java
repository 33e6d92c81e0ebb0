/*
 * Drives the doctor's screens through their real activities and fragments under Robolectric. The
 * tests seed the test server's store before opening a screen and query it afterwards to see what
 * the app saved. Helpers open view-pager screens while holding the store's lock, find fragments
 * once they attach, tap a SuperTextView's switch, read or fire a web view's URLs, and show the
 * workbench again so the profile reloads. Tests wait on visible text, store rows or started
 * intents instead of fixed delays. They then assert on toasts, result intents and the next started
 * activity.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.open;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.text;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegralItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.doctor.view.ActivityWebViewActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AddHospitalActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.BankCardListFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorMyAnswerActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorQuickActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorServerActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorWorkPlatformActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.IncomeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.IncomeFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.IntegralActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.IntegralDetailActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.IntegralFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.ItemSelectorActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MyBankCardActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.NativeWebViewActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.RegisterActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/**
 * The doctor's service settings, work platform, points/income and bank-card screens, the QR card, the hospital
 * picker and the activity/consulting web screens, opened as their callers open them against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ServicesAndIncomeScreensTest extends LoggedInTestBase {

    /**
     * Opens a screen whose pages are laid out in a view pager. On a phone the first frame is drawn long before a
     * remote answer comes; the stand-in on loopback is quicker, so its answers wait (on the store) until then.
     */
    private <T extends Activity> T openPaged(Class<T> type, Intent intent) {
        // Holding the store's monitor while the screen opens keeps server answers that synchronize
        // on the store from being handled before the pager's first layout. The lock is released on
        // return, which lets them through.
        synchronized (server.store()) {
            T screen = open(type, intent);
            // Running 100 ms of main-looper time lets the pager create and lay out its pages while
            // the answers are still held.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen;
        }
    }

    /** The page a web screen's X5 view loaded last. */
    private static String loaded(Activity a) {
        // The SDK view wraps a platform WebView returned by getView. The cast is needed to reach
        // the Robolectric shadow that records the last loaded URL.
        com.tencent.smtt.sdk.WebView web = a.findViewById(R.id.webView);
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    /** A tap on a link of a web screen's page. */
    private static void link(Activity a, String url) {
        com.tencent.smtt.sdk.WebView web = a.findViewById(R.id.webView);
        // Calls the client's shouldOverrideUrlLoading directly, which is where the screen routes
        // custom-scheme links. Its boolean result is ignored; callers check the intent that was
        // started instead.
        web.getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /**
     * Returns the first doctor_services row for account 1001 with the given service name. get(0)
     * fails if no row matches, so a missing service stops the test there.
     */
    private JSONObject service(String name) {
        return server.store().where("doctor_services",
                r -> r.getLongValue("_account_id") == 1001 && name.equals(r.getString("service"))).get(0);
    }

    /** A tap on a SuperTextView's switch (its last child). */
    private static void tapSwitch(Activity a, int id) {
        ViewGroup row = a.findViewById(id);
        // The row's last child is taken to be the switch. idle then runs whatever the click
        // posted, such as a dialog or a request, before the caller continues.
        row.getChildAt(row.getChildCount() - 1).performClick();
        idle();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Waits until an instance of the type is attached, then returns the first match. If two
        // fragments share the type, only the first is ever returned.
        waitFor(type.getSimpleName(), () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    @Test
    public void myServicesSwitchesVideoConsultationOnWithItsPrice() {
        DoctorServerActivity a = open(DoctorServerActivity.class, new Intent());
        // The text service showing as opened marks that the service list has loaded; the other
        // statuses are read only after this.
        waitFor("the services", () -> "已开通".equals(textOf(a.getWindow().getDecorView(), R.id.tv_text_status)));
        assertEquals("去开通", textOf(a.getWindow().getDecorView(), R.id.tv_video_status));
        assertEquals("已开通", textOf(a.getWindow().getDecorView(), R.id.tv_prescription_status)); // as the account prescribes
        // Opens the video section, turns its switch on and types 60. The save should store that
        // price with two decimals, as 60.00.
        click(a, R.id.vg_title_video);
        tapSwitch(a, R.id.st_video);
        type(a, R.id.et_video_input, "60");
        click(a, R.id.st_save_server);
        // The store is polled because the save completes asynchronously.
        waitFor("the saved service", () -> service("video_diagnose").getBooleanValue("is_on"));
        assertEquals("60.00", service("video_diagnose").getString("price"));
        // After the save, the list reloads and shows the video service as opened.
        waitFor("the list again", () -> "已开通".equals(textOf(a.getWindow().getDecorView(), R.id.tv_video_status)));
    }

    @Test
    public void thePrescriptionPriceHintShowsItsOwnMinimum() {
        // The same load wait is used before reading the prescription field's hint, which is built
        // from that service's own minimum.
        DoctorServerActivity a = open(DoctorServerActivity.class, new Intent());
        waitFor("the services", () -> "已开通".equals(textOf(a.getWindow().getDecorView(), R.id.tv_text_status)));
        // the video minimum is 1.00, the prescription's 0.00
        assertEquals("请设置大于或等于0.00", a.<EditText>findViewById(R.id.et_prescription_input).getHint().toString());
    }

    @Test
    public void myServicesSwitchesCovidConsultationOn() {
        DoctorServerActivity a = open(DoctorServerActivity.class, new Intent());
        waitFor("the services", () -> "已开通".equals(textOf(a.getWindow().getDecorView(), R.id.tv_text_status)));
        // Opens the section and taps its switch. A confirm dialog appears, and the switch only
        // counts as on once its positive button is pressed.
        click(a, R.id.vg_title_cov);
        tapSwitch(a, R.id.st_cov_inquiry);
        // it is free for the patients: the switch turns on once that is confirmed
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm")).getDialog()
                .findViewById(R.id.btn_positive).performClick();
        // Saving happens only after the dialog has been confirmed; the stored row is then polled
        // until it shows the service on.
        click(a, R.id.st_save_server);
        waitFor("the saved service", () -> service("ncov2019_consult").getBooleanValue("is_on"));
    }

    @Test
    public void aServicePriceIsCheckedBeforeSaving() {
        DoctorServerActivity a = open(DoctorServerActivity.class, new Intent());
        waitFor("the services", () -> "已开通".equals(textOf(a.getWindow().getDecorView(), R.id.tv_text_status)));
        click(a, R.id.vg_title_text);
        // Three invalid prices each produce their own toast: empty, then zero, then 0.5, which is
        // below the 1.0 minimum. Each toast is read right after its click, so every one of these
        // checks happens before any request.
        type(a, R.id.et_input_text, "");
        click(a, R.id.st_save_server);
        assertEquals("请设置图文接诊价格", toast());
        type(a, R.id.et_input_text, "0");
        click(a, R.id.st_save_server);
        assertEquals("图文接诊不能设置0元", toast());
        type(a, R.id.et_input_text, "0.5");
        click(a, R.id.st_save_server);
        assertEquals("图文接诊请设置大于或等于1.0", toast());
        // The stored price stays at its seeded 20.00, which shows that none of the invalid values
        // was sent.
        assertEquals("20.00", service("text_diagnose").getString("price"));
    }

    @Test
    public void aFreeClinicNeedsItsCountAndOrderedDates() {
        DoctorServerActivity a = open(DoctorServerActivity.class, new Intent());
        waitFor("the services", () -> "已开通".equals(textOf(a.getWindow().getDecorView(), R.id.tv_text_status)));
        click(a, R.id.vg_title_text);
        // Each save stops at the first missing or invalid field, checked in this order: free
        // count, start date, date order. Supplying the fields one at a time walks through the
        // toasts in turn.
        tapSwitch(a, R.id.st_free_clinic);
        click(a, R.id.st_save_server);
        assertEquals("请输入义诊免费次数", toast());
        type(a, R.id.et_free_time, "10");
        click(a, R.id.st_save_server);
        assertEquals("请选择服务开始时间", toast());
        // the date picker writes the chosen days into these labels
        type(a, R.id.tv_free_start_time, "2027-01-10");
        // A start date later than the end date triggers the date-order check.
        type(a, R.id.tv_free_end_time, "2027-01-01");
        click(a, R.id.st_save_server);
        assertEquals("开始时间不能大于结束时间", toast());
        // With a valid end date the save goes through. free_info is tested for null first because
        // the row may not have it yet.
        type(a, R.id.tv_free_end_time, "2027-01-31");
        click(a, R.id.st_save_server);
        waitFor("the free clinic", () -> service("text_diagnose").getJSONObject("free_info") != null
                && service("text_diagnose").getJSONObject("free_info").getBooleanValue("is_free"));
        // The remaining free count equals the typed count of 10.
        assertEquals(10, service("text_diagnose").getJSONObject("free_info").getIntValue("remaining_free_times"));
        assertEquals("2027-01-31", service("text_diagnose").getJSONObject("free_info").getString("service_end_date"));
    }

    @Test
    public void prescribingNeedsTheAgreementAndCaCertification() {
        // Both the service row and the account record are set so that prescribing starts off, and
        // certification is cleared, so the switch path begins from an uncertified doctor.
        server.store().accountByPhone(AppTestSupport.DOCTOR_PHONE).put("is_certification", false);
        service("prescribing_authority").put("is_on", false); // a doctor who doesn't prescribe yet
        server.store().accountByPhone(AppTestSupport.DOCTOR_PHONE).put("prescribing_authority", false);
        DoctorServerActivity a = open(DoctorServerActivity.class, new Intent());
        waitFor("the services", () -> "已开通".equals(textOf(a.getWindow().getDecorView(), R.id.tv_text_status)));
        click(a, R.id.vg_title_prescription);
        // Without the agreement ticked, this first tap only shows a toast.
        tapSwitch(a, R.id.st_prescription_authority);
        assertEquals("请先阅读并勾选协议", toast());
        a.<CheckBox>findViewById(R.id.cb_agree).setChecked(true);
        // With the agreement ticked, the tap reaches the certification check, which shows a
        // confirm dialog and leaves the switch off.
        tapSwitch(a, R.id.st_prescription_authority);
        waitFor("the certification prompt", () -> a.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        assertTrue(!((SuperTextView) a.findViewById(R.id.st_prescription_authority)).getSwitchIsChecked());

        // once certified, the switch turns prescribing on
        server.store().accountByPhone(AppTestSupport.DOCTOR_PHONE).put("is_certification", true);
        // Once certification is set in the store, the same tap saves the authority.
        tapSwitch(a, R.id.st_prescription_authority);
        waitFor("the saved authority", () -> service("prescribing_authority").getBooleanValue("is_on"));
        // The overview header showing again means the save's answer has been handled before the
        // profile is reloaded.
        waitFor("the overview", () -> a.findViewById(R.id.vg_title).isShown());
        // Showing the workbench reloads the profile, which sets the UserManager flag checked on
        // the next line.
        workbench();
        assertTrue(UserManager.hasPrescriptionAuthority()); // the reloaded profile keeps it on

        // switched off, it stays off in the reloaded profile, and 快速接诊 lists no orders
        waitFor("the list again", () -> "已开通".equals(textOf(a.getWindow().getDecorView(), R.id.tv_prescription_status)));
        // Tapping the switch again turns prescribing off. The same wait-then-reload sequence then
        // checks that the profile follows the change.
        click(a, R.id.vg_title_prescription);
        tapSwitch(a, R.id.st_prescription_authority);
        waitFor("the authority off", () -> !service("prescribing_authority").getBooleanValue("is_on"));
        waitFor("the overview", () -> a.findViewById(R.id.vg_title).isShown()); // the save's answer handled
        AppTestSupport.Host home = workbench();
        assertFalse(UserManager.hasPrescriptionAuthority());
        // card1_rl opens the quick-consult screen. With no prescribing authority it shows its
        // notice.
        click(home, R.id.card1_rl);
        DoctorQuickActivity quick = open(DoctorQuickActivity.class, nextStarted(home));
        waitFor("the notice", () -> text(quick.getWindow().getDecorView()).contains("抱歉，您暂不符合抢单条件！"));
    }

    /** The workbench shown again (it asks for the profile on resume), once the profile has answered. */
    private static AppTestSupport.Host workbench() {
        // Each call hosts a new StudioFragment. Waiting for the doctor's name shows that the
        // profile request has answered.
        AppTestSupport.Host home = AppTestSupport.host(new StudioFragment());
        waitFor("the profile", () -> "张明".equals(textOf(home.getWindow().getDecorView(), R.id.tv_user_name)));
        return home;
    }

    @Test
    public void departmentSelectorFiltersTheRegisterFormsDepartmentsAndReturnsTheChosenOne() {
        RegisterActivity form = open(RegisterActivity.class, new Intent().putExtra("launcher_login", false));
        // The doctor role is chosen before the department row is tapped.
        form.<RadioButton>findViewById(R.id.rb_doctor).setChecked(true);
        Intent[] selector = new Intent[1];
        // The department row is clicked repeatedly until the started selector intent carries a
        // non-empty item_values list, because the departments load asynchronously and an earlier
        // click may start the selector without them.
        waitFor("the departments", () -> {
            click(form, R.id.rl_dept);
            selector[0] = shadowOf(form).getNextStartedActivity();
            return selector[0] != null && !((java.util.List<?>) selector[0].getSerializableExtra("item_values")).isEmpty();
        });
        ItemSelectorActivity pick = open(ItemSelectorActivity.class, selector[0]);
        assertEquals("选择科室", textOf(pick.getWindow().getDecorView(), R.id.tv_title));
        // Typing the search term should narrow the list to exactly one department. pastTapGuard is
        // called before the tap, as it is before every list tap in this class.
        type(pick, R.id.et_search, "心血管");
        AppTestSupport.pastTapGuard();
        RecyclerView list = pick.findViewById(R.id.rv_content);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // Robolectric does not pass results between activities, so the picker's result intent is
        // handed back to the form by hand.
        shadowOf(form).receiveResult(selector[0], Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("心血管内科", textOf(form.getWindow().getDecorView(), R.id.tv_dept));
    }

    /** The register form's city picker loads the server's region list on first use. */
    @Test
    public void theRegisterFormsCityIsPickedFromTheServersRegions() {
        RegisterActivity form = open(RegisterActivity.class, new Intent().putExtra("launcher_login", false));
        // The region picker is found by the text of its confirm button. Confirming without
        // choosing anything fills the city label with the region shown.
        click(form, R.id.rl_city);
        waitFor("the region picker", () -> AppTestSupport.viewWithText(form.findViewById(R.id.rootView), "确定") != null);
        AppTestSupport.viewWithText(form.findViewById(R.id.rootView), "确定").performClick();
        assertEquals("浙江省杭州市", textOf(form.getWindow().getDecorView(), R.id.tv_city));
    }

    @Test
    public void workPlatformListsWaitingAndOngoingOrdersWithTheirCounts() {
        // The expected waiting count is taken from the store: orders for doctor 1001 with status
        // 2, plus extended orders with order_status 4. Seeding different rows changes the
        // expectation without editing the test.
        long waiting = server.store().where("orders", o -> o.getLongValue("doctor_id") == 1001 && o.getIntValue("status") == 2).size()
                + server.store().where("extended_orders", o -> o.getIntValue("order_status") == 4).size(); // 慢病续方 waiting
        DoctorWorkPlatformActivity a = open(DoctorWorkPlatformActivity.class, new Intent().putExtra("type", 1));
        // The label and its count are expected next to each other, separated by a newline, in the
        // collected screen text.
        waitFor("the waiting count", () -> text(a.getWindow().getDecorView()).contains("待接诊\n" + waiting));
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor("the orders", () -> list.getAdapter().getItemCount() > 0);
        AppTestSupport.pastTapGuard();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The expected order id comes from the data of the first row, so the test works with
        // whatever the list puts first.
        ResMyOrderBean.DataBean first = (ResMyOrderBean.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals(String.valueOf(first.getId()), nextStarted(a).getStringExtra("EXTRA_ORDER_ID"));
    }

    @Test
    public void pointsScreenShowsTheMonthsAndTheIncomeTabItsTotals() {
        // Row 9302 is given a single type-3 detail entry, so a month with task points has details
        // to open.
        JSONObject april = server.store().find("doctor_income", 9302);
        april.put("_details", JSONObject.parse("{\"3\": {\"text\": [{\"title\": \"高血压科普\", \"integral\": \"5\"}]}}"));
        // Opening through openPaged lets both fragments attach before any answer is handled.
        IntegralActivity a = openPaged(IntegralActivity.class, new Intent());
        IntegralFragment points = fragment(a, IntegralFragment.class);
        IncomeFragment income = fragment(a, IncomeFragment.class);
        RecyclerView months = points.getView().findViewById(R.id.rv_integral);
        waitFor("the months", () -> months.getAdapter().getItemCount() > 2);
        // The income tab loads its totals through its own request, so one total is waited on
        // before the other is read.
        waitFor("the income", () -> "1260.00".equals(textOf(income.getView(), R.id.tv_all_unreleased)));
        assertEquals("820.50", textOf(income.getView(), R.id.tv_issued));
        // iv_captcha toggles masking. One click hides the issued total behind asterisks; a second
        // click shows it again, so later checks read the real figure.
        income.getView().findViewById(R.id.iv_captcha).performClick();
        assertEquals("****", textOf(income.getView(), R.id.tv_issued));
        income.getView().findViewById(R.id.iv_captcha).performClick();

        // a month's task points open their details
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) months.getAdapter();
        // Scans for the first row that is a ResIntegralItem of type 3. The loop has no bound, so
        // it relies on such a row existing.
        int task = 0;
        while (!(rows.getData().get(task) instanceof ResIntegralItem && ((ResIntegralItem) rows.getData().get(task)).type == 3)) task++;
        // Scrolling to the row first gives it a view holder that can be clicked.
        months.scrollToPosition(task);
        AppTestSupport.pastTapGuard();
        months.findViewHolderForAdapterPosition(task).itemView.performClick();
        IntegralDetailActivity detail = open(IntegralDetailActivity.class, nextStarted(a));
        assertEquals("任务工分详情", textOf(detail.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView lines = detail.findViewById(R.id.rv_integral_detail);
        waitFor("the task points", () -> text(lines).contains("图文知识"));

        // the income tab's issued total opens the settled months
        income.getView().findViewById(R.id.tv_issued_title).performClick();
        // The title of the issued total opens the same detail activity, this time with a different
        // title and the list of settled months.
        IntegralDetailActivity issued = open(IntegralDetailActivity.class, nextStarted(a));
        assertEquals("累计已发放", textOf(issued.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView settled = issued.findViewById(R.id.rv_integral_detail);
        waitFor("the settled months", () -> text(settled).contains("820.50"));
    }

    @Test
    public void incomeScreenShowsTheLatestMonth() {
        IncomeActivity a = open(IncomeActivity.class, new Intent());
        // The month label changing to the latest month shows the income has loaded; the totals are
        // read only after that.
        waitFor("the income", () -> "2024-04".equals(textOf(a.getWindow().getDecorView(), R.id.tv_select_date)));
        assertEquals("2080.50", textOf(a.getWindow().getDecorView(), R.id.tv_income_history));
        assertEquals("1260.00", textOf(a.getWindow().getDecorView(), R.id.tv_income_not_settlement));
        assertEquals("120", textOf(a.getWindow().getDecorView(), R.id.tv_income_all));
    }

    @Test
    public void aBoundCardIsListedAndCanBeUnbound() {
        // A card for account 1001 is seeded before the screen opens, so the list request returns
        // it. The masked account ends with the four digits searched for below.
        JSONObject card = new JSONObject();
        card.put("_account_id", 1001);
        card.put("bank_name", "工商银行");
        card.put("account", "**** **** **** 2233");
        card.put("_number", "6222020200112233");
        server.store().insert("doctor_bank_cards", card);
        MyBankCardActivity a = openPaged(MyBankCardActivity.class, new Intent());
        BankCardListFragment list = fragment(a, BankCardListFragment.class);
        waitFor("the card", () -> text(list.getView()).contains("2233"));
        AppTestSupport.pastTapGuard();

        RecyclerView cards = list.getView().findViewById(R.id.rv_bank_card);
        // The first row's delete button asks for confirmation. idle lets the dialog attach before
        // it is looked up by its tag.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("showConfirmDialog");
        confirm.getDialog().findViewById(R.id.btn_positive).performClick();
        waitFor("the unbinding", () -> "解绑成功".equals(toast()));
        // Unbinding removes every card row for the account, and the pager is expected to move to
        // its second page.
        assertTrue(server.store().where("doctor_bank_cards", r -> r.getLongValue("_account_id") == 1001).isEmpty());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void qrCardShowsTheSignedInDoctor() {
        // The QR card is asserted straight after it opens with no wait, so the signed-in profile
        // must already hold the name it shows.
        Intent home = AppTestSupport.signIn("13800000001", "Doctor123");
        assertNotNull(home);
        QRCodeActivity a = open(QRCodeActivity.class, new Intent());
        assertEquals("张明", textOf(a.getWindow().getDecorView(), R.id.tv_doctor_name));
        assertNotNull(((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    @Test
    public void hospitalPickerListsTheCitysHospitalsAndReturnsTheTappedOne() {
        // The screen opens with an empty current hospital and a city name, and should list exactly
        // two hospitals for that city.
        Intent intent = new Intent().putExtra("hospital", "").putExtra("city", "杭州市");
        AddHospitalActivity a = open(AddHospitalActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.rv_hospital);
        waitFor("the hospitals", () -> list.getAdapter().getItemCount() == 2);
        // Tapping the second row should finish the screen with RESULT_OK and the tapped hospital's
        // name under RESULT_HOSPITAL_NAME.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("浙江省人民医院", shadowOf(a).getResultIntent().getStringExtra(AddHospitalActivity.RESULT_HOSPITAL_NAME));
    }

    @Test
    public void myActivitiesPageLoadsAndItsLinksOpenTheirScreens() {
        ActivityWebViewActivity a = open(ActivityWebViewActivity.class, new Intent());
        // Each custom-scheme link maps to an activity, which is checked through the next started
        // intent. pageAndroid=4 maps to CommonWebViewActivity with type 7.
        assertTrue(loaded(a).contains("#/doctorApp/pages/invite/my_inviteList"));
        link(a, "info://myRQ");
        assertEquals(QRCodeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        link(a, "consult://start");
        assertEquals(DoctorMyAnswerActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        link(a, "info://activity?pageAndroid=4");
        Intent medals = nextStarted(a);
        assertEquals(CommonWebViewActivity.class.getName(), medals.getComponent().getClassName());
        assertEquals(7, medals.getIntExtra("type", 0));
    }

    @Test
    public void consultingPlatformLoadsTheDepartmentsQuestionsAndOpensMyAnswers() {
        DoctorMyAnswerActivity a = open(DoctorMyAnswerActivity.class, new Intent());
        assertTrue(loaded(a).contains("#/doctorApp/pages/question/index?department="));
        link(a, "info://goto_myAnswer");
        DoctorMyAnswerActivity mine = open(DoctorMyAnswerActivity.class, nextStarted(a));
        assertEquals("我的回答", textOf(mine.getWindow().getDecorView(), R.id.tv_title));
        // The r= value differs between runs, so it is matched as any run of digits.
        assertTrue(loaded(mine).matches(".*#/doctorApp/pages/question/myAnswer\\?r=\\d+"));
        link(a, "info://question_detail?url=/doctorApp/pages/question/questionDetail?id=5");
        DoctorMyAnswerActivity question = open(DoctorMyAnswerActivity.class, nextStarted(a));
        assertEquals("问题详情", textOf(question.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(loaded(question).matches(".*#/doctorApp/pages/question/questionDetail\\?id=5&r=\\d+"));
    }

    @Test
    public void privacyPolicyOpensItsBundledPage() {
        NativeWebViewActivity a = open(NativeWebViewActivity.class, new Intent().putExtra("type", 2));
        assertEquals("全一e诊隐私保护政策", textOf(a.getWindow().getDecorView(), R.id.tv_title));
        // type 2 selects the bundled asset page and its title. The URL is read from the platform
        // WebView's shadow directly, unlike the SDK view used by loaded.
        assertEquals("file:///android_asset/secret.html", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
