/*
 * Keeps one chosen name in result. initView seeds it from the items that are already selected.
 * setClickResult, called back through ResultClick by FlowAdapter, makes the tapped item the only
 * selected one. The confirm button returns the chosen name, while cancel finishes without setting
 * a result.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ShowItem;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.FlowAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ResultClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 用法/频次选择: shows the ShowItem list handed in under "data" as chips (the one named by
 * "selectTab" preselected); confirm returns the picked name under "data" with RESULT_OK.
 */
public class ViewPagerActivity extends QyActivity implements ResultClick {

    /**
     * The same list is given to FlowAdapter, and the selection flags are changed in place on these
     * shared objects.
     */
    private List<ShowItem> items;
    private FlowAdapter adapter;
    /**
     * Stays null until some item is selected. Confirm refuses to close while it is null.
     */
    private String result;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_view_pager_select;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("请选择");
        Object data = getIntent().getSerializableExtra("data");
        // A missing extra, or any non-List value, becomes an empty list, which leaves result null.
        // The elements are assumed to be ShowItem without a check.
        items = data instanceof List ? (List<ShowItem>) data : new ArrayList<>();
        String selected = getIntent().getStringExtra("selectTab");
        // Every match is flagged, and result ends as the last match. For example, if A arrives
        // selected and B equals "selectTab", both A and B show as selected and result is "B" until
        // the first tap.
        for (ShowItem item : items) {
            if (item.isSelect() || (selected != null && selected.equals(item.getName()))) {
                item.setSelect(true);
                result = item.getName();
            }
        }
        RecyclerView rv = findViewById(R.id.data_content);
        // Chips are laid out three per row.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FlowAdapter(this, items, this);
        rv.setAdapter(adapter);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // With nothing chosen, the screen stays open and only shows a toast.
            if (result == null) {
                ToastUtil.showToast(this, "请选择!");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("data", result);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void setClickResult(int position) {
        // Clears every other flag, including ones set in initView, so exactly one item stays
        // selected. The whole list is then redrawn.
        for (int i = 0; i < items.size(); i++) items.get(i).setSelect(i == position);
        adapter.notifyDataSetChanged();
        // position must be a valid index into items.
        result = items.get(position).getName();
    }
}
