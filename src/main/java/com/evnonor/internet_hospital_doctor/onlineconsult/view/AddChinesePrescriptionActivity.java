/*
 * Builds a Chinese herbal prescription for one consultation order. The doctor adds up to five
 * diagnoses and up to five drugs through other screens, then sets usage, frequency, days, disease
 * class and the long-term flag, which are shared by all the drugs. Results from the diagnosis
 * search screen and the drug add and edit screens arrive in onActivityResult and update
 * diseaseList and the drug adapter. When a prescription id is passed in, the presenter loads it
 * and showPrescription refills the form and sets how much can be edited from its status;
 * setPrescriptionTemplateData fills the form from a template instead. Save or send turns the form
 * into one ReqGeneratePrescriptions for the presenter, and the success callback closes the screen
 * with a result.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.event.SendSignEastEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsSyncInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActiveDrug;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAskMedicalDrugsListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWZDrugsBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.DiseaseListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastDrugsListAdapter2;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.WestPrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.WestPrescriptionPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract View, so the presenter reports loaded data, errors, password failures and
 * save success back through the overridden methods below.
 */
public class AddChinesePrescriptionActivity extends MVPActivityImpl<WestPrescriptionPresenter> implements WestPrescriptionContract.View, BaseQuickAdapter.OnItemClickListener {
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private static final String KEY_PRESCRIPTION_ID = "PRESCRIPTION_ID";
    /**
     * Request code for the diagnosis search screen; onActivityResult matches results against it.
     */
    private static final int KEY_ADD = 16;
    /**
     * Limit on diagnoses, used by isMatchAddCondition, updateAddBtn and showPrescription.
     */
    private static final int KEY_DISEASE_COUNT = 5;
    /**
     * Limit on drugs, checked only when the add-drug button is clicked.
     */
    private static final int KEY_MAX_DRUG=5;

    /**
     * Starts the screen through the fragment, so its result goes to that fragment's
     * onActivityResult; an empty prescriptionId means a new prescription rather than an edit.
     */
    public static void launcher(Context ctx, Fragment fragment, final String orderId, int requestCode, String prescriptionId){
        Intent it =new Intent(ctx, AddChinesePrescriptionActivity.class);
        it.putExtra(KEY_ORDER_ID, orderId);
        it.putExtra(KEY_PRESCRIPTION_ID,prescriptionId);
        fragment.startActivityForResult(it,requestCode);
    }
    /**
     * Starts the screen without asking for a result, so the setResult in savePrescriptionSucceed
     * has no receiver and only the posted event reaches other screens.
     */
    public static void launcher(Context ctx, final String orderId,String prescriptionId){
        Intent it =new Intent(ctx,AddChinesePrescriptionActivity.class);
        it.putExtra(KEY_ORDER_ID, orderId);
        it.putExtra(KEY_PRESCRIPTION_ID,prescriptionId);
        ctx.startActivity(it);
    }


    private String orderId;
    private String prescriptionId;
    /**
     * Result extra set to 1 in savePrescriptionSucceed.
     */
    private final static String KEY_TYPE = "type";
    /**
     * Upper limit for the days of medication, enforced in savePrescription, so 15 is refused and
     * 14 is accepted.
     */
    private final static int KEY_DAY = 14;
    @BindView(R.id.ll_bottom_layout)
    ConstraintLayout llBottomLayout;
    @BindView(R.id.foot)
    LinearLayout foot;

    /**
     * Tab passed to the diagnosis search screen; it follows the type of the last diagnosis added
     * or loaded.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.CHINESE.getCode();
    /**
     * -1 means no diagnosis type is known yet; savePrescription then leaves the type out of the
     * request.
     */
    private int currentDiagnosisType = -1;

    @Override
    protected void onCreate(Bundle d) {
        super.onCreate(d);
        // Connects the annotated view fields and the onViewClicked handler to this activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_east_prescription;
    }

