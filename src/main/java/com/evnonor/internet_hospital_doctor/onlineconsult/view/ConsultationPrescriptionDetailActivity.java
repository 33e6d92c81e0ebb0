/*
 * Shows one prescription's details, fetched by id through PrescriptionDetailPresenter. launcher
 * puts the id in an intent extra; initData reads it and requests the detail. Results come back
 * through showPrescriptionDet or showRequestErrorView, which switch the StateLayout between the
 * content view and the no-network view. The retry listener on that layout repeats the request with
 * the stored id. Category 1 (west) prescriptions fill one list with group header rows followed by
 * drug rows. Category 2 (east) prescriptions fill another list with flattened drug rows plus one
 * trailing usage row. Several contract callbacks are left empty.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.EastSimpleBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConsultationPrescriptionDetailActivity extends MVPActivityImpl<PrescriptionDetailPresenter> implements PrescriptionDetailContract.View {
    /**
     * Extra key shared by launcher, which writes it, and initData, which reads it.
     */
    private static final String KEY_ID = "ID";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_clinical_diagnosis)
    TextView tvClinicalDiagnosis;
    @BindView(R.id.rv_prescription_drugs)
    RecyclerView rvPrescriptionDrugs;
    @BindView(R.id.rv_prescription_eastdrugs)
    RecyclerView rvPrescriptionEastdrugs;
    @BindView(R.id.tv_sup)
    TextView tvSup;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.rl_relevant_information)
    RelativeLayout rlRelevantInformation;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.rl_historical_prescription)
    RelativeLayout rlHistoricalPrescription;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.st_doctor_pre_detail)
    StateLayout stDoctorPreDetail;
    /**
     * Set in initData and reused by the retry listener. It is null if the launching intent lacks
     * the extra.
     */
    private String mPreId;
    @BindView(R.id.ll_drugs_list)
    LinearLayout llDrugsList;
    @BindView(R.id.view_line_info)
    View viewLineInfo;
    private WestPrescriptionDrugsAdapter mWestPrescriptionDrugsAdapter;
    private EastPrescriptionDrugsAdapter mEastPrescriptionDrugsAdapter;
    /**
     * Holds the last non-null detail passed to showPrescriptionDet.
     */
    private ResPrescriptionDetail.DataBean mData;

    public static void launcher(Context context, String id) {
        Intent intent = new Intent(context, ConsultationPrescriptionDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected PrescriptionDetailPresenter createPresenter() {
        return new PrescriptionDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views in this activity's content.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // Retry repeats the same request as initData: the stored id with an empty second argument.
        stDoctorPreDetail.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                mPresenter.getPrescriptionDetail(mPreId, "");
            }
        });

        // The west adapter is attached here with an empty list.
        mWestPrescriptionDrugsAdapter = new WestPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionDrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionDrugs.setAdapter(mWestPrescriptionDrugsAdapter);

        // The east adapter is only created here and gets just a 1-pixel divider; its layout
        // manager and adapter are attached in displayEastList.
        mEastPrescriptionDrugsAdapter = new EastPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionEastdrugs.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(
                this, R.color.color_EBF2FD)).size(1).build());
    }

    @Override
    protected void initData(Intent savedInstanceState) {
        tvTitle.setText("处方详情");

        // Despite its name, the parameter is the launching Intent, and the prescription id comes
        // from its extra.
        mPreId = savedInstanceState.getStringExtra(KEY_ID);
        mPresenter.getPrescriptionDetail(mPreId, "");
    }

    @Override
    public void showCAPasswordWrong(boolean isWrong) {

    }

    @Override
    public void changeStatus(int state) {

    }

    @Override
    public void collectSucceed() {

    }

    @Override
    public void cancelSuccess() {

    }

    @Override
    public void showDownLoadSuc(String body) {

    }

    @Override
    public void showPrescriptionDet(ResPrescriptionDetail.DataBean resBody) {
        // A null body gets the same no-network view as a request error.
        if (resBody == null) {
            stDoctorPreDetail.showNoNetworkView();
            return;
        }
        stDoctorPreDetail.showContentView();

        mData = resBody;

        tvClinicalDiagnosis.setText(mData.getPrescription_info().getClinical_diagnosis());

        // Category 1 means west and 2 means east. Any other value leaves the drug list container
        // visible but fills neither list.
        int type = mData.getPrescription_info().getPrescription_category();

        llDrugsList.setVisibility(View.VISIBLE);
        if (1 == type) {
            displayWestList(resBody);
        } else if (2 == type) {
            displayEastList(resBody);
        }

        String remark = mData.getPrescription_info().getRemark();

        // A null or empty remark hides the supplement section.
        if (TextUtils.isEmpty(remark)) {
            llSup.setVisibility(View.GONE);
        } else {
            tvSup.setText(remark);
            llSup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the layout manager and adapter again on every call. Each drug from every group
     * becomes one type-1 row.
     */
    private void displayEastList(ResPrescriptionDetail.DataBean resBody) {
        viewLineInfo.setVisibility(View.VISIBLE);
        rvPrescriptionEastdrugs.setVisibility(View.VISIBLE);
        rvPrescriptionEastdrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionEastdrugs.setAdapter(mEastPrescriptionDrugsAdapter);

        List<EastSimpleBean> simpleBeans = new ArrayList<>();

        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescription_drug : resBody.getPrescription_info().getPrescription_drugs()) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug : prescription_drug.getDrugs()) {
                EastSimpleBean simpleBean = new EastSimpleBean();
                String asString = drug.getSpecial_requirements();
                if (!TextUtils.isEmpty(asString)) {
                    asString = "(" + asString + ")";
                }
                // A non-empty special requirement is shown in parentheses, so name "A" with
                // requirement "B" gives "A(B)". A null requirement adds nothing, and an empty one
                // adds the empty string.
                simpleBean.setName(drug.getName() + (asString == null ? "" : asString));
                // Quantity and unit are joined as text, so 3 and "g" give "3g".
                simpleBean.setCount(drug.getNumber() + drug.getOnetime_unit());
                simpleBean.setItemType(1);
                String usage = drug.getUsage_format();
                simpleBean.setUsageDesc(usage);

                simpleBeans.add(simpleBean);
            }
        }

        // Adds one type-2 row that carries only the first drug's usage text. If there are no
        // drugs, the adapter is not updated and keeps its previous rows.
        if (!simpleBeans.isEmpty()) {
            EastSimpleBean tempBean = simpleBeans.get(0);
            EastSimpleBean simpleBean = new EastSimpleBean();
            simpleBean.setDesc(tempBean.getUsageDesc());
            simpleBean.setItemType(2);
            simpleBeans.add(simpleBean);
            mEastPrescriptionDrugsAdapter.setNewData(simpleBeans);
        }
    }

    /**
     * For each group, adds a new header row holding the group id as a string, then that group's
     * drugs tagged as drug rows with a 1-based position inside the group. For example, group 7
     * with two drugs and group 9 with one drug give: header 7, drug 1, drug 2, header 9, drug 1.
     * This changes the drug objects from the response in place.
     */
    private void displayWestList(ResPrescriptionDetail.DataBean resBody) {
        viewLineInfo.setVisibility(View.GONE);
        rvPrescriptionDrugs.setVisibility(View.VISIBLE);
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescription_drug : resBody.getPrescription_info().getPrescription_drugs()) {
            int groupId = prescription_drug.getGroup_id();

            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
            drugsBean.group_id = "" + groupId;
            drugsBean.itemType = WestPrescriptionDrugsAdapter.KEY_GROUP;
            list.add(drugsBean);

            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs = prescription_drug.getDrugs();
            for (int i = 0; i < drugs.size(); i++) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug = drugs.get(i);
                drug.itemType = WestPrescriptionDrugsAdapter.KEY_DRUGS;
                drug.groupIndex = i + 1;
                list.add(drug);
            }

        }

        // Header rows are always added; this flag, true only when there is more than one group,
        // lets the adapter decide whether group titles are shown.
        mWestPrescriptionDrugsAdapter.setShowGroupTitle(resBody.getPrescription_info().getPrescription_drugs().size() > 1 ? true : false);
        mWestPrescriptionDrugsAdapter.setNewData(list);
    }

    @Override
    public void showRequestErrorView(int code, String msg) {
        stDoctorPreDetail.showNoNetworkView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_consultation_prescription_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }
}
