/*
 * Shows the Chinese-medicine prescriptions of one consultation order and lets the doctor add, edit
 * or view them. newInstance stores the order id in the arguments, and onCreate reads it back.
 * onCreateView binds the views, and initView wires the list adapter and the retry action.
 * lazyLoadData calls requestData, which asks the presenter for the list. Results come back through
 * the contract callbacks. showEastPrescriptionList fills the list and switches between the empty
 * and filled layouts, and showRequestErrorView shows the error state. Taps, add buttons and
 * SendSignEastEvent either open other screens or reload the list.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.SendSignEastEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastPrescriptionListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EastPrescriptionFragment extends MVPCompatFragmentImpl<PrescriptionPresenter> implements PrescriptionContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Key that newInstance writes the order id under and onCreate reads it from; both sides must
     * use this same key.
     */
    private static final String ARG_PARAM_ORDER_ID = "order_id";
    /**
     * Stays null when the fragment has no arguments, and that null is then passed to the presenter
     * and to every launcher.
     */
    private String orderId;

    private static final String TAG = "EastPrescriptionFragmen";

    @BindView(R.id.rv_prescription_list)
    RecyclerView rvPrescriptionList;
    @BindView(R.id.st_doctor_west_prescription)
    StateLayout stDoctorWestPrescription;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    private EastPrescriptionListAdapter adapter;
    @BindView(R.id.st_add)
    SuperTextView stAdd;
    @BindView(R.id.st_add_center)
    SuperTextView stAddCenter;
    @BindView(R.id.tv_temp)
    TextView tvTemp;

    // 添加处方
    private static final int KEY_ADD_PRESCRIPTION_EAST = 19;

    public EastPrescriptionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param orderId 订单号
     * @return A new instance of fragment EastPrescriptionFragment.
     */

    public static EastPrescriptionFragment newInstance(String orderId) {
        // The order id travels in the arguments Bundle because the framework re-creates fragments
        // through the empty constructor, which would lose any constructor parameters.
        EastPrescriptionFragment fragment = new EastPrescriptionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM_ORDER_ID);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // showEastPrescriptionList uses this adapter, so initView must have run before list data
        // arrives.
        adapter = new EastPrescriptionListAdapter();
        rvPrescriptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPrescriptionList.setAdapter(adapter);
        // Tapping the error view retries the same list request.
        stDoctorWestPrescription.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData();
            }
        });
        ivAdd.setImageResource(R.mipmap.icon_medicine_two_nodata);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected PrescriptionPresenter createPresenter() {
        return new PrescriptionPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding needs the view returned by the base class, so it has to happen after
        // super.onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void lazyLoadData() {
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields; any callback that reaches the views after this would
        // hit null.
        unbinder.unbind();
    }

    @OnClick({R.id.st_add, R.id.st_add_center})
    public void onViewClicked(View view) {
        // Ignores a second tap within the double-click window, so the add screen is not opened
        // twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.st_add:
            // The top button and the centred empty-state button lead to the same add screen with
            // the order id and an empty last argument.
            case R.id.st_add_center:
                AddChinesePrescriptionActivity.launcher(getContext(), this, orderId, KEY_ADD_PRESCRIPTION_EAST, "");
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        // The layout supplies the ids used here, including the state layout named
        // st_doctor_west_prescription.
        return R.layout.fragment_west_prescription;
    }

    @Override
    public void showWestPrescriptionList(ResPrescriptionBean2.DataBean dataBean) {

    }

    @Override
    public void showEastPrescriptionList(ResPrescriptionBean2.DataBean dataBean) {
        // The visibility flags follow the list's emptiness, and getEast() must not be null. An
        // empty list shows the placeholder icon, the centred add button and tvTemp and hides the
        // top add button. A list of three items does the reverse.
        stDoctorWestPrescription.showContentView();
        boolean empty = dataBean.getEast().isEmpty();
        ivAdd.setVisibility(empty ? View.VISIBLE : View.GONE);
        stAddCenter.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvTemp.setVisibility(empty ? View.VISIBLE : View.GONE);
        stAdd.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.setNewData(dataBean.getEast());
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showRequestErrorView(int errno, String errmsg) {
        // Every failure, whatever errno is, shows the no-network view, whose refresh action calls
        // requestData again.
        stDoctorWestPrescription.showNoNetworkView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void goAddAdvice(ResAddAdvice resAddAdvice, int type) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes this adapter holds only EastBean items, which holds as long as only
        // getEast() data is set into it.
        ResPrescriptionBean2.DataBean.EastBean itemData = (ResPrescriptionBean2.DataBean.EastBean) adapter.getData().get(position);
        String prescriptionId = String.valueOf(itemData.getPrescription_id());
        // status 4: the prescription can still be edited
        if (itemData.getPrescription_status() == 4) {
            // The edit path needs both the order and the prescription id.
            AddChinesePrescriptionActivity.launcher(getContext(), orderId, prescriptionId);
        } else {
            // In every status other than 4, the read-only detail screen opens.
            launcherDetail(itemData.getPrescription_id());
        }
    }

    private void launcherDetail(int id) {
        // The int id becomes a String by concatenation, for example 57 becomes "57"; 1 and null
        // are passed through unchanged.
        PrescriptionDetailActivity.launcher(getContext(), id + "", 1, null);
    }

    @Override
    public void showPrescriptionDetail(ResPrescriptionDetail.DataBean dataBean) {

    }

    public void requestData() {
        // The literal "2" is handed to the presenter as the list type, together with the order id.
        mPresenter.getPrescriptionList(orderId, "2");
    }

    /*-----------------------------------Event-----------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEastEvent(SendSignEastEvent event) {
        requestData();
    }

}
