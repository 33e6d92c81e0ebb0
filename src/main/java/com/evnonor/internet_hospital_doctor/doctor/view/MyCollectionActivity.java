/*
 * Shows the doctor's saved articles, videos and audio in one list under three tabs, with an edit
 * mode for choosing and deleting entries. Changing tabs, pulling to refresh, paging and returning
 * to the screen all call getInfo, which asks the presenter for one page of the chosen tab. The
 * presenter answers through showList, which fills the adapter and keeps that tab's list in
 * mArticles, mVideos or mAudios. Checkbox taps and select-all set flags on those items and rebuild
 * the tab's id list. A confirmed delete sends those ids to the presenter, and afterDelete then
 * removes the checked items.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.util.TabLayoutUtils;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.KnowledgeSelectAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.MyCollectionContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MyCollectionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View so the presenter can call showList and afterDelete. It also
 * implements the adapter's load-more listener, but paging is driven by srLayout instead.
 */
public class MyCollectionActivity extends MVPActivityImpl<MyCollectionPresenter>
        implements MyCollectionContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.btn_edit)
    ImageButton btnEdit;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.vg_operation)
    LinearLayout vgOperation;
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;

    private KnowledgeSelectAdapter mAdapter;
    //选中的item id列表
    private List<Integer> mSelectedArticleIds  = new ArrayList<>();

    /**
     * One id list per tab, so a selection on one tab never reaches a delete issued from another.
     * Each list is rebuilt from the items' checked flags.
     */
    private List<Integer> mSelectedVideoIds  = new ArrayList<>();
    private List<Integer> mSelectedAudioIds  = new ArrayList<>();
    /**
     * The item lists last shown for each tab, taken from the adapter's data in showList. They stay
     * null until that tab's first page arrives, and the null checks below rely on that.
     */
    private List<ResMediaContentListBean.DataBean> mArticles, mVideos, mAudios;

    /**
     * Page to request next, counted from 1. Page 1 means a full reload, which also clears every
     * selection in getInfo.
     */
    private int currentPage = 1;

    /**
     * Tells showList whether to append the page (true) or replace the list (false). showList
     * resets it after each response.
     */
    private boolean isLoadMore = false;
    /**
     * Page count from the last response. The load-more listener compares it with currentPage.
     */
    private int totalPage = 1;
    /**
     * Lets onResume skip the first call and reload only when the user comes back to the screen.
     */
    private boolean isFirst = true;
    // 首次显示时不重复加载，返回页面时刷新第一页
    @Override
    protected void onResume() {
        super.onResume();

        if (!isFirst) {
            currentPage = 1;
            getInfo();
        }
        isFirst = false;


    }

    /**
     * Maps the tab position to the type code sent to the presenter: position 0 gives 1 (articles),
     * position 1 gives 3 (videos) and position 2 gives 2 (audio). showList uses the same codes to
     * pick its cache.
     */
    private void getInfo() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            mPresenter.getList(1, currentPage);
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            mPresenter.getList(3, currentPage);
        } else if (tabLayout.getSelectedTabPosition() == 2) {
            mPresenter.getList(2, currentPage);
        }
        // A first-page load replaces the list, so selections made on older items are dropped. The
        // button label also returns to the plain "删除" text without a count.
        if (currentPage == 1) {
            mSelectedArticleIds.clear();
            mSelectedVideoIds.clear();
            mSelectedAudioIds.clear();
        }
        tvDelete.setText("删除");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
        setupBackBtn();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A tab change leaves edit mode, so the new tab does not open with checkboxes showing. It
        // then reloads from page 1.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (vgOperation.getVisibility() == View.VISIBLE) {
                    vgOperation.setVisibility(View.GONE);
                    btnEdit.setVisibility(View.VISIBLE);
                    mAdapter.setShowCheckBoxBtn(false);
                    mAdapter.notifyDataSetChanged();
                }
                currentPage = 1;
                getInfo();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Retry from the error state resets only isLoadMore, so the request uses whatever
        // currentPage currently holds.
        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                isLoadMore = false;
                getInfo();
            }
        });
        // Load-more does not fire while the list is shorter than the screen, so a single short
        // page cannot start paging.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            isLoadMore = false;
            getInfo();
        });

        srLayout.setOnLoadMoreListener(refreshLayout -> {
            // The flag is set only when a further page is actually requested.
            if (refreshLayout.getState().isFinishing) {
                refreshLayout.finishLoadMore();
                return;
            }
            // Example: with totalPage 3 and currentPage 2, this requests page 3 with isLoadMore
            // set, and showList appends it. On the last page the spinner is simply closed.
            if (currentPage < totalPage) {
                Log.e("setOnLoadMoreListener", "setOnLoadMoreListener");
                isLoadMore = true;
                currentPage = currentPage + 1;
                getInfo();
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        // The three tabs are built locally in fixed order (articles, videos, audio). Only
        // getName_cn is read, and the order must match the positions used in getInfo.
        List<ResColumnList.DataBean> tabList = new ArrayList<>();
        ResColumnList.DataBean d1 = new ResColumnList.DataBean();
        d1.setUid("0");
        d1.setName_cn("文章");
        tabList.add(d1);
        ResColumnList.DataBean d2 = new ResColumnList.DataBean();
        d2.setUid("1");
        d2.setName_cn("视频");
        tabList.add(d2);
        ResColumnList.DataBean d3 = new ResColumnList.DataBean();
        d3.setUid("2");
        d3.setName_cn("语音");
        tabList.add(d3);

        for (int i = 0; i < tabList.size(); i++) {
            ResColumnList.DataBean column = tabList.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(column.getName_cn());
            tabLayout.addTab(tab);
        }
        TabLayoutUtils.setTabWidth(tabLayout, 40);

        // Checkboxes start hidden; only the edit button turns them on. The empty view appears when
        // a tab has no entries.
        mAdapter = new KnowledgeSelectAdapter(getActivity());
        mAdapter.setShowCheckBoxBtn(false);
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        mAdapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit button is hidden in edit mode, so taps open the item page only when not
                // editing. The whole bean goes with the url and title.
                if (btnEdit.isShown()) {
                    ResMediaContentListBean.DataBean dataBean = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ArticleWebViewActivity.class);
                    intent.putExtra("url", dataBean.getH5_url());
                    intent.putExtra("title", dataBean.getTitle());
                    intent.putExtra("extra_article_entity", dataBean);
                    startToActivity(intent);
                }
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Copies the checkbox state onto the bean so select-all and afterDelete can read it,
            // then refreshes the id list and the count on the button.
            if (view.getId() == R.id.cb_select) {
                ((ResMediaContentListBean.DataBean) adapter.getData().get(position)).setChecked(((CheckBox) view).isChecked());
                mAdapter.notifyDataSetChanged();

                calSelectedItemAmount();
            }

        });
    }

    /**
     * Rebuilds the current tab's id list from the checked flags of its cached list and writes the
     * count into the delete button through the amount_of_delete format. If the tab has no cached
     * list yet, the button keeps the plain label.
     */
    private void calSelectedItemAmount() {

        if (tabLayout.getSelectedTabPosition() == 0) {
            if (mArticles != null ) {
                mSelectedArticleIds.clear();
                for (ResMediaContentListBean.DataBean data :
                        mArticles) {
                    if (data.isChecked()) {
                        //此时表示选中了，存入id列表中
                        mSelectedArticleIds.add(data.getId());
                    }
                }
                tvDelete.setText(getString(R.string.amount_of_delete, mSelectedArticleIds.size()));
            } else {
                tvDelete.setText("删除");
            }
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            if (mVideos != null ) {
                mSelectedVideoIds.clear();
                for (ResMediaContentListBean.DataBean data :
                        mVideos) {
                    if (data.isChecked()) {
                        //此时表示选中了，存入id列表中
                        mSelectedVideoIds.add(data.getId());
                    }
                }
                tvDelete.setText(getString(R.string.amount_of_delete, mSelectedVideoIds.size()));
            } else {
                tvDelete.setText("删除");
            }
        } else if (tabLayout.getSelectedTabPosition() == 2) {
            if (mAudios != null ) {
                mSelectedAudioIds.clear();
                for (ResMediaContentListBean.DataBean data :
                        mAudios) {
                    if (data.isChecked()) {
                        //此时表示选中了，存入id列表中
                        mSelectedAudioIds.add(data.getId());
                    }
                }
                tvDelete.setText(getString(R.string.amount_of_delete, mSelectedAudioIds.size()));
            } else {
                tvDelete.setText("删除");
            }
        }
    }


    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }

    /**
     * Called by the presenter with the type code, one page of items and the total page count.
     */
    @Override
    public void showList(int type, List<ResMediaContentListBean.DataBean> dataList, int tp) {
        totalPage = tp;
        // Appends after a load-more request and replaces the list otherwise, then clears the flag
        // so the next response replaces by default.
        if (isLoadMore) {
            mAdapter.addData(dataList);
        } else {
            mAdapter.replaceData(dataList);
        }
        isLoadMore = false;
        // Type 1 stores the list as articles and type 3 as videos. Every other code stores it as
        // audio.
        if(type == 1){
            mArticles =mAdapter.getData();
        }else if (type== 3){
            mVideos =mAdapter.getData();
        }else{
            mAudios =mAdapter.getData();
        }
        srLayout.finishLoadMore();
        srLayout.finishRefresh();
        // Example: with currentPage 3 and tp 3 the footer shows "no more data". Otherwise it is
        // reset so paging can continue.
        if (currentPage == totalPage) {
            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            srLayout.resetNoMoreData();
        }
    }

    /**
     * Does nothing; paging goes through srLayout's load-more listener instead.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Handles the edit-mode controls. The edit button shows the checkboxes and the operation bar,
     * and cancel hides them again. Cancel does not clear the checked flags or the id lists.
     */
    @OnClick({R.id.btn_edit, R.id.tv_delete, R.id.tv_select_all, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                vgOperation.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                //设置CheckBox显示
                mAdapter.setShowCheckBoxBtn(true);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete: {//删除 弹出对话框确认
                // Stops with a toast when the current tab has nothing selected, so the dialog only
                // opens with at least one id to delete.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    if (mSelectedArticleIds.isEmpty()) {
                        showToast("请选择要删除的文章");
                        return;
                    }
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    if (mSelectedVideoIds.isEmpty()) {
                        showToast("请选择要删除的视频");
                        return;
                    }
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    if (mSelectedAudioIds.isEmpty()) {
                        showToast("请选择要删除的语音");
                        return;
                    }
                }

                CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                        .content("确认删除收藏吗？")
                        .positiveMenuText("确定")
                        .negativeMenuText("取消")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                                      @Override
                                      public void buttonRight(View v) {
                                          super.buttonRight(v);
                                          // The tab is read again when the user confirms, and that
                                          // tab's id list is what goes to the presenter.
                                          if (tabLayout.getSelectedTabPosition() == 0) {
                                              mPresenter.delete(mSelectedArticleIds);
                                          } else if (tabLayout.getSelectedTabPosition() == 1) {
                                              mPresenter.delete(mSelectedVideoIds);
                                          } else if (tabLayout.getSelectedTabPosition() == 2) {
                                              mPresenter.delete(mSelectedAudioIds);
                                          }

                                      }
                                  }
                        ).build();
                dialog.show(getSupportFragmentManager(), "showUserCertificationDialog");

                break;
            }
            case R.id.tv_select_all: {//全选
                if (tabLayout.getSelectedTabPosition() == 0) {
                    // Only acts when the tab has more items than selected ids. Example: 10 items
                    // with 3 selected marks all 10 and shows a count of 10. With all 10 already
                    // selected, nothing changes.
                    if (mArticles != null && mArticles.size() > mSelectedArticleIds.size()) {
                        mSelectedArticleIds.clear();
                        for (ResMediaContentListBean.DataBean data :
                                mArticles) {
                            data.setChecked(true);
                            //添加到id列表
                            mSelectedArticleIds.add(data.getId());
                        }
                        mAdapter.notifyDataSetChanged();
                        tvDelete.setText(getString(R.string.amount_of_delete, mSelectedArticleIds.size()));
                    }
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    if (mVideos != null && mVideos.size() > mSelectedVideoIds.size()) {
                        mSelectedVideoIds.clear();
                        for (ResMediaContentListBean.DataBean data :
                                mVideos) {
                            data.setChecked(true);
                            //添加到id列表
                            mSelectedVideoIds.add(data.getId());
                        }
                        mAdapter.notifyDataSetChanged();
                        tvDelete.setText(getString(R.string.amount_of_delete, mSelectedVideoIds.size()));
                    }
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    if (mAudios != null && mAudios.size() > mSelectedAudioIds.size()) {
                        mSelectedAudioIds.clear();
                        for (ResMediaContentListBean.DataBean data :
                                mAudios) {
                            data.setChecked(true);
                            //添加到id列表
                            mSelectedAudioIds.add(data.getId());
                        }
                        mAdapter.notifyDataSetChanged();
                        tvDelete.setText(getString(R.string.amount_of_delete, mSelectedAudioIds.size()));
                    }
                }
                break;
            }
            case R.id.tv_cancel: {
                vgOperation.setVisibility(View.GONE);
                btnEdit.setVisibility(View.VISIBLE);
                //隐藏CheckBox
                mAdapter.setShowCheckBoxBtn(false);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Called after a successful delete. Drops every checked item from the current tab's cached
     * list, clears its ids and shows the shortened list.
     */
    @Override
    public void afterDelete() {
        if (tabLayout.getSelectedTabPosition() == 0) {

            // Stepping i back after a removal re-checks the same index, because later items shift
            // left. Example: [A✓, B✓, C] removes A at 0, then B at 0, then keeps C.
            for (int i = 0; i < mArticles.size(); i++) {
                if (mArticles.get(i).isChecked()) {
                    mArticles.remove(i);
                    i--;
                }
            }
            mSelectedArticleIds.clear();
            mAdapter.replaceData(mArticles);
            tvDelete.setText("删除");
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            for (int i = 0; i < mVideos.size(); i++) {
                if (mVideos.get(i).isChecked()) {
                    mVideos.remove(i);
                    i--;
                }
            }
            mSelectedVideoIds.clear();
            mAdapter.replaceData(mVideos);
            tvDelete.setText("删除");
        }else if (tabLayout.getSelectedTabPosition() == 2) {
            for (int i = 0; i < mAudios.size(); i++) {
                if (mAudios.get(i).isChecked()) {
                    mAudios.remove(i);
                    i--;
                }
            }
            mSelectedAudioIds.clear();
            mAdapter.replaceData(mAudios);
            tvDelete.setText("删除");
        }
    }
}
