/*
 * Shows one working-hours day that is passed in as a Parcelable extra: its date, scheduled hours,
 * number of sources, any deducted hours, and its list of time slots. All content comes from the
 * extra in initData, and opening the screen issues no presenter request. Tapping a slot opens
 * DetailsOfTheTimePeriodActivity with that slot's id. The error callback of the presenter contract
 * switches the state layout to its no-network view and shows any message.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.doctor.adapter.HourDetailAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.DetailsOfTheTimePeriodContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DetailsOfTheTimePeriodPresenter;

import java.util.List;

public class WorkingHoursDetailsActivity extends MVPActivityImpl<DetailsOfTheTimePeriodPresenter>
        implements DetailsOfTheTimePeriodContract.View {

    /**
     * The extra key shared by launcher and initData. If the two ever differ, initData reads null
     * and the screen closes with an error toast.
     */
    private static final String KEY_WORKING_HOURS = "workingHours";
    private static final String TAG = "WorkingHoursDetailsActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.tv_working_source_num)
    TextView tvWorkingSourceNum;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rv_working_hours)
    RecyclerView rvWorkingHours;
    @BindView(R.id.st_time_period)
    StateLayout stTimePeriod;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    private HourDetailAdapter timePeriodAdapter;
    private WorkingHourList.DataBean mHourInfo;

    /**
     * initData reads the bean back with getParcelableExtra, so it travels as a Parcelable in the
     * intent.
     */
    public static void launcher(Context context, WorkingHourList.DataBean workingHourListBean) {
        Intent intent = new Intent(context, WorkingHoursDetailsActivity.class);
        intent.putExtra(KEY_WORKING_HOURS, workingHourListBean);
        context.startActivity(intent);
    }

    @Override
    protected DetailsOfTheTimePeriodPresenter createPresenter() {
        return new DetailsOfTheTimePeriodPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("工时详情");
        timePeriodAdapter = new HourDetailAdapter();
        rvWorkingHours.setLayoutManager(new LinearLayoutManager(this));
        rvWorkingHours.setAdapter(timePeriodAdapter);

        timePeriodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter data is the day's time_slot list set in initData, so the position maps
                // directly to that slot.
                WorkingHourList.WorkTimeSlot timeSlot = timePeriodAdapter.getData().get(position);
                DetailsOfTheTimePeriodActivity.launcher(WorkingHoursDetailsActivity.this, timeSlot.getTimeslot_id());
            }
        });
    }

    @Override
    protected void initData(Intent data) {
        // An absent extra gives null here, which is handled by the else branch: a toast, then
        // finish.
        mHourInfo = data.getParcelableExtra(KEY_WORKING_HOURS);
        if(mHourInfo != null){
            tvCurrentDate.setText("日期："+mHourInfo.getArrange_date());
            tvWorkingSourceNum.setText("当天排班工时：" + mHourInfo.getWorking_hours() + " 小时  号源数：" + mHourInfo.getTotal_number_source());
            // Deduction hours are compared as the string "0". Only exactly "0" hides the line. Any
            // other value, for example "1.5", shows "当天扣除工时：1.5".
            if ("0".equals(mHourInfo.getDeduction_hours())){
                tvTimeOut.setVisibility(View.GONE);
            }else{
                tvTimeOut.setVisibility(View.VISIBLE);
                tvTimeOut.setText("当天扣除工时："+mHourInfo.getDeduction_hours());
            }
            List<WorkingHourList.WorkTimeSlot> timeSlots = mHourInfo.getTime_slot();
            // The list must be non-null here. WorkingHoursRecordActivity only launches this screen
            // for days whose slot list is non-empty, so the adapter normally receives at least one
            // row.
            if (!timeSlots.isEmpty()) {
                timePeriodAdapter.setNewData(timeSlots);
            }
        }else{
            showToast("数据错误");
            finish();
        }

    }

    private void requestData(String timeslotId) {
        mPresenter.getResTimeSlot(timeslotId);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_working_hours_details;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    @Override
    public void showTimeSlotDetail(ResTimeSlot.DataBean timeSlot) {

    }

    @Override
    public void getTimeSlotDetailError(int code, String msg) {
        // The no-network view replaces whatever is on screen. The toast appears only when the
        // message has text.
        stTimePeriod.showNoNetworkView();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }
}
