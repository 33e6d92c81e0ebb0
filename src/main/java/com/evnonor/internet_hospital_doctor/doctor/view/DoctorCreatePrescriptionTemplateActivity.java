/*
 * Screen for creating or editing a prescription template: a template name, a chief-complaint
 * remark, up to five diagnoses and up to five drugs, sent through the presenter to create, change
 * or delete the template. The launch extra sets the mode: 0 starts an empty form, and any other
 * value is treated as a template id, which the presenter loads and hands back through
 * setPrescriptionTemplateData. Diagnoses come from SearchMedicalActivity results, and drugs come
 * from activity results or AddDrugEvent posts. Every drug change re-runs getGroupMap, which
 * re-sorts the drug list, counts drugs per group, records drug ids and sets the drugsEditStatus
 * flag that savePrescription checks. A successful save or delete posts a MessageEvent and closes
 * the screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.AddDrugEvent;
import com.evnonor.internet_hospital_doctor.common.event.MessageEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorCreatePrescriptionTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorCreatePrescriptionTemplatePresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.DiseaseListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestDrugsListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.AddWestMedicineActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.AddWestPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.SearchMedicalActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorCreatePrescriptionTemplateActivity
        extends MVPActivityImpl<DoctorCreatePrescriptionTemplatePresenter>
        implements DoctorCreatePrescriptionTemplateContract.View {
    private static final String TAG = "AddWestPrescriptionActi";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_chief_complaint)
    EditText etChiefComplaint;
    @BindView(R.id.tv_chief_complaint)
    TextView tvChiefComplaint;
    @BindView(R.id.rv_disease)
    RecyclerView rvDisease;
    @BindView(R.id.add_icon)
    ImageView tvAddDict;
    @BindView(R.id.tv_dose_tip)
    TextView doseTip;
    @BindView(R.id.add_drugs_layout)
    LinearLayout addDrugsLayout;
    @BindView(R.id.rv_prescription_list)
    RecyclerView rvPrescriptionList;
    @BindView(R.id.sb_save)
    TextView sbSave;
    @BindView(R.id.foot)
    LinearLayout foot;
    @BindView(R.id.btn_add)
    SuperTextView btnSendRecord;
    @BindView(R.id.btn_delete)
    TextView btnDeleteTv;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.tv_template_name)
    TextView tvTemplateName;
    @BindView(R.id.et_template_name)
    EditText etTemplateName;
    /**
     * Diagnosis type of the last picked or loaded diagnosis; -1 means none yet, and
     * savePrescription then leaves the request's diagnosis type unset.
     */
    private int currentDiagnosisType = -1;
    /**
     * Tab or type passed to SearchMedicalActivity when adding a diagnosis, replaced by the type of
     * each accepted pick so the next search opens on the same type.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();
    private DiseaseListAdapter diseaseListAdapter;
    private WestDrugsListAdapter westDrugsListAdapter;
    private List<ResSearchMedicalDict.DataBean> diseaseList = new ArrayList<>();
    private DialogOptionPicker dialogPicker;
    private DialogOptionPicker dialogPickerDuration;
    /**
     * Gates the delete and edit child clicks on both lists; while false, those clicks do nothing.
     */
    private boolean editorDrugs = true;
    private static final int KEY_ADD = 0x10;// 单选症状诊断返回
    private static final int KEY_ADD_DRUGS = 0x11;// 添加药品
    private static final int KEY_EDIT_DRUGS = 0x12;// 编辑药品
    private static final int KEY_MAX_COUNT = 5;
    private static final String PAGE_STATUS = "page_status"; //新增 编辑处方模板
    /**
     * 0 means a new template; any other value is the id of the template being edited, used both to
     * load it and as the id for the change request.
     */
    private int pageStatus = 0;
    /**
     * Drug ids of the current list, rebuilt by getGroupMap and setPrescriptionTemplateData, and
     * passed as "drug_ids" to the Flutter medicine search page.
     */
    private ArrayList<String> drugsId = new ArrayList<>();
    /**
     * True while at least one drug lacks a total dose or stock price; savePrescription refuses to
     * save while it is true, so it starts true until getGroupMap has checked the list.
     */
    private boolean drugsEditStatus = true;//药品是否编辑完成
    private int drugsEditStatusNum = 0;
    private static final int KEY_MAX_DRUG = 5;// 处方最大药品数量
    /**
     * Long-term medication flag sent as long_medical_flag; 0 blocks saving, initView sets it to 1,
     * and a loaded template can overwrite it.
     */
    private int mDuration;
    /**
     * Disease category sent as diseases_type; like mDuration, 0 blocks saving, and it starts at 1
     * in initView.
     */
    private int mClassify;
    /**
     * Loaded template, kept so the delete button can read its id; it stays null in create mode, so
     * delete then does nothing.
     */
    private ResPrescriptionsTemplateDetail.DataBean dataBean;

    /**
     * Starts the screen with pageStatus as the mode: pass 0 to create, or a template id to edit
     * that template.
     */
    public static void launcher(Context context, int pageStatus) {
        Intent intent = new Intent(context, DoctorCreatePrescriptionTemplateActivity.class);
        intent.putExtra(PAGE_STATUS, pageStatus);
        context.startActivity(intent);
    }

    @Override
    protected DoctorCreatePrescriptionTemplatePresenter createPresenter() {
        return new DoctorCreatePrescriptionTemplatePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_create_prescription_template;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults of 1 let a new template pass the category and duration checks in
        // savePrescription without a picker.
        mDuration = 1;
        mClassify = 1;
        // Chief-complaint input gets a 200-character counter shown in tvChiefComplaint; the
        // template name below gets a 50-character one.
        EditTextUtils.setTextStatistics(etChiefComplaint, tvChiefComplaint, 200);
        pageStatus = getIntent().getIntExtra(PAGE_STATUS, 0);
        EditTextUtils.setTextStatistics(etTemplateName, tvTemplateName, 50);
        initDiseaseAdapter();
        rvPrescriptionList.setLayoutManager(new LinearLayoutManager(this));
        RVUtils.disableAnim(rvPrescriptionList);
        westDrugsListAdapter = new WestDrugsListAdapter();
        rvPrescriptionList.setAdapter(westDrugsListAdapter);
        // Tapping a drug row opens AddWestMedicineActivity in edit mode with the row position and
        // the current group counts; the edited drug returns through onActivityResult with
        // KEY_EDIT_DRUGS or through an AddDrugEvent.
        westDrugsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean data =
                        ((ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean
                                .DrugsBean) adapter.getData().get(position));
                AddWestMedicineActivity.
                        launcher(DoctorCreatePrescriptionTemplateActivity.this
                                , KEY_EDIT_DRUGS
                                , position, data, getGroupMap(), false, 0);

            }
        });
        // Child clicks on a drug row: the delete icon asks for confirmation before removing the
        // row, and the edit icon opens the same edit screen as a row tap.
        westDrugsListAdapter.

                setOnItemChildClickListener((baseAdapter, view, position) -> {

                    if (editorDrugs) {

                        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean data =
                                ((ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean
                                        .DrugsBean) baseAdapter.getData().get(position));
                        switch (view.getId()) {
                            //delete
                            case R.id.iv_delete:
                                showDeleteDialog(westDrugsListAdapter.getData().
                                        get(position), position);
                                break;
                            //edit
                            case R.id.iv_edit:

                                AddWestMedicineActivity.launcher(
                                        this, KEY_EDIT_DRUGS, position, data, getGroupMap(),
                                        false, 0);

                                break;
                            default:
                                break;
                        }
                    }
                });
        // Create mode hides the delete-template button and shows the dose tip; edit mode asks the
        // presenter for the template whose id is pageStatus.
        if (pageStatus == 0) {
            tvTitle.setText("新增处方模板");
            btnDeleteTv.setVisibility(View.GONE);
            doseTip.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("编辑处方模板");
            mPresenter.getPrescriptionTemplate(pageStatus);
        }
    }

    // 初始化诊断列表适配器
    private void initDiseaseAdapter() {
        // Diagnosis list shows diseaseList with a delete icon per row; removing a row re-runs
        // updateAddBtn so the tip and add icon follow the new count.
        rvDisease.setLayoutManager(new LinearLayoutManager(this));
        diseaseListAdapter = new DiseaseListAdapter();
        diseaseListAdapter.setShowDelete(true);
        RVUtils.disableAnim(rvDisease);
        rvDisease.setAdapter(diseaseListAdapter);
        diseaseListAdapter.setNewData(diseaseList);
        diseaseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!editorDrugs) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_delete_disease:
                    adapter.remove(position);
                    //当数量<5时切add按钮添加
                    updateAddBtn();
                    break;
            }
        });
    }

    /**
     * 保存处方
     */
    private void savePrescription() {
        // Checks run in a fixed order and stop at the first failure: template name, at least one
        // diagnosis, category, duration, at least one drug, then every drug has a total dose and
        // price.
        String chiefComplaint = etChiefComplaint.getText().toString().trim();
        String templateName = etTemplateName.getText().toString().trim();
        if (templateName.isEmpty()) {
            showToast("请输入模板名称");
            return;
        }
        if (diseaseListAdapter.getData().size() < 1) {
            showToast("请添加诊断");
            return;
        }
        if (mClassify == 0) {
            showToast("请选择疾病分类");
            return;
        }
        if (mDuration == 0) {
            showToast("请选择是否长期服药");
            return;
        }

        if (westDrugsListAdapter.getData().size() > 0) {
            if (drugsEditStatus) {
                showToast("请编辑药品的用法用量");
                return;
            }
            ReqGeneratePrescriptions req = new ReqGeneratePrescriptions();
            req.setDiseases_type(mClassify);
            req.setLong_medical_flag(mDuration);
            req.setPrescription_type(1);
            // Diagnosis names and codes are each joined with a full-width semicolon, and the
            // trailing separator is cut off; for names A and B the builder holds "A；B；" and the
            // request gets "A；B".
            if (diseaseList.size() > 0) {
                StringBuilder clinical_diagnosisBuilder = new StringBuilder();
                StringBuilder clinical_diagnosis_code = new StringBuilder();
                int count = diseaseList.size();
                for (int i = 0; i < count; i++) {
                    ResSearchMedicalDict.DataBean dataBean = diseaseList.get(i);
                    clinical_diagnosisBuilder.append(dataBean.getName()).append("；");
                    clinical_diagnosis_code.append(dataBean.getCode()).append("；");
                }
                String str = clinical_diagnosisBuilder.toString();
                String clinical_diagnosis = str.substring(0, str.lastIndexOf("；"));

                str = clinical_diagnosis_code.toString();
                String clinical_diagnosis_Code = str.substring(0, str.lastIndexOf("；"));

                req.setClinical_diagnosis(clinical_diagnosis);
                req.setClinical_diagnosis_code(clinical_diagnosis_Code);
            } else {
                req.setClinical_diagnosis("");
                req.setClinical_diagnosis_code("");
            }

            if (currentDiagnosisType != -1) {
                req.setClinical_diagnosis_type(currentDiagnosisType);
            }

            req.setDoctor_id(UserManager.get().getDoctorId());
            req.setPrescription_category(1);
            req.setRemark(chiefComplaint);
            req.setTemplate_name(templateName);

            // Each list row becomes one AddDrugsItem; drug id and number are sent as strings, and
            // the one-time unit goes into dose_unit.
            List<AddDrugsItem> addDrugsItems = new ArrayList<>();
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean : westDrugsListAdapter.getData()) {
                AddDrugsItem addDrugsItem = new AddDrugsItem();
                String group_id = bean.group_id;
                // Any group id longer than one character is sent as group 0; for example "12"
                // becomes 0, while "3" stays 3.
                if (group_id.length() > 1) {
                    group_id = "0";
                }
                addDrugsItem.setGroup_id(Integer.valueOf(group_id));
                addDrugsItem.setUsage(bean.getUsage());
                addDrugsItem.setDrug_manufacturer(bean.getDrug_manufacturer());
                addDrugsItem.setDrug_id(bean.getDrug_id() + "");
                addDrugsItem.setNumber(bean.getNumber() + "");
                addDrugsItem.setDose_unit(bean.getOnetime_unit());
                addDrugsItem.setDose_daily(bean.getDose_daily());
                addDrugsItem.setFreq(bean.getFreq());
                addDrugsItem.setDays_of_medication(bean.getDays_of_medication());
                addDrugsItem.setSpecial_requirements(bean.getSpecial_requirements());
                addDrugsItem.setAll_unit(bean.getAll_unit());
                addDrugsItem.setDose_total(bean.getDose_total());
                addDrugsItem.setSingle_unit_type(bean.getSingle_unit_type());
                addDrugsItem.setTotal_unit_type(bean.getTotal_unit_type());
                addDrugsItem.setOnetime_unit_name(bean.getOnetime_unit_name());
                addDrugsItem.setTotal_unit_name(bean.getTotal_unit_name());

                addDrugsItems.add(addDrugsItem);
            }
            req.setDrugs(addDrugsItems);
            req.setRemark(chiefComplaint);
            // Create mode posts a new template; otherwise pageStatus is the template id, so the
            // same request updates that template.
            if (pageStatus == 0) {
                mPresenter.generatePrescriptionTemplate(req);
            } else {
                mPresenter.changePrescriptionTemplate(pageStatus + "", req);
            }
        } else {
            showToast("请添加药品");
            return;
        }


    }

    /**
     * 点击事件处理
     *
     * @param view 视图
     */
    @OnClick({R.id.tv_add_dict, R.id.btn_add, R.id.btn_delete, R.id.iv_back, R.id.sb_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_dict:
                // At most five diagnoses; the picker is only opened while fewer than five are
                // listed, and its result comes back with KEY_ADD.
                if (diseaseList.size() >= 5) {
                    ToastUtil.showToast(this, "最多可添加5个诊断!");
                } else {
                    SearchMedicalActivity.launcher(DoctorCreatePrescriptionTemplateActivity.this,
                            KEY_ADD
                            , defaultShowTag);
                }
                break;
            case R.id.btn_delete://删除模板
                // dataBean is only set after a template has loaded, so in create mode, or before
                // the load finishes, this click does nothing.
                if (dataBean != null) {
                    showDeleteDialog(dataBean.getId());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                // Caps the prescription at KEY_MAX_DRUG drugs; below the cap it opens the Flutter
                // medicine search page with type 2 and the ids already in the list.
                if (westDrugsListAdapter.getData().size() >= KEY_MAX_DRUG) {
                    ToastUtil.showCenterToast(this, "单张处方最多可添加" + KEY_MAX_DRUG + "种药品");
                } else {
                    FlutterJumpUtil.nativeJumpToFlutter("SearchMedicineTabPage", new HashMap<String, Object>() {
                        {
                            put("type", 2);
                            put("drug_ids", drugsId);

                        }
                    });
                }
                break;
            case R.id.sb_save:// 保存处方
                // Save goes straight to savePrescription; no confirmation dialog is shown despite
                // the method name.
                showSaveDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 删除模板
     *
     * @param prescriptionTemplateId 模板id
     */
    private void showDeleteDialog(int prescriptionTemplateId) {
        // Only the confirm button triggers deletion; when the presenter finishes, deleteFinish
        // closes the screen.
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder().title("删除处方模板")
                .content("确定要删除处方模板？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        mPresenter.deletePrescriptionTemplate(prescriptionTemplateId);
                    }
                }).build();
        dialog.show(getSupportFragmentManager(), "DialogConfirm");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加单选症状
        if (KEY_ADD == requestCode && resultCode == RESULT_OK) {
            ResSearchMedicalDict.DataBean item = data.getParcelableExtra("ict_item");
            int key_diagnosis_type = data.getIntExtra("key_diagnosis_type", 0);
            if (isMatchAddCondition(item)) {
                diseaseList.add(item);
                currentDiagnosisType = key_diagnosis_type;
                defaultShowTag = key_diagnosis_type;
            }
            diseaseListAdapter.notifyDataSetChanged();
            updateAddBtn();
        } else if (KEY_ADD_DRUGS == requestCode && resultCode == RESULT_OK) { // 添加药品
            // Each returned drug is copied field by field into a list row; the number is set from
            // the one-time dose, and frequency is copied only when present, since its title is
            // read from the frequency object.
            List<DrugsInfo.DataBean> mDrugList = (List<DrugsInfo.DataBean>) data.getSerializableExtra("KEY_DRUG");
            for (DrugsInfo.DataBean item : mDrugList) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
                drugsBean.group_id = item.group_id;
                drugsBean.setDosage_form(item.getDosage_form_show());//设置剂型
                drugsBean.setSpecifications(item.getSpecification());//设置规格
                drugsBean.setUsage(item.getUsage());//设置用法
                drugsBean.setOnetime_unit(item.getOnetime_unit());
                drugsBean.setDrug_id(item.getId());
                drugsBean.setName(item.getName());
                drugsBean.setAll_unit(item.getStock_unit());
                drugsBean.setStock_price(item.getStock_price());
                drugsBean.setStock_unit(item.getStock_unit());
                drugsBean.setDose_onetime(item.getDose_onetime());
                drugsBean.setDays_of_medication(item.getDays_of_medication());
                drugsBean.setDrug_manufacturer(item.getDrug_manufacturer());
                drugsBean.setDose_total(item.getDose_total());
                drugsBean.setNumber(item.getDose_onetime());
                if (item.getFreq() != null) {
                    drugsBean.setFreq(item.getFreq().getTitle());
                }
                drugsBean.setUsage_format(item.getUsage_show());
                drugsBean.setConventional_usage(item.getConventional_usage());
                drugsBean.setConventional_freq(item.getConventional_freq());
                drugsBean.setConventional_dose_onetime(item.getConventional_dose_onetime());


                westDrugsListAdapter.addData(drugsBean);
            }
            // An optional single ready-made drug row may come back alongside the list and is
            // appended as is.
            if (data.hasExtra("key_one_drug")) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean
                        drugsBean = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean
                        .PrescriptionDrugsBean.DrugsBean) data.getSerializableExtra("key_one_drug");
                westDrugsListAdapter.addData(drugsBean);
            }
            westDrugsListAdapter.notifyDataSetChanged();

            // Called for its side effects: re-sorting by group, rebuilding drugsId and the edit
            // flag, and toggling the add-drug button; the returned map is unused here.
            getGroupMap();

        } else if (KEY_EDIT_DRUGS == requestCode && resultCode == RESULT_OK) { //修改药品
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item =
                    (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean)
                            data.getSerializableExtra("ext_drugs");
            // The edited row replaces the row at ext_index; with no index in the result, row 0 is
            // replaced.
            int index = data.getIntExtra("ext_index", 0);
            westDrugsListAdapter.setData(index, item);
            getGroupMap();
        }
    }


    /**
     * Drug edits posted on the EventBus, handled on the main thread: an index of -1 appends the
     * drug, any other index replaces that row, and both cases rebuild the grouping state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDrugvent(AddDrugEvent event) {
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item =
                event.ext_drugs;
        int index = event.ext_index;
        if (index == -1) {
            westDrugsListAdapter.addData(item);
            getGroupMap();
        } else {
            westDrugsListAdapter.setData(index, item);
            westDrugsListAdapter.notifyDataSetChanged();
            getGroupMap();
        }
    }

    /**
     * Only forwards to savePrescription.
     */
    private void showSaveDialog() {
        // 保存处方
        savePrescription();
    }

    /**
     * The dose tip shows only while no diagnosis is listed, and the add icon hides once five
     * diagnoses are listed.
     */
    private void updateAddBtn() {
        if (diseaseList.size() > 0) {
            doseTip.setVisibility(View.GONE);
        } else {
            doseTip.setVisibility(View.VISIBLE);
        }
        if (diseaseList.size() >= 5) {
            tvAddDict.setVisibility(View.GONE);
        } else {
            tvAddDict.setVisibility(View.VISIBLE);
        }
    }

    // 是否满足List Add的条件
    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean item) {
        // Rejects the item when five diagnoses are already listed or when diseaseList.contains
        // finds an equal one.
        if (diseaseList.size() >= 5) {
            return false;
        }
        return !diseaseList.contains(item);
    }

    // 显示删除对话框
    private void showDeleteDialog(ResPrescriptionDetail.DataBean.PrescriptionInfoBean
                                          .PrescriptionDrugsBean.DrugsBean data, int index) {
        // Removes the drug row at index only after confirmation, then rebuilds grouping and edit
        // state so the save check and add button follow the removal.
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                .title("删除药品")
                .content("确定删除[" + data.getName() + "]?")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        westDrugsListAdapter.remove(index);

                        getGroupMap();
                    }
                }).build();
        dialog.show(getSupportFragmentManager(), "CommonDialogConfirm");
    }


    /**
     * Rebuilds all state derived from the drug list and returns drug counts per group id; for
     * group ids "1", "1", "2" the map is {1=2, 2=1}. It is passed to AddWestMedicineActivity on
     * every edit.
     */
    private SerializableMap getGroupMap() {
        drugsEditStatusNum = 0;

        drugsId.clear();
        // The list is sorted first with AddWestPrescriptionActivity's comparator and then again
        // below with this class's comparator, which orders by group_id as text.
        Collections.sort(westDrugsListAdapter.getData(), new AddWestPrescriptionActivity.DataComparator());
        westDrugsListAdapter.clearGroup();
        westDrugsListAdapter.notifyDataSetChanged();
        HashMap<String, Integer> hashMap = new HashMap<>(10);
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> tempList = westDrugsListAdapter.getData();
        Collections.sort(tempList, new DataComparator());
        int i = 0;
        // 任一药品未编辑完成即视为未完成
        drugsEditStatus = false;
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean : tempList
        ) {
            String key = drugsBean.group_id;
            if (hashMap.containsKey(key)) {
                hashMap.put(key, hashMap.get(key) + 1);
            } else {
                hashMap.put(key, 1);
            }
            drugsId.add(String.valueOf(drugsBean.getDrug_id()));
            i++;
            if (TextUtils.isEmpty(drugsBean.getDose_total()) || TextUtils.isEmpty(drugsBean.getStock_price())) {
                drugsEditStatus = true;
            } else {

                // 总量和单价须为数字
                Float.parseFloat(drugsBean.getDose_total());
                Float.parseFloat(drugsBean.getStock_price());
                drugsEditStatusNum = drugsEditStatusNum + 1;
            }

        }
        SerializableMap map = new SerializableMap();
        map.setMap(hashMap);

        // i counts every drug, so the add-drug button hides once KEY_MAX_DRUG (5) drugs are listed
        // and shows again below that.
        if (i >= KEY_MAX_DRUG) {
            btnSendRecord.setVisibility(View.GONE);

        } else {
            btnSendRecord.setVisibility(View.VISIBLE);

        }

        return map;
    }

    /**
     * Orders drugs by group_id as strings, so "10" sorts before "2"; drugs in the same group end
     * up next to each other.
     */
    class DataComparator implements Comparator<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> {

        @Override
        public int compare(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean,
                           ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean t1) {
            return drugsBean.group_id.compareTo(t1.group_id);
        }
    }


    @Override
    public void savePrescriptionTemplateSucceed() {
        // MessageEvent(0) is posted before closing so subscribers elsewhere can react to the saved
        // template.
        EventBus.getDefault().post(new MessageEvent(0));
        finish();
    }

    /**
     * Fills the form from a loaded template: name, remark, category and duration first, then one
     * list row per drug across all groups, each row taking its group id from the enclosing group.
     * After that, diagnoses are rebuilt by splitting the stored name and code strings on the
     * full-width semicolon.
     */
    @Override
    public void setPrescriptionTemplateData(ResPrescriptionsTemplateDetail.DataBean data) {
        dataBean = data;
        etTemplateName.setText(data.getTemplate_name());
        etChiefComplaint.setText(data.getRemark());
        mClassify = data.getDiseases_type();
        mDuration = data.getLong_medical_flag();
        drugsId.clear();

        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> beanList = new ArrayList<>();
        for (ResPrescriptionsTemplateDetail.DataBean.DrugsInfoDTO drugsInfoDTO :
                data.getDrugs_info()) {
            for (ResPrescriptionsTemplateDetail.DataBean.DrugsInfoDTO.DrugsDTO
                    drugsDTO : drugsInfoDTO.getDrugs()) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item;
                item = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();

                // The group id is copied onto each drug so DataComparator and getGroupMap can sort
                // and count by it.
                item.group_id = String.valueOf(drugsInfoDTO.getGroup_id());
                item.setName(drugsDTO.getName());
                item.setDosage_form(drugsDTO.getDosage_form());
                item.setSpecifications(drugsDTO.getSpecifications());
                item.setNumber(drugsDTO.getNumber());
                item.setUsage_format(drugsDTO.getUsage_format());
                item.setFreq(drugsDTO.getFreq());
                item.setDays_of_medication(drugsDTO.getDays_of_medication());
                item.setSpecial_requirements(drugsDTO.getSpecial_requirements());
                item.setDose_total(drugsDTO.getDose_total());
                item.setDrug_id(drugsDTO.getDrug_id());
                item.setDrugs_type(String.valueOf(drugsDTO.getDrugs_type()));
                item.setUsage(drugsDTO.getUsage());
                item.setAll_unit(drugsDTO.getAll_unit());
                item.setOnetime_unit(drugsDTO.getOnetime_unit());
                item.setFreq_num(String.valueOf(drugsDTO.getFreq_num()));
                item.setStock_price(drugsDTO.getStock_price());
                item.setDrug_manufacturer(drugsDTO.getDrug_manufacturer());

                beanList.add(item);
                drugsId.add(String.valueOf(item.getDrug_id()));
            }
        }
        Collections.sort(beanList, new DataComparator());
        westDrugsListAdapter.setNewData(beanList);
        getGroupMap();

        // Returning here or at the length check skips updateAddBtn below, though the drugs are
        // already shown and checked.
        if (data.getClinical_diagnosis() == null || data.getClinical_diagnosis_code() == null) {
            showToast("处方诊断数据有误，请重新添加");
            return;
        }
        currentDiagnosisType = data.getClinical_diagnosis_type();
        defaultShowTag = data.getClinical_diagnosis_type();
        // Names and codes pair up by position, so the two parts must split into the same count;
        // for "A；B" and "X1；X2" the rows are A with X1 and B with X2.
        String[] clinical_diagnosis = data.getClinical_diagnosis().split("；");
        String[] clinical_diagnosis_code = data.getClinical_diagnosis_code().split("；");
        if (clinical_diagnosis.length != clinical_diagnosis_code.length) {
            showToast("处方诊断数据有误，请重新添加");
            return;
        }
        // An empty diagnosis string still splits into one empty element and passes the length
        // check, so this test keeps a blank diagnosis out of the list.
        if (!TextUtils.isEmpty(data.getClinical_diagnosis())) {
            for (int i = 0; i < clinical_diagnosis.length; i++) {
                ResSearchMedicalDict.DataBean dict = new ResSearchMedicalDict.DataBean();
                dict.setCode(clinical_diagnosis_code[i]);
                dict.setName(clinical_diagnosis[i]);
                diseaseList.add(dict);
            }
        }
        diseaseListAdapter.notifyDataSetChanged();

        // Run again after the diagnoses load, then updateAddBtn sets the tip and add icon for the
        // loaded diagnosis count.
        getGroupMap();
        updateAddBtn();
    }

    /**
     * Called by the presenter after a delete; it closes the screen and posts MessageEvent(0) as a
     * save does.
     */
    @Override
    public void deleteFinish() {
        finish();
        EventBus.getDefault().post(new MessageEvent(0));
    }

}