    @Override
    protected void  initData(Intent it){
        super.initData(it);
        orderId = it.getStringExtra(KEY_ORDER_ID);
        prescriptionId=it.getStringExtra(KEY_PRESCRIPTION_ID);
        // finish() only asks the system to close the screen, so the rest of initData still runs
        // with the empty id.
        if(TextUtils.isEmpty(orderId)){
            showToast("id error");
            finish();
        }
        // A non-empty id means edit mode: the presenter fetches the detail and later calls
        // showPrescription.
        if(!TextUtils.isEmpty(prescriptionId)){
            mPresenter.getPrescriptionDetail(prescriptionId,"");
        }
        // Labels are built in config order, so picker position pos lines up with the same index in
        // the config lists.
        mUsageList = new ArrayList<>();
        for(ConfigUsage.DataBean bean: mUsageConfig){
            mUsageList.add(bean.getName());
        }
        mFrequencyList = new ArrayList<>();
        for (ConfigFreq.DataBean bean : mFrequencyConfig) {
            mFrequencyList.add(bean.getTitle());
        }
        // Recalculates the total 500 ms after the last change in the day field. debounce emits on
        // a background scheduler, so observeOn brings calcTotal back to the main thread. An error
        // reaches the empty handler and ends the stream.
        mPresenter.addSubscription(RxTextView.textChangeEvents(etDay).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> calcTotal(), throwable -> {
                }));
    }

    @Override
    protected WestPrescriptionPresenter createPresenter() {
        return new WestPrescriptionPresenter();
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.sl)NestedScrollView sl;
    @BindView(R.id.et_chief_complaint)
    EditText etChiefComplaint;
    @BindView(R.id.tv_chief_complaint)
    TextView tvChiefComplaint;
    @BindView(R.id.rv_disease)
    RecyclerView rvDisease;
    @BindView(R.id.tv_add_dict)
    SuperTextView tvAddDict;
    @BindView(R.id.tv_tips)TextView tvTips;
    @BindView(R.id.rv_prescription_list)
    RecyclerView rvPrescriptionList;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.btn_add)
    SuperTextView btnSendRecord;
    @BindView(R.id.tv_usage_text)
    TextView tvUsageText;
    @BindView(R.id.rl_usage)
    RelativeLayout rlUsage;
    @BindView(R.id.iv_down_use)ImageView ivDownUse;

    @BindView(R.id.tv_freq_text)
    TextView tvFreqText;
    @BindView(R.id.rl_freq)
    RelativeLayout rlFreq;
    @BindView(R.id.iv_down_count)
    ImageView ivDownCount;

    @BindView(R.id.tv_day)TextView tvDay;
    @BindView(R.id.et_day)EditText etDay;

    @BindView(R.id.tv_dose)RemindTextView tvDose;
    @BindView(R.id.tv_dose_total)
    TextView tvDoseTotal;
    @BindView(R.id.tv_count)TextView tvCount;
    @BindView(R.id.tv_total_dose_left)
    TextView tvTotalDoseLeft;
    @BindView(R.id.tv_use)TextView tvUse;
    @BindView(R.id.tv_duration)TextView tvDuration;
    @BindView(R.id.tv_classify)TextView tvClassify;
    @BindView(R.id.sb_save)TextView sbSave;
    @BindView(R.id.sb_send)TextView sbSend;

    @BindView(R.id.ll_usage_info) LinearLayout llUsageInfo;

    @Override
    protected void initView() {
        tvTitle.setText("中药饮片处方");

        initDiseaseAdapter();
        // Links the complaint field to its counter view, with 200 as the limit.
        EditTextUtils.setTextStatistics(etChiefComplaint,tvChiefComplaint,200);

        rvPrescriptionList.setLayoutManager(new LinearLayoutManager(this));

        eastDrugsListAdapter = new EastDrugsListAdapter2();
        RVUtils.disableAnim(rvPrescriptionList);
        rvPrescriptionList.setAdapter(eastDrugsListAdapter);
        eastDrugsListAdapter.setOnItemClickListener(this);
        // Drug delete and edit clicks are ignored once showPrescription has made the form
        // read-only.
        eastDrugsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(!editorDrugs){
                return;
            }
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean=eastDrugsListAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.iv_delete:
                    showDeleteDialog(eastDrugsListAdapter.getData().get(position),position);
                    break;
                case R.id.iv_edit:
                    // Passes the position along, so the edit result can replace the drug at the
                    // same index under KEY_EDIT_DRUGS.
                    AddChineseMedicineActivity.launcher(this, KEY_EDIT_DRUGS,  position,bean);
                    break;
            }
        });
    }
    private EastDrugsListAdapter2 eastDrugsListAdapter;

    /**
     * Both config lists are read when the activity object is built, so they already exist when
     * initData turns them into picker labels.
     */
    private List<ConfigFreq.DataBean> mFrequencyConfig = DefaultConfigManager.getInstance().getFreqConfig();
    private List<CharSequence> mFrequencyList;
    private List<ConfigUsage.DataBean> mUsageConfig = DefaultConfigManager.getInstance().getUsage();
    private List<CharSequence> mUsageList;
    private DiseaseListAdapter diseaseListAdapter;
    /**
     * The adapter gets this same list through setNewData, so adds here show after
     * notifyDataSetChanged and adapter.remove also shrinks this list.
     */
    private List<ResSearchMedicalDict.DataBean>diseaseList=new ArrayList<>();
    private void initDiseaseAdapter(){
        rvDisease.setLayoutManager(new LinearLayoutManager(this));
        diseaseListAdapter=new DiseaseListAdapter();
        // Delete icons start visible; showPrescription turns them off for read-only prescriptions.
        diseaseListAdapter.setShowDelete(true);
        RVUtils.disableAnim(rvDisease);
        rvDisease.setAdapter(diseaseListAdapter);
        diseaseListAdapter.setNewData(diseaseList);
        diseaseListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if(!editorDrugs){
                return;
            }
            switch (view.getId()){
                case R.id.iv_delete_disease:
                    // Removing through the adapter also shrinks diseaseList, so updateAddBtn sees
                    // the new size and can show the add entry again.
                    adapter.remove(i);
                    updateAddBtn();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The position is fixed when the dialog opens; on confirm that index is removed and the usage
     * block hides once no drugs remain.
     */
    private void showDeleteDialog(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean, int position){
        CommonDialogConfirm dialog= new CommonDialogConfirm.Builder()
                .title("删除药品" )
                .content("确定删除[" + bean.getName() + "]?" )
                .negativeMenuText("取消" )
                .positiveMenuText("确定" )
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        eastDrugsListAdapter.remove(position);
                        llUsageInfo.setVisibility(eastDrugsListAdapter.getData().isEmpty()? View.GONE:View.VISIBLE);
                    }

                })
                .build();
        dialog.show(getSupportFragmentManager(),"CommonDialogConfirm");
    }
    /**
     * Becomes false only when showPrescription sees status 2; it blocks child clicks in both
     * lists.
     */
    private boolean editorDrugs=true;

    @OnClick({R.id.iv_back, R.id.btn_add, R.id.rl_usage, R.id.rl_freq, R.id.rl_duration, R.id.rl_classify, R.id.sb_save, R.id.sb_send, R.id.tv_add_dict})
    public void onViewClicked(View view) {
        // Drops a second tap that follows too quickly, so dialogs and screens don't open twice.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        // Hides the keyboard before pickers or dialogs open.
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add://新增药品
                // With 5 drugs already listed, the toast is shown and break leaves the switch, so
                // the add screen does not open.
                if(eastDrugsListAdapter.getData().size()>=KEY_MAX_DRUG){
                    ToastUtil.showCenterToast(this,"每个组最多"+KEY_MAX_DRUG+"个药品");
                    break;
                }
                AddDrugsSyncInfo addDrugsSyncInfo = new AddDrugsSyncInfo();
                addDrugsSyncInfo.freq=new ConfigFreq.DataBean();
                List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> dl=eastDrugsListAdapter.getData();
                if(!dl.isEmpty()){
                    ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean=dl.get(0);
                    addDrugsSyncInfo.freq.setTitle(bean.getFreq());
                    addDrugsSyncInfo.usageDay=bean.getDays_of_medication();
                    addDrugsSyncInfo.usageText=bean.getUsage();
                    AddChineseMedicineActivity.launcher(this,KEY_ADD_DRUGS);
                }else{
                    AddChineseMedicineActivity.launcher(this, KEY_ADD_DRUGS);
                }
                break;
            case R.id.tv_add_dict:
                // Opens the diagnosis search on the current tab; its result comes back under
                // KEY_ADD.
                SearchMedicalActivity.launcher(this,KEY_ADD,defaultShowTag);
                break;
            case R.id.rl_usage:
                displayUsageDialog();
                break;
            case R.id.rl_freq:
                displaySelectFrequencyDialog();
                break;
            case R.id.rl_classify:
                // Picker position 0..3 is stored as mClassify 1..4.
                List<CharSequence>dataList=new ArrayList<>();
                dataList.add("普通");
                dataList.add("疾病");
                dataList.add("慢性病");
                dataList.add("未知");
                // The picker is created once with this list and reused; later clicks only show it
                // again.
                if(dialogPicker==null) {
                    dialogPicker=new DialogOptionPicker();
                    dialogPicker.setData(dataList);
                    dialogPicker.setTitle("疾病分类");
                    dialogPicker.setDefaultShowSize(dataList.size());
                    dialogPicker.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                        @Override
                        public void onSelected(List<CharSequence> data, int pos) {
                            String classify=data.get(pos).toString();
                            tvClassify.setText(classify);
                            // Choosing the third entry (pos 2) stores 3, so 0 stays free to mean
                            // nothing chosen.
                            mClassify=pos+1;
                        }

                        @Override
                        public void onNothingSelected() {
                            dialogPicker.dismiss();
                        }
                    });
                }
                dialogPicker.show(getSupportFragmentManager(),"group");
                break;
            case R.id.rl_duration:
                List<CharSequence>dataList2=new ArrayList<>();
                dataList2.add("否");
                dataList2.add("是");
                dataList2.add("未知");
                // Created once and reused like the class picker; positions 0..2 become mDuration
                // 1..3.
                if(dialogPickerDuration==null) {
                    dialogPickerDuration=new DialogOptionPicker();
                    dialogPickerDuration.setData(dataList2);
                    dialogPickerDuration.setTitle("是否需要长期服药");
                    dialogPickerDuration.setDefaultShowSize(dataList2.size());
                    dialogPickerDuration.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                        @Override
                        public void onSelected(List<CharSequence> data, int pos) {
                            String name=data.get(pos).toString();
                            tvDuration.setText(name);
                            // Choosing the first entry (pos 0) stores 1, so 0 stays free to mean
                            // nothing chosen.
                            mDuration=pos+1;
                        }

                        @Override
                        public void onNothingSelected() {
                            dialogPickerDuration.dismiss();
                        }
                    });
                }
                dialogPickerDuration.show(getSupportFragmentManager(),"group");
                break;
            case R.id.sb_save:
                // Save does not run checkData; only the checks inside savePrescription apply.
                sign=false;
                showSaveDialog();
                break;
            case R.id.sb_send:
                // checkData returns true when something is missing, so send stops after its toast.
                if(checkData()){
                    return;
                }
                // Kept in a field so the confirm dialog and the password-retry dialog both submit
                // with the same flag.
                sign=true;
                showSendDialog();
                break;

            default:
                break;
        }
    }
    /**
     * True for send and false for save; savePrescription copies it into the request's is_sign.
     */
    private boolean sign=false;
    private        DialogOptionPicker dialogPicker;
    private DialogOptionPicker dialogPickerUsage;
    private DialogOptionPicker dialogPickerFreq;
    private DialogOptionPicker dialogPickerDuration;
    private void displaySelectFrequencyDialog() {
        // Created once with the frequency labels from initData and reused on later clicks.
        if (dialogPickerFreq == null) {
            dialogPickerFreq = new DialogOptionPicker();
            dialogPickerFreq.setData(mFrequencyList);
            dialogPickerFreq.setTitle("选择频次");
            dialogPickerFreq.setDefaultShowSize(mFrequencyList.size());
            dialogPickerFreq.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                @Override
                public void onSelected(List<CharSequence> data, int pos) {
                    ConfigFreq.DataBean bean = mFrequencyConfig.get(pos);
                    // Shows the chosen title, which calcTotal then looks up to get its numeric
                    // value.
                    tvFreqText.setText(data.get(pos));
                    calcTotal();
                }

                @Override
                public void onNothingSelected() {
                    dialogPickerFreq.dismiss();
                }
            });
        }
        dialogPickerFreq.show(getSupportFragmentManager(), "freq");
    }

    private void displayUsageDialog() {
        // Created once with the usage labels from initData; the choice is stored only as the
        // displayed text.
        if (dialogPickerUsage == null) {
            dialogPickerUsage = new DialogOptionPicker();
            dialogPickerUsage.setData(mUsageList);
            dialogPickerUsage.setTitle("选择用法");
            dialogPickerUsage.setDefaultShowSize(mUsageList.size());
            dialogPickerUsage.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
                @Override
                public void onSelected(List<CharSequence> data, int pos) {
                    tvUsageText.setText(data.get(pos));
                }

                @Override
                public void onNothingSelected() {
                    dialogPickerUsage.dismiss();
                }
            });
        }
        dialogPickerUsage.show(getSupportFragmentManager(), "usage");
    }
