/*
 * Shows a list of columns in a two-column grid and returns the tapped one to the caller. The
 * caller passes the list and a starting index in the intent. initData reads them, and
 * setColumnsData fills the adapter built in initView and marks the item at that index as selected.
 * Tapping an item puts its position in the result intent under SELECT_POSITION, sets RESULT_OK and
 * closes the screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.doctor.adapter.TotalColumnsAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.EducationTotalColumnsContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.EducationTotalColumnsPresenter;

import java.util.List;

public class EducationTotalColumnsActivity extends MVPActivityImpl<EducationTotalColumnsContract.Presenter> implements EducationTotalColumnsContract.View {

    /**
     * The result stored under this key is a list position, not a field of the data bean.
     */
    public static final String SELECT_POSITION = "result_selected_column_id";
    public static final String EXTRA_COLUMN_LIST = "extra_column_list";
    /**
     * Read as an int index into the passed list, not as a bean id.
     */
    public static final String EXTRA_COLUMN_ID = "extra_column_id";
    @BindView(R.id.rv_columns)
    RecyclerView rvColumns;
    private TotalColumnsAdapter adapter;
    /**
     * Index of the item to mark as selected; it stays 0 when the intent has no EXTRA_COLUMN_ID.
     */
    private int mCurrentPosition = 0;

    @Override
    protected EducationTotalColumnsContract.Presenter createPresenter() {
        return new EducationTotalColumnsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        rvColumns.setLayoutManager(new GridLayoutManager(this, 2));
        // 15 dp is converted to pixels for the spacing between grid items.
        rvColumns.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dip2px(this, 15.0f), false));
        adapter = new TotalColumnsAdapter(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is returned unchanged, so the caller must index into the
                // same list order it passed in.
                int id = position;
                Intent intent = new Intent();
                intent.putExtra(SELECT_POSITION, id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvColumns.setAdapter(adapter);
        setTitleText("全部栏目");
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCurrentPosition = intent.getIntExtra(EXTRA_COLUMN_ID, mCurrentPosition);
        // ResColumnList.DataBean must be Parcelable for this extra, and the extra must be present,
        // because setColumnsData calls size() on the list.
        List<ResColumnList.DataBean> dataList = intent.getParcelableArrayListExtra(EXTRA_COLUMN_LIST);
        setColumnsData(dataList);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void setColumnsData(List<ResColumnList.DataBean> dataList) {
        // adapter is created in initView, so this must run after initView.
        adapter.replaceData(dataList);
        // The loop selects an item only when mCurrentPosition is a valid index. With 5 items and
        // index 3, item 3 is selected. With 2 items, or a negative index, none is selected.
        for (int i = 0; i < dataList.size(); i++) {
            ResColumnList.DataBean bean = dataList.get(i);
            if (mCurrentPosition == i) {
                adapter.setSelectedPosition(i);
                break;
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.education_activity_total_columns;
    }
}
