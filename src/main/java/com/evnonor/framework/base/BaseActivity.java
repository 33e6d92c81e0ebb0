package com.evnonor.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evnonor.framework.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

/**
 * Activity base: sets the layout named by getLayoutResID, binds its ButterKnife views, configures
 * the status bar, and keeps the activity registered with the default EventBus from onCreate to
 * onDestroy when useEventBus returns true.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = getLayoutResID();
        if (layoutResID != 0) {
            setContentView(layoutResID);
            ButterKnife.bind(this);
        }
        configureStatusBar();
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A screen that asks for events but declares no @Subscribe method has nothing to get.
            }
        }
    }

    /**
     * Layout of this screen; 0 sets none.
     */
    protected abstract int getLayoutResID();

    /**
     * Default status bar: white with dark icons. Subclasses call super and then set their own.
     */
    protected void configureStatusBar() {
        StatusBarUtil.setStatusBarByPureColor(this, android.graphics.Color.WHITE);
    }

    /**
     * Return true to receive EventBus events while the activity exists.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