//频次
    private void calcTotal() {

        // The frequency value is found by its displayed title; 0 stops here and leaves the current
        // total as it is.
        int freqValue = DefaultConfigManager.getInstance().getFreqValue(tvFreqText.getText().toString());
        if (freqValue == 0) {
            return;
        }
        String dayStr = etDay.getText().toString().trim();
        // Empty or zero days clear the total; both "0" and "0.0" parse to 0 here.
        if (TextUtils.isEmpty(dayStr) || Double.valueOf(dayStr) == 0) {
            tvDoseTotal.setText("");
            return;
        }
        int day = Integer.valueOf(dayStr);
        // For example, 7 days with a frequency value of 3 gives a total of 21.
        int count = day * freqValue;
        tvDoseTotal.setText(String.valueOf(count));
    }

    /**
     * Shows a toast for the first missing item, checking in this order: diagnosis, drugs, usage,
     * frequency, days. Returns true if one is missing.
     */
    private boolean checkData(){
        if(diseaseList.isEmpty()){
            ToastUtil.showCenterToast(AddChinesePrescriptionActivity.this,"请添加诊断");
            return true;
        }
        if(eastDrugsListAdapter.getData().isEmpty()){
            ToastUtil.showCenterToast(AddChinesePrescriptionActivity.this,"请添加药品");
            return true;
        }
        String freq=tvFreqText.getText().toString().trim();
        String day=etDay.getText().toString().trim();
        if (TextUtils.isEmpty(tvUsageText .getText().toString().trim())) {
            ToastUtil.showCenterToast(AddChinesePrescriptionActivity.this,"请选择用法");
            return true;
        }
        if (TextUtils.isEmpty(freq)) {
            ToastUtil.showCenterToast(AddChinesePrescriptionActivity.this,"请输入频次");
            return true;
        }
        // Only the exact text "0" counts as zero here.
        if (TextUtils.isEmpty(day)||"0".equals(day)) {
            ToastUtil.showCenterToast(AddChinesePrescriptionActivity.this,"请输入天数");
            return true;
        }
        return false;
    }
    private void showSaveDialog(){
        CommonDialogConfirm dialog= new CommonDialogConfirm.Builder()
                .title("保存处方" )
                .content("是否要保存处方？" )
                .negativeMenuText("取消" )
                .positiveMenuText("确定" )
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // Reads the sign field when confirm is pressed, which is false after the
                        // save button.
                        savePrescription(sign);
                    }
                })
                .build();
        dialog.show(getSupportFragmentManager(),"DialogConfirm");
    }
    private void showSendDialog(){
        CommonDialogConfirm dialog= new CommonDialogConfirm.Builder()
                .title(this.getResources().getString(R.string.send_prescription_tip_title))
                .content(this.getResources().getString(R.string.send_prescription_tip_content))
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // Reads the sign field when confirm is pressed, which is true after the
                        // send button.
                        savePrescription(sign);
                    }

                })
                .build();
        dialog.show(getSupportFragmentManager(),"DialogConfirm");
    }

    private void savePrescription(boolean sign){
        // Checks again in this order; each failure shows a toast and returns before the presenter
        // is called.
        if (TextUtils.isEmpty(tvUsageText .getText().toString())) {
            showToast("请选择用法");
            return;
        }
        String freq=tvFreqText.getText().toString();
        if (TextUtils.isEmpty(freq)) {
            showToast("请选择用药频次");
            return;
        }
        String day=etDay.getText().toString();
        if (TextUtils.isEmpty(day)) {
            showToast("请输入用药天数");
            return;
        }
        // The total comes from calcTotal or from the loaded prescription; an empty total stops the
        // save.
        String total=tvDoseTotal.getText().toString();
        if (TextUtils.isEmpty(total)) {
            showToast("请输入总剂量");
            return;
        }

        // parseInt throws on day text that isn't a whole number.
        if (Integer.parseInt(etDay.getText().toString())>KEY_DAY) {
            showToast("用药天数不能超过"+KEY_DAY+"天");
            return;
        }

        // 0 is the unset value for mClassify and mDuration, since the pickers and loaders store
        // codes starting at 1.
        if(mClassify==0){
            showToast("请选择疾病分类");
            return;
        }

        if(mDuration==0){
            showToast("请选择是否长期服药");
            return;
        }
        String chiefComplaintStr=etChiefComplaint.getText().toString().trim();

        ReqGeneratePrescriptions prescriptionReq=new ReqGeneratePrescriptions();
        prescriptionReq.setDiseases_type(mClassify);
        prescriptionReq.setLong_medical_flag(mDuration);
        // orderId must be numeric text, or Integer.valueOf throws.
        prescriptionReq.setOrder_id(Integer.valueOf(orderId));
        prescriptionReq.setPrescription_type(1);
        if (diseaseList.size() > 0) {
            // Names and codes are joined with the full-width semicolon and the trailing one is cut
            // off, so A(a1) and B(b1) give "A；B" and "a1；b1". The loaders split on the same
            // separator.
            StringBuilder clinicalDiagnosisStringBuilder = new StringBuilder();
            StringBuilder clinicalDiagnosisCodeStringBuilder = new StringBuilder();
            int count = diseaseList.size();
            for (int i = 0; i < count; i++) {
                ResSearchMedicalDict.DataBean bean = diseaseList.get(i);
                clinicalDiagnosisStringBuilder.append(bean.getName());
                clinicalDiagnosisStringBuilder.append("；");
                clinicalDiagnosisCodeStringBuilder.append(bean.getCode());
                clinicalDiagnosisCodeStringBuilder.append("；");
            }
            String clinicalDiagnosis = clinicalDiagnosisStringBuilder.toString();
            clinicalDiagnosis = clinicalDiagnosis.substring(0, clinicalDiagnosis.lastIndexOf("；"));
            String clinicalDiagnosisCode = clinicalDiagnosisCodeStringBuilder.toString();
            clinicalDiagnosisCode = clinicalDiagnosisCode.substring(0, clinicalDiagnosisCode.lastIndexOf("；"));
            prescriptionReq.setClinical_diagnosis(clinicalDiagnosis);
            prescriptionReq.setClinical_diagnosis_code(clinicalDiagnosisCode);
        } else {
            prescriptionReq.setClinical_diagnosis("");
            prescriptionReq.setClinical_diagnosis_code("");
        }
        // The diagnosis type is sent only after a diagnosis has set it.
        if (currentDiagnosisType != -1) {
            prescriptionReq.setClinical_diagnosis_type(currentDiagnosisType);
        }
        prescriptionReq.setDoctor_id(UserManager.get().getDoctorId());
        prescriptionReq.setPrescription_category(2);
        prescriptionReq.setIs_sign(sign);
        prescriptionReq.setRemark(chiefComplaintStr);
        List<AddDrugsItem> drugsList=new ArrayList<>();
        // Each drug carries the shared usage, frequency, days and total from the form, plus its
        // own id, number, units, requirements and group.
        for(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean:eastDrugsListAdapter.getData()){
            AddDrugsItem item=new AddDrugsItem();
            item.setUsage(tvUsageText.getText().toString().trim());
            item.setDrug_id(""+bean.getDrug_id());
            item.setNumber(""+bean.getNumber());
            item.setDose_unit(bean.getOnetime_unit());
            item.setFreq(tvFreqText.getText().toString());
            item.setDays_of_medication(etDay.getText().toString().trim());
            item.setSpecial_requirements(bean.getSpecial_requirements());
            item.setDose_total(tvDoseTotal.getText().toString().trim());
            item.setSingle_unit_type(bean.getSingle_unit_type());
            item.setTotal_unit_type(bean.getTotal_unit_type());
            // parseInt throws if group_id is null or not numeric.
            item.setGroup_id(Integer.parseInt(bean.group_id));
            item.setGroup_id(Integer.parseInt(bean.group_id));
            drugsList.add(item);
        }
        prescriptionReq.setDrugs(drugsList);
        prescriptionReq.setRemark(chiefComplaintStr);

        // Success text for the presenter, which depends on whether this is a send or a save.
        String msg="";
        if(sign){
            msg="发送成功";
        }else{
            msg="保存成功";
        }
        // Without a prescription id a new prescription is created; with one, the existing one is
        // changed.
        if(TextUtils.isEmpty(prescriptionId)){
            mPresenter.generatePrescriptions(msg,prescriptionReq);
        }else {
            mPresenter.changePrescription(msg,prescriptionReq,prescriptionId);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Allows an add only while fewer than 5 diagnoses are listed and no equal bean is present.
     * Otherwise the new one is dropped without a message.
     */
    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean bean){
        return diseaseList.size()<KEY_DISEASE_COUNT&&!diseaseList.contains(bean);
    }
    private static final int KEY_ADD_DRUGS=20;
    private static final int KEY_EDIT_DRUGS=21;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Diagnosis search result: the chosen item and its diagnosis type, 0 if the extra is
        // missing.
        if(KEY_ADD == requestCode && resultCode == RESULT_OK){
            ResSearchMedicalDict.DataBean bean= data.getParcelableExtra("ict_item");
            int type = data.getIntExtra("key_diagnosis_type", 0);
            // A diagnosis of a different type replaces the whole list. For example, two type-A
            // entries and a new type-B one leave only the B entry.
            if (diseaseList.size() > 0 && type != currentDiagnosisType) {
                diseaseList.clear();
            }
            // currentDiagnosisType and defaultShowTag change only when the diagnosis is actually
            // added.
            if(isMatchAddCondition(bean)){
                diseaseList.add(bean);
                currentDiagnosisType = type;
                defaultShowTag = type;
            }
            diseaseListAdapter.notifyDataSetChanged();
            updateAddBtn();
        }else if(KEY_ADD_DRUGS == requestCode && resultCode == RESULT_OK){
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean=data.getParcelableExtra("ext_drugs");
            // A newly added drug goes to the end of the list.
            eastDrugsListAdapter.addData(bean);
        }else if(KEY_EDIT_DRUGS == requestCode && resultCode == RESULT_OK){
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean=data.getParcelableExtra("ext_drugs");
            // ext_index is the position sent with KEY_EDIT_DRUGS; it is 0 if missing.
            int index=data.getIntExtra("ext_index",0);
            eastDrugsListAdapter.setData(index,bean);
        }

        // Runs for every result, cancelled ones included, so the usage block always matches
        // whether any drugs exist.
        llUsageInfo.setVisibility(eastDrugsListAdapter.getData().isEmpty()? View.GONE:View.VISIBLE);
    }

    private void updateAddBtn(){
        // Hides the add entry at 5 diagnoses; the tip shows only while none are listed.
        if(diseaseList.size()>=KEY_DISEASE_COUNT){
            tvAddDict.setVisibility(View.GONE);
        }else{
            tvAddDict.setVisibility(View.VISIBLE);
        }
        tvTips.setVisibility(diseaseList.size()>0?View.GONE:View.VISIBLE);
    }

    @Override
    public void showClinicalAndDrugs(List<ResWZDrugsBean.DataBean> wesList) {

    }

    @Override
    public void showActiveDrugs(List<ResActiveDrug.DataBean> datas) {

    }

    @Override
    public void showDrugsFromId(ResAskMedicalDrugsListBean drugsData) {

    }

    @Override
    public void savePrescriptionSucceed() {
        // Returns type 1 to the caller, posts SendSignEastEvent for other listeners, then closes
        // the screen.
        Intent it=new Intent();
        it.putExtra(KEY_TYPE,1);
        setResult(RESULT_OK,it);
        EventBus.getDefault().post(new SendSignEastEvent());
        finish();
    }

