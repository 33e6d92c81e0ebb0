/*
 * Shows a paged, searchable article list from ArticleSelectPresenter in which at most one item can
 * be checked, then confirms that choice. Submitting search text calls onSearch with the keyword,
 * while opening the screen or clearing the field calls onSearch(null). Pages come back through
 * setListData, and later pages are requested by onLoadMoreRequested through filterLoadMore. On
 * confirm, a FROM_CHAT launch turns the chosen item into an ArticleAttachment team message posted
 * on EventBus; any other launch returns the item under SELECTED_ARTICLE. mLastSelectItem carries
 * the single choice from the checkbox handler to the confirm button.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.doctor.session.extension.ArticleAttachment;
import com.netease.nim.uikit.common.eventbus.SendMessageEvent;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.doctor.adapter.KnowledgeSelectAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.ArticleSelectContract;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.ArticleSelectPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章选择
 */
public class ArticleSelectActivity extends MVPActivityImpl<ArticleSelectPresenter> implements ArticleSelectContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Result-intent key for the chosen DataBean when the screen was not opened from chat.
     */
    public static final String SELECTED_ARTICLE = "selected_article";
    public static final String FROM = "from";
    public static final int FROM_CHAT = 1;
    /**
     * context is cast to Activity, so a non-Activity context throws ClassCastException. The FROM
     * value decides what confirm does.
     */
    public static void launcher(Context context, int from, int requestCode) {
        Intent intent = new Intent(context, ArticleSelectActivity.class);
        intent.putExtra(FROM, from);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private KnowledgeSelectAdapter mAdapter;
    /**
     * The one item whose checked flag was last set to true; null means nothing is chosen, and
     * confirm then only shows a toast.
     */
    private ResMediaContentListBean.DataBean mLastSelectItem;
    @Override
    protected void initView() {
        super.initView();
        setTitleText("发送文章");
        tvHeadRightText.setText("确定");
        tvHeadRightText.setVisibility(View.VISIBLE);
        setupBackBtn();

        mAdapter = new KnowledgeSelectAdapter(getActivity());
        // This view is shown whenever the adapter holds no items, for example when a search finds
        // nothing.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        mAdapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(divider);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the article preview and does not change the selection.
                ResMediaContentListBean.DataBean item = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ArticleWebViewActivity.class);
                intent.putExtra("url", item.getH5_url());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("extra_article_entity", item);
                startToActivity(intent);
            }
        });
        // Keeps a single choice. Checking B while A is chosen sets A's flag to false and makes B
        // the choice; unchecking B clears the choice. notifyDataSetChanged redraws every row so
        // A's checkbox matches its cleared flag.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.cb_select){
                ResMediaContentListBean.DataBean item = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                boolean checked = ((CheckBox)view).isChecked();
                if(checked){
                    if(mLastSelectItem != null){
                        mLastSelectItem.setChecked(false);
                    }
                    mLastSelectItem = item;
                }else{
                    mLastSelectItem = null;
                }
                item.setChecked(checked);
                mAdapter.notifyDataSetChanged();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); any other editor action
                // returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ImeUtil.hideSoftKeyboard(ArticleSelectActivity.this, etSearch);
                    String keyStr = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyStr)) {
                        showToast("请输入搜索内容");
                        return true;
                    }

                    mPresenter.onSearch(keyStr);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field, by deleting or clearing, reloads the unfiltered list at once
                // without pressing search.
                if (s.length() == 0) {
                    mPresenter.onSearch(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first load always asks for the unfiltered list.
        mPresenter.onSearch(null);
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_head_right_text) {
            if(mLastSelectItem != null){
                // FROM defaults to 0 when absent, so any launch that did not pass FROM_CHAT takes
                // the result-intent path.
                if(getIntent().getIntExtra(FROM, 0) == FROM_CHAT){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("title", mLastSelectItem.getTitle());
                    jsonObject.put("desc", mLastSelectItem.getAbstractX());
                    jsonObject.put("image", mLastSelectItem.getCover_sm_img_url());
                    jsonObject.put("messageId", mLastSelectItem.getId());
                    jsonObject.put("uid", mLastSelectItem.getUid());
                    jsonObject.put("channel_id", mLastSelectItem.getChannel_id());
                    jsonObject.put("h5_url", mLastSelectItem.getH5_url());
                    jsonObject.put("patient_h5_url", mLastSelectItem.getPatient_h5_url());
                    jsonObject.put("genre", mLastSelectItem.getGenre());
                    final ArticleAttachment attachment = new ArticleAttachment();
                    attachment.setJSONObject(jsonObject);
                    // Builds a custom team message with empty text, addressed to SessionHelper's
                    // current group id. It is posted as a SendMessageEvent rather than sent here,
                    // and no result is set on this path before finish.
                    IMMessage message = MessageBuilder.createCustomMessage(SessionHelper.getCurrentGroupId(),
                            SessionTypeEnum.Team, "", attachment);
                    EventBus.getDefault().post(new SendMessageEvent(message));
                }else {
                    Intent intent = new Intent();
                    intent.putExtra(SELECTED_ARTICLE, mLastSelectItem);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }else{
                // Confirming with nothing checked keeps the screen open.
                showToast("请选择要发送的文章或视频");
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_article_select;
    }

    @Override
    protected ArticleSelectPresenter createPresenter() {
        return new ArticleSelectPresenter();
    }

    @Override
    public void setListData(List<ResMediaContentListBean.DataBean> datas, int page, int totalPage) {
        if(!recyclerView.isShown()){
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the list and scrolls to the top, so a new search starts fresh; later
        // pages are appended. The load-more listener is attached again on every page 1.
        if (page == 1) {
            mAdapter.replaceData(datas);
            if (datas.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            // When page 1 is also the last page (e.g. page 1 of 1), load more is ended with false
            // and the method returns early, skipping the check below.
            if (page >= totalPage) {
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setEnableLoadMore(true);
                mAdapter.loadMoreEnd(false);
                return;
            } else {
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setEnableLoadMore(true);
            }
        } else {
            mAdapter.addData(datas);
        }

        // Reached for page 1 of several or any later page. Page 1 of 3 calls loadMoreComplete so
        // the next page can be requested; page 3 of 3 calls loadMoreEnd(false).
        if (page < totalPage) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(page == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Marks the load-more footer as failed; the list already shown stays in place.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // No paging state is kept in this class; the presenter supplies the next page through
        // setListData or reports failure through setLoadMoreFail.
        mPresenter.filterLoadMore();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
    }
}
