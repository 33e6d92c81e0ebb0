/*
 * Base screen for the wallet activities, with a fixed start-up sequence in the final onCreate: it
 * drops the title bar, locks the screen to portrait, registers with ActivityManager2, inflates
 * getLayoutId(), reads the token and user id from the intent extras, optionally makes the status
 * bar translucent, then runs initViews, initListeners and initData(bundle) in that order.
 * thirdToken and userId are static, so every subclass shares the last values read from any intent
 * or saved state, and onSaveInstanceState writes them back. A touch outside a focused EditText
 * hides the keyboard, and onDestroy dismisses this activity's dialogs and unregisters it.
 */
package com.velnetor.normallib.wallet.ui;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.velnetor.normallib.R;
import com.velnetor.normallib.SdkConfig;
import com.velnetor.normallib.base.manager.ActivityManager2;
import com.velnetor.normallib.base.callback.ActivityCallback;
import com.velnetor.normallib.base.fragment.LoadingDialogFragment;
import com.velnetor.normallib.base.manager.DialogManager;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.LogUtils;
import com.velnetor.normallib.base.utils.StatusBarTint;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.view.TitleBar;

public abstract class BaseActivity extends FragmentActivity implements ActivityCallback, LoadingDialogFragment.OnDialogCancelListener {

    /**
     * Static, so a value set while one activity starts is seen by every later activity in the
     * process until another bundle overwrites it.
     */
    protected static String thirdToken;  ////存放第三方用户的token
    protected static String userId;
    protected FragmentActivity activity;
    protected TitleBar titleBar;

    /**
     * Final, so subclasses can change start-up only through getLayoutId and the three init hooks,
     * which run after the layout is set and the extras are read; initData receives the raw intent
     * extras, which may be null.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView or Android throws, so this step
        // must stay ahead of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        ActivityManager2.getInstance().addActivity(this);

        setContentView(getLayoutId());
        activity = this;

        // Only intent extras are read here; saved state reaches restoreState later, through
        // onRestoreInstanceState.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            restoreState(bundle);
        }
        String className = this.getClass().getSimpleName();

        // The exemption matches the simple class name as a string, so renaming PayTypeActivity
        // would bring it under the translucent styling.
        if (SdkConfig.isTranslucentStatusBar() && !className.equals("PayTypeActivity")) {
            applyTranslucentStatusBar();
        }
        initViews();
        initListeners();
        initData(bundle);
    }

    /**
     * 初始化View
     */
    public void initViews() {
    }

    /**
     * 添加事件监听
     */
    public void initListeners() {
    }

    protected void initData(Bundle bundle) {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Only non-empty strings overwrite the statics, so a bundle without these keys leaves the
     * earlier token and user id in place instead of clearing them.
     */
    private void restoreState(Bundle bundle) {
        if (StringUtil.isNotEmpty(bundle.getString("thirdToken"))) {
            this.thirdToken = bundle.getString("thirdToken");
        }

        if (StringUtil.isNotEmpty(bundle.getString("userId"))) {
            this.userId = bundle.getString("userId");
        }
    }

    private void applyTranslucentStatusBar() {
        // The translucent flags exist only from KITKAT on, so on older devices the status bar is
        // left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentFlag(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Besides the status bar, the navigation bar is also made translucent.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            StatusBarTint statusBarTint = new StatusBarTint(this);
            statusBarTint.setStatusBarTintEnabled(true);
            // StatusBarTint then paints the area behind the translucent status bar with the
            // library's status bar color.
            statusBarTint.setStatusBarTintColor(getResources().getColor(R.color.jrmf_w_status_bar_color));
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentFlag(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.debug("onRestoreInstanceState");
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written even when null; on restore, restoreState skips empty values, so a null here
        // cannot clear a token set meanwhile.
        outState.putString("thirdToken", thirdToken);
        outState.putString("userId", userId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only at the start of a gesture, and the event is always handed on to
        // super, so the tap still reaches its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                KeyboardUtils.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds, with the edges exclusive; e.g. a field at (20,100) sized 300x50 keeps touches with
     * 20<x<320 and 100<y<150, so a touch at (200,400) returns true.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs tracked for this activity are dismissed before it leaves the ActivityManager2
        // list.
        DialogManager.getInstance().dismissDialogs(activity);
        ActivityManager2.getInstance().removeActivity(this);
    }

    @Override
    public void dismissLoading() {
        // Uses the same dismissDialogs call as onDestroy, keyed on this activity.
        DialogManager.getInstance().dismissDialogs(activity);
    }

}
