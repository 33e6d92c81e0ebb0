/*
 * Shows four complaint categories and, when one is tapped, opens ComplainContentActivity with a
 * numeric type code and the patient and user ids this screen received when launched. initData
 * reads the ids from the launch intent, and the type code for each row is fixed in onViewClicked.
 * The screen subscribes to the event bus and closes itself when a complaint-success event arrives.
 * ComplainContentActivity posts that event from goBack, so both screens close together after a
 * complaint is submitted. The loading and photo callbacks of the shared contract do nothing here.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.doctor.contract.ComplainContentContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ComplainContentPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplainChoiceActivity extends MVPActivityImpl<ComplainContentPresenter> implements
        ComplainContentContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.tv_fouth)
    TextView tvFouth;
    @BindView(R.id.rl_flag_first)
    RelativeLayout rlFlagFirst;
    @BindView(R.id.rl_flag_second)
    RelativeLayout rlFlagSecond;
    @BindView(R.id.rl_flag_third)
    RelativeLayout rlFlagThird;
    @BindView(R.id.rl_flag_fouth)
    RelativeLayout rlFlagFouth;

    /**
     * These keys only need to match between the two-argument launcher and initData in this class,
     * because ids travel on to ComplainContentActivity as launcher arguments rather than as
     * extras.
     */
    private static final String KEY_USERID_ID = "USER_ID";
    private static final String KEY_PATIENT_ID = "PATIENT_ID";

    /**
     * Stays 0 when the screen is opened through the no-argument launcher, and 0 is then forwarded
     * as both ids.
     */
    private long mUserId = 0;
    private long mPatientId = 0;

    @Override
    protected boolean useEventBus() {
        // Opts in to the event bus so that imEvent can receive the complaint-success event.
        return true;
    }

    @Override
    protected ComplainContentPresenter createPresenter() {
        return new ComplainContentPresenter();
    }

    /**
     * Opens the screen without extras, so the complaint that follows carries patient and user ids
     * of 0.
     */
    public static void launcher(Context context) {
        Intent i = new Intent(context, ComplainChoiceActivity.class);
        context.startActivity(i);
    }

    /**
     * The arguments run patientId then userId, the reverse of the field order, so callers must not
     * swap them.
     */
    public static void launcher(Context context, long patientId, long userId) {
        Intent i = new Intent(context, ComplainChoiceActivity.class);
        i.putExtra(KEY_PATIENT_ID, patientId);
        i.putExtra(KEY_USERID_ID, userId);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_complain_choice;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Reads from getIntent() rather than the intent parameter, and a missing extra gives 0.
        mUserId = getIntent().getLongExtra(KEY_USERID_ID, 0);
        mPatientId = getIntent().getLongExtra(KEY_PATIENT_ID, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("投诉");
        // Only the labels come from Mapping.ComplainType; the code sent for each row is hard-coded
        // in onViewClicked, so reordering the rows here means changing that switch too.
        tvFirst.setText(Mapping.ComplainType.PUSH_CONTENT.getType());
        tvSecond.setText(Mapping.ComplainType.CHEAT_MONEY.getType());
        tvThird.setText(Mapping.ComplainType.BE_STEALED.getType());
        tvFouth.setText(Mapping.ComplainType.OTHERS.getType());
    }

    @OnClick({R.id.iv_back, R.id.rl_flag_first, R.id.rl_flag_second, R.id.rl_flag_third, R.id.rl_flag_fouth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Row to code: the first row sends 2, the second 3, the third 4 and the fourth 1;
            // ComplainContentActivity copies the value into the request's complaint type
            // unchanged.
            case R.id.rl_flag_first:
                ComplainContentActivity.launcher(getActivity(), 2, mPatientId, mUserId);
                break;
            case R.id.rl_flag_second:
                ComplainContentActivity.launcher(getActivity(), 3, mPatientId, mUserId);

                break;
            case R.id.rl_flag_third:
                ComplainContentActivity.launcher(getActivity(), 4, mPatientId, mUserId);

                break;
            case R.id.rl_flag_fouth:
                ComplainContentActivity.launcher(getActivity(), 1, mPatientId, mUserId);
                break;
            default:
                break;
        }
    }

    /**
     * The contract requires these callbacks, but this screen makes no presenter calls that would
     * need them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void appendPhotoData(ImageItem item) {

    }

    // Event 7 is posted once a complaint has been submitted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imEvent(ImEvent event) {
        // Closes the chooser once the content screen reports success; ThreadMode.MAIN runs this on
        // the UI thread whatever thread posted the event, which onBackPressed needs.
        if (event.event == ImEvent.COMPLAIN_SUCCESS) {
            onBackPressed();
        }
    }

    /**
     * Left empty because this screen closes through imEvent instead.
     */
    @Override
    public void goBack() {

    }
}
