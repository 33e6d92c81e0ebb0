/*
 * Drives the red-packet screens of the rp package through the backend that LibraryScreensBase
 * starts for each test, signed in as the seeded doctor account. Most payment tests share one path:
 * openSend types an amount, payStep taps the send button, waits for the asynchronously started
 * PayTypeActivity intent, and builds that screen from it. setPayPassword edits the account's
 * wallet record so the backend checks a known password. Several cases read the store afterwards to
 * confirm what the backend recorded.
 */
package com.velnetor.normallib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.App;
import com.velnetor.normallib.rp.ui.AddCardActivity;
import com.velnetor.normallib.rp.fragment.RpListFragment;
import com.velnetor.normallib.rp.http.model.RpInfoModel;
import com.velnetor.normallib.rp.ui.CertificationActivity;
import com.velnetor.normallib.rp.ui.MyRpActivity;
import com.velnetor.normallib.rp.ui.PayTypeActivity;
import com.velnetor.normallib.rp.ui.RpDetailActivity;
import com.velnetor.normallib.rp.ui.SendSingleEnvelopesActivity;
import com.velnetor.normallib.rp.ui.TradeHistoryActivity;
import com.velnetor.normallib.wallet.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The red-packet screens against the stand-in backend: sending (refused payment), detail, trade history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RedPacketJobsTest extends LibraryScreensBase {

    /**
     * Reads a TextView's current text by id, so assertions compare plain strings.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private SendSingleEnvelopesActivity openSend(String amount) throws InterruptedException {
        Bundle b = new Bundle();
        b.putString("TargetId", "1002");
        // TargetId is the receiver of the single red packet; open() adds the userId and thirdToken
        // extras for the signed-in account.
        SendSingleEnvelopesActivity a = open(SendSingleEnvelopesActivity.class, b);
        // Lets the screen's posted layout work finish before typing, so the amount field is ready
        // to take input.
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.et_amount, amount);
        return a;
    }

    /** Sends 5.00 and reaches the pay step with the order the backend opened. */
    private PayTypeActivity payStep() throws InterruptedException {
        SendSingleEnvelopesActivity send = openSend("5");
        assertEquals("5.00", text(send, R.id.tv_amount));
        click(send, R.id.btn_putin);
        // The order is opened by a backend call, so the pay step starts later; peek leaves the
        // intent queued for getNextStartedActivity to take.
        waitFor("the pay step", () -> shadowOf(send).peekNextStartedActivity() != null);
        Intent next = shadowOf(send).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so the pay screen is built
        // from the captured intent, which carries the order.
        return Robolectric.buildActivity(PayTypeActivity.class, next).setup().get();
    }

    /**
     * Gives the wallet a real name, an ID card and a pay password stored in the form
     * HttpClient.passwordForm produces, so a pay attempt gets as far as the password check.
     */
    private void setPayPassword(String pwd) {
        wallet().put("realName", "张明");
        wallet().put("_id_card", "11010519491231002X");
        wallet().put("_pay_password", HttpClient.passwordForm(pwd));
    }

    // ---- the jobs ----

    @Test
    public void sendSingleRedPacketIsRefusedForUnpaidAccount() throws Exception {
        setPayPassword("258036");
        PayTypeActivity pay = payStep();
        assertEquals("5.00", text(pay, R.id.tv_redenvelope_amount));
        type(pay, R.id.et_grid_password, "258036");
        waitFor("the refusal", () -> toast() != null);
        // The correct password passes, and the refusal comes later, from the account's payment
        // service.
        assertTrue(toast().startsWith("账户未开通支付服务"));
        // The refused payment leaves the balance untouched, and the order opened for it stays
        // unpaid.
        assertEquals("128.50", wallet().getString("balance"));
        assertEquals("unpaid", server.store().list("rp_orders").get(0).getString("status"));
    }

    @Test
    public void cardPickedInTheChooserPaysBySmsCode() throws Exception {
        setPayPassword("258036");
        JSONObject card = new JSONObject();
        card.put("account_id", account.getLongValue("id"));
        card.put("cardId", "c1");
        card.put("bankName", "招商银行");
        card.put("cardDes", "储蓄卡 尾号0017");
        // The card's phone is shown masked in the SMS prompt: 13812345678 becomes 138****5678,
        // keeping the first three and last four digits.
        card.put("_phone", "13812345678");
        server.store().insert("wallet_cards", card);
        PayTypeActivity pay = payStep();
        click(pay, R.id.layout_paytype);
        // The payment-type chooser is a popup window, so its rows are read from the latest popup's
        // content view.
        LinearLayout choices = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The row label joins bankName with the digits at the end of cardDes, here "0017".
        assertEquals("招商银行(0017)", ((TextView) choices.getChildAt(2)).getText().toString());
        choices.getChildAt(2).performClick();
        click(pay, R.id.btn_pay);
        assertEquals("请输入手机138****5678收到的验证码", text(pay, R.id.tv_pswd_tips));
        waitFor("the refusal", () -> toast() != null);
        assertTrue(toast().startsWith("账户未开通支付服务"));
    }

    @Test
    public void payStepShowsTheOrderOfANewIntent() throws Exception {
        // A second pay screen is built from the first one's intent, so it begins by showing the
        // 5.00 order.
        ActivityController<PayTypeActivity> c = Robolectric.buildActivity(PayTypeActivity.class, payStep().getIntent()).setup();
        SendSingleEnvelopesActivity send = openSend("8");
        click(send, R.id.btn_putin);
        waitFor("the second pay step", () -> shadowOf(send).peekNextStartedActivity() != null);
        // Delivering a new 8.00 order to the running screen must replace what it shows, not keep
        // the first order.
        c.newIntent(shadowOf(send).getNextStartedActivity());
        assertEquals("8.00", text(c.get(), R.id.tv_redenvelope_amount));
    }

    @Test
    public void redPacketDetailShows() throws Exception {
        Bundle b = new Bundle();
        // fromKey 1 together with rpId selects the detail of the seeded packet rp9121.
        b.putInt("fromKey", 1);
        b.putString("rpId", "rp9121");
        RpDetailActivity a = open(RpDetailActivity.class, b);
        ListView list = (ListView) a.findViewById(R.id.listView);
        // The detail loads asynchronously and its header is a list row, so the wait polls until
        // the blessing text appears.
        waitFor("the detail", () -> {
            TextView bless = (TextView) list.findViewById(R.id.tv_bless);
            return bless != null && "恭喜发财，大吉大利！".equals(bless.getText().toString());
        });
        assertEquals("李华的红包", ((TextView) list.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("6.66元", ((TextView) list.findViewById(R.id.tv_rec_amount)).getText().toString());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张明", ((RpInfoModel.RpReceiver) list.getAdapter().getItem(1)).name);
    }

    @Test
    public void dragsAtTheBottomLoadTheNextPageOnce() throws Exception {
        // The three seeded items plus the fourteen receivers added here make 17 rows.
        addReceiversToRp9121();
        Bundle b = new Bundle();
        b.putInt("fromKey", 1);
        b.putString("rpId", "rp9121");
        RpDetailActivity a = open(RpDetailActivity.class, b);
        ListView list = (ListView) a.findViewById(R.id.listView);
        // The first page holds 12 rows, so the remaining 5 need one more page; 17 after two drags
        // means the second drag added nothing again.
        waitFor("the first page", () -> list.getCount() == 12);
        assertEquals(17, rowsAfterTwoDragsAtTheBottom(a, list, 17));
    }

    @Test
    public void tradeHistoryLists() throws Exception {
        TradeHistoryActivity a = open(TradeHistoryActivity.class, new Bundle());
        waitFor("the trades", () -> {
            ListView list = (ListView) a.findViewById(R.id.listView);
            // The list and its adapter appear only after the trades arrive, so both are
            // null-checked before counting the two expected trades.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2;
        });
        ListView list = (ListView) a.findViewById(R.id.listView);
        assertEquals("红包收入", ((com.velnetor.normallib.wallet.http.model.TradeItem) list.getAdapter().getItem(0)).title);
    }

    @Test
    public void myRedPacketsShowOneListAfterRecreation() throws Exception {
        // open() is used only for an intent carrying the account extras; the screen under test is
        // built from it by a fresh controller.
        Intent intent = open(MyRpActivity.class, new Bundle()).getIntent();
        ActivityController<MyRpActivity> c = Robolectric.buildActivity(MyRpActivity.class, intent).setup();
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, exactly one RpListFragment must be attached, not a restored one plus a
        // newly added one.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RpListFragment).count());
    }

    // ---- rules and error paths ----

    @Test
    public void amountOverTheLimitIsRejectedOnScreen() throws Exception {
        // 300 is above the 200.00 per-packet limit; the message shows and sending is disabled
        // without a backend call.
        SendSingleEnvelopesActivity a = openSend("300");
        assertEquals("单个红包金额不可超过200.00元", text(a, R.id.pop_message));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pop_message).getVisibility());
        assertFalse(a.findViewById(R.id.btn_putin).isEnabled());
    }

    @Test
    public void wrongPayPasswordShowsTheRetryDialog() throws Exception {
        setPayPassword("258036");
        PayTypeActivity pay = payStep();
        type(pay, R.id.et_grid_password, "111111");
        // A wrong password opens the dialog tagged pwd_error, and the backend counts one failed
        // attempt on the wallet.
        waitFor("the password dialog", () -> pay.getSupportFragmentManager().findFragmentByTag("pwd_error") != null);
        assertEquals(1, wallet().getIntValue("_pwd_errors"));
    }

    @Test
    public void certificationWithoutNameSendsNothing() throws Exception {
        CertificationActivity a = open(CertificationActivity.class, new Bundle());
        // The empty-name check runs on the screen, so the toast is read at once without waiting,
        // and no name reaches the wallet.
        click(a, R.id.btn_next);
        assertEquals("请输入正确姓名", toast());
        assertFalse(wallet().containsKey("realName"));
    }

    @Test
    public void unknownBankShowsBackendMessage() throws Exception {
        AddCardActivity a = open(AddCardActivity.class, new Bundle());
        View field = a.findViewById(R.id.ftv_cardno);
        assertNotNull(field);
        ((com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView) field).setText("6228480402564890018");
        // The card number passes the screen's own checks; the refusal toast comes from the
        // backend's bank lookup.
        click(a, R.id.btn_next_step1);
        waitFor("the refusal", () -> toast() != null);
        assertEquals("暂不支持该银行卡", toast());
    }
}
