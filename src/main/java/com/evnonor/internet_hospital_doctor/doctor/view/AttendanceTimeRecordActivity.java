/*
 * Shows the sign-in and sign-out history in a two-column grid. initView builds the adapter and
 * asks the presenter, which returns the records through setListData. When the last record is a
 * sign-in (visit_type 1), an empty sign-out entry (visit_type 2) is appended so that the final row
 * still shows a pair.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceRecordBean;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AttendanceMultiListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.AttendanceTimeRecordContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AttendanceTimeRecordPresenter;

import java.util.List;

public class AttendanceTimeRecordActivity extends MVPActivityImpl<AttendanceTimeRecordContract.Presenter> implements AttendanceTimeRecordContract.View {
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;

    private AttendanceMultiListAdapter adapter;


    public static void launcher(Context context){
        Intent intent = new Intent(context, AttendanceTimeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AttendanceTimeRecordPresenter createPresenter() {
        return new AttendanceTimeRecordPresenter();
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.text_sign_time_record));
        setupBackBtn();

        // Two spans put each sign-in and its sign-out side by side in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Starts with no data, so the empty view shows until the records arrive.
        adapter = new AttendanceMultiListAdapter(null);
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data,null,false));
        recyclerView.setAdapter(adapter);
        mPresenter.getAttendanceRecord();
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text})
    public void onClick(View v) {
        // Only the back view is handled; clicks on tv_head_right_text reach this method but match
        // no case.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_attendance_time_record;
    }

    /**
     * 获取签到记录数据
     */
    @Override
    public void setListData(List<ReqAttendanceRecordBean.DataBean> dataList) {

        // Placeholder sign-out entry with an empty time. It is built on every call but added only
        // when the check below passes.
        ReqAttendanceRecordBean.DataBean dataBean = new ReqAttendanceRecordBean.DataBean();
        dataBean.setVisit_type(2);
        dataBean.setType_show("签退时间");
        dataBean.setSign_time("");
            //最后一条为签到记录时，补一条空的签退记录
            if ( (dataList.size() > 0) && dataList.get(dataList.size() - 1).getVisit_type() == 1) {
                dataList.add(dataBean);
            }
        // Replaces the adapter's contents with the possibly padded list.
        adapter.replaceData(dataList);
        adapter.notifyDataSetChanged();
    }
}
