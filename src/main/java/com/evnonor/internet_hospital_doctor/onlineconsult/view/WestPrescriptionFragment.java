/*
 * Shows the western-medicine prescriptions of one consultation order in a list and routes the
 * doctor to adding, editing or viewing them. The patient and order data passed to newInstance is
 * read back in onCreate. initView sets up the list and calls requestData, which asks
 * PrescriptionPresenter for the order's list and counts the requests made. The contract's View
 * callbacks drive the screen: showWestPrescriptionList fills the adapter and toggles the add
 * controls, showRequestErrorView switches to a no-network state whose refresh re-requests, and
 * goAddAdvice opens the advice web page. The list also reloads on a SendSignWestEvent, or through
 * onRestart after this fragment has opened another page.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.event.SendSignWestEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.WebUrlUtil;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestPrescriptionListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 西药处方
 */
public class WestPrescriptionFragment extends MVPCompatFragmentImpl<PrescriptionPresenter>
        implements PrescriptionContract.View, BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "WestPrescription";

    private static final int KEY_ADD_PRESCRIPTION_WEST = 0x11;
    /**
     * Set when an add, edit or detail page is opened from here, and cleared by onRestart once it
     * has triggered a reload.
     */
    private boolean hasGo2NewPage;
    private static final int TYPE_ADD_GHB = 0;

    @BindView(R.id.rv_prescription_list)
    RecyclerView rvPrescriptionList;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.st_add)
    SuperTextView stAdd;
    @BindView(R.id.st_add_center)
    SuperTextView stAddCenter;
    @BindView(R.id.st_doctor_west_prescription)
    StateLayout stDoctorWestPrescription;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.tv_temp)
    TextView tvTemp;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ResImPatientInfo.DataBean dataBean;
    private String mParam2;
    private WestPrescriptionListAdapter adapter;
    /**
     * Active type taken from the last loaded list and passed on to the add and edit screen; it is
     * 0 until the first list arrives.
     */
    private int mActiveType;
    Unbinder unbinder;
    private ResAddAdvice result;

    public WestPrescriptionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WestPrescriptionFragment.
     */
    public static WestPrescriptionFragment newInstance(ResImPatientInfo.DataBean data, String param2) {
        WestPrescriptionFragment fragment = new WestPrescriptionFragment();
        Bundle args = new Bundle();
        // The patient data travels as a Serializable argument so that onCreate can restore it when
        // the fragment is recreated.
        args.putSerializable(ARG_PARAM1, data);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataBean = (ResImPatientInfo.DataBean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_west_prescription;
    }

    @Override
    protected void initView() {
        super.initView();
        // The retry button of the error state re-runs requestData; the login callback is left
        // empty.
        stDoctorWestPrescription.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                requestData();
            }

            @Override
            public void loginClick() {

            }
        });
        adapter = new WestPrescriptionListAdapter();
        rvPrescriptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPrescriptionList.setAdapter(adapter);
        // This first request makes requestTimes 1, which is what permits the quick-open redirect
        // in showWestPrescriptionList.
        requestData();
    }

    @Override
    protected PrescriptionPresenter createPresenter() {
        return new PrescriptionPresenter();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected boolean useEventBus() {
        // Opting into EventBus is what lets onSendSignEvent receive SendSignWestEvent posts.
        return true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds onto the view built by the base class, and the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.st_add, R.id.st_add_center})
    public void onViewClicked(View view) {
        // Ignores a second tap that arrives too soon after the first, so the add screen is not
        // launched twice.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.st_add:
            case R.id.st_add_center:
                AddWestPrescriptionActivity.launcher(getActivity(), dataBean, "", false, " ", mActiveType);
                hasGo2NewPage = true;
                break;
            default:
                break;
        }
    }

    /**
     * If the list is empty for a quick text-diagnosis order with order source 6, the doctor goes
     * straight to the add screen with type 5 and the list is not shown. The requestTimes < 2 guard
     * limits this to the first load. initView's request makes the count 1 and redirects, while any
     * later reload makes it 2 or more and renders the empty list instead.
     */
    @Override
    public void showWestPrescriptionList(ResPrescriptionBean2.DataBean data) {
        //西药方 清单空，是否是快捷开方进入
        if (data.getWest().isEmpty() && dataBean.getInquiry_type() == Mapping.INQUIRY_TYPE.QUICK_TEXT_DIAGNOSE.getCode()
                && dataBean.getOrder_source() == 6 && requestTimes < 2) {
            //西药方快开医嘱页面
            AddWestPrescriptionActivity.launcher(getActivity(), dataBean, "", "" + dataBean.getOrder_id(), dataBean.getStatus() != 3, false, "", 5);
            return;
        }
        // Stored before rendering so that later add and edit launches carry the type from this
        // response.
        mActiveType = data.getActive_type();
        stDoctorWestPrescription.showContentView();
        // ivAdd and tvTemp show only for an empty list, and stAddCenter shows only when the list
        // is empty and the order status is 3.
        ivAdd.setVisibility(data.getWest().isEmpty() ? View.VISIBLE : View.GONE);
        if (data.getWest().isEmpty() && data.getOrder_status() == 3) {
            stAddCenter.setVisibility(View.VISIBLE);
        } else {
            stAddCenter.setVisibility(View.GONE);
        }
        tvTemp.setVisibility(data.getWest().isEmpty() ? View.VISIBLE : View.GONE);

        // The add bar is hidden for medication-consultation orders and for any order status other
        // than 3; it shows only when neither condition holds.
        addLayout.setVisibility(dataBean.getInquiry_type() == Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()
                || data.getOrder_status() != 3 ? View.GONE : View.VISIBLE);
        adapter.setNewData(data.getWest());
        // The item listener is set again on every load.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showEastPrescriptionList(ResPrescriptionBean2.DataBean data) {

    }

    @Override
    public void showPrescriptionDetail(ResPrescriptionDetail.DataBean data) {

    }

    @Override
    public void showRequestErrorView(int code, String error) {
        // Every error code leads to the same no-network view.
        stDoctorWestPrescription.showNoNetworkView();
    }

    @Override
    public void goAddAdvice(ResAddAdvice data, int key) {
        result = data;
        // This local variable shadows the patient field. A non-zero key is written into it as the
        // prescription id before the URL is built, and the same non-zero test is passed to
        // GHBAdviceActivity as its flag.
        ResAddAdvice.DataBean dataBean = data.getData();
        if (key != 0) {
            dataBean.setPrescription_id(key);
        }
        String url = WebUrlUtil.o2url(data.getData());
        GHBAdviceActivity.start(getActivity(), url, key != 0);
    }

    public void requestData() {
        // The count goes up before the call, so showWestPrescriptionList can tell the first load
        // (count 1) from later ones.
        requestTimes++;
        mPresenter.getPrescriptionList("" + dataBean.getOrder_id(), "1");
    }

    private int requestTimes;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //处方详情页面
        ResPrescriptionBean2.DataBean.WestBean westBean = (ResPrescriptionBean2.DataBean.WestBean) adapter.getData().get(position);
        String prescriptionId = String.valueOf(westBean.getPrescription_id());
        // Status 4 reopens the prescription in the add and edit screen with its id and the flag
        // true; any other status opens the detail page.
        if (westBean.getPrescription_status() == 4) {
            AddWestPrescriptionActivity.launcher(getActivity(), dataBean, prescriptionId, true, " ", mActiveType);
        } else
            launcherDetail(westBean.getPrescription_id());
        hasGo2NewPage = true;
    }

    private void launcherDetail(int prescriptionId) {
        // Passes the id as a string, together with type 1 and the patient data.
        PrescriptionDetailActivity.launcher(getContext(), "" + (prescriptionId), 1, dataBean);
    }

    /**
     * A SendSignWestEvent delivered on the main thread reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEvent(SendSignWestEvent event) {
        requestData();
    }

    public void onRestart() {
        // Reloads only once per visit to another page: the flag is cleared right after the
        // request, so repeated calls do nothing until a new page is opened.
        if (hasGo2NewPage) {
            requestData();
            hasGo2NewPage = false;
        }
    }
}
