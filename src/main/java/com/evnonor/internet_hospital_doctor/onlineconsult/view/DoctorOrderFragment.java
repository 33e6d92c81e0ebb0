/*
 * Shows a header of the doctor's order counts above five order-list tabs, plus a filter dialog and
 * a search entry. initData asks the presenter for the summary counts. showOrderOverView formats
 * them, through sortNum, into the four counters. lazyLoadData builds one MyOrderFragment per
 * status code and links them to the tab strip. A confirmed filter is not handed to the pages
 * directly; it is posted to the default EventBus as a ChangeOrderTypeEvent.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ChangeOrderTypeEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderOverViewBean;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderMainContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MyOrderMainPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoctorOrderFragment extends MVPCompatFragmentImpl<MyOrderMainPresenter> implements MyOrderMainContract.View {
    @BindView(R.id.sl_prescription)
    SlidingTabLayout slPrescription;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_num_today)
    TextView tvNumToday;

    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;

    @BindView(R.id.tv_num_week)
    TextView tvNumWeek;


    @BindView(R.id.tv_num_month)
    TextView tvNumMonth;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_screen)
    TextView tvScreen;

    /**
     * Five titles in the same order as the TYPE_ codes added in lazyLoadData.
     */
    private String[] tabTitleArray = new String[]{"全部", "待接诊", "问诊中", "已完成", "已取消"};
    private List<Fragment> fragments; //存放Frag集合
    /**
     * Created on the first filter tap and reused after that, so its own state carries over between
     * openings.
     */
    private ScreenOrderDialogFragment screenDialog;

    private static final String TYPE_ALL = "";//全部
    private static final String TYPE_WAIT = "2";//待接诊
    private static final String TYPE_ING = "3";//问诊中
    private static final String TYPE_COMPLETE = "5";//已完成
    private static final String TYPE_CANCEL = "1001";//已取消

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class; DoctorOrderFragment_ViewBinding fills
        // the @BindView fields and click handlers.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_screen, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_screen:
                if (screenDialog == null) {
                    screenDialog = new ScreenOrderDialogFragment();
                }
                // A fresh listener is passed on every tap.
                screenDialog.setBackAction(new ScreenOrderDialogFragment.ISelectAction() {
                    @Override
                    public void onConfirm(int current_status_id, int inquiry_type_id) {

                        // Status 0 together with type -1 counts as no filter and restores the "筛选"
                        // label; any other pair, such as status 0 with type 2, shows "已筛选".
                        if (current_status_id == 0 && inquiry_type_id == -1)
                            tvScreen.setText("筛选");
                        else tvScreen.setText("已筛选");

                        // Passes null as the first argument; only the status and inquiry type
                        // carry the filter.
                        EventBus.getDefault().post(new ChangeOrderTypeEvent(null, current_status_id, inquiry_type_id));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                screenDialog.show(getFragmentManager(), "screen_order");
                break;
            case R.id.tv_search:
                startToActivity(new Intent(getActivity(), OrderSearchActivity.class));
                break;
        }

    }


    @Override
    protected void lazyLoadData() {
        fragments = new ArrayList<>();
        fragments.add(MyOrderFragment.newInstance(TYPE_ALL));
        fragments.add(MyOrderFragment.newInstance(TYPE_WAIT));
        fragments.add(MyOrderFragment.newInstance(TYPE_ING));
        fragments.add(MyOrderFragment.newInstance(TYPE_COMPLETE));
        fragments.add(MyOrderFragment.newInstance(TYPE_CANCEL));

        // The pages live inside this fragment, so they use the child fragment manager rather than
        // the activity's.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, tabTitleArray);

        viewPager.setAdapter(viewPagerAdapter);
        // Keeps all five pages alive; onPageSelected below still refreshes the page on every
        // switch.
        viewPager.setOffscreenPageLimit(tabTitleArray.length);
        slPrescription.setViewPager(viewPager);
        viewPager.setNoScroll(false);
        viewPager.setDisableScrollAnimator(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((MyOrderFragment) fragments.get(position)).refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The result comes back through showOrderOverView; on failure showLoadError does nothing,
        // so the counters keep their layout text.
        mPresenter.getOrderOverView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; a second unbind throws, because the binding clears its target on the
        // first call.
        unbinder.unbind();
    }

    @Override
    protected MyOrderMainPresenter createPresenter() {
        return new MyOrderMainPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void showOrderOverView(ResMyOrderOverViewBean resOrderOverViewBean) {
        // Only the doctor profession gets the counters filled; for any other profession they stay
        // unchanged.
        if (UserManager.get().getUserInfo().getProfession() == Mapping.Profession.DOCTOR.getCode()) {
            // Each count is turned into its decimal string with + "" before sortNum measures its
            // length.
            sortNum(resOrderOverViewBean.getData().getToday_receive_num() + "", tvNumToday);
            sortNum(resOrderOverViewBean.getData().getTotal_receive_num() + "", tvNumTotal);
            sortNum(resOrderOverViewBean.getData().getWeek_inquiry_num() + "", tvNumWeek);
            sortNum(resOrderOverViewBean.getData().getMonth_consult_num() + "", tvNumMonth);
        }
    }

    private void sortNum(String data, TextView tv) {
        // Numbers over four digits are shown in units of 万, truncated to two decimals rather than
        // rounded. For example "123456" gives wanEnd 2 and the text "12.34万", and "12345" gives
        // "1.23万". Values up to "9999" are shown as they are.
        if (data.length() > 4) {
            // 以“万”为单位显示，保留两位小数
            int wanEnd = data.length() - 4;
            String sub_data = data.substring(0, wanEnd) + "." + data.substring(wanEnd, wanEnd + 2) + "万";
            tv.setText(sub_data);
        } else {

            tv.setText("" + data);
        }

        // Reference comparison decides the label: the week and month counters get a prefix added
        // after formatting, while today and total show the bare number.
        if (tv == tvNumWeek) {
            tv.setText("近一周接单量  " + tv.getText().toString());
        }
        if (tv == tvNumMonth) {
            tv.setText("近30天接单量  " + tv.getText().toString());
        }


    }
}
