/*
 * Builds and shows a two-button message dialog with an optional title. Each static helper creates
 * a TitleMsgDialog, chains setTitle and setData, then calls show and casts the result back, so the
 * cast depends on show returning this same dialog. A click on either button reports 0 for cancel
 * or 1 for confirm to the stored listener, then dismisses the dialog.
 */
package com.netease.nim.doctor.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogWrapper;

public class DialogUtil {
    /**
     * 显示消息弹框（无标题）
     */
    public static TitleMsgDialog showMsgDialog(Context context, String msg, String cancel, String confirm, DialogInterface.OnClickListener l) {
        // No setTitle call here, so the title view's visibility and the message gravity stay as
        // the layout defines them.
        return (TitleMsgDialog) new TitleMsgDialog(context)
                .setData(msg, cancel, confirm, l).show();
    }

    /**
     * 显示标题消息弹框
     */
    public static TitleMsgDialog showTitleMsgDialog(Context context, String title, String msg, String cancel, String confirm, DialogInterface.OnClickListener l) {
        return (TitleMsgDialog) new TitleMsgDialog(context)
                .setTitle(title)
                .setData(msg, cancel, confirm, l).show();
    }

    /**************************************************************************************************/
    //标题消息弹框
    public static class TitleMsgDialog extends DialogWrapper {
        public TextView tvTitle, tvMsg;
        public TextView btnCancel, btnOk;
        /**
         * Set by setData and read only when a button is clicked, so setData may run after
         * construction; when it is null, a click just dismisses.
         */
        DialogInterface.OnClickListener l;

        public TitleMsgDialog(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_msg_2button, null);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvMsg = view.findViewById(R.id.tvMsg);
            btnCancel = view.findViewById(R.id.btnCancel);
            btnOk = view.findViewById(R.id.btnOk);
            contentView(view).width(0.7f);

            // 取消按钮回调 0，确定按钮回调 1
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any click whose view id is not btnCancel counts as confirm, so btnOk reports
                    // 1.
                    if (l != null) l.onClick(getRaw(), v.getId() == R.id.btnCancel ? 0 : 1);
                    dismiss();
                }
            };
            btnCancel.setOnClickListener(clickListener);
            btnOk.setOnClickListener(clickListener);
        }

        /**
         * Also left-aligns the message, so call msgGravity afterwards to override that alignment.
         */
        public TitleMsgDialog setTitle(String title) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvMsg.setGravity(Gravity.LEFT);
            return this;
        }

        public TitleMsgDialog setData(CharSequence msg, String cancel, String confirm, DialogInterface.OnClickListener l) {
            tvMsg.setText(msg);
            // A null or empty cancel label hides the cancel button and leaves only confirm, while
            // an empty confirm label keeps the layout's text.
            if (!TextUtils.isEmpty(cancel)) btnCancel.setText(cancel);
            else btnCancel.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(confirm)) btnOk.setText(confirm);
            this.l = l;
            return this;
        }

        public TitleMsgDialog msgColor(int color) {
            tvMsg.setTextColor(color);
            return this;
        }

        public TitleMsgDialog msgTextSize(int size) {
            // The int goes to TextView.setTextSize(float), which reads it in scaled sp units.
            tvMsg.setTextSize(size);
            return this;
        }

        public TitleMsgDialog msgGravity(int gravity) {
            tvMsg.setGravity(gravity);
            return this;
        }
    }
}
