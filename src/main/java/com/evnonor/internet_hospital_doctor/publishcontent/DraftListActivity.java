/*
 * Shows the user's drafts as a paged list and lets them open or delete them. Requests go through
 * the presenter, as requestData(1) for a fresh first page or loadMore for the next one. Replies
 * come back through setData or showRequestError, which update the adapter, both refresh controls
 * and the state view. The 编辑 header button switches the adapter between normal mode and select
 * mode, where a bottom bar offers select-all and batch delete; a row's child click deletes a
 * single draft. Each successful delete and each RefreshDraftList event reloads page 1, and setData
 * always returns the screen to normal mode.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshDraftList;
import com.evnonor.internet_hospital_doctor.common.event.SubmitContentSucceed;
import com.evnonor.internet_hospital_doctor.common.global.ArticleEditActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.CollectionsArticleAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.CollectionsBaseAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.DraftListContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.DraftListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 草稿箱
 */
public class DraftListActivity extends MVPActivityImpl<DraftListPresenter>
        implements DraftListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Genre values of a draft; the draft-click handler below compares against them.
     */
    private static final int KEY_MEDIA_AUDIO = 2;
    private static final int KEY_MEDIA_VIDEO = 3;

    @BindView(R.id.st_draft)
    StateLayout stDraft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ctl_operate_bar)
    ConstraintLayout ctlOperateBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * Same object as the CollectionsArticleAdapter set on recyclerView, held through its base type
     * so the selection-mode, selection-listener and draft-click methods can be reached.
     */
    private CollectionsBaseAdapter mAdapter;

    /**
     * Starts the screen with no extras; everything it shows is fetched in initData.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, DraftListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected DraftListPresenter createPresenter() {
        return new DraftListPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_draft_list;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The operate bar belongs to select mode only, so it starts hidden, matching the adapter's
        // normal mode set below.
        ctlOperateBar.setVisibility(View.GONE);
        tvTitle.setText("草稿");

        // Retry from the no-network view shown by showRequestError starts again from page 1.
        stDraft.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });

        // Pull-to-refresh reloads page 1 and pull-up hands paging to the presenter; the adapter's
        // own load-more listener, attached in setData, calls the same loadMore.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        srLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CollectionsArticleAdapter collectionsArticleAdapter = new CollectionsArticleAdapter(this);
        recyclerView.setAdapter(collectionsArticleAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(decoration);
        // The cast works because getAdapter returns the CollectionsArticleAdapter set just above,
        // so both references point to one adapter.
        mAdapter = (CollectionsBaseAdapter) recyclerView.getAdapter();
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_knowledge_data, null,
                false));
        mAdapter.switchToNormalMode();
        // Receives the number of selected rows. With 5 drafts loaded, 3 selected gives 删除(3) and
        // 全选, 5 selected gives 删除(5) and 取消全选, and 0 disables delete and restores the default
        // texts.
        mAdapter.setOnItemSelectListener(itemCount -> {
            if (itemCount > 0) {
                tvDelete.setEnabled(true);
                tvDelete.setText("删除" + "(" + itemCount + ")");
                if (collectionsArticleAdapter.getData() != null && collectionsArticleAdapter.getData().size() == itemCount) {
                    tvSelectAll.setText("取消全选");
                } else {
                    tvSelectAll.setText("全选");
                }
            } else {
                resetBottomBar();
            }
        });

        // Genre 1 opens the article editor. Video and audio drafts reopen the publish screen as a
        // draft of that type.
        mAdapter.setOnDraftClickListener(contentItem -> {
            if (contentItem != null) {
                if (contentItem.getGenre() == 1) {
                    ArticleEditActivity.start(this, contentItem.getUid());
                } else if (contentItem.getGenre() == KEY_MEDIA_VIDEO) {
                    PublishBaseActivity.launcher(this, contentItem.getUid(),
                            "key_draft", PublishBaseActivity.TYPE_VIDEO);
                } else if (contentItem.getGenre() == KEY_MEDIA_AUDIO) {
                    PublishBaseActivity.launcher(this, contentItem.getUid(),
                            "key_draft", PublishBaseActivity.TYPE_AUDIO);
                }
            }
        });

        // A row's child view deletes that one draft: its uid is taken before the dialog opens, and
        // the presenter is only called if the positive button is pressed.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> selectItemIds = new ArrayList<>();
            selectItemIds.add(mAdapter.getItem(position).getUid());
            String content = "确认删除草稿吗？";
            new CommonDialogConfirm.Builder()
                    .title("删除确认")
                    .content(content)
                    .negativeMenuText("取消")
                    .positiveMenuText("确定")
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View view) {
                            mPresenter.deleteContent(selectItemIds);
                        }
                    }).build().show(getSupportFragmentManager(), "CommonDialogConfirm");
        });
    }

    /**
     * Returns the bottom bar to its empty-selection state; setData and the selection listener both
     * call it.
     */
    private void resetBottomBar() {
        tvDelete.setEnabled(false);
        tvDelete.setText("删除");
        tvSelectAll.setText("全选");
    }

    @Override
    protected void initData(Intent intent) {
        requestData(1);
    }

    /**
     * Every list load in this class goes through here with the fixed first argument "0"; callers
     * here only ever pass page 1.
     */
    private void requestData(int pageIndex) {
        mPresenter.getHealthContentList("0", pageIndex);
    }

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_select_all, R.id.tv_cancel, R.id.tv_head_right_text})
    public void onClick(View view) {
        // A tap that comes too soon after the previous one is dropped, so a double tap does not
        // act twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // The ids are taken when the button is pressed, so the count in the message
                // matches what the dialog will delete.
                List<String> selectItemIds = mAdapter.getSelectItemIds();
                String content = "确认删除" + selectItemIds.size() + "条草稿吗？";
                new CommonDialogConfirm.Builder()
                        .title("删除确认")
                        .content(content)
                        .negativeMenuText("取消")
                        .positiveMenuText("确定")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                mPresenter.deleteContent(selectItemIds);
                            }
                        }).build().show(getSupportFragmentManager(), "CommonDialogConfirm");
                break;
            case R.id.tv_cancel:
                switchToNormalMode();
                break;
            case R.id.tv_head_right_text:
                // 编辑 opens the multi-select mode with its bottom bar; tapped again it leaves it.
                if (mAdapter.isSelectMode()) {
                    switchToNormalMode();
                } else {
                    tvHeadRightText.setText("完成");
                    ctlOperateBar.setVisibility(View.VISIBLE);
                    mAdapter.switchToSelectMode();
                }
                break;
            case R.id.tv_select_all:
                mAdapter.selectAll();
                break;
            default:
                break;
        }
    }

    /**
     * Leaves select mode from either the cancel button or a second tap on the header button,
     * restoring the 编辑 label and hiding the bar.
     */
    private void switchToNormalMode() {
        tvHeadRightText.setText("编辑");
        ctlOperateBar.setVisibility(View.GONE);
        mAdapter.switchToNormalMode();
    }

    @Override
    public void showRequestError(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        stDraft.showNoNetworkView();
    }

    @Override
    public void setData(List<ResHealthContentList.PageData> resultList, int currentPage, int totalPage) {
        if (resultList.isEmpty()) {
            tvHeadRightText.setEnabled(false);
        } else {
            tvHeadRightText.setEnabled(true);
        }

        stDraft.showContentView();
        // Page 1 replaces the whole list and scrolls to the top; the adapter's load-more listener
        // is attached only when a first page reports more pages to come.
        if (currentPage == 1) {
            srLayout.finishRefresh();
            mAdapter.replaceData(resultList);
            if (currentPage < totalPage) {
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setEnableLoadMore(true);
            }
            if (resultList.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            // Later pages are appended after the rows already shown.
            srLayout.finishLoadMore();
            mAdapter.addData(resultList);
        }

        // Example: page 1 of 3 gives loadMoreComplete and resetNoMoreData, so more loading stays
        // possible; page 3 of 3 gives loadMoreEnd(false) and finishLoadMoreWithNoMoreData. Page 1
        // of 0 gives loadMoreEnd(true), but the refresh layout is reset because 1 does not equal
        // 0.
        if (currentPage < totalPage) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(currentPage == 1);
        }

        // Any reload, including the one after a delete, drops the old selection by returning to
        // normal mode.
        tvHeadRightText.setText("编辑");
        ctlOperateBar.setVisibility(View.GONE);
        mAdapter.switchToNormalMode();

        if (currentPage == totalPage) {
            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            srLayout.resetNoMoreData();
        }
        resetBottomBar();
    }

    @Override
    public void deleteSucceed() {
        showToast("删除成功");
        requestData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Finishes the draft list when a content submission succeeds, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitContentSucceed(SubmitContentSucceed event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDraftList(RefreshDraftList event) {
        requestData(1);
    }
}
