/*
 * Drives the wallet package's screens through the backend that LibraryScreensBase starts, signed
 * in as the seeded doctor account. Each test opens a screen with open(), acts on it through typed
 * text and clicks, waits for asynchronous backend answers via toasts or view text, and then reads
 * the wallet record in the store to confirm what the backend kept. Cases where the screen's own
 * checks refuse input read the toast at once without waiting.
 */
package com.velnetor.normallib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.App;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.wallet.http.HttpClient;
import com.velnetor.normallib.wallet.http.model.RpDetailInfo;
import com.velnetor.normallib.wallet.ui.GetDepositActivity;
import com.velnetor.normallib.wallet.ui.MyRpActivity;
import com.velnetor.normallib.wallet.ui.MyWalletActivity;
import com.velnetor.normallib.wallet.ui.PwdCheckActivity;
import com.velnetor.normallib.wallet.ui.RechargeActivity;
import com.velnetor.normallib.wallet.ui.RpDetailActivity;
import com.velnetor.normallib.wallet.ui.SetPayPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wallet screens against the stand-in backend: balance, pay password, and a refused payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WalletJobsTest extends LibraryScreensBase {

    /**
     * An ID card number passed to the pay-password form as the identity used when setting the
     * password.
     */
    private static final String ID_CARD = "11010519491231002X";

    // ---- the jobs ----

    @Test
    public void walletShowsBalanceFromBackend() throws Exception {
        // The balance arrives after a backend call, so the test waits for its text; no card is
        // inserted here, so the card count reads zero.
        MyWalletActivity a = open(MyWalletActivity.class, new Bundle());
        TextView balance = (TextView) a.findViewById(R.id.tv_change);
        waitFor("balance", () -> "128.50".equals(balance.getText().toString()));
        assertEquals("0张", ((TextView) a.findViewById(R.id.tv_cardNum)).getText().toString());
    }

    @Test
    public void setPayPassword() throws Exception {
        Bundle b = new Bundle();
        // fromKey 4 with name and idCardNum sends the identity along with the new password, which
        // is why realName is stored afterwards.
        b.putInt("fromKey", 4);
        b.putString("name", "张明");
        b.putString("idCardNum", ID_CARD);
        SetPayPwdActivity a = open(SetPayPwdActivity.class, b);
        type(a, R.id.cet_pwd, "258036");
        type(a, R.id.cet_confirm_pwd, "258036");
        click(a, R.id.btn_confirm);
        // The form finishes itself on success; the stored password must equal passwordForm of what
        // was typed.
        waitFor("the form to close", a::isFinishing);
        assertEquals("支付密码设置成功", toast());
        assertEquals(HttpClient.passwordForm("258036"), wallet().getString("_pay_password"));
        assertEquals("张明", wallet().getString("realName"));
    }

    @Test
    public void paymentIsRefusedForUnpaidAccount() throws Exception {
        JSONObject card = new JSONObject();
        card.put("account_id", account.getLongValue("id"));
        card.put("cardId", "c1");
        card.put("bankName", "招商银行");
        card.put("cardDes", "储蓄卡 尾号0017");
        // rechargeLimit 5000 leaves a 50 recharge within the card's limit, so the refusal comes
        // from the account's payment service.
        card.put("rechargeLimit", "5000");
        server.store().insert("wallet_cards", card);
        RechargeActivity a = open(RechargeActivity.class, new Bundle());
        TextView cardName = (TextView) a.findViewById(R.id.tv_cardName);
        // Waiting for the bound card's name makes sure the card has loaded before the amount is
        // typed.
        waitFor("the bound card", () -> "招商银行".equals(cardName.getText().toString()));
        type(a, R.id.cet_money, "50");
        click(a, R.id.btn_next);
        waitFor("the refusal", () -> toast() != null);
        assertTrue(toast().startsWith("账户未开通支付服务"));
        // The refused recharge leaves the balance at 128.50, the value the balance test reads.
        assertEquals("128.50", wallet().getString("balance"));
    }

    @Test
    public void withdrawalTabsShowTheirOwnPages() throws Exception {
        Bundle b = new Bundle();
        // isSupportQuickRedeem 1 makes the withdrawal screen offer the second tab.
        b.putInt("isSupportQuickRedeem", 1);
        GetDepositActivity a = open(GetDepositActivity.class, b);
        ViewPager pager = a.findViewById(R.id.viewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(0, pages.getItem(pager.getCurrentItem()).getArguments().getInt("type"));
        // Tapping the fee option moves the pager to the page whose fragment argument type is 1;
        // the first page has type 0.
        click(a, R.id.ll_deposit_fee);
        assertEquals(1, pages.getItem(pager.getCurrentItem()).getArguments().getInt("type"));
    }

    @Test
    public void receivedRedPacketDetailListsWhoTookIt() throws Exception {
        Bundle b = new Bundle();
        b.putString("rpId", "rp9121");
        // Without fromKey this wallet RpDetailActivity loads rp9121; item 1 of its adapter is a
        // receiver record.
        RpDetailActivity a = open(RpDetailActivity.class, b);
        ListView list = (ListView) a.findViewById(R.id.listView);
        waitFor("the detail", () -> "恭喜发财，大吉大利！".equals(((TextView) list.findViewById(R.id.tv_bless)).getText().toString()));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张明", ((RpDetailInfo.RecordItem) list.getAdapter().getItem(1)).userName);
    }

    @Test
    public void dragsAtTheBottomLoadTheNextPageOnce() throws Exception {
        addReceiversToRp9121();
        Bundle b = new Bundle();
        b.putString("rpId", "rp9121");
        RpDetailActivity a = open(RpDetailActivity.class, b);
        ListView list = (ListView) a.findViewById(R.id.listView);
        // 12 rows on the first page, 17 after two drags: the 5 remaining rows load once, and the
        // second drag appends nothing.
        waitFor("the first page", () -> list.getCount() == 12);
        assertEquals(17, rowsAfterTwoDragsAtTheBottom(a, list, 17));
    }

    @Test
    public void myRedPacketsShowOneListAfterRecreation() throws Exception {
        // The intent is built by hand with the same extras open() adds, so recreate() runs before
        // get().
        Intent intent = new Intent().setClassName("com.evnonor.internet_hospital_doctor", MyRpActivity.class.getName())
                .putExtra("userId", account.getString("id")).putExtra("thirdToken", token);
        MyRpActivity a = Robolectric.buildActivity(MyRpActivity.class, intent).setup().recreate().get();
        // Recreation must leave a single fragment, not a restored one plus a newly added one.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
    }

    // ---- rules and error paths ----

    @Test
    public void mismatchedConfirmationSendsNothing() throws Exception {
        Bundle b = new Bundle();
        // fromKey 2 sends no name or ID card, unlike fromKey 4.
        b.putInt("fromKey", 2);
        SetPayPwdActivity a = open(SetPayPwdActivity.class, b);
        type(a, R.id.cet_pwd, "258036");
        type(a, R.id.cet_confirm_pwd, "258037");
        click(a, R.id.btn_confirm);
        // Both refusals come from the screen's own checks, so the toasts are read at once; the
        // form stays open and no password reaches the wallet.
        assertEquals(a.getString(R.string.jrmf_w_pwd_not_same), toast());
        type(a, R.id.cet_pwd, "2580");
        click(a, R.id.btn_confirm);
        assertEquals(a.getString(R.string.jrmf_w_set_pwd_error), toast());
        assertFalse(a.isFinishing());
        assertNull(wallet().getString("_pay_password"));
    }

    @Test
    public void setPasswordWithoutIdentityIsRefused() throws Exception {
        Bundle b = new Bundle();
        b.putInt("fromKey", 2);
        SetPayPwdActivity a = open(SetPayPwdActivity.class, b);
        type(a, R.id.cet_pwd, "258036");
        type(a, R.id.cet_confirm_pwd, "258036");
        click(a, R.id.btn_confirm);
        // With no identity on the wallet and none passed in, the backend refuses to set the
        // password.
        waitFor("the refusal", () -> toast() != null);
        assertEquals("请先完成实名认证", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wrongOldPasswordIsRefusedWithTriesLeft() throws Exception {
        wallet().put("realName", "张明");
        wallet().put("_pay_password", HttpClient.passwordForm("258036"));
        PwdCheckActivity a = open(PwdCheckActivity.class, new Bundle());
        GridPasswordView grid = (GridPasswordView) a.findViewById(R.id.gpv_pswd);
        // Setting the grid's text directly submits the old password without tapping each digit.
        grid.getEditText().setText("111111");
        waitFor("the refusal", () -> toast() != null);
        assertEquals("支付密码错误，还可以输入4次", toast());
        // After the refusal the grid is cleared, ready for another try.
        assertEquals("", grid.getPassWord());
    }

    @Test
    public void requestWithoutLoginShowsTheBackendMessage() throws Exception {
        // Clearing token before open() sends the wallet request without the signed-in token; the
        // screen shows the backend's login message.
        token = "";
        open(MyWalletActivity.class, new Bundle());
        waitFor("the refusal", () -> toast() != null);
        assertTrue(toast().contains("登录"));
    }
}
