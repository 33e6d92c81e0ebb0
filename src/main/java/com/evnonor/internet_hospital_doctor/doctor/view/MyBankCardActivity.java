/*
 * Holds the doctor's bank cards on two pages of a pager that cannot be swiped: a card list and an
 * add-card form. At start the presenter loads the card list. An empty result opens the form with a
 * tip dialog, and otherwise the list page is shown. The two fragments reach the presenter through
 * deleteBankCard, toAddBankCard and getPresenter, and the activity passes presenter results on to
 * whichever fragment needs them. The OCR helper is set up in initData and released in onDestroy.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fingdo.statelayout.StateLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCard;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCardInfo;
import com.evnonor.internet_hospital_doctor.common.util.BaiduOrcUtil;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddBankCardContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddBankCardPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends MVPActivityImpl<AddBankCardContract.Presenter> implements AddBankCardContract.View {




    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sl_content)
    StateLayout slContent;
    @BindView(R.id.sl_empty)
    SlidingTabLayout slEmpty;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private AddBankCardFragment mAddBankCardFragment;
    private BankCardListFragment mBankCardListFragment;

    /**
     * The two entries label the pager tabs in the order of fgts, and the array length also sets
     * the offscreen page limit.
     */
    private String[] tabTitleArray = {"全 部", "已发布"};

    @Override
    protected int getLayoutResID()  {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected AddBankCardContract.Presenter createPresenter() {
        return new AddBankCardPresenter();
    }

    private boolean isFromDelete;

    @Override
    protected void initView() {
        super.initView();

        setupBackBtn();
        tvTitle.setText("我的银行卡");

        // Read from the launching intent and false when absent, as with launcher, which adds no
        // extras; it reaches the add-card fragment only as a fragment argument.
        isFromDelete = getIntent().getBooleanExtra("isFromDelete",false);

        final List<Fragment> fgts = new ArrayList<>();
        mAddBankCardFragment = new AddBankCardFragment();
        mBankCardListFragment = new BankCardListFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromDelete",isFromDelete);
        mAddBankCardFragment.setArguments(bundle);


        // The order is relied on elsewhere: index 0 is the card list and index 1 the add form,
        // which setCurrentItem(0) and setCurrentItem(1) assume.
        fgts.add(mBankCardListFragment);
        fgts.add(mAddBankCardFragment);

        final ViewPagerAdapter vpAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fgts, tabTitleArray);
        viewPager.setAdapter(vpAdapter);
        // A limit of 2 keeps both pages in memory, so neither fragment is destroyed while the
        // other page is shown.
        viewPager.setOffscreenPageLimit(tabTitleArray.length);
        slEmpty.setViewPager(viewPager);
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        viewPager.setNoScroll(true);
        viewPager.setDisableScrollAnimator(false);

        mPresenter.getBankCardList();
    }

    public void deleteBankCard(int bankId){
        mPresenter.deleteBankCard(bankId);
    }

    public void toAddBankCard(){
        // The form is reset and flagged before the switch to page 1, so the user sees an empty
        // form in delete mode.
        mAddBankCardFragment.clear();
        mAddBankCardFragment.isFromDelete = true;
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        BaiduOrcUtil.initBaiduOrc();
    }




    public AddBankCardContract.Presenter getPresenter() {
        return mPresenter;
    }

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, MyBankCardActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BaiduOrcUtil.releaseBaiduOrc();
    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void onLoadError() {
        this.showToast("加载失败，请稍后再试");
    }

    @Override
    public void onGetListSuccess(List<ResBankCard.DataBean> bankCardList) {
        // For example, an empty list moves to page 1 and shows the tip dialog, while a list of two
        // cards moves to page 0 and hands both cards to the list fragment.
        if(bankCardList.size()==0){
            viewPager.setCurrentItem(1);
            if(mAddBankCardFragment!=null){
                mAddBankCardFragment.showTipDialog();
            }
        }else{
            viewPager.setCurrentItem(0);
            mBankCardListFragment.setBankCardList(bankCardList);
        }
    }

    @Override
    public void onDeleteSuccess() {
        this.showToast("解绑成功");
        // After a successful unbind the list fragment updates itself and the add-card fragment
        // shows its tip dialog.
        mBankCardListFragment.afterDelete();
        if(mAddBankCardFragment!=null){
            mAddBankCardFragment.showTipDialog();
        }
    }

    @Override
    public void onGetBankCardInfoSuccess(ResBankCardInfo.DataBean data) {
        // Card-info lookups come only from the add-card form, so both results go to that fragment
        // alone.
        mAddBankCardFragment.onGetBankCardInfoSuccess(data);
    }

    @Override
    public void onGetBankCardInfoFail() {
        mAddBankCardFragment.onGetBankCardInfoFail();
    }
}
