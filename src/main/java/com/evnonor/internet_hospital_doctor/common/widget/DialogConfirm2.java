/*
 * A dialog fragment that shows a message with one negative button, built through the nested
 * Builder, which packs the options into the fragment arguments. initBundle reads the arguments
 * back into fields, and initView applies them to the bound views and the window. Clicking the
 * button invokes the callback's buttonLeft and then dismisses the dialog. Butterknife fills the
 * annotated view fields through DialogConfirm2_ViewBinding.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Description : 二次确认对话框
 */
public class DialogConfirm2 extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.ctl_bg)
    LinearLayout ctlBg;
    /**
     * Defaults to true and is overwritten only when arguments exist; it drives setCancelable in
     * initView.
     */
    private boolean cancelable = true;
    private CharSequence leftMenu, content;


    @Override
    protected void initBundle() {
        super.initBundle();
        // Only the cancelable, leftMenu and content keys written by Builder.build are read here; a
        // missing key leaves cancelable true and the texts null.
        Bundle args = getArguments();
        if (args != null) {
            cancelable = args.getBoolean("cancelable", true);
            leftMenu = args.getCharSequence("leftMenu");
            content = args.getCharSequence("content");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The width is 80% of the device width, truncated by the int cast: for a width of 1081
        // pixels that gives 864.8, stored as 864. This step is skipped when the base class holds
        // no window.
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.width = (int)(DeviceUtil.getWidth(getContext()) * 0.8f);
            mWindow.setAttributes(params);
        }
        // Uses the value loaded by initBundle; a null value keeps whatever text the layout
        // defines.
        if (content != null) {
            tvContent.setText(content);
        }
        if (leftMenu != null) {
            btnNegative.setText(leftMenu);
        }

        // Applied last, using the value from the arguments; Builder.build also passes
        // pressBackCancelable to setDialogCancelable separately, so both settings reach the
        // dialog.
        setCancelable(cancelable);
    }

    /**
     * Only the negative button is wired to this handler by the binding, so the id check matches
     * for every click that arrives through it.
     */
    @OnClick(R.id.btn_negative)
    public void onDialogViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_negative) {
            // The callback runs before dismissal; with no callback set, the click simply
            // dismisses.
            if (mDialogCallback != null) {
                mDialogCallback.buttonLeft(view);
            }
            // dismissAllowingStateLoss does not throw if the host has already saved its state; the
            // cost is that the dismissal may not be restored.
            dismissAllowingStateLoss();
        }
    }

    /**
     * The views of this layout must include tv_content, btn_negative and ctl_bg, since the binding
     * requires all three.
     */
    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_confirm3;
    }

    /**
     * 构造对话框参数
     */
    public static class Builder {
        /**
         * 左侧
         */
        private CharSequence leftMenu;

        /**
         * 右侧
         */
        private CharSequence rightMenu;

        /**
         * 标题
         */
        private CharSequence title;

        /**
         * 内容
         */
        private CharSequence content;

        /**
         * 内容额外行间距
         */
        private float contentLineSpacingExtra = 0.0f;

        /**
         * 内容行间倍数
         */
        private float contentLineSpacingMultiplier = 1.0f;

        /**
         * 内容对齐方式
         */
        private int contentAlignGravity = Gravity.CENTER;

        /**
         * 点击对话框之外可取消
         */
        private boolean outsideCancelable = false;

        /**
         * 按后退是否结束对话框
         */
        private boolean pressBackCancelable = true;

        /**
         * 可取消
         */
        private boolean cancelable = true;

        /**
         * 对话框按钮监听器
         */
        private DialogCallback callback;

        /**
         * 构造函数
         */
        public Builder() {
        }

        /**
         * 构造函数
         *
         * @param builder Builder
         */
        public Builder(Builder builder) {
            // Copies every option, including the callback reference, so a preset builder can serve
            // as a template and be changed without altering the original's fields.
            this.leftMenu = builder.leftMenu;
            this.rightMenu = builder.rightMenu;
            this.title = builder.title;
            this.content = builder.content;
            this.contentLineSpacingExtra = builder.contentLineSpacingExtra;
            this.contentLineSpacingMultiplier = builder.contentLineSpacingMultiplier;
            this.contentAlignGravity = builder.contentAlignGravity;
            this.cancelable = builder.cancelable;
            this.outsideCancelable = builder.outsideCancelable;
            this.pressBackCancelable = builder.pressBackCancelable;
            this.callback = builder.callback;
        }

        /**
         * 设左侧菜单文本
         *
         * @param text 文本
         * @return build
         */
        public Builder negativeMenuText(CharSequence text) {
            leftMenu = text;
            return this;
        }

        /**
         * 设右侧菜单文本
         *
         * @param text 文本
         * @return build
         */
        public Builder positiveMenuText(CharSequence text) {
            rightMenu = text;
            return this;
        }

        /**
         * 设标题文本
         *
         * @param text 文本
         * @return build
         */
        public Builder title(CharSequence text) {
            title = text;
            return this;
        }

        /**
         * 设内容文本
         *
         * @param text 文本
         * @return build
         */
        public Builder content(CharSequence text) {
            content = text;
            return this;
        }

        /**
         * 外部触摸时可取消
         *
         * @param cancelable 可取消
         * @return Builder
         */
        public Builder outsideCancelable(boolean cancelable) {
            // Defaults to false, so touches outside the dialog do not close it unless this is
            // enabled.
            outsideCancelable = cancelable;
            return this;
        }

        /**
         * 按后退键时可取消
         *
         * @param cancelable 可取消
         * @return Builder
         */
        public Builder pressBackCancelable(boolean cancelable) {
            pressBackCancelable = cancelable;
            return this;
        }

        /**
         * 设置内容额外行间距
         *
         * @param contentLineSpacingExtra 内容额外行间距
         * @return build
         */
        public Builder setContentLineSpacingExtra(float contentLineSpacingExtra) {
            this.contentLineSpacingExtra = contentLineSpacingExtra;
            return this;
        }

        /**
         * 是否可以跳出
         *
         * @param cancelable 是否可以跳出
         * @return build
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置内容行间距倍数
         *
         * @param contentLineSpacingMultiplier 内容行间距倍数
         * @return build
         */
        public Builder contentLineSpacingMultiplier(float contentLineSpacingMultiplier) {
            this.contentLineSpacingMultiplier = contentLineSpacingMultiplier;
            return this;
        }

        /**
         * 设置对齐方式
         *
         * @param alignType 对齐方式
         * @return build
         */
        public Builder contentAlignGravity(int alignType) {
            // Values are Gravity constants, such as the default Gravity.CENTER.
            this.contentAlignGravity = alignType;
            return this;
        }

        /**
         * 设置对话框回调
         *
         * @param callback DialogCallback
         * @return Builder
         */
        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 创建
         *
         * @return DialogConfirm2
         */
        public DialogConfirm2 build() {
            // Texts, spacing, gravity and cancelable travel in the arguments bundle, while the
            // callback and the back-press and outside-touch flags are set directly on the
            // instance.
            DialogConfirm2 dialog = new DialogConfirm2();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            bundle.putBoolean("cancelable", cancelable);
            // The arguments are attached before the fragment is shown, so that initBundle can find
            // them through getArguments.
            dialog.setArguments(bundle);
            dialog.setDialogCallback(callback);
            dialog.setDialogCancelable(pressBackCancelable);
            dialog.setDialogTouchOutsideCancelable(outsideCancelable);
            return dialog;
        }
    }

}
