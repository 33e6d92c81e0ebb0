/*
 * Hosts an IntegralFragment and an IncomeFragment as two pages of a pager under a sliding tab
 * strip, and acts as the view for IntegralPresenter. initData asks the presenter for both data
 * sets, and each result or error callback is passed to whichever fragment shows it. The callbacks
 * rely on the fragment fields that initView fills.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegral;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.doctor.contract.IntegralContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.IntegralPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends MVPActivityImpl<IntegralPresenter> implements IntegralContract.View {

    @BindView(R.id.sl_prescription)
    SlidingTabLayout slPrescription;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * The title order must match the order of fragments added to the adapter list: points first,
     * then income.
     */
    private final String[] TAB_TITLE_ARRAY = {"工分","收入"};
    private IntegralFragment mIntegralFragment;
    private IncomeFragment mIncomeFragment;

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter();
    }

    /**
     * Exposes the presenter that the base class holds in mPresenter.
     */
    public IntegralPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        setupBackBtn();
        StatusBarUtil.setStatusColor(this,R.color.white);
        mIntegralFragment = new IntegralFragment();
        mIncomeFragment = new IncomeFragment();
        List<Fragment> list=new ArrayList<>();
        list.add(mIntegralFragment);
        list.add(mIncomeFragment);
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager(),list,TAB_TITLE_ARRAY);
        viewPager.setAdapter(adapter);
        // The limit equals the page count of 2, so neither page is dropped when it is off screen,
        // and both fragments stay live while results arrive.
        viewPager.setOffscreenPageLimit(TAB_TITLE_ARRAY.length);
        slPrescription.setViewPager(viewPager);
        viewPager.setNoScroll(false);
        viewPager.setDisableScrollAnimator(false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Asks for both data sets at once; the results come back through showIntegral and
        // showIncomeInfo.
        mPresenter.getIntegral();
        mPresenter.getIncomeInfo(null);
    }

    public static void launcher(Context context) {
        Intent intent = new Intent(context, IntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showIntegral(ResIntegral.DataBean data, int mCurrentPage,int mTotalPages) {
        mIntegralFragment.showIntegral(data,mCurrentPage,mTotalPages);
    }

    @Override
    public void setIntegralLoadMoreFail() {
        mIntegralFragment.setLoadMoreFail();
    }

    @Override
    public void showIntegralNetErrorView(int statusCode, String errorMsg) {
        mIntegralFragment.showNetErrorView(statusCode, errorMsg);
    }

    @Override
    public void showIncomeInfo(IncomeBean.DataBean data) {
        mIncomeFragment.showIncomeInfo(data);
    }
}
