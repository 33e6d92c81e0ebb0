/*
 * Entry screen offering login and registration, with a partly styled note about the patient app.
 * onCreate sets the layout, makes the status bar transparent, binds the views, registers with the
 * default EventBus and styles the note, and onDestroy unregisters. Taps on login and register open
 * their screens after the double-click check. An ExitRegisterActivityEvent posted while this
 * activity is registered closes it on the main thread.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.ExitRegisterActivityEvent;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideActivity extends AppCompatActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_welcome_txt)
    TextView tvWelcomeTxt;
    @BindView(R.id.st_login)
    SuperTextView stLogin;
    @BindView(R.id.st_register)
    SuperTextView stRegister;
    @BindView(R.id.tv_download_pa)
    TextView tvDownloadPa;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, whose binding searches the window's
        // decor view.
        setContentView(R.layout.activity_guide);
        StatusBarUtil.setStatusBarByPureColor(this, Color.TRANSPARENT);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        downloadSpannable();
    }

    private void downloadSpannable() {
        String content = "如果您是患者，请下载全一e诊患者版";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content);
        // The string is 17 characters long, so indexes 10 to 17 cover its last seven characters,
        // 全一e诊患者版. A tap on them sets the highlight color to transparent, so no selection color
        // shows.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView tv = (TextView) widget;
                tv.setHighlightColor(getResources().getColor(android.R.color.transparent));

            }
        }, 10, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDownloadPa.setText(ssb);
        // The blue color span is added after the first setText, and the text is set again below so
        // the view shows both spans.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 10, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tvDownloadPa.setMovementMethod(LinkMovementMethod.getInstance());
        tvDownloadPa.setText(ssb);
    }

    @OnClick({R.id.st_login, R.id.st_register})
    public void onClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.st_login:
                QYLoginActivity.launcher(this, "");
                break;
            case R.id.st_register:
                RegisterAboutActivity.launcher(this, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitActivityEvent(ExitRegisterActivityEvent event) {
        finish();
    }
}
