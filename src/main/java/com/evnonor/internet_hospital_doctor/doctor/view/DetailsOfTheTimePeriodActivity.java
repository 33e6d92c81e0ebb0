/*
 * Shows the details of one time slot whose id comes in the launching Intent, under a fixed title.
 * initData reads the id and passes it to the presenter, or shows a toast and closes the screen
 * when the id is missing or empty. The presenter reports back through showTimeSlotDetail or
 * getTimeSlotDetailError. A successful result fills a two-line header and either the order list or
 * an empty placeholder. Both a null result and an error switch the StateLayout to its no-network
 * view. The order list is drawn by the adapter that initView creates and attaches, so initView has
 * to run before any result arrives.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.doctor.adapter.TimePeriodAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.DetailsOfTheTimePeriodContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DetailsOfTheTimePeriodPresenter;

import java.util.List;

public class DetailsOfTheTimePeriodActivity extends MVPActivityImpl<DetailsOfTheTimePeriodPresenter> implements DetailsOfTheTimePeriodContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_head_info)
    TextView tvHeadInfo;
    @BindView(R.id.rv_time_period)
    RecyclerView rvTimePeriod;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.st_time_period)
    StateLayout stTimePeriod;


    private static final String TAG="DetailsOfTheTimePeriodA";
    private static final String KEY_DETAIL_ID ="detail_id" ;
    /**
     * Id of the time slot, read from the KEY_DETAIL_ID extra in initData.
     */
    private String detailId;
    private TimePeriodAdapter timePeriodAdapter;



    /**
     * 跳转到当前的activity
     *
     * @param context
     */
    public static void launcher(Context context, String detailId) {
        // Only the detail id is passed; initData closes the screen again when it is null or empty.
        Intent intent = new Intent(context, DetailsOfTheTimePeriodActivity.class);
        intent.putExtra(KEY_DETAIL_ID, detailId);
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
    protected int getLayoutResID() {
        return R.layout.activity_details_of_the_time_period;

    }

    @Override
    protected void initView() {
        String title="工时详情";
        tvTitle.setText(title);

        timePeriodAdapter = new TimePeriodAdapter();
        rvTimePeriod.setLayoutManager(new LinearLayoutManager(this));
        rvTimePeriod.setAdapter(timePeriodAdapter);


    }

    @Override
    protected void initData(Intent intent) {
        // TextUtils.isEmpty covers both a missing extra (null) and "", so neither reaches the
        // presenter.
        detailId = intent.getStringExtra(KEY_DETAIL_ID);
        if (!TextUtils.isEmpty(detailId)) {
            requestData(detailId);
        } else {
            showToast("详情id错误");
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    /**
     * The result comes back asynchronously through showTimeSlotDetail or getTimeSlotDetailError.
     */
    private void requestData(String detailId) {
        mPresenter.getResTimeSlot(detailId);
    }


    @Override
    public void showTimeSlotDetail(ResTimeSlot.DataBean  data) {
        if (data!=null){
            // The content view is restored first, so a slot that earlier failed to load becomes
            // visible again.
            stTimePeriod.showContentView();
            String tdata=data.getArrange_date();
            // The date, two spaces, then start and end joined by a dash; for example start 08:00
            // and end 08:30 add "08:00-08:30" after the date.
            String timeInfo=tdata +"  "+ data.getStart() +"-"+ data.getEnd();
            String headInfo="日期:  "+ timeInfo+
                    "\n"+"号源:  "+ data.getSource_num();
            tvHeadInfo.setText(headInfo);
            List<ResTimeSlot.OrderList> orderLists = data.getOrder_list();
            // The RecyclerView and the placeholder are switched as a pair, so exactly one of them
            // is visible.
            if (orderLists.isEmpty()) {
                rvTimePeriod.setVisibility(View.GONE);
                flEmpty.setVisibility(View.VISIBLE);
            }else {
                rvTimePeriod.setVisibility(View.VISIBLE);
                flEmpty.setVisibility(View.GONE);
                // The adapter is only fed when there are orders, so after an empty result it may
                // still hold the rows of an earlier load, hidden.
                timePeriodAdapter.setNewData(orderLists);


            }

        }else {
            // A null payload is treated the same way as a failed request.
            stTimePeriod.showNoNetworkView();
        }
    }

    @Override
    public void getTimeSlotDetailError(int code, String msg) {
        // Every error shows the no-network view, whatever the code, and the toast only appears
        // when there is a non-empty message.
        stTimePeriod.showNoNetworkView();
        if (!TextUtils.isEmpty(msg)){
            showToast(msg);
        }

    }
}
