/*
 * Hosts three status tabs of the user's health-knowledge list, each a HealthKnowledgeFragment
 * created with its own status, plus buttons that start publishing an article, video or audio or
 * open the draft list. An optional int extra picks the starting tab. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so a DestroyHealthKnowledgeEvent can close it
 * while it exists.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.DestroyHealthKnowledgeEvent;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.doctor.view.PublishStatementActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康知识
 */
public class HealthKnowledgeActivity extends AppCompatActivity {
    /**
     * Extra key for the starting tab index.
     */
    private static final String PAGE_INDEX = "index";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.sl_prescription)
    SlidingTabLayout slPrescription;

    /**
     * Tab titles pair with the fragments by position, so this array and fragmentList must keep the
     * same order and length.
     */
    private String[] tabTitleArray = {"已发布", "审核中", "未通过"};

    public static void launcher(Context context) {
        Intent intent = new Intent(context, HealthKnowledgeActivity.class);
        context.startActivity(intent);
    }

    /**
     * pageIndex is a tab position, 0 to 2 for the three tabs.
     */
    public static void launcher(Context context, int pageIndex) {
        Intent intent = new Intent(context, HealthKnowledgeActivity.class);
        intent.putExtra(PAGE_INDEX, pageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_knowledge);
        ButterKnife.bind(this);

        tvTitle.setText("健康知识");
        tvHeadRightText.setText("草稿");
        tvHeadRightText.setVisibility(View.VISIBLE);

        List<Fragment> fragmentList = new ArrayList<>();
        // Status KEY_DEFAULT_STATUS ("7") is the only tab that loads in initData; the others wait
        // for lazyLoadData.
        fragmentList.add(HealthKnowledgeFragment.newInstance(HealthKnowledgeFragment.KEY_DEFAULT_STATUS));
        fragmentList.add(HealthKnowledgeFragment.newInstance("1"));
        fragmentList.add(HealthKnowledgeFragment.newInstance("3"));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitleArray);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the tab count keeps every fragment alive while the user switches tabs,
        // so their lists are not rebuilt.
        viewPager.setOffscreenPageLimit(tabTitleArray.length);

        slPrescription.setViewPager(viewPager);
        viewPager.setNoScroll(false);
        viewPager.setDisableScrollAnimator(false);
        // Without the extra the pager stays on its first tab.
        if (getIntent().hasExtra(PAGE_INDEX)) {
            int currentPage = getIntent().getIntExtra(PAGE_INDEX, 0);
            viewPager.setCurrentItem(currentPage);
        }
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.tv_article, R.id.tv_video, R.id.tv_audio})
    public void onViewClicked(View view) {
        // A tap that follows another too quickly is ignored, so a double tap cannot start two
        // screens.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each publish button goes through the statement screen with its content type.
            case R.id.tv_article:
                PublishStatementActivity.start(this, PublishStatementActivity.TYPE_ARTICLE);
                break;
            case R.id.tv_video:
                PublishStatementActivity.start(this, PublishStatementActivity.TYPE_VIDEO);
                break;
            case R.id.tv_audio:
                PublishStatementActivity.start(this, PublishStatementActivity.TYPE_AUDIO);
                break;
            case R.id.tv_head_right_text:
                DraftListActivity.launcher(this);
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitContentDetail(DestroyHealthKnowledgeEvent event) {
        finish();
    }
}
