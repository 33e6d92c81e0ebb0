/*
 * The doctor's knowledge home screen. It has a profile header above two tabs, backed by
 * MyArticleFragment and MyCommentFragment in a NoScrollViewPager. initView builds the tabs and the
 * pager, and initData asks the presenter for the current doctor's info. That info comes back
 * through showUserInfo, which fills the header, counters and verification state. The header's
 * right button and the QR icon open other screens. onActivityResult replaces the description and
 * specialty text with values returned under DESCRIPTION and ADAPT.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.DestroyHealthKnowledgeEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifySucceedEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResComment;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.TabLayoutUtils;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.doctor.contract.KnowledgeHomeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.KnowledgeHomePresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KnowledgeHomeActivity extends MVPActivityImpl<KnowledgeHomePresenter> implements KnowledgeHomeContract.View {

    /**
     * Tab labels, also passed to the pager adapter. Their order must match the fragment order
     * added below, because a tab's position picks the pager page.
     */
    private final String[] tabFirstList = {
            "全部动态",
            "问我的"
    };
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_adept)
    TextView tvAdept;
    @BindView(R.id.tv_num_of_follow)
    TextView tvNumOfFollow;
    @BindView(R.id.tv_num_of_post)
    TextView tvNumOfPost;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Extra keys read in onActivityResult for the new description and specialty text.
     */
    public static final String DESCRIPTION = "description";
    public static final String ADAPT = "adapt";

    @Override
    protected KnowledgeHomePresenter createPresenter() {
        return new KnowledgeHomePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_knowledge_home;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.title_knowledge_home);
        tvHeadRightText.setText("我要发布");
        tvHeadRightText.setVisibility(View.VISIBLE);
        setupBackBtn();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // One tab per label, added in array order, so tab 0 is the first label.
        for (String tabFirst : tabFirstList) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabFirst);
            tabLayout.addTab(tab);
        }
        TabLayoutUtils.setTabLineWidth(tabLayout, 50);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With swiping disabled below, selecting a tab is how the user changes pages.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        List<Fragment> fragments = new ArrayList<>();
        MyArticleFragment articleFragment = new MyArticleFragment();
        MyCommentFragment commentFragment = new MyCommentFragment();
        fragments.add(articleFragment);
        fragments.add(commentFragment);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabFirstList);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both fragments stay retained when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(tabFirstList.length);
        viewPager.setDisableScrollAnimator(false);
        // Disables swipe paging, leaving the tab listener above in control of page changes.
        viewPager.setNoScroll(true);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Requests info for the doctor id held by UserManager. The answer arrives in showUserInfo.
        mPresenter.getUserInfo(UserManager.get().getDoctorId());
    }

    public static void launcher(Context context) {
        Intent intent = new Intent(context, KnowledgeHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Not qualified hides the QR icon but leaves tvVerify as it was. Qualified shows both.
     */
    private void handlerVerify() {
        if (!UserManager.isIsQualification()) {
            ivQrCode.setVisibility(View.GONE);
        } else {
            tvVerify.setVisibility(View.VISIBLE);
            ivQrCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the QR icon and the header's right text have cases below. Every other listed id,
     * including iv_avatar and tv_hospital, reaches default and does nothing.
     */
    @OnClick({R.id.tv_head_right_text, R.id.iv_avatar, R.id.iv_qr_code, 2131298336, 2131298152, 2131298432,
            R.id.tv_hospital, 2131298829})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                startActivity(new Intent(this, QRCodeActivity.class));
                break;
            case R.id.tv_head_right_text:
                // The event is posted before HealthKnowledgeActivity is launched.
                EventBus.getDefault().post(new DestroyHealthKnowledgeEvent());
                HealthKnowledgeActivity.launcher(getContext());
                break;
            default:
        }
    }

    @Override
    public void showUserInfo(ResUserCenter.DataBean userInfo) {
        // Null info leaves the header unchanged.
        if (userInfo == null) {
            return;
        }
        tvUserName.setText("" + userInfo.getName());
        tvLevel.setText("" + userInfo.getTitle_show());
        // A null hospital or department becomes empty, joined by one space. "City Hospital" and
        // "Cardiology" give "City Hospital Cardiology", and two nulls give a single space.
        tvHospital.setText((userInfo.getHospital_name() == null ? "" : userInfo.getHospital_name()) + " "
                + (userInfo.getClinical_department() == null ? "" : userInfo.getClinical_department()));
        // Null description or specialty yields just the label prefix.
        tvDescription.setText("简介：" + (userInfo.getDescription() == null ? "" : userInfo.getDescription()));
        tvAdept.setText("擅长：" + (userInfo.getBe_adapt_at() != null ? userInfo.getBe_adapt_at() : ""));
        GlideUtils.loadDoctorImage(getContext(), userInfo.getPortrait(), ivAvatar);
        // Posts VerifySucceedEvent every time qualified info arrives. handlerVerify then applies
        // UserManager's flag to the QR icon.
        if (userInfo.isIs_qualification()) {
            tvVerify.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new VerifySucceedEvent());
        }
        handlerVerify();
        // Counters are shown as plain numbers through String.valueOf.
        tvNumOfFollow.setText(String.valueOf(userInfo.getFocus_num()));
        tvNumOfPost.setText(String.valueOf(userInfo.getArticles_num()));
        tvRead.setText(String.valueOf(userInfo.getArticles_read_num()));
    }

    /**
     * The contract's list callbacks have no effect on this screen.
     */
    @Override
    public void setArticleListData(List<ResMediaContentListBean.DataBean> data, int totalPage, int currentPage) {

    }

    @Override
    public void setCommentListData(List<ResComment.DataBean> data, int totalPage, int currentPage) {

    }

    @Override
    public void setArticleLoadMoreFail() {

    }

    @Override
    public void setCommentLoadMoreFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is treated the same, replacing both texts with the same
        // prefixes that showUserInfo uses.
        if (resultCode == RESULT_OK) {
            tvDescription.setText("简介：" + data.getStringExtra(DESCRIPTION));
            tvAdept.setText("擅长：" + data.getStringExtra(ADAPT));
        }
    }
}
