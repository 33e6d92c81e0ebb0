/*
 * Runs a text search for articles in one channel and pages through the results. The channel id
 * arrives in the launch intent and is read in initData. Every edit of the search box, and every
 * press of the keyboard's search key, sends the trimmed text and that channel to the presenter.
 * The presenter answers through setListData or setLoadMoreFail. The adapter holds the paging
 * state: page 1 replaces the list and registers this activity as the load-more listener, later
 * pages are appended, and onLoadMoreRequested asks the presenter for the next page. Tapping a
 * result opens the article web view.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.doctor.adapter.KnowledgeMultiListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.ArticleSearchContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ArticleSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchActivity extends MVPActivityImpl<ArticleSearchPresenter> implements ArticleSearchContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Intent extra key written by launcher and read back in initData, so the two must use the same
     * key.
     */
    private static final String CHANNEL_ID = "channel_id";
    /**
     * Set once in initData and passed unchanged with every search; it is null if the intent
     * carried no such extra.
     */
    private String mChannelId;
    private KnowledgeMultiListAdapter mAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected ArticleSearchPresenter createPresenter() {
        return new ArticleSearchPresenter();
    }

    /**
     * Static entry point: packs the channel id into the intent so that initData can restore it
     * after the system creates the activity.
     */
    public static void launcher(Context context,String channelId){
        Intent intent=new Intent(context,ArticleSearchActivity.class);
        intent.putExtra(CHANNEL_ID,channelId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.title_search);
        setupBackBtn();
        // The empty view inflated next is what the list shows whenever the adapter holds no items,
        // including after the search box is cleared.
        mAdapter=new KnowledgeMultiListAdapter(getActivity());
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data,null,false));
        mAdapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter is only ever given lists of DataBean items
                // here.
                ResMediaContentListBean.DataBean item = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                final Intent intent = new Intent(getActivity(), ArticleWebViewActivity.class);
                intent.putExtra("url", item.getH5_url());
                intent.putExtra("title", item.getTitle());
                // Besides the URL and title, the whole item is handed to the web view screen under
                // its own key.
                intent.putExtra("extra_article_entity", item);
                startToActivity(intent);
            }
        });
        //文本改变监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search fires on each edit, so typing "abc" sends three requests: "a", "ab"
                // and "abc". A box that is blank or holds only spaces clears the list locally and
                // sends no request.
                String searchContent = s.toString().trim();
                if (TextUtils.isEmpty(searchContent)) {
                    mAdapter.setNewData(new ArrayList<ResMediaContentListBean.DataBean>());
                } else {
                    mPresenter.onSearch(mChannelId, searchContent);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search action; any other action returns
                // false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ImeUtil.hideSoftKeyboard(ArticleSearchActivity.this, etSearch);
                    String searchContent = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchContent)) {
                        // Unlike the text watcher, an empty submit leaves the list unchanged and
                        // only shows a prompt.
                        showToast("请输入搜索内容");
                    } else {
                        //搜索
                        mPresenter.onSearch(mChannelId, searchContent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 显示文章列表
     */
    @Override
    public void setListData(List<ResMediaContentListBean.DataBean> dataList, int nextPageId, int totalPages) {
        // Makes the list visible when the first results arrive, in case the layout started with it
        // hidden.
        if (!recyclerView.isShown()) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        //刷新
        if (nextPageId == 1) {
            mAdapter.replaceData(dataList);
            //回到顶部
            if (dataList.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            //没有更多了
            if (nextPageId >= totalPages) {
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setEnableLoadMore(true);
                mAdapter.loadMoreEnd(false);
                return;
            } else {
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setEnableLoadMore(true);
            }
        } else {
            // Later pages are appended below the current results, keeping the scroll position.
            mAdapter.addData(dataList);
        }
        //加载更多完成
        if (nextPageId < totalPages) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(nextPageId == 1 ? true : false);
        }
    }


    @Override
    public void setLoadMoreFail() {
        // Puts the adapter's load-more footer into its failure state, leaving the loaded pages in
        // place.
        mAdapter.loadMoreFail();
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        // Must run before any search, since both search paths read mChannelId.
        mChannelId=data.getStringExtra(CHANNEL_ID);
    }

    @Override
    public void onLoadMoreRequested() {
        // Only signals the presenter, which holds the current query and page number and answers
        // through setListData.
        mPresenter.filterLoadMore();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_article_search;
    }
}