///回显
    @Override
    public void showPrescription(ResPrescriptionDetail.DataBean bean) {
        // A null detail changes nothing.
        if(bean!=null){
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> drugGroupList=bean.getPrescription_info().getPrescription_drugs();
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs=new ArrayList<>();
            // Flattens the drug groups into one list and stamps each drug with its group id as
            // text, which savePrescription parses back.
            for(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean drugsBeanGroup:drugGroupList){
                List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> beanList=drugsBeanGroup.getDrugs();
                int groupId=drugsBeanGroup.getGroup_id();
                for(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean:beanList){
                    drugsBean.group_id=""+groupId;
                    drugs.add(drugsBean);
                }
            }

            eastDrugsListAdapter.setNewData(drugs);

            // The remark is restored only when at least one drug exists.
            if(!drugs.isEmpty()) {
                etChiefComplaint.setText(bean.getPrescription_info().getRemark());
            }
            // Names come from prescription_info and codes from the top-level bean. If either is
            // null, everything below is skipped, including the status handling and the usage
            // fields.
            if(bean.getPrescription_info().getClinical_diagnosis()==null
                    ||bean.getClinical_diagnosis_code()==null){
                showToast("处方诊断数据有误，请重新添加");
                return;
            }
            currentDiagnosisType = bean.getClinical_diagnosis_type();
            defaultShowTag=bean.getClinical_diagnosis_type();
            String cd=bean.getPrescription_info().getClinical_diagnosis();
            String cdc=bean.getClinical_diagnosis_code();
            // An empty string splits into one empty element, so two empty strings still pass the
            // length check below.
            String[] diag=cd.split("；");
            String[] diagC=cdc.split("；");

            // Names and codes must pair one to one; for example, 2 names with 1 code is rejected.
            if(diag.length!=diagC.length){
                showToast("处方诊断数据有误，请重新添加");
                return;
            }

            // Catches that empty case so no blank diagnosis is added.
            if(!TextUtils.isEmpty(bean.getPrescription_info().getClinical_diagnosis())) {
                for (int i = 0; i < diag.length; i++) {
                    ResSearchMedicalDict.DataBean dataBean = new ResSearchMedicalDict.DataBean();
                    dataBean.setCode(diagC[i]);
                    dataBean.setName(diag[i]);
                    // Adds to diseaseList without clearing it first.
                    diseaseList.add(dataBean);
                }                   }
            updateAddBtn();


            // Statuses 1 and 4 keep editing on. Status 3 keeps editing but hides save. Status 2
            // hides the bottom bar and the add button and disables the complaint. Any other value
            // leaves editorDrugs as it was.
            int status = bean.getPrescription_info().getStatus();
            if (status == 1) {
                editorDrugs=true;
            } else if (status == 2) {
                llBottomLayout.setVisibility(View.GONE);
                etChiefComplaint.setEnabled(false);
                btnSendRecord.setVisibility(View.GONE);
                editorDrugs=false;
            }else if(status==3){
                editorDrugs=true;
                sbSave.setVisibility(View.GONE);
            }else if(status==4){
                editorDrugs=true;
            }

            // The add entry needs both editing allowed and room under the limit.
            if(editorDrugs && diseaseList.size()<KEY_DISEASE_COUNT){
                tvAddDict.setVisibility(View.VISIBLE);
            }else{
                tvAddDict.setVisibility(View.GONE);
            }
            diseaseListAdapter.setShowDelete(editorDrugs);
            diseaseListAdapter.notifyDataSetChanged();

            // Fills the usage fields from the loaded drugs.
            updateUsageInfo(bean,drugs);
        }
    }



    private void updateUsageInfo(ResPrescriptionDetail.DataBean bean,List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsList){
        //////////////////编辑处方
        llUsageInfo.setVisibility(View.VISIBLE);
        // Copies the frequency, days, usage and total of the first drug in the first group, since
        // savePrescription writes the same values to every drug.
        if(drugsList.isEmpty())return;
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean extInfo=bean.getPrescription_info();
        if(extInfo==null){
            return;
        }
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> drugsBeanList=extInfo.getPrescription_drugs();
        // Each early return leaves the fields empty but the block visible.
        if(drugsBeanList.isEmpty())return;
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsBeans=drugsBeanList.get(0).getDrugs();
        if(drugsBeans.isEmpty())return;
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean=drugsBeans.get(0);
        String freq=drugsBean.getFreq();
        String day=drugsBean.getDays_of_medication();
        String usage=drugsBean.getUsage();
        String doseTotal=drugsBean.getDose_total();
        tvFreqText.setText(""+freq);
        // Setting the day text fires the debounced watcher, so calcTotal may replace the loaded
        // total 500 ms later if the frequency has a non-zero value.
        etDay.setText(""+day);
        tvUsageText.setText(""+usage);
        tvDoseTotal.setText(doseTotal);
    }

    private int mClassify;//分类：1普通，2疾病，3慢性病，4未知
    private int mDuration;//是否长期服药：1否，2是，3未知

    @Override
    public void requestError(int status, String message) {
        // Empty messages are not shown, and the status is not used.
        if(!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void showCAPasswordWrong(boolean isLogin) {
        // Can only be closed with its buttons. Retry resubmits with the stored sign flag; the
        // other button opens the screen for resetting the signing password.
        CommonDialogConfirm dialog= new CommonDialogConfirm.Builder()
                .title("密码错误" )
                .content("手写签章密码错误，请重试" )
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .negativeMenuText("重试" )
                .positiveMenuText("忘记密码" )
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        startToActivity(new Intent(AddChinesePrescriptionActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        savePrescription(sign);
                    }

                })
                .build();
        dialog.show(getSupportFragmentManager(),"CommonDialogConfirm");
    }


    @Override
    public void setPrescriptionTemplateData(ResPrescriptionsTemplateDetail.DataBean detailBean) {
        // Fills the complaint, class, duration and drugs from a template. Usage, frequency and
        // days are left as they were, so they must still be chosen before saving.
        etChiefComplaint.setText(detailBean.getRemark());
        mClassify = detailBean.getDiseases_type();
        // Codes outside 1 to 4 still set mClassify but leave the label unchanged.
        if (mClassify == 1) {
            tvClassify.setText("普通");
        } else if (mClassify == 2) {
            tvClassify.setText("疾病");
        } else if (mClassify == 3) {
            tvClassify.setText("慢性病");
        } else if (mClassify == 4) {
            tvClassify.setText("未知");
        }

        mDuration = detailBean.getLong_medical_flag();
        // Codes outside 1 to 3 still set mDuration but leave the label unchanged.
        if (mDuration == 1) {
            tvDuration.setText("否");
        } else if (mDuration == 2) {
            tvDuration.setText("是");
        } else if (mDuration == 3) {
            tvDuration.setText("未知");
        }

        List<ResPrescriptionsTemplateDetail.DataBean.DrugsInfoDTO> drugsInfoDTOList = detailBean.getDrugs_info();
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsBeanList = new ArrayList<>();
        // Copies each template drug field by field into the list's bean type. The group id is
        // stored as text so savePrescription can parse it back.
        for (ResPrescriptionsTemplateDetail.DataBean.DrugsInfoDTO drugsInfoDTO : drugsInfoDTOList) {
            List<ResPrescriptionsTemplateDetail.DataBean.DrugsInfoDTO.DrugsDTO> drugsDTOList = drugsInfoDTO.getDrugs();
            for (ResPrescriptionsTemplateDetail.DataBean.DrugsInfoDTO.DrugsDTO drugsDTO : drugsDTOList) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
                drugsBean.group_id = String.valueOf(drugsInfoDTO.getGroup_id());
                drugsBean.setName(drugsDTO.getName());
                drugsBean.setDosage_form(drugsDTO.getDosage_form());
                drugsBean.setSpecifications(drugsDTO.getSpecifications());
                drugsBean.setNumber(drugsDTO.getNumber());
                drugsBean.setUsage_format(drugsDTO.getUsage_format());
                drugsBean.setFreq(drugsDTO.getFreq());
                drugsBean.setDays_of_medication(drugsDTO.getDays_of_medication());
                drugsBean.setSpecial_requirements(drugsDTO.getSpecial_requirements());
                drugsBean.setDose_total(drugsDTO.getDose_total());
                drugsBean.setDrug_id(drugsDTO.getDrug_id());
                drugsBean.setDrugs_type(String.valueOf(drugsDTO.getDrugs_type()));
                drugsBean.setUsage(drugsDTO.getUsage());
                drugsBean.setAll_unit(drugsDTO.getAll_unit());
                drugsBean.setOnetime_unit(drugsDTO.getOnetime_unit());
                drugsBean.setFreq_num(String.valueOf(drugsDTO.getFreq_num()));
                drugsBean.setStock_price(drugsDTO.getStock_price());
                drugsBeanList.add(drugsBean);
            }
        }

        eastDrugsListAdapter.setNewData(drugsBeanList);
        llUsageInfo.setVisibility(drugsBeanList.isEmpty()? View.GONE:View.VISIBLE);

        // Same diagnosis checks as showPrescription, but here both names and codes come from the
        // template.
        if(detailBean.getClinical_diagnosis()==null
                ||detailBean.getClinical_diagnosis_code()==null){
            showToast("处方诊断数据有误，请重新添加");
            return;
        }
        currentDiagnosisType = detailBean.getClinical_diagnosis_type();
        defaultShowTag=detailBean.getClinical_diagnosis_type();
        String cd=detailBean.getClinical_diagnosis();
        String cdc=detailBean.getClinical_diagnosis_code();
        String[] diag=cd.split("；");
        String[] diagC=cdc.split("；");

        if(diag.length!=diagC.length){
            showToast("处方诊断数据有误，请重新添加");
            return;
        }

        if(!TextUtils.isEmpty(detailBean.getClinical_diagnosis())) {
            for (int i = 0; i < diag.length; i++) {
                ResSearchMedicalDict.DataBean dataBean = new ResSearchMedicalDict.DataBean();
                dataBean.setCode(diagC[i]);
                dataBean.setName(diag[i]);
                // Adds to the current diseaseList without clearing it first, so the template's
                // diagnoses join any already listed.
                diseaseList.add(dataBean);
            }                   }
        diseaseListAdapter.notifyDataSetChanged();
        updateAddBtn();

    }
}
