/*
 * Shows the refusal reason passed through launcher under a fixed title and offers a back button
 * and a retry button. Retry posts a VerifyCloseEvent before closing, so any subscriber can react
 * to the retry. Back only closes.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.VerifyCloseEvent;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationRefuseActivity extends Activity {
    private final static String KEY_REASON = "reason";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    public static void launcher(Context context, String reason) {
        Intent intent = new Intent(context, AuthenticationRefuseActivity.class);
        intent.putExtra(KEY_REASON, reason);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_refuse);
        // Binding must follow setContentView so the ids resolve, and init relies on both views
        // being bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("资格审核");
        tvReason.setText(getIntent().getStringExtra(KEY_REASON));
    }

    /**
     * Retry posts the event before closing, so subscribers receive it while this screen is still
     * finishing.
     */
    @OnClick({R.id.iv_back, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_retry:
                EventBus.getDefault().post(new VerifyCloseEvent());
                onBackPressed();
                break;
        }
    }
}
