/*
 * Shows the detail screen for one transfer and lets the user act on it. initData reads the
 * transfer order from the launch arguments, and loadDetail fetches the transfer record; on success
 * it stores the record and showTransDetail fills the views for the sender or receiver view of each
 * status. The finish button calls confirmTrans and reports status "1". The clickable refund text
 * opens a confirm dialog, and confirming calls rebackTrans and reports status "2". Both actions
 * report through the shared static listener, then close the screen.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.bean.TransResult;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.TransInfo;
import com.velnetor.normallib.rp.listener.trans.TransListener;
import com.velnetor.normallib.rp.widget.ActionBarView;
import com.velnetor.normallib.rp.widget.ClickableTextSpan;

/**
 * 转账明细
 */
public class TransDetailActivity extends TransBaseActivity implements InputPwdErrorDialogFragment.DialogListener {

    private ImageView stateIcon;
    private TextView stateText, moneyText, tipText, rebackTipText, timeText, collectTimeText;
    private LinearLayout collectLayout;
    private Button finishButton;

    /**
     * Static, so it is shared by every instance of this screen and outlives any one of them;
     * reportResult sends results to it only when it is non-null.
     */
    private static TransListener listener;
    /**
     * Read from the launch arguments in initData, and passed as the order key to the detail,
     * confirm and refund requests.
     */
    private String transferOrder;

