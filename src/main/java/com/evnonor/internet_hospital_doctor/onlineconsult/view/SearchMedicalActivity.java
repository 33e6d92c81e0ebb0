/*
 * Lets a doctor search a diagnosis dictionary in one of two tabs and return the chosen entry with
 * the tab's diagnosis type code. Text changes and tab switches both schedule a query 500 ms later
 * by posting a Runnable on the search field, and each new schedule replaces the pending one. The
 * presenter delivers results through show, which replaces the list. The current tab is kept in
 * nowShowTag and shown by which underline is visible, and getCheckTypeMedical reads the tab back
 * from that underline. Tapping an item returns it as RESULT_OK and finishes the screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.SearchMedicalDictAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchMedicalContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchMedicalPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索诊断
 */
public class SearchMedicalActivity extends MVPActivityImpl<SearchMedicalPresenter> implements SearchMedicalContract.View, BaseQuickAdapter.OnItemClickListener, TextWatcher {
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_east_medical)
    TextView tvEastMedical;
    @BindView(R.id.tv_chinese_medical)
    TextView tvChineseMedical;
    @BindView(R.id.line_east_medical)
    View lineEastMedical;
    @BindView(R.id.line_chinese_medical)
    View lineChineseMedical;

    private SearchMedicalDictAdapter adapter;
    /**
     * Delay in milliseconds between the last text change or tab switch and the query.
     */
    private static final int SEARCH_INTERVAL_TIME = 500;

    /**
     * Result keys for the chosen entry and for the diagnosis type code of the tab it was picked
     * from.
     */
    public static final String KEY_DICT = "ict_item";
    public static final String KEY_DIAGNOSIS_TYPE = "key_diagnosis_type";

    private static final String BUNDLE_KEY_TYPE = "bundle_key_type";
    /**
     * The east tab and its views hold the WEST diagnosis code, the chinese tab the CHINESE code.
     */
    private static final int CHECK_TYPE_EAST_MEDICAL = Mapping.DIANOSIS_TYPE.WEST.getCode();
    private static final int CHECK_TYPE_CHINESE_MEDICAL = Mapping.DIANOSIS_TYPE.CHINESE.getCode();

    private int defaultShowTag;
    /**
     * Starts at the east value, so changeShow for the east tab returns early and only a switch to
     * the chinese tab clears, restyles and searches again.
     */
    private int nowShowTag = CHECK_TYPE_EAST_MEDICAL;//当前显示的诊断种类


    /**
     * checkTag picks the tab shown first and is read back in initData.
     */
    public static void launcher(Activity activity, int requestCode, int checkTag) {
        Intent intent = new Intent(activity, SearchMedicalActivity.class);
        intent.putExtra(BUNDLE_KEY_TYPE, checkTag);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected SearchMedicalPresenter createPresenter() {
        return new SearchMedicalPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("添加诊断");
        // The first query uses empty text for the current tab, so a list appears before anything
        // is typed.
        mPresenter.searchMedicalDict("", nowShowTag);

        adapter = new SearchMedicalDictAdapter();
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        etSearch.addTextChangedListener(this);

        // The soft keyboard is hidden as soon as the user starts dragging the list.
        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImeUtil.hideSoftKeyboard(SearchMedicalActivity.this, recyclerView);
                }
            }
        });
    }

    @Override
    protected void initData(Intent bundle) {
        super.initData(bundle);
        // A missing extra defaults to the WEST code, and 0 is also treated as the east tab; any
        // other value opens the chinese tab.
        defaultShowTag = bundle.getIntExtra(BUNDLE_KEY_TYPE, Mapping.DIANOSIS_TYPE.WEST.getCode());

        if (defaultShowTag == 0 || defaultShowTag == CHECK_TYPE_EAST_MEDICAL) {
            changeShow(CHECK_TYPE_EAST_MEDICAL);
        } else {
            changeShow(CHECK_TYPE_CHINESE_MEDICAL);
        }
    }


    private int getCheckTypeMedical() {
        // isShown is true only while the underline and its ancestors are visible, so this follows
        // the VISIBLE and INVISIBLE states that changeShow sets.
        return lineEastMedical.isShown() ? CHECK_TYPE_EAST_MEDICAL : CHECK_TYPE_CHINESE_MEDICAL;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_medical;
    }

    @Override
    public void show(List<ResSearchMedicalDict.DataBean> list) {
        // An empty result shows a toast shifted up by 150 dp, and the empty list still replaces
        // the old rows.
        if (list.isEmpty()) {
            Toast toast = Toast.makeText(this, "此诊断不存在", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, -DensityUtils.dp2px(this, 150));
            toast.show();
        }
        adapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResSearchMedicalDict.DataBean dataBean = (ResSearchMedicalDict.DataBean) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra(KEY_DICT, dataBean);
        // The type is read from the visible tab at the moment of the tap.
        intent.putExtra(KEY_DIAGNOSIS_TYPE, getCheckTypeMedical());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void doSearch() {
        // Removing before re-posting means only the last of several quick calls runs, e.g. three
        // letters typed within 500 ms cause one query 500 ms after the last letter.
        etSearch.removeCallbacks(selectKeyRunnable);
        etSearch.postDelayed(selectKeyRunnable, SEARCH_INTERVAL_TIME);
    }

    @OnClick({R.id.iv_back, R.id.ll_chinese_medical,
            R.id.ll_east_medical})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_east_medical:
                changeShow(CHECK_TYPE_EAST_MEDICAL);
                break;
            case R.id.ll_chinese_medical:
                changeShow(CHECK_TYPE_CHINESE_MEDICAL);
                break;
        }
    }

    private Runnable selectKeyRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs on the main thread through the view's handler and sends the text untrimmed,
            // with the tab read at run time.
            mPresenter.searchMedicalDict(etSearch.getText().toString(), getCheckTypeMedical());
        }
    };


    @Override
    protected void onDestroy() {
        // A pending search is removed so it cannot run after the screen is destroyed.
        if (etSearch != null && selectKeyRunnable != null) {
            etSearch.removeCallbacks(selectKeyRunnable);
        }
        super.onDestroy();
    }

    /**
     * 改变模式
     *
     * @param clickType 新的模式
     */
    private void changeShow(int clickType) {
        // Choosing the tab already shown does nothing.
        if (nowShowTag == clickType) {
            return;
        }
        nowShowTag = clickType;
        // Old rows are cleared at once so results from the other tab are not shown while the
        // delayed search waits.
        adapter.replaceData(new ArrayList<ResSearchMedicalDict.DataBean>());
        // True means the east tab; the highlight colour and underline swap between the two tabs.
        boolean usuallyChecked = clickType == CHECK_TYPE_EAST_MEDICAL;
        tvEastMedical.setTextColor(ContextCompat.getColor(this, usuallyChecked ? R.color.color_1773FC : R.color.color_575757));
        // INVISIBLE rather than GONE keeps the layout steady, and getCheckTypeMedical depends on
        // this visibility.
        lineEastMedical.setVisibility(usuallyChecked ? View.VISIBLE : View.INVISIBLE);

        tvChineseMedical.setTextColor(ContextCompat.getColor(this, usuallyChecked ? R.color.color_575757 : R.color.color_1773FC));
        lineChineseMedical.setVisibility(usuallyChecked ? View.INVISIBLE : View.VISIBLE);
        // A tab switch reuses the delayed search with the text already typed.
        doSearch();
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field empties the list at once; the search scheduled by afterTextChanged
        // still runs later with empty text.
        if (s.length() == 0) {
            adapter.replaceData(new ArrayList<ResSearchMedicalDict.DataBean>());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit restarts the 500 ms delay.
        doSearch();
    }
}
