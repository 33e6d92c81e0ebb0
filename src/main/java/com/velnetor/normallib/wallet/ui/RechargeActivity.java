/*
 * Recharge screen: it loads the user's bound bank cards, lets the user pick one in a bottom sheet
 * and submits an amount against it. initData shows a loading dialog and requests the card list
 * through BankCardsCallback. Tapping the card row opens the sheet built by fillPayTypes, whose row
 * listeners call onPayTypeSelected to store selectedIndex and refresh the card header. Next runs
 * submitRecharge, which checks the amount and calls WalletApi.recharge, and showPasswordDialog
 * opens the password fragment for an order id. cardList and selectedIndex are shared by all of
 * these, so selectedIndex must stay a valid position in cardList.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.fragment.PasswordInputFragment;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.http.model.BankCardInfo;

import java.util.List;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {
    LinearLayout bankCardLayout, addCardLayout;
    private Dialog payTypeDialog;
    private LinearLayout payTypeContainer;
    ImageView bankCardIcon;
    TextView cardNameText, cardTypeText, mountTipText;
    ClearEditText moneyEdit;
    Button nextButton;
    PasswordInputFragment passwordFragment;
    private View payTypeView;
    /**
     * Bound cards in display order, null until loaded; selectedIndex and each row's position index
     * into it.
     */
    List<BankCardInfo> cardList;
    /**
     * 单笔充值限额
     */
    float maxAmount;
    /**
     * -1 until a pay type is chosen; onPayTypeSelected stores the chosen type, and type 4 leads to
     * adding a card.
     */
    private int payType = -1; //支付类型
    /**
     * Position of the chosen card: fillPayTypes marks this row and submitRecharge charges this
     * card.
     */
    private int selectedIndex = 0;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_recharge;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        bankCardLayout = findViewById(R.id.ll_bankCard);
        addCardLayout = findViewById(R.id.ll_add_card);
        bankCardIcon = findViewById(R.id.iv_bankCardIcon);
        cardNameText = findViewById(R.id.tv_cardName);
        cardTypeText = findViewById(R.id.tv_cardType);
        mountTipText = findViewById(R.id.tv_mount_tip);
        moneyEdit = findViewById(R.id.cet_money);
        nextButton = findViewById(R.id.btn_next);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleBar.setTitle("充值");
        LoadingDialog.getInstance().showDialog(this, "加载中...", this);
        loadCards();
    }


    public void reloadCards() {
        loadCards();
    }

    /**
     * 加载绑定的银行卡信息
     */
    private void loadCards() {
        // 首先或获取绑定银行卡信息
        WalletApi.getBankCards(activity, userId, thirdToken, new BankCardsCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_bankCard) {// 显示支付列表
            showPayTypeDialog();
        } else if (id == R.id.btn_next) {// 提交
            // Submits only when ClickUtil.isFastDoubleClick returns false, so a rapid second tap
            // does not send a second request.
            if (!ClickUtil.isFastDoubleClick()) {
                submitRecharge();
            }
        } else if (id == R.id.iv_quit) {
            // iv_quit lives in the pay-type sheet, so this branch can only fire after
            // showPayTypeDialog has built the dialog.
            payTypeDialog.dismiss();
        } else if (id == R.id.ll_add_card) {// 添加银行卡
            AddCardFirstActivity.start(this);
        }

    }

    /**
     * 提交
     */
    final void submitRecharge() {
        if (cardList != null && cardList.size() > 0) {
            String mount = moneyEdit.getText().toString().trim();
            if (StringUtil.isEmpty(mount)) {
                ToastUtil.showToast(activity, getString(R.string.jrmf_w_input_recharge_amount));
                return;
            }
            // A trailing point is dropped before parsing: "100." becomes "100", which is then
            // compared with maxAmount.
            if (mount.endsWith(".")) {
                mount = StringUtil.removeLastChar(mount);
            }
            if (StringUtil.parseFloat(mount) > maxAmount) {
                ToastUtil.showToast(this, "充值金额超限");
                return;
            }
            // Uses the card picked in the sheet; with no row tapped, selectedIndex is still 0 and
            // the first card is charged.
            final BankCardInfo currentBankCard = cardList.get(selectedIndex);
            LoadingDialog.getInstance().showDialog(activity, "加载中...", this);
            WalletApi.recharge(activity, userId, thirdToken, currentBankCard.cardId, mount, new RechargeCallback(this));
        } else {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_no_card_bind));
        }
    }


    /**
     * 弹出密码输入框
     */
    void showPasswordDialog(final String orderId) {
        // The fragment is created only on the first call. Later calls reuse it and replace the
        // fromKey and amount arguments and the listener.
        if (passwordFragment == null) {
            passwordFragment = new PasswordInputFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("fromKey", 0);
            bundle.putString("jrmf_w_recharge", moneyEdit.getText().toString().trim());
            passwordFragment.setArguments(bundle);
            // The listener keeps orderId, so the password entered is tied to this order.
            passwordFragment.setPasswordListener(new RechargePwdListener(this, orderId));

        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("fromKey", 0);
            bundle.putString("jrmf_w_recharge", moneyEdit.getText().toString().trim());
            passwordFragment.setArguments(bundle);
            passwordFragment.setPasswordListener(new RechargePwdListener(this, orderId));
        }

        passwordFragment.show(getSupportFragmentManager(), "input_pwd");
    }

    //支付方式列表
    public void showPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new Dialog(this, R.style.Jrmf_w_ActionSheetDialogStyle);
            payTypeView = LayoutInflater.from(this).inflate(R.layout.jrmf_w_dialog_select_pay_type, null);
            payTypeContainer = payTypeView.findViewById(R.id.ll_paytype_container);
            payTypeView.findViewById(R.id.iv_quit).setOnClickListener(this);
            // Rows are filled before the dialog is first shown; later opens refill them so they
            // match the current cardList and selectedIndex.
            fillPayTypes();

            // 设置风格
            LayoutParams winParams = payTypeDialog.getWindow().getAttributes();
            payTypeDialog.setContentView(payTypeView);
            Window window = payTypeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            // winParams is the window's own attributes object, so the 300dp height and full screen
            // width set here take effect through the setAttributes call below.
            winParams.height = ScreenUtil.dp2px(this, 300);
            winParams.width = ScreenUtil.getScreenWidth(this);
            window.setAttributes(window.getAttributes());

        } else {
            fillPayTypes();
        }
        payTypeDialog.show();
    }

    /**
     * 选择支付方式
     */
    final void onPayTypeSelected(final int type, final int pos) {
        // A negative pos keeps the previous selection; the sheet is closed before the choice is
        // acted on.
        if (pos >= 0) {
            selectedIndex = pos;
        }
        payTypeDialog.dismiss();
        payType = type;
        // Type 4 opens the add-card flow instead of reading a card, and the header is left
        // unchanged.
        if (payType == 4) {
            AddCardFirstActivity.start(this);
        } else {
            BankCardInfo cardInfo = cardList.get(pos);
            cardNameText.setText(cardInfo.bankName);
            // The header shows the picked card's name, description and recharge limit; the logo is
            // replaced only when a URL is present, otherwise the previous icon stays.
            cardTypeText.setText(String.format(getString(R.string.jrmf_w_card_des), cardInfo.cardDes));
            mountTipText.setText(String.format(getString(R.string.jrmf_w_card_recharge_limit), cardInfo.rechargeLimit));
            if (StringUtil.isNotEmpty(cardInfo.logoUrl)) {
                ImageLoader.getInstance().displayImage(bankCardIcon, cardInfo.logoUrl);
            }
        }
    }

    private void fillPayTypes() {
        // Clears old rows first so that refilling on each opening does not duplicate them; with no
        // cards the sheet stays empty.
        payTypeContainer.removeAllViews();
        if (cardList != null && cardList.size() > 0) {
            for (int i = 0; i < cardList.size(); i++) {
                BankCardInfo cardInfo = cardList.get(i);
                RelativeLayout layout = (RelativeLayout) View.inflate(activity, R.layout.jrmf_w_item_select_pay_type, null);
                RelativeLayout rlPayType = layout.findViewById(R.id.rl_pay_type);
                ImageView selectImage = layout.findViewById(R.id.iv_selected);
                ImageView logo = layout.findViewById(R.id.iv_bankCardLogo);
                TextView cardNameText = layout.findViewById(R.id.tv_cardName);
                cardNameText.setText(String.format(getString(R.string.jrmf_w_cardname_card_des), cardInfo.bankName, cardInfo.cardDes));
                if (StringUtil.isNotEmpty(cardInfo.logoUrl)) {
                    ImageLoader.getInstance().displayImage(logo, cardInfo.logoUrl);
                }
                // Only the row at selectedIndex shows its check mark; e.g. with three cards and
                // selectedIndex 1, just the second row is marked.
                if (selectedIndex == i) {
                    selectImage.setVisibility(View.VISIBLE);
                }

                // Each row's listener carries its position i, which becomes pos in
                // onPayTypeSelected.
                rlPayType.setOnClickListener(new PayTypeClickListener(this, i));
                payTypeContainer.addView(layout, LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(activity, 48));
            }
            // After the card rows come a new-card row and a change row, each 48dp high like the
            // card rows.
            RelativeLayout newCardLayout = (RelativeLayout) View.inflate(activity, R.layout.jrmf_w_item_new_card, null);
            newCardLayout.findViewById(R.id.rl_new_card).setOnClickListener(new NewCardClickListener(this));
            payTypeContainer.addView(newCardLayout, LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(activity, 48));

            RelativeLayout changeLayout = (RelativeLayout) View.inflate(activity, R.layout.jrmf_w_item_select_change, null);
            ImageView imageView = changeLayout.findViewById(R.id.iv_changeLogo);
            // Alpha 100 out of 255 dims the change icon; mutate gives this view its own drawable
            // state, so other uses of the same background are not dimmed.
            imageView.getBackground().mutate().setAlpha(100);
            payTypeContainer.addView(changeLayout, LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(activity, 48));
        }
    }
}
