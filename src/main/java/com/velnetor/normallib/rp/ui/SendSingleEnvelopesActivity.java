/*
 * Lets the user enter an amount and a greeting for a single red envelope, check the amount as it
 * is typed, and submit it. onInitData first asks the server for send settings, and the send button
 * starts disabled. checkAmount turns each amount edit into an error message, a field border and
 * the button's enabled state, and it writes the rounded amount into amountText. sendEnvelope posts
 * that amountText value, startPayActivity hands the order to PayTypeActivity, and onPaySuccess
 * returns the envelope id and message to the caller as the activity result.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.SpUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.http.model.SendEnvelopeModel;
import com.velnetor.normallib.rp.widget.ActionBarView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * ===============Description===============
 * <p>
 * 发送个人红包界面
 * =========================================
 */

public class SendSingleEnvelopesActivity extends BaseActivity {
    private LinearLayout amountLayout;
    EditText amountEdit;
    EditText messageEdit;
    private TextView amountText;
    private Button putinButton;
    private TextView popMessage;

    String defaultGreeting = "恭喜发财，大吉大利！";
    String extraInfo;
    private String targetId;
    private String envelopeId = "";
    private String envelopeMessage = "";
    int maxCount = 100;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_send_single_peak;
    }

    @Override
    public void initViews() {
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not jump
        // when showError or hideError runs.
        actionBar = findViewById(R.id.actionbar);
        popMessage = findViewById(R.id.pop_message);
        popMessage.setVisibility(View.INVISIBLE);
        amountLayout = findViewById(R.id.ll_amount_layout);
        amountEdit = findViewById(R.id.et_amount);
        messageEdit = findViewById(R.id.et_message);
        amountText = findViewById(R.id.tv_amount);
        putinButton = findViewById(R.id.btn_putin);
        KeyboardUtils.showKeyboard(amountEdit);
    }

    @Override
    public void initListeners() {
        actionBar.getIvBack().setOnClickListener(this);
        putinButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        amountEdit.setFilters(new InputFilter[]{new AmountInputFilter()});
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // targetId is set only from a saved state bundle, so on a first launch it stays null
            // until something else assigns it.
            targetId = savedInstanceState.getString("TargetId");//接收者id
        }
        loadEnvelopeInfo();

        // mutate gives this view its own copy of the drawable, so the alpha change stays off other
        // views that share the resource; 80 out of 255 makes it mostly transparent.
        popMessage.getBackground().mutate().setAlpha(80);

        amountText.setText("0.00");
        // The button stays off until checkAmount finds an amount from 0.01 to maxAmount.
        setViewEnabled(putinButton, false);
        saveUserId();
    }

    /**
     * 获取红包支持信息
     */
    private void loadEnvelopeInfo() {
        //发红包前要获取服务器配置
        BankCardApi.getSendConfig((Context) activity, userId, thirdToken, userName, userIcon, new SendConfigCallback(this));
    }

    @Override
    public void onClick(int viewId) {
        if (viewId == R.id.btn_putin) {
            // isFastClick screens out repeated taps, so a double tap cannot send two envelopes.
            if (!ClickUtil.isFastClick()) {
                sendEnvelope();
            }
        } else if (viewId == R.id.iv_back) {
            KeyboardUtils.hideKeyboard(this);
            finish();
        }
    }

    /**
     * 检测金额是否正确
     */
    final void checkAmount() {
        // Each branch below sets the error message, the field border and the button state
        // together, so the three always agree.
        String amountStr = amountEdit.getText().toString();
        if (StringUtil.isEmpty(amountStr)) {
            hideError();
            setViewEnabled(putinButton, false);
            amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
            amountText.setText("0.00");
        } else if (amountStr.startsWith(".")) {
            showError("请输入正确金额");
            amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
            setViewEnabled(putinButton, false);
        } else {
            BigDecimal amountDecimal = new BigDecimal(amountStr);
            float amount = amountDecimal.floatValue();
            // A zeroed value such as "0.00" disables the button but shows no error, the same as an
            // empty field.
            if (amount == 0) {
                hideError();
                amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
                setViewEnabled(putinButton, false);
            } else if (amount < 0.01F) {
                showError("单个红包金额不可低于0.01元");
                amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                setViewEnabled(putinButton, false);
            } else if (amount > maxAmount) {
                showError("单个红包金额不可超过" + StringUtil.formatMoney(maxAmount) + "元");
                amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round_stroke);
                setViewEnabled(putinButton, false);
            } else {
                hideError();
                amountLayout.setBackgroundResource(R.drawable.jrmf_rp_bg_white_round);
                setViewEnabled(putinButton, true);
            }
            // Only this branch updates amountText, and "0.00" means nothing can be sent.
            if (amount > 0) {
                // Rounding is HALF_UP, so "1.005" shows as "1.01". This display text is the
                // amount that gets sent.
                BigDecimal bd = amountDecimal.setScale(2, RoundingMode.HALF_UP);
                amountText.setText(bd.toString());
            } else {
                amountText.setText("0.00");
            }
        }
    }

    /**
     * 检测输入格式（小数点后只能输入两位）
     */
    private class AmountInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Typing "." into an empty field becomes "0.", with the cursor after the dot.
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {//首位不能是点
                amountEdit.setText("0" + source + dest);
                amountEdit.setSelection(2);
            }

            // Returning "" blocks the insert and null accepts it as typed. Any insert at index 8
            // or later is refused, so typing a ninth character at the end of "12345678" does
            // nothing.
            if (dstart >= 8) { //超过8位就不输入了
                return "";
            }
            // With "1.23" in the field, the dot is at index 1 and 4 - 1 = 3 > 2. Typing at the end
            // (dstart 4, 4 - 4 = 0 < 3) is refused, but typing at the front (4 - 0 = 4) is
            // allowed.
            if (dest.toString().indexOf(".") != -1 && dest.length() - dest.toString().indexOf(".") > 2 && dest.length() - dstart < 3) {//点后面的两位只能输入两位
                return "";
            }
            return null;
        }
    }

    /**
     * 显示错误信息
     */
    private void showError(String msg) {
        popMessage.setText(msg);
        popMessage.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏错误信息
     */
    private void hideError() {
        popMessage.setText("");
        popMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * 发红包
     */
    private void sendEnvelope() {
        KeyboardUtils.hideKeyboard(this);
        // The dialog stays up until SendEnvelopeCallback deals with the response.
        LoadingDialog.getInstance().showDialog(activity, getString(R.string.loading), this);

        String msg = messageEdit.getText().toString().trim();
        // If the user leaves the greeting blank, the field's hint text is sent as the message.
        if (!StringUtil.isNotEmpty(msg)) {
            msg = messageEdit.getHint().toString().trim();
        }

        BankCardApi.sendEnvelope(activity, userId, thirdToken,
                amountText.getText().toString(), msg,
                targetId, extraInfo, new SendEnvelopeCallback(this));
    }

    public void startPayActivity(SendEnvelopeModel bean, String payMessage, String money, int envelopeType, String number, boolean isSetingPwd) {
        // The id and message are stored here so that onPaySuccess can return them after payment. A
        // blank payMessage falls back to the _bribery_message string.
        envelopeId = bean.envelopeId;
        if (payMessage == null || payMessage.length() == 0) {
            payMessage = getResources().getString(R.string._bribery_message);
        }
        envelopeMessage = payMessage;

        Intent i = new Intent(this, PayTypeActivity.class);
        Bundle b = new Bundle();
        // The order model goes in as a Serializable under "temp". The other values go in as plain
        // extras, which PayTypeActivity reads by these keys.
        b.putSerializable("temp", bean);// 传送订单数据
        i.putExtras(b);
        i.putExtra("envelopestype", envelopeType);
        i.putExtra("amount", money);
        i.putExtra("number", number);
        i.putExtra("isVailPwd", isSetingPwd);
        startActivity(i);
    }

    /**
     * 发红包成功后返回结果
     *
     * @param envelopeId 红包 id
     */
    public void onPaySuccess(String envelopeId) {

        // The envelopeId parameter is returned here, not the stored field. The message comes from
        // startPayActivity, and the sender name is the saved "partner_name" value, or empty if
        // none is saved.
        Intent intent = new Intent();
        intent.putExtra("envelopesID", envelopeId);
        intent.putExtra("envelopeMessage", envelopeMessage);
        String username = SpUtils.getInstance().getString(this, "partner_name", "");
        intent.putExtra("envelopeName", username);
        // The type value 2 is returned to the caller without change.
        intent.putExtra("envelopeType", 2);
        SendSingleEnvelopesActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