    /**
     * Set only when the detail request succeeds; showRebackDialog and reportResult read its fields
     * afterwards.
     */
    TransInfo transInfo;


    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_trans_detail;
    }

    @Override
    public void initViews() {
        actionBarView = findViewById(R.id.actionbar);
        stateText = findViewById(R.id.tv_trans_state);
        moneyText = findViewById(R.id.tv_trans_money);
        tipText = findViewById(R.id.tv_trans_tip);
        rebackTipText = findViewById(R.id.tv_trans_reback_tip);
        timeText = findViewById(R.id.tv_trans_time);
        collectTimeText = findViewById(R.id.tv_collect_money_time);
        stateIcon = findViewById(R.id.iv_trans_state);
        finishButton = findViewById(R.id.btn_trans_finish);
        collectLayout = findViewById(R.id.ll_confirm_collect_money);
    }

    @Override
    public void initListeners() {
        actionBarView.getIvBack().setOnClickListener(this);
        finishButton.setOnClickListener(this);

        String txt = getString(R.string.jrmf_reback_tip);
        SpannableString sp = new SpannableString(txt);
        // The span runs from the start of this phrase to the end of the text, so the phrase must
        // be the tail of the resource string. If the phrase is missing, indexOf gives -1 and
        // setSpan rejects the negative start.
        int index = txt.indexOf("立即退还");
        sp.setSpan(clickListener, index, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_5b6a91)), index, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rebackTipText.setText(sp);
        // A ClickableSpan gets tap events only when the TextView has a LinkMovementMethod, so
        // without this line clickListener would never fire.
        rebackTipText.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the default highlight that LinkMovementMethod draws over the span while it is
        // pressed.
        rebackTipText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 退款点击监听
     */
    private ClickableTextSpan clickListener = new ClickableTextSpan() {
        // Tapping the colored refund phrase only opens the confirm dialog; the refund request
        // waits for onDialogConfirm.
        @Override
        public void onClick(View widget) {
            showRebackDialog();
        }
    };

    @Override
    protected void initData(Bundle args) {
        // With no arguments, no request is made, transferOrder stays null and the views keep their
        // layout defaults.
        if (null != args) {
            transferOrder = args.getString("transferOrder");
            loadDetail(transferOrder);
        }

    }


    /**
     * 请求交易信息
     */
    private void loadDetail(String transferOrder) {
        // Both callbacks below dismiss this shared loading dialog, so it never stays on screen
        // after a reply.
        LoadingDialog.getInstance().showLoading(context, getString(R.string.loading));

        BankCardApi.requestTransDetail(context, userId, token,
                transferOrder, new BaseCallBack<TransInfo>() {

                    @Override
                    public void onSuccess(Context context, TransInfo data) {
                        LoadingDialog.getInstance().dismissLoading();
                        // Stored before rendering so the refund dialog and reportResult can read
                        // the amounts later.
                        transInfo = data;
                        showTransDetail(data);
                    }

                    @Override
                    public void onFailure(Context context, int retCode, String retMsg) {
                        // On failure only the loader is closed; transInfo stays null and the views
                        // keep their layout defaults.
                        LoadingDialog.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * 设置交易信息
     */
    private void showTransDetail(TransInfo data) {
        // 是否发送方
        if (data.isSend) {
            // The status checks are separate ifs, but status holds one value, so at most one
            // branch runs; a status outside 0–3 changes no view. In the pending case the amount
            // goes through StringUtil.formatText into the format string, and the collect-time line
            // is hidden because nothing has been collected yet.
            if (data.status == 0) {// 待确认
                stateIcon.setImageDrawable(getResources().getDrawable(R.drawable.jrmf_rp_ic_trans_wait));
                stateText.setText(String.format(getString(R.string.jrmf_trans_wait), StringUtil.formatText(data.amount)));
                tipText.setText("一天内朋友未确认，将退还给你");
                moneyText.setText(data.formattedMoney);
                timeText.setText("转账时间:" + data.transTime);
                collectTimeText.setVisibility(View.GONE);
            }
            // Unlike the pending branch, this branch does not set tipText, so the tip keeps its
            // layout default.
            if (data.status == 1) {// 已收钱
                stateIcon.setImageDrawable(getResources().getDrawable(R.drawable.jrmf_rp_ic_trans_succ));
                stateText.setText(String.format(getString(R.string.jrmf_trans_succ), StringUtil.formatText(data.amount)));
                moneyText.setText(data.formattedMoney);
                timeText.setText("转账时间:" + data.transTime);
                collectTimeText.setText("收钱时间:" + data.collectTime);
            }
            if (data.status == 2) {// 已退还（未过期）
                stateIcon.setImageDrawable(getResources().getDrawable(R.drawable.jrmf_rp_ic_trans_reback));
                stateText.setText(String.format(getString(R.string.jrmf_trans_raback), StringUtil.formatText(data.amount)));
                moneyText.setText(data.formattedMoney);
                tipText.setText("已退款到钱包");
                timeText.setText("转账时间:" + data.transTime);
                collectTimeText.setText("退还时间:" + data.collectTime);
            }
            // An expired transfer uses the fail icon and a fixed label instead of a formatted
            // amount, while its time line is filled the same way as a normal refund.
            if (data.status == 3) {// 过期
                stateIcon.setImageDrawable(getResources().getDrawable(R.drawable.jrmf_rp_ic_trans_fail));
                stateText.setText("已退还（过期）");
                moneyText.setText(data.formattedMoney);
                tipText.setText("已退款到钱包");
                timeText.setText("转账时间:" + data.transTime);
                collectTimeText.setText("退还时间:" + data.collectTime);
            }
        } else {// 接收方
            // Only this branch makes collectLayout visible, so the collect controls appear only to
            // a receiver whose transfer is still pending.
            if (data.status == 0) {// 待确认收钱
                stateIcon.setImageDrawable(getResources().getDrawable(R.drawable.jrmf_rp_ic_trans_wait));
                stateText.setText("待确认收钱");
                moneyText.setText(data.formattedMoney);
                collectLayout.setVisibility(View.VISIBLE);
                timeText.setText("转账时间:" + data.transTime);
                collectTimeText.setVisibility(View.GONE);
            }
            if (data.status == 1) {// 已收钱
                stateIcon.setImageDrawable(getResources().getDrawable(R.drawable.jrmf_rp_ic_trans_succ));
                stateText.setText("已收钱");
                moneyText.setText(data.formattedMoney);
                tipText.setText("已存入，您可在钱包中查看");
                timeText.setText("转账时间:" + data.transTime);
                collectTimeText.setText("收钱时间:" + data.collectTime);
            }
            // The receiver sees the same screen for a normal refund (2) and an expired one (3);
            // only the sender view tells them apart.
            if (data.status == 2
                    || data.status == 3) {// 已退还（未过期）||已退还（过期）
                stateIcon.setImageDrawable(getResources().getDrawable(R.drawable.jrmf_rp_ic_trans_reback));
                stateText.setText("已退还");
                moneyText.setText(data.formattedMoney);
                timeText.setText("转账时间:" + data.transTime);
                collectTimeText.setText("退还时间:" + data.collectTime);
            }

        }


    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_trans_finish) {
            // The finish button sends confirmTrans and not a refund; refunds start only from the
            // clickable tip text.
            requestReback();
        }
    }

    /**
     * 点击完成按钮后的请求
     */
    private void requestReback() {
        LoadingDialog.getInstance().showLoading(context, getString(R.string.loading));

        BankCardApi
                .confirmTrans(context, userId, token, transferOrder,
                        new BaseCallBack<Void>() {

                            @Override
                            public void onSuccess(Context context, Void v) {
                                LoadingDialog.getInstance().dismissLoading();
                                // Reported as status "1" before finish(), while transInfo and
                                // transferOrder are still set.
                                reportResult("1");
                                // Closed only after reportResult, so the listener gets the result
                                // while this screen's fields are still set.
                                finish();
                            }

                            @Override
                            public void onFailure(Context context, int retCode, String retMsg) {
                                LoadingDialog.getInstance().dismissLoading();
                            }
                        }

                );
    }

    private InputPwdErrorDialogFragment rebackDialog;

    /**
     * 显示退款Dialog
     */
    final void showRebackDialog() {
        // The dialog message formats transInfo.rebackMoney into the template. Passing this as the
        // listener routes the dialog's buttons to onDialogDismiss and onDialogConfirm.
        rebackDialog = LoadingDialog.getInstance().createConfirmDialog(context,
                String.format(getString(R.string.jrmf_reback_dialog),
                        transInfo.rebackMoney), getString(R.string.jrmf_quit), getString(R.string.jrmf_confirm), this);
        // Tagged with the class's simple name in the support fragment manager.
        rebackDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onDialogDismiss() {
        // Guarded because a dismiss callback can come before showRebackDialog has ever created a
        // dialog.
        if (rebackDialog != null) {
            rebackDialog.dismiss();
        }
    }

    /**
     * The dialog is not dismissed here; confirming only starts the refund request.
     */
    @Override
    public void onDialogConfirm() {
        // 确定退款请求
        confirmReback();
    }

    /**
     * 确定退款请求
     */
    private void confirmReback() {
        LoadingDialog.getInstance().showLoading(context, getString(R.string.loading));
        BankCardApi.rebackTrans(context, userId, token,
                transferOrder, new BaseCallBack<Void>() {

                    @Override
                    public void onSuccess(Context context, Void v) {
                        LoadingDialog.getInstance().dismissLoading();
                        // "2" makes reportResult set the status text to "已退还" before the screen
                        // closes.
                        reportResult("2");
                        finish();
                    }

                    @Override
                    public void onFailure(Context context, int retCode, String retMsg) {
                        LoadingDialog.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * 上报结果
     */
    final void reportResult(String status) {
        TransResult result = new TransResult();
        result.setStatus(status);
        // The amount comes from the loaded record, and the order key from the launch arguments.
        result.setMoney(transInfo.formattedMoney);
        result.setTransferOrder(transferOrder);
        // Only "1" maps to "已收钱"; any other status, such as "2", gives "已退还".
        result.setStatusText("1".equals(status) ? "已收钱" : "已退还");
        if (null != listener) {
            listener.onTransResult(result);
        }
    }
}
