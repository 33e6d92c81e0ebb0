/*
 * Dialog for entering a group name. Callers set the title, initial text and button labels before
 * it is shown, and onCreate applies them once after finding the views. Confirm checks the trimmed
 * text, passes it to the yes listener and dismisses; cancel notifies the no listener and
 * dismisses. Values set after the first onCreate are not shown, because initData runs only from
 * there.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnonor.internet_hospital_doctor.R;

public class EditGroupDialog extends Dialog {
    private EditText etInput;
    private TextView titleTV;
    private Button yes;//确定按钮
    private Button no;//取消按钮
    private String titleStr;//从外界设置的title文本
    private String messageStr;//从外界设置的消息文本
    //确定文本和取消文本的显示内容
    private String yesStr, noStr;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器


    public EditGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null label keeps the earlier label, or the layout's text if none was set; the listener is
     * replaced even when it is null, in which case cancel just dismisses.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * As with the cancel setter, null keeps the previous label, and a null listener makes confirm
     * dismiss without reporting the name.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_group_layout);
        // Only outside taps are blocked; back still cancels, and that path calls neither listener.
        setCanceledOnTouchOutside(false);
        // Order matters: initData and initEvent use the views that initView finds.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        titleTV = findViewById(R.id.title);
        etInput = findViewById(R.id.et_group_name);
    }


    private void initData() {
        //如果用户自定了title和message
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }
        if (messageStr != null) {
            etInput.setText(messageStr);
            // The cursor moves to the end only for names of up to 8 characters: "Family" (6) puts
            // it after the last letter, while a 9-character name keeps the EditText's default
            // position.
            int length = messageStr.length();
            if (length <= 8) {
                etInput.setSelection(length);
            }
        }
        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }

    }


    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input such as "  " trims to empty, so the field is cleared and a
                // toast is shown while the dialog stays open.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    etInput.setText("");
                    Toast.makeText(etInput.getContext(), "分组名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The reserved name "未分组" is rejected after trimming, so " 未分组 " is rejected too.
                if(TextUtils.equals(etInput.getText().toString().trim(),"未分组")){
                    Toast.makeText(etInput.getContext(), "组名不能为未分组", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (yesOnclickListener != null) {
                    // The listener receives the trimmed name, so "  VIP " arrives as "VIP".
                    yesOnclickListener.onYesOnclick(etInput.getText().toString().trim());
                }
                dismiss();
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });
    }

    /**
     * 从外界Activity为Dialog设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // This String overload only stores the text; it reaches the title view only if it is set
        // before onCreate runs.
        titleStr = title;
    }

    /**
     * 从外界Activity为Dialog设置dialog的message
     *
     * @param message
     */
    public void setMessage(String message) {
        // The message becomes the initial text of the input field, not a separate label.
        messageStr = message;
    }


    public interface onYesOnclickListener {
        public void onYesOnclick(String content);
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }


}
