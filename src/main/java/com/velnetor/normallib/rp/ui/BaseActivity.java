/*
 * Base class for the SDK's screens. onCreate fixes portrait, no-title mode, sets the layout,
 * registers with ActivityManager2 and copies user credentials from the intent extras into static
 * fields. It then finds the action bar, may tint the status bar, and runs initViews, initListeners
 * and onInitData in that order. The static userId, thirdToken, userName and userIcon are shared by
 * every subclass. They are written to the saved state and read back when the system restores the
 * activity. Clicks are funneled to onClick(int). Touching outside a focused EditText hides the
 * keyboard, and dialogs are dismissed when the activity is destroyed.
 */
package com.velnetor.normallib.rp.ui;

import android.annotation.TargetApi;
import android.app.Activity;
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
import com.velnetor.normallib.base.callback.ActivityCallback;
import com.velnetor.normallib.base.manager.DialogManager;
import com.velnetor.normallib.base.fragment.LoadingDialogFragment.OnDialogCancelListener;
import com.velnetor.normallib.base.manager.ActivityManager2;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.LogUtils;
import com.velnetor.normallib.base.utils.SpUtils;
import com.velnetor.normallib.base.utils.StatusBarTint;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.widget.ActionBarView;

/**
 * activity基类
 */
public abstract class BaseActivity extends FragmentActivity implements ActivityCallback,
        OnDialogCancelListener  {
    /**
     * Static, so a value set by one activity is seen by all of them. restoreParams overwrites a
     * value only when the new one is non-empty, so a screen started without these extras keeps the
     * earlier values.
     */
    protected static String userId; // 用户userId
    protected static String thirdToken; // 用户token
    protected static String userName; // 用户姓名
    protected static String userIcon; // 用户头像
    public Activity activity;
    public ActionBarView actionBar;
    public double maxAmount = 200;
    /**
     * False when parameters come from the intent in onCreate. True after onRestoreInstanceState
     * has reloaded them.
     */
    protected boolean isRestored = false;//界面状态是否被恢复

    public abstract int getLayoutId();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ActivityManager2.getInstance().addActivity(this);
        activity = this;
        // This bundle is the intent's extras. onInitData receives it, not the saved instance
        // state, despite that method's parameter name. It may be null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            restoreParams(bundle, false);
        }
        // Looked up once here for every subclass. It is null if the layout has no view with this
        // id, and the subclasses' initListeners call actionBar.getIvBack() without a check.
        actionBar = findViewById(R.id.actionbar);
        // Tinting is skipped for three screens, matched by simple class name. Renaming one of
        // those classes would turn tinting back on for it.
        if (SdkConfig.isStatusBarTintEnabled()&&!getClass().getSimpleName().equals("PayTypeActivity")&&!getClass().getSimpleName().equals("OpenRpActivity")&&!getClass().getSimpleName().equals("TransPayActivity")) {
            setStatusBarColor();
        }
        initViews();
        initListeners();
        onInitData(bundle);
    }

    private void restoreParams(Bundle bundle, boolean isRestore) {
        isRestored = isRestore;
        if (StringUtil.isNotEmpty(bundle.getString("userId"))) {
            userId = bundle.getString("userId");
        }
        if (StringUtil.isNotEmpty(bundle.getString("thirdToken"))) {
            thirdToken = bundle.getString("thirdToken");
        }
        if (StringUtil.isNotEmpty(bundle.getString("userName"))) {
            userName = bundle.getString("userName");
        }
        if (StringUtil.isNotEmpty(bundle.getString("userIcon"))) {
            userIcon = bundle.getString("userIcon");
        }
    }

    protected void saveUserId() {
        // Only a non-empty userId is written, so a missing id never replaces a cached one.
        if (StringUtil.isNotEmpty(userId)) {//缓存userId
            SpUtils.getInstance().putString(activity, "userId", userId);
        }
    }

    protected void onInitData(Bundle savedInstanceState) {
    }


    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor() {
        // The translucent status bar flag exists only from KitKat on. With it set, StatusBarTint
        // draws the configured color behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
            StatusBarTint tintManager = new StatusBarTint(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.jrmf_rp_status_bar));
        }
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    /**
     * Final so every click, from any view using this activity as its listener, goes through
     * onClick(int). Subclasses override that method and branch on the view id.
     */
    @Override
    public final void onClick(View v) {
        onClick(v.getId());
    }

    public void onClick(int id) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked. The event is always passed on, so the
        // keyboard hides without swallowing the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // v is non-null here, because isTouchOutsideEditText returns true only for a
                // non-null EditText.
                KeyboardUtils.hideSoftInputFromWindow(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Compares the touch point with the focused view's rectangle in window coordinates. The
     * inequalities are strict, so a touch exactly on an edge counts as outside. For example, a
     * field at left 100 with width 200 takes x only strictly between 100 and 300. When the focus
     * is not an EditText, the result is false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {

        if (v != null && (v instanceof EditText)) {
            int location[] = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !((ev.getX() > left) && (ev.getX() < right)
                    && (ev.getY() > top) && (ev.getY() < bottom));
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void setViewEnabled(View view, boolean enabled) {
        if (enabled) {
            // mutate() gives this view its own drawable state, so the alpha change does not spread
            // to other views sharing the same background. The disabled alpha of 100 out of 255 is
            // about 39% opacity. The view must have a background, or this throws.
            view.getBackground().mutate().setAlpha(255);
            view.setEnabled(true);
        } else {
            view.getBackground().mutate().setAlpha(100);
            view.setEnabled(false);
        }
    }

    /**
     * 当应用内存较低时，HOME键退到后台后，
     * 再重新打开应用需恢复被强杀的应用状态
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.log("onRestoreInstanceState");
        if (savedInstanceState != null) {
            // Passes true so subclasses can tell, through isRestored, that the credentials came
            // back from saved state.
            restoreParams(savedInstanceState, true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // All four values are written even when null. On restore, restoreParams skips null or
        // empty ones and keeps whatever the static fields already hold.
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
        outState.putString("thirdToken", thirdToken);
        outState.putString("userName", userName);
        outState.putString("userIcon", userIcon);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the activity is removed from ActivityManager2, so none stay
        // attached to a destroyed window.
        super.onDestroy();
        DialogManager.getInstance().dismissDialogs(activity);
        ActivityManager2.getInstance().removeActivity(this);
    }

    @Override
    public void dismissLoading() {
        // Makes the same DialogManager call as onDestroy, so dismissing loading closes whatever
        // dialogs DialogManager tracks for this activity.
        DialogManager.getInstance().dismissDialogs(activity);
    }
}
