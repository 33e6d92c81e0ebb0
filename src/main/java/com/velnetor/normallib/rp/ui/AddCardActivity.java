/*
 * Collects a bank card number, checks it locally, then asks the server about the card through
 * BankCardApi.queryCardInfo, using the userId and thirdToken shared through BaseActivity. The
 * server reply is handed to CardSubmitCallback. The screen can also open the list of supported
 * banks. It finishes itself when a child activity started with request code 260 or 261 returns
 * RESULT_OK.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Intent;
import android.text.InputType;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.rp.http.BankCardApi;

public class AddCardActivity extends BaseActivity {

    private FloatingLabelTextView cardNoField;
    private TextView tipsView, supportBanksView;
    private Button nextButton;


    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_add_card;
    }

    @Override
    public void initViews() {
        tipsView = findViewById(R.id.tv_tips);
        cardNoField = findViewById(R.id.ftv_cardno);
        supportBanksView = findViewById(R.id.tv_support_banks);
        nextButton = findViewById(R.id.btn_next_step1);

        // The realname extra is optional. When it is missing or empty, the tip keeps the XXX
        // placeholder unchanged; otherwise the name replaces it.
        String realName = getIntent().getStringExtra("realname");
        if (realName != null && realName.length() > 0) {
            tipsView.setText("请用XXX名下银行储蓄卡".replace("XXX", realName));
        } else {
            tipsView.setText("请用XXX名下银行储蓄卡");
        }

        // A numeric keyboard is used and raised right away, since the only input on this screen is
        // the card number.
        cardNoField.setInputType(InputType.TYPE_CLASS_NUMBER);
        KeyboardUtils.showSoftInput(cardNoField.getEditText());
    }

    @Override
    public void initListeners() {
        supportBanksView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // actionBar is looked up in BaseActivity.onCreate before initViews and initListeners run,
        // so it is already set here.
        actionBar.getIvBack().setOnClickListener(this);
    }

    /**
     * Receives the view id from BaseActivity.onClick(View), since every listener registered above
     * is this activity.
     */
    @Override
    public void onClick(int id) {
        if (id == R.id.tv_support_banks) {
            startActivity(new Intent(AddCardActivity.this, BankCardListActivity.class));
        } else if (id == R.id.btn_next_step1) {
            String cardNo = cardNoField.getText().toString();
            // The empty check runs before the format check, so a blank field gets its own message
            // instead of the generic card-number error.
            if (StringUtil.isEmpty(cardNo)) {
                ToastUtil.showToast(AddCardActivity.this, getString(R.string.card_num_empty));
                return;
            }
            if (!StringUtil.isBankCardNo(cardNo)) {
                ToastUtil.showToast(AddCardActivity.this, getString(R.string
                        .card_num_error));
                return;
            }
            submitCard();
        } else if(id == R.id.iv_back){
            finish();
        }
    }

    /**
     * 向服务器提交银行卡号
     */
    private void submitCard() {
        String cardNo = cardNoField.getText().toString();
        if (null == cardNo || cardNo.isEmpty() || 0 == cardNo.length()) {
            ToastUtil.showToast(AddCardActivity.this, "请输入正确银行卡号");
            return;
        }

        // This activity is passed as the dialog's cancel listener (BaseActivity implements
        // OnDialogCancelListener). BaseActivity.dismissLoading closes the dialog through
        // DialogManager.
        LoadingDialog.getInstance().show(AddCardActivity.this, "加载中...", this);

        BankCardApi.queryCardInfo(activity,
                userId,
                thirdToken, cardNo, new CardSubmitCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way: a successful result from either closes this
        // screen as well.
        if ((requestCode == 260 || requestCode == 261) && resultCode == RESULT_OK) {
            finish();
        }
    }
}
