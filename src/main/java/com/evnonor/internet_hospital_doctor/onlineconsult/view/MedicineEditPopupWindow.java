/*
 * Shows a popup of selectable items laid out in a flow and split across ViewPager pages with dot
 * indicators. A single RecyclerView first lays out every item to learn how many lines fit on one
 * page and how many lines there are in total, which gives the page count. The measuring view is
 * then removed and pages are built one after another: each page reports how many items it fits,
 * its list is trimmed to that many, and getItems starts the next page from the remaining items.
 * Tapping an item clears the selection on every page, marks the tapped item and keeps its name in
 * result. The activity window is dimmed while the popup is built and restored in dismiss.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ShowItem;
import com.evnonor.internet_hospital_doctor.common.widget.flow.FlowLayoutManager;
import com.evnonor.internet_hospital_doctor.common.widget.flow.SpaceItemDecoration;
import com.evnonor.internet_hospital_doctor.common.widget.flow.ViewPagerItemView;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.FlowAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter1;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ResultClick;

import java.util.ArrayList;
import java.util.List;

public class MedicineEditPopupWindow extends PopupWindow implements ResultClick {
    /**
     * Lays out the measuring RecyclerView; its listener is where the page count is found and page
     * building starts.
     */
    FlowLayoutManager layoutManager;

    private Activity activity;
    private FlowAdapter flowAdapter;

    private RecyclerView rv;

    ViewPager viewPager;
    ViewPagerAdapter1 viewPagerAdapter;
    LinearLayout indicator;

    /**
     * Kept in the same order as viewPagerItemViews, so the ViewPager's current index picks the
     * matching page and its adapter.
     */
    private List<ViewPagerItemView> pagerItemViewList;

    /**
     * Lines one page holds, as given by the last onLayout of the measuring pass; if it is still
     * zero at end, no pages are built.
     */
    private int pageLine;
    private List<ImageView> indicatorImgs;
    //the current show index of page
    private int curIndex;

    /**
     * Name of the selected item; it is null until setClickResult runs, and the confirm button only
     * dismisses once it is set.
     */
    private String result = null;

    private List<ShowItem> allDatas;

    private List<View> viewPagerItemViews;

    /**
     * Exclusive end index in allDatas of the items placed on pages so far.
     */
    int maxItem;

    /**
     * Start index in allDatas of the page that getItems is building.
     */
    private int start;

    public MedicineEditPopupWindow(Activity activity, List<ShowItem> list) {
        super();
        this.activity = activity;
        this.allDatas = list;
        View v = View.inflate(activity, R.layout.popupwindow_viewpager, null);
        indicator = v.findViewById(R.id.indicator);
        viewPager = v.findViewById(R.id.view_pager);
        rv = v.findViewById(R.id.data_content);

        TextView btnCancel = v.findViewById(R.id.btn_cancel);
        TextView btnConfirm = v.findViewById(R.id.btn_confirm);
        setContentView(v);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // Lowers the activity window's alpha to 0.6 with dim-behind; dismiss sets it back to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = .6f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);

        btnCancel.setOnClickListener(view -> dismiss());
        btnConfirm.setOnClickListener(view -> {
            if (result != null) {
                Intent i = new Intent();
                i.putExtra("data", result);
                dismiss();
            } else {
                ToastUtil.showToast(activity, "请选择!");
            }
        });

        // Runs after setContentView and the field lookups, since initView uses rv and the pager
        // views.
        initView(v);
    }


    private void initView(View contentView) {
        layoutManager = new FlowLayoutManager();
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
        flowAdapter = new FlowAdapter(activity, allDatas, this);
        rv.setAdapter(flowAdapter);

        layoutManager.setChildLayoutListener(new FlowLayoutManager.ChildLayoutListener() {
            @Override
            public void onLayout(int num, int lineCount) {
                pageLine = lineCount;
            }

            @Override
            public void end(int totalLine) {
                // A zero page line count would make the division below fail, so building stops
                // here.
                if (pageLine == 0) {
                    return;
                }
                int indicatorNum;
                // Rounds up, so a part page gets its own dot: 7 lines at 3 per page gives 7 / 3 +
                // 1 = 3 pages, and 6 lines gives 2.
                if (totalLine % pageLine == 0) {
                    indicatorNum = totalLine / pageLine;
                } else {
                    indicatorNum = totalLine / pageLine + 1;
                }
                curIndex = 0;
                caculateIndicator(indicatorNum);
                // Clears the measuring pass so that only the ViewPager pages show the items.
                layoutManager.removeAllViews();
                ((ViewGroup) contentView.findViewById(R.id.fill_content)).removeView(rv);
                ((ViewGroup) contentView.findViewById(android.R.id.content)).removeView(contentView.findViewById(R.id.fill_content));

                // The first page gets the whole list; its onLayout reports how many items fit, the
                // page is trimmed to that sublist and getItems builds the next page.
                ViewPagerItemView viewPagerItemView = new ViewPagerItemView(activity, allDatas, MedicineEditPopupWindow.this);
                viewPagerItemViews = new ArrayList<>();
                pagerItemViewList = new ArrayList<>();
                pagerItemViewList.add(viewPagerItemView);
                viewPagerItemViews.add(viewPagerItemView.getView());

                viewPagerItemView.setChildLayoutListener(new FlowLayoutManager.ChildLayoutListener() {
                    @Override
                    public void onLayout(int num, int lineCount) {
                        maxItem = num;
                        viewPagerItemView.invalidate(allDatas.subList(0, maxItem));
                        getItems();
                    }

                    @Override
                    public void end(int totalLine) {

                    }
                });
                // The adapter is made here, before any page reports a layout, so that getItems can
                // notify it.
                viewPager.setAdapter(viewPagerAdapter = new ViewPagerAdapter1(viewPagerItemViews));
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        curIndex = position;
                        // Marks only the dot for the selected page.
                        for (int j = 0; j < indicatorImgs.size(); j++) {
                            if (curIndex == j) {
                                indicatorImgs.get(j).setImageResource(R.drawable.indicator_selected1);
                            } else {
                                indicatorImgs.get(j).setImageResource(R.drawable.indicator_normal);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            }
        });


    }

    /**
     * For example, with 25 items where the first page fits 10, maxItem is 10 and this page gets
     * items 10 to 24; if it fits 9, maxItem becomes 19 and the page is trimmed to 10 to 18, and a
     * third page starts at 19. If that page fits all 6 items left, maxItem reaches 25 and no
     * further page is made.
     */
    public void getItems() {
        start = maxItem;
        List<ShowItem> list = allDatas.subList(start, allDatas.size());
        ViewPagerItemView viewPagerItemView = new ViewPagerItemView(activity, list, MedicineEditPopupWindow.this);
        viewPagerItemViews.add(viewPagerItemView.getView());
        pagerItemViewList.add(viewPagerItemView);
        viewPagerAdapter.notifyDataSetChanged();
        viewPagerItemView.setChildLayoutListener(new FlowLayoutManager.ChildLayoutListener() {
            @Override
            public void onLayout(int num, int lineCount) {
                maxItem += num;
                viewPagerItemView.invalidate(allDatas.subList(start, maxItem));
                // Adds pages recursively until the end reaches the list size.
                if (maxItem < allDatas.size()) {
                    getItems();
                }
            }

            @Override
            public void end(int totalLine) {

            }
        });
    }


    /**
     * Adds one dot per page to the indicator layout, with the dot at curIndex shown as selected.
     */
    private void caculateIndicator(int indicatorNum) {
        indicatorImgs = new ArrayList<>();

        for (int i = 0; i < indicatorNum; i++) {
            ImageView imgView = new ImageView(activity);
            if (curIndex == i) {
                imgView.setImageResource(R.drawable.indicator_selected1);
            } else {
                imgView.setImageResource(R.drawable.indicator_normal);
            }
            // The padding is in raw pixels, not dp.
            imgView.setPadding(8, 8, 8, 8);
            indicator.addView(imgView);
            indicator.requestFocus();
            indicatorImgs.add(imgView);
        }
    }

    /**
     * Converts dp to pixels with the display density and cuts off the fraction; at density 2.0, 10
     * dp gives 20 px.
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, activity.getResources().getDisplayMetrics());
    }

    @Override
    public void setClickResult(int position) {
        // Only one item stays selected across all pages: every page's flags are cleared and
        // refreshed first.
        for (int z = 0; z < pagerItemViewList.size(); z++) {
            for (int i = 0; i < pagerItemViewList.get(z).getFlowAdapter().getList().size(); i++) {
                pagerItemViewList.get(z).getFlowAdapter().getList().get(i).setSelect(false);
            }
            pagerItemViewList.get(z).getFlowAdapter().notifyDataSetChanged();
        }
        // position is an index into the current page's sublist, so it is applied to the page at
        // the ViewPager's current item, not to allDatas.
        pagerItemViewList.get(viewPager.getCurrentItem()).getFlowAdapter().getList().get(position).setSelect(true);
        pagerItemViewList.get(viewPager.getCurrentItem()).getFlowAdapter().notifyDataSetChanged();
        result = pagerItemViewList.get(viewPager.getCurrentItem()).getFlowAdapter().getList().get(position).getName();
    }

    /**
     * Undoes the window dimming set in the constructor, whichever button or outside touch
     * dismissed the popup.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }
}
