/*
 * Shows a qualification review screen with a button that opens AuthenticationActivity for the
 * stored qualification id, plus a back button. The activity subscribes to the default EventBus
 * from onCreate to onDestroy, so an ExitEmptyVerifyEvent posted elsewhere closes it.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitEmptyVerifyEvent;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyEmptyActivity extends AppCompatActivity {
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_create_verify)
    SuperTextView tvCreateVerify;

    /**
     * Uses a plain Intent with no extras, and the screen reads nothing from it.
     */
    public static void launcher(Context context) {
        context.startActivity(new Intent(context,VerifyEmptyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_empty);
        // Binding must follow setContentView so the annotated fields resolve, and it must precede
        // the use of tvTitle below.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so this activity receives no events after it is
        // destroyed.
        EventBus.getDefault().register(this);
        tvTitle.setText("资格审核");
    }

    @OnClick({R.id.tv_create_verify, R.id.iv_back})
    public void onClick(View view) {
        // Drops a click that CheckDoubleClick reports as too soon after the previous one, so the
        // authentication screen is not opened twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_create_verify:
                // Passes true and the qualification id from UserManager. This screen stays open
                // until a back press or an ExitEmptyVerifyEvent finishes it.
                AuthenticationActivity.launcher(this,true,UserManager.getQualificationId());
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish runs there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEmptyVerifyEvent(ExitEmptyVerifyEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
