package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceRecordBean;

import java.util.List;

/**
 * Sign-in / sign-out records: the kind of record and its time. The padded sign-out row that
 * has no time yet shows "--".
 */
public class AttendanceMultiListAdapter
        extends BaseMultiItemQuickAdapter<ReqAttendanceRecordBean.DataBean, BaseViewHolder> {

    public AttendanceMultiListAdapter(List<ReqAttendanceRecordBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_attendance_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReqAttendanceRecordBean.DataBean item) {
        helper.setText(R.id.tv_type, item.getType_show());
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getSign_time()) ? "--" : item.getSign_time());
    }
}
