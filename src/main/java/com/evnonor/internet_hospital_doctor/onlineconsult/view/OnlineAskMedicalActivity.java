/*
 * Shows one order's request for a consultation prescription and lets the doctor reject it, or go
 * on to write or view the prescription. initView reads the extras that launcher packs, creates the
 * presenter, and initData asks the presenter for the mission detail and the rejection reasons. The
 * presenter reports back through onSuccess and onFail, keyed by a type code: 1 carries the detail
 * into setDetail and showDetail, 26 fills refuseCaseData, and 25 reports the rejection result.
 * resDataBean stays null until a type 1 success arrives, so both action buttons check it first. A
 * SendSignWestEvent from the event bus closes the screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.SendSignWestEvent;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.RefuseDialog;
import com.evnonor.internet_hospital_doctor.common.widget.pop.RefuseCasePopupWindow;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.OnlineMedicalPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:问诊开药申请单
 */
public class OnlineAskMedicalActivity extends QyActivityImpl {

    @BindView(R.id.st_doctor_mission)
    StateLayout stDoctorMission;
    @BindView(R.id.tv_disease)
    TextView diseaseTv;
    @BindView(R.id.et_chief_complaint)
    TextView markTv;
    @BindView(R.id.rv_medical_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_orders_medical)
    RecyclerView rvDurgs;
    @BindView(R.id.ll_bottom_layout11)
    LinearLayout bottomNormalLl;
    @BindView(R.id.over_back)
    TextView goBackTv;
    @BindView(R.id.go_back)
    TextView backOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_info)
    TextView patientInfoTv;
    @BindView(R.id.online_pre_medical)
    LinearLayout preMedicalLl;
    @BindView(R.id.drugs_ll)
    LinearLayout drugsLl;
    @BindView(R.id.over_tips)
    TextView overTipsTv;
    @BindView(R.id.jump_add)
    TextView addTv;

    /**
     * Detail from the latest type 1 success. It stays null before that, which onViewClicked treats
     * as a data error.
     */
    private ResMissionDetail.DataBean resDataBean;
    private OnlineMedicalPresenter presenter;
    private ResImPatientInfo.DataBean patientInfoData;
    /**
     * Reason texts from the type 26 result, with "其他" appended last. While this is null or empty,
     * the reject button skips the popup and opens the free-text RefuseDialog with a toast.
     */
    private List<String> refuseCaseData;
    private String orderId;
    /**
     * Read from the "isOver" extra, defaulting to false. When true, showDetail shows the over tips
     * and the over_back button instead of the normal bottom bar, and never relabels go_back and
     * jump_add.
     */
    private boolean isOver;

    protected int getLayoutResID() {
        return R.layout.activity_online_ask_medical;
    }

    /**
     * The extra keys "data", "orderId" and "isOver" must match the keys initView and initData read
     * back. data is read with getSerializableExtra and cast to ResImPatientInfo.DataBean.
     */
    public static void launcher(Context context, ResImPatientInfo.DataBean data, String orderId, boolean isOver) {
        Intent intent = new Intent(context, OnlineAskMedicalActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("orderId",orderId);
        intent.putExtra("isOver",isOver);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("问诊开药申请单");
        // patientInfoData is never shown on this screen; it is only passed on to
        // AddWestPrescriptionActivity.
        patientInfoData = (ResImPatientInfo.DataBean) getIntent().getSerializableExtra("data");
        presenter = new OnlineMedicalPresenter(this);
        // initData runs after presenter is assigned because it calls the presenter right away.
        initData();
    }

    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        isOver = getIntent().getBooleanExtra("isOver", false);

        // The detail request and the reason request are separate; each reports its own result
        // through onSuccess or onFail.
        presenter.getMissionDetail(this, orderId);

        //获取拒单原因
        presenter.getRefuseCase();

    }

    /**
     * data is cast to ResMissionDetail. Any exception thrown while filling the views, such as a
     * null nested object or gender, is caught and sent to onFail with the same type. For type 1
     * that shows the no-network view rather than crashing.
     */
    private void setDetail(int type, Object data, int code, String s) {
        if (null != data) {
            resDataBean = ((ResMissionDetail) data).getData();
            try {
                showDetail(resDataBean);
            } catch (Exception e) {
                e.printStackTrace();
                onFail(type, data, code, s);
            }
        } else {
            onFail(type, (Object) null, code, s);
        }
    }

    private void showDetail(ResMissionDetail.DataBean data) {
        if (data == null) {
            if (stDoctorMission != null) {
                stDoctorMission.showNoNetworkView();
            }
            return;
        }
        // The gender string "1" gives 男 and any other value gives 女. For example, gender "1" and
        // age 30 give the name, two spaces, 男, two spaces, then 30.
        patientInfoTv.setText(data.getPatient_info().getPatient_name() + "  " + ((data.getPatient_info().getGender().equals("1") ? "男" : "女") + "  " + data.getPatient_info().getAge()));
        // A null or empty diagnosis shows 无; the remark line below applies the same rule.
        diseaseTv.setText(TextUtils.isEmpty(data.getTreatment_info().getDiagnose()) ? "无" : data.getTreatment_info().getDiagnose());
        markTv.setText(data.getPhysicianInfo().getRemake() == null || data.getPhysicianInfo().getRemake().isEmpty() ? "无" : data.getPhysicianInfo().getRemake());

        if (isOver) {
            overTipsTv.setVisibility(View.VISIBLE);
            goBackTv.setVisibility(View.VISIBLE);
            bottomNormalLl.setVisibility(View.GONE);
        }

        // The presenter gets both the container layouts and the RecyclerViews and fills them from
        // the same detail.
        presenter.showPhysicianPictures(this, data, preMedicalLl, rvPhoto);
        presenter.showDrugs(this, data, drugsLl, rvDurgs);

        // Relabels the buttons only when a prescription exists and its status is not 4. This
        // matches onViewClicked, where go_back then just goes back and jump_add opens the
        // prescription detail; otherwise the layout's own labels stay.
        if (!isOver && null != data.getWzky_rp_info() && data.getWzky_rp_info().getPrescription_status() != 4) {
            backOrder.setText("返回");
            addTv.setText("查看处方");
        }

    }

    /**
     * over_back and iv_back both just go back. The other two buttons branch on the same
     * prescription test as showDetail, so a button's action always matches its label.
     */
    @OnClick({R.id.go_back, R.id.iv_back, R.id.over_back,R.id.jump_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.over_back:
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.go_back:
                if (resDataBean == null) {
                    ToastUtil.showToast(this,"数据异常!");
                    break;
                }
                // No prescription, or status 4, makes go_back a reject button. The reason comes
                // either from the popup or, when it says "其他" or no reasons were loaded, from the
                // free-text RefuseDialog. Both paths end in rejectOrder with orderId, and the type
                // 25 result finishes the screen or shows a toast.
                if (resDataBean.getWzky_rp_info() == null || resDataBean.getWzky_rp_info().getPrescription_status() == 4) {
                    if (refuseCaseData != null && refuseCaseData.size() != 0) {
                        RefuseCasePopupWindow window = new RefuseCasePopupWindow(this, refuseCaseData);
                        window.setCallback(reason -> {
                            if (reason.equals("其他")) {
                                RefuseDialog dialog = new RefuseDialog();
                                dialog.setRefuseCallback(s -> {
                                    presenter.rejectOrder(this, orderId, s);
                                });
                                dialog.show(getSupportFragmentManager(), "RefuseDialog");
                            } else {
                                presenter.rejectOrder(this, orderId, reason);
                            }
                        });
                        // The popup is anchored to the bottom bar at the bottom of the window.
                        window.showAtLocation(bottomNormalLl, Gravity.BOTTOM , 0, 0);
                    } else {
                        ToastUtil.showToast(this,"驳回原因获取失败，请手动输入");
                        RefuseDialog dialog = new RefuseDialog();
                        dialog.setRefuseCallback(s -> {
                            presenter.rejectOrder(this, orderId, s);
                        });
                        dialog.show(getSupportFragmentManager(), "RefuseDialog");
                    }
                } else {
                    onBackPressed();
                }

                break;
            case R.id.jump_add: {
                // Unlike go_back, a missing detail here also closes the screen.
                if (resDataBean==null) {
                    ToastUtil.showToast(this,"数据异常!");
                    finish();
                    return;
                }
                // With no prescription yet, the add screen opens with the physician's diagnosis.
                // With status 4 it opens on the existing prescription id; any other status opens
                // PrescriptionDetailActivity for that id.
                if (resDataBean.getWzky_rp_info()==null) {
                    AddWestPrescriptionActivity.launcher(this,patientInfoData,resDataBean
                                    .getPhysicianInfo().getDiagnosis(),orderId,10);
                    return;
                }
                if (resDataBean.getWzky_rp_info()
                        .getPrescription_status() == 4) {
                    AddWestPrescriptionActivity.launcher(this,patientInfoData,orderId,resDataBean.getWzky_rp_info().getWzky_rp_id()+"",10);
                } else {
                    PrescriptionDetailActivity.launcher(this, resDataBean.getWzky_rp_info()
                            .getWzky_rp_id()+"", 1, 8);
                }
            }
            break;
        }
    }

    /**
     * Counts the request's drugs and treats any whose sale_status is not 1 as unavailable,
     * collecting its name. Despite its name, drugsNoneBeans gathers the on-sale drugs, each copied
     * into a prescription drug bean with group_id "0".
     */
    private void check() {
        if (resDataBean == null)
            return;
        // 判断药品是否下架,如果都下架,则提示用户
        List<String> drugsNames = new ArrayList<>();
        int total = 0, drugsNone = 0;
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean>
                drugsNoneBeans = new ArrayList<>();
        if (resDataBean.getPhysicianInfo().getDrugs_info() != null) {
            for (ResMissionDetail.DataBean.DrugsInfo drugs : resDataBean.getPhysicianInfo()
                    .getDrugs_info()) {
                total++;
                if (drugs.getSale_status() != 1) {
                    drugsNone++;
                    drugsNames.add(drugs.getName());
                } else {
                    ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
                    drugsBean.setDrug_manufacturer(drugs.getDrug_manufacturer());
                    drugsBean.setDrug_id(drugs.getId());
                    drugsBean.setName(drugs.getName());
                    drugsBean.setStock_price(drugs.getStock_price());
                    drugsBean.setSpecifications(drugs.getSpecification());
                    drugsBean.setSale_status(drugs.getSale_status());
                    drugsBean.group_id = "0";
                    drugsNoneBeans.add(drugsBean);
                }
            }
        }
        // A null or empty drug list gives total 0 and drugsNone 0, so it takes the all-unavailable
        // branch. With 3 drugs and 1 unavailable, the partial dialog shows; with none unavailable,
        // it jumps straight on.
        if (total == drugsNone) {
            //  显示药品都不存在 弹窗展示
            showDrugsNone(drugsNoneBeans);
        } else if (drugsNone > 0) {
            //  显示部分存在药品 弹窗展示
            showDrugsSomeNone(drugsNames, drugsNoneBeans);
        } else {
            jump();
        }
    }

    /**
     * Opens the add-prescription screen on the existing prescription id, turned into a string by
     * concatenation.
     */
    private void jump() {
        AddWestPrescriptionActivity.launcher(this,patientInfoData,orderId,resDataBean.getWzky_rp_info().getWzky_rp_id()+"",10);
    }

    /**
     * "继续导入" still goes on through jump, and "返回聊天" closes this screen.
     */
    private void showDrugsNone(List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsBeans) {
        new CommonDialogConfirm.Builder()
                .content("该开药申请中药品均已下架,暂时无法导入")
                .positiveMenuText("继续导入")
                .negativeMenuText("返回聊天")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        jump();
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        finish();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");

    }

    /**
     * Names are joined as [A]、[B], with no separator after the last one. Only the right button is
     * overridden, so "暂不导入" falls back to the base callback.
     */
    private void showDrugsSomeNone(List<String> drugsNames, List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsNoneBeans) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < drugsNames.size(); i++) {
            sb.append("[").append(drugsNames.get(i)).append("]");
            if (i != drugsNames.size() - 1)
                sb.append("、");
        }

        new CommonDialogConfirm.Builder()
                .content("该开药申请中的药品" + sb.toString() + "已下架,无法添加,是否继续导入开药申请中的其他药品")
                .positiveMenuText("继续导入")
                .negativeMenuText("暂不导入")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        jump();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Type 1 goes through setDetail; 25 means the rejection worked, so the screen closes; 26 turns
     * the reason list into plain texts.
     */
    @Override
    public void onSuccess(int type, Object data, int code, String s) {
        super.onSuccess(type, data, code, s);
        if (type == 1) {
            setDetail(type,(ResMissionDetail)data,code,s);
        } else if (type == 25) {
            ToastUtil.showToast(this, "驳回成功");
            finish();
        } else if (type == 26) {
            ResDenyReason reason = (ResDenyReason) data;
            refuseCaseData = new ArrayList<>();
            // getData is cast through a raw List to a list of DataBean. Each entry's msg is kept
            // in server order, and then "其他" is added last, the value the popup callback checks to
            // open the free-text dialog.
            for (ResDenyReason.DataBean bean : (List<ResDenyReason.DataBean>) (List) reason.getData()) {
                refuseCaseData.add(bean.getMsg());
            }
            refuseCaseData.add("其他");
        }
    }

    @Override
    public void onFail(int type, Object data, int code, String s) {
        super.onFail(type, data, code, s);
        // A failed type 1 request leaves the detail unset and shows the no-network view. A failed
        // rejection only toasts, so the doctor can try again.
        if (type == 1) {
            if (stDoctorMission != null) {
                stDoctorMission.showNoNetworkView();
            }
        } else if (type == 25) {
            ToastUtil.showToast(this, "驳回失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEvent(SendSignWestEvent event){
        // Receiving the event on the main thread closes this screen.
        finish();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this activity into the event bus, which onSendSignEvent depends on.
        return true;
    }

}
