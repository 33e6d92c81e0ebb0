/*
 * Builds a pay-method popup in code: a white vertical list with a gray title row, followed by one
 * tappable row per choice in a fixed order of balance, cards, Alipay, WeChat and add-card. Each
 * row captures its index, text and mode when it is added. A tap dismisses the popup and then calls
 * the listener. The listener field is read at tap and dismiss time, so it can be set after
 * construction, as long as that happens before the user picks.
 */
package com.velnetor.normallib.rp.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.http.model.PayInfo;

/**
 * The pay-type chooser: the balance (only when it covers the order), each bound card, Alipay and
 * WeChat when the order allows them, and "add a card". A pick reports its row index, text and pay
 * mode (0 balance, 1 card, 2 Alipay, 3 WeChat, 4 add a card) and closes the popup.
 */
public class PayTypePopWindow {

    /**
     * Callbacks from the popup to the screen that opened it.
     */
    public interface PayPopupOnClickListener {
        /** index is the card's place in the order's card list for mode 1; isSetPhoto is true for "add a card". */
        void onItemClicked(int index, String text, int payMode, boolean isSetPhoto);

        /**
         * Called whenever the popup closes, whether by a pick, a tap outside it or the back key.
         */
        void onPopupDismiss();
    }

    private final Activity activity;
    private final PopupWindow popup;
    private final LinearLayout list;
    private PayPopupOnClickListener listener;

    /**
     * payInfo must be non-null, but its card list may be null. balance is used only in the balance
     * row's text, and isPurchase decides whether that row appears at all.
     */
    public PayTypePopWindow(Activity activity, PayInfo payInfo, String balance, boolean isPurchase) {
        this.activity = activity;
        popup = new PopupWindow(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        TextView title = row("选择支付方式");
        title.setTextColor(activity.getResources().getColor(R.color.jrmf_rp_gray));
        list.addView(title);
        if (isPurchase) {
            addChoice("零钱（余额 ¥  " + StringUtil.formatMoney(balance) + "）", 0, 0, false);
        }
        // Each card row passes its position in bankCards as its index; for example, the second
        // card reports index 1 with mode 1.
        if (payInfo.bankCards != null) {
            for (int i = 0; i < payInfo.bankCards.size(); i++) {
                PayInfo.BankCard card = payInfo.bankCards.get(i);
                addChoice(card.bankName + "(" + card.cardNo + ")", i, 1, false);
            }
        }
        // Only the exact string "1" adds this row; null or any other value leaves it out.
        if ("1".equals(payInfo.aliPayEnabled)) {
            addChoice("支付宝支付", 0, 2, false);
        }
        if ("1".equals(payInfo.wxPayEnabled)) {
            addChoice("微信支付", 0, 3, false);
        }
        // The add-card row is always last and is the only row with isSetPhoto true.
        addChoice(activity.getString(R.string.add_card_pay), 0, 4, true);
        popup.setContentView(list);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background set lets a tap outside or the
        // back key close the popup, which fires the dismiss listener below.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onPopupDismiss();
                }
            }
        });
    }

    public void setPayPopupOnClickListener(PayPopupOnClickListener listener) {
        this.listener = listener;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    private TextView row(String text) {
        TextView row = new TextView(activity);
        // Converts 14dp to pixels for this display (for example, 28 px at density 2.0) and applies
        // it on all four sides.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setText(text);
        return row;
    }

    private void addChoice(final String text, final int index, final int payMode, final boolean isSetPhoto) {
        TextView row = row(text);
        row.setTextColor(activity.getResources().getColor(R.color.jrmf_rp_black));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read before dismiss, so the listener present at tap time
                // receives the pick even if onPopupDismiss replaces it.
                PayPopupOnClickListener l = listener;
                popup.dismiss();
                if (l != null) {
                    l.onItemClicked(index, text, payMode, isSetPhoto);
                }
            }
        });
        list.addView(row);
    }
}
