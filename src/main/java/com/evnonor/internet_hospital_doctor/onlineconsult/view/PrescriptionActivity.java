/*
 * Shows the current prescription screen for one patient consultation. The launcher packs the
 * patient DataBean into the intent; initView sets the header texts and then nextInit reads that
 * bean back, builds a WestPrescriptionFragment from it and puts that fragment into the ViewPager.
 * The same bean supplies the order id when the header's right text opens the historical
 * prescription list. The fragment reference is kept so onRestart can pass the restart on to it.
 * The presenter callbacks from PrescriptionContract.View do no UI work here.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionActivity extends MVPActivityImpl<PrescriptionPresenter> implements PrescriptionContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.vp_prescription)
    ViewPager vpPrescription;
    /**
     * Created in nextInit and kept so onRestart can forward the lifecycle event to it.
     */
    private WestPrescriptionFragment westPrescriptionFragment;
    private ResImPatientInfo.DataBean dataBean;
    /**
     * Both titles go to the adapter, while the fragment list built in nextInit holds one fragment.
     */
    private String[] tabTitleArray = new String[]{"西/中成药处方", "中药饮片处方"};
    /**
     * This key carries the whole serialized patient DataBean, not just an order id; nextInit reads
     * it back with getSerializableExtra.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";

    /**
     * The bean travels as a Serializable extra, and nextInit casts it back to
     * ResImPatientInfo.DataBean.
     */
    public static void launcher(Context context, ResImPatientInfo.DataBean dataBean) {
        Intent intent = new Intent(context, PrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, dataBean);
        context.startActivity(intent);
    }

    @Override
    protected PrescriptionPresenter createPresenter() {
        return new PrescriptionPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(@Nullable Intent intent) {
        super.initData(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("本次处方");
        tvHeadRightText.setText("历史处方");
        tvHeadRightText.setVisibility(View.VISIBLE);
        // dataBean is first read from the intent inside nextInit, so it stays null until initView
        // has run.
        nextInit();
    }

    private void nextInit() {
        dataBean = (ResImPatientInfo.DataBean) getIntent().getSerializableExtra(KEY_ORDER_ID);
        westPrescriptionFragment = WestPrescriptionFragment.newInstance(dataBean, "");
        List<Fragment> list = new ArrayList<>();
        list.add(westPrescriptionFragment);
        // The list order is the page order, and the support fragment manager attaches the fragment
        // to this activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list, tabTitleArray);
        vpPrescription.setAdapter(adapter);
    }

    @Override
    public void showWestPrescriptionList(ResPrescriptionBean2.DataBean dataBean) {
        dataBean.getOrder_id();
    }

    private void gotoWestPrescriptionActivity() {

    }


    @Override
    public void showEastPrescriptionList(ResPrescriptionBean2.DataBean dataBean) {

    }

    @Override
    public void goAddAdvice(ResAddAdvice dataBean, int preId) {

    }

    @Override
    public void showPrescriptionDetail(ResPrescriptionDetail.DataBean dataBean) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_prescription;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Relies on initView having created the fragment; the activity forwards the restart so the
        // fragment can react when this screen comes back.
        westPrescriptionFragment.onRestart();
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_head_right_text:
                // The order id comes from the bean read in nextInit and becomes a String by
                // concatenation with an empty string; the other two arguments are passed through
                // as they stand.
                HistoricalPrescriptionActivity.launcher(this, "" + dataBean.getOrder_id(), 1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showRequestErrorView(int code, String msg) {

    }
}
