/*
 * Drives the quick-reply panel of the chat input: init binds the views and wires the manage
 * button, then requestQuickReply loads reply groups through DoctorBusinessManager. Each group
 * becomes a tab title and a QuickReplyFragment at the same index, shown through a ViewPager linked
 * to a TabLayout. An empty or failed load swaps the pager for an empty view whose create button
 * posts the same ImEvent as the manage button. The selected page index is kept across reloads.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.quick.QuickReplyFragment;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.request.ResQuickReplyGroupBean;
import com.netease.nim.uikit.common.eventbus.ImEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionsQuickReply {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView tvManager;
    private LinearLayout rlBottom;
    private LinearLayout llEmptyView;
    private TextView tvCreate;
    private List<QuickReplyFragment> fragments;
    private QuickReplyPagerAdapter adapter;
    private List<String> tabTitles;
    /**
     * Last selected pager index, updated by the page listener and reapplied after each reload.
     */
    private int position;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Must run before requestQuickReply, because the request callback uses the views bound here.
     */
    public void init(View inputPanel) {
        viewPager = inputPanel.findViewById(R.id.view_pager_quick_reply);
        tabLayout = inputPanel.findViewById(R.id.tab_layout_quick_reply);
        rlBottom = inputPanel.findViewById(R.id.rl_bottom_quick_reply);
        llEmptyView = inputPanel.findViewById(R.id.ll_no_quick_reply);
        tvCreate = inputPanel.findViewById(R.id.tv_add);

        tvManager = inputPanel.findViewById(R.id.tv_quick_reply_manager);
        tvManager.setOnClickListener(v -> {
            EventBus.getDefault().post(new ImEvent(36));
        });

        // The panel starts in the filled state; a later empty or failed load switches it.
        viewPager.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        llEmptyView.setVisibility(View.GONE);
    }

    public void requestQuickReply(MessageFragment fragment) {
        // Both lists are recreated on each request, so the callback fills fresh lists.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        DoctorBusinessManager.getInstance().getImQuickReplyGroup(viewPager.getContext(), new DoctorBusinessManager.ImQuickReplyInfoCallback() {
            @Override
            public void onSucceed(ResQuickReplyGroupBean bean) {
                // Tab titles and fragments are appended in the same loop, so index i in both lists
                // refers to the same group.
                for (int i = 0; i < bean.getData().size(); i++) {
                    String groupName = bean.getData().get(i).getGroup_name();
                    if (groupName != null && groupName.length() > 4) {
                        // For example, a five-character group name becomes its first four
                        // characters followed by "...".
                        groupName = groupName.substring(0, 4) + "...";  //多于四个字符时截取前4个字符+...展示
                    }
                    tabTitles.add(groupName);
                    fragments.add(new QuickReplyFragment(fragment, bean.getData().get(i).getGroup_id(), bean.getData().get(i).getExpression_list()));
                }

                if (tabTitles.isEmpty()) {
                    viewPager.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    llEmptyView.setVisibility(View.VISIBLE);
                    tvCreate.setOnClickListener(v -> {
                        EventBus.getDefault().post(new ImEvent(36));
                    });
                } else {
                    // The adapter is set only when at least one group exists; with no groups the
                    // pager keeps whatever adapter it had.
                    adapter = new QuickReplyPagerAdapter(fragment.getFragmentManager(), fragments, tabTitles);
                    viewPager.setAdapter(adapter);
                }

                // Runs in both branches, so the tabs are rebuilt from the pager's current adapter.
                tabLayout.setupWithViewPager(viewPager);
                // Restores the page selected before the reload.
                viewPager.setCurrentItem(position);
                // The previous listener is removed first, so repeated requests never leave more
                // than one of these listeners attached.
                viewPager.removeOnPageChangeListener(pageChangeListener);
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        position = i;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                };
                viewPager.addOnPageChangeListener(pageChangeListener);
            }

            @Override
            public void onError(String error) {
                // tabTitles was reset at the start of the request, so on failure the empty view is
                // normally shown.
                if (tabTitles.isEmpty()) {
                    viewPager.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    llEmptyView.setVisibility(View.VISIBLE);
                    tvCreate.setOnClickListener(v -> {
                        EventBus.getDefault().post(new ImEvent(36));
                    });
                }
            }
        });
    }
}
