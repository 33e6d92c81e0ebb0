package com.evnonor.internet_hospital_doctor.common.widget.flow;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.internet_hospital_doctor.common.repo.task.ShowItem;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.FlowAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ResultClick;

import java.util.List;

/**
 * One page of a paged chip list: a non-scrolling flow list filling the page. Its layout listener
 * tells how many of the given items fit on the page; invalidate then narrows the page to them.
 */
public class ViewPagerItemView {

    private final RecyclerView recyclerView;
    private final FlowLayoutManager layoutManager;
    private final FlowAdapter flowAdapter;

    public ViewPagerItemView(Activity activity, List<ShowItem> list, ResultClick click) {
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layoutManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                activity.getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        flowAdapter = new FlowAdapter(activity, list, click);
        recyclerView.setAdapter(flowAdapter);
    }

    public View getView() {
        return recyclerView;
    }

    public void setChildLayoutListener(FlowLayoutManager.ChildLayoutListener listener) {
        layoutManager.setChildLayoutListener(listener);
    }

    /** Shows these items on the page instead. */
    public void invalidate(List<ShowItem> list) {
        flowAdapter.setList(list);
        flowAdapter.notifyDataSetChanged();
    }

    public FlowAdapter getFlowAdapter() {
        return flowAdapter;
    }
}
