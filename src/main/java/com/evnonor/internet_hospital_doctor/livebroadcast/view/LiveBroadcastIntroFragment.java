package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcastDetail;

/**
 * 简介: title, time, sponsor, address and abstract of the broadcast, and the sign-up button for an
 * upcoming broadcast that takes sign-ups (it asks the live screen to apply). showDetail may come
 * before the view exists; the detail is kept and shown once it does.
 */
public class LiveBroadcastIntroFragment extends Fragment {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvSponsor;
    private TextView tvAddress;
    private TextView tvAbstract;
    private TextView tvApply;
    private ResLiveBroadcastDetail.DataBean mDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_broadcast_intro, container, false);
        tvTitle = view.findViewById(R.id.tv_live_title);
        tvTime = view.findViewById(R.id.tv_live_time);
        tvSponsor = view.findViewById(R.id.tv_sponsor);
        tvAddress = view.findViewById(R.id.tv_host_address);
        tvAbstract = view.findViewById(R.id.tv_abstract);
        tvApply = view.findViewById(R.id.tv_apply);
        tvApply.setOnClickListener(v -> {
            if (mDetail != null && !mDetail.isIs_apply() && getActivity() instanceof LiveBroadcastActivity) {
                ((LiveBroadcastActivity) getActivity()).applyLive();
            }
        });
        render();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvTitle = null;
    }

    public void showDetail(ResLiveBroadcastDetail.DataBean detail) {
        mDetail = detail;
        render();
    }

    private void render() {
        if (tvTitle == null || mDetail == null) {
            return;
        }
        tvTitle.setText(mDetail.getTitle());
        tvTime.setText(TextUtils.isEmpty(mDetail.getLive_time()) ? mDetail.getStart_time() : mDetail.getLive_time());
        setLine(tvSponsor, "主办方：", mDetail.getSponsor());
        setLine(tvAddress, "地址：", mDetail.getHost_address());
        tvAbstract.setText(mDetail.getAbstractX());
        // Status 2 is an upcoming broadcast; only those that take sign-ups show the button.
        if (mDetail.getStatus() == 2 && mDetail.isApply()) {
            tvApply.setVisibility(View.VISIBLE);
            tvApply.setEnabled(!mDetail.isIs_apply());
            tvApply.setText(mDetail.isIs_apply() ? "已报名" : "立即报名");
        } else {
            tvApply.setVisibility(View.GONE);
        }
    }

    private static void setLine(TextView tv, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(label + value);
        }
    }
}
