/*
 * Lets a doctor pick one Chinese herbal medicine and set its single-dose amount, its unit and any
 * special requirements, then returns that entry to the calling screen. A caller starts it with one
 * of two launchers. With a drug bean and an index, the form is pre-filled for editing; otherwise
 * it starts from an empty bean. Tapping the add row opens the drug search screen for a result, and
 * syncInfo copies the chosen drug's fields and unit lists into mDrugsBean, which the unit picker
 * and the save handler then read. Save checks for a drug name and a positive dose, puts the bean
 * and the index into the result intent, and finishes.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchDrugsInfoPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 中药饮片处方
 */
public class AddChineseMedicineActivity extends MVPActivityImpl<SearchDrugsInfoPresenter>
        implements SearchDrugsInfoContract.View {

    /**
     * Request code for the drug search screen; onActivityResult only reacts to results carrying
     * this code.
     */
    private static final int KEY_ADD = 0x10;
    private static final String TAG = "AddChinese";
    /**
     * Extra keys written by the editing launcher and read back in initData.
     */
    private static final String KEY_DRUGS = "KEY_DRUGS";
    private static final String KEY_DRUGS_INDEX = "KEY_DRUGS_INDEX";

    /** 在编辑模式下，当前处方的索引值 */
    private int index;

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.tv_name) TextView tvName;

    @BindView(R.id.tv_drugs_name) TextView tvDrugsName;
    @BindView(R.id.rl_add_drugs) RelativeLayout rlAddDrugs;
    @BindView(R.id.tv_count_single) TextView tvCountSingle;
    @BindView(R.id.et_single) EditText etSingle;
    @BindView(R.id.iv_down_single) ImageView ivDownSingle;
    @BindView(R.id.tv_single_unit) TextView tvSingleUnit;
    @BindView(R.id.view_single) View viewSingle;
    @BindView(R.id.rl_single) RelativeLayout rlSingle;
    @BindView(R.id.tv_spec_requirements) TextView tvSpecRequirements;
    @BindView(R.id.et_spec_requirements) EditText etSpecRequirements;
    @BindView(R.id.st_save) TextView stSave;
    /**
     * Prescription entry being built or edited: created or received in initData, filled by
     * syncInfo and the unit picker, and sent back by onViewClickedSave.
     */
    private ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean mDrugsBean;
    /**
     * Kept as a field so the picker's onNothingSelected callback can reach the dialog and dismiss
     * it.
     */
    private DialogOptionPicker dialogPickerDosage;

    /**
     * Add mode: no extras are sent, so initData builds an empty bean and index stays 0.
     */
    public static void launcher(Activity activity, int keyAddChinese) {
        Intent intent = new Intent(activity, AddChineseMedicineActivity.class);
        activity.startActivityForResult(intent, keyAddChinese);
    }
    /**
     * Edit mode: the existing entry and its position travel as extras, and the same index comes
     * back in the result under "ext_index".
     */
    public static void launcher(Activity activity, int keyAddChinese, int index, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean) {
        Intent intent = new Intent(activity, AddChineseMedicineActivity.class);
        intent.putExtra(KEY_DRUGS,drugsBean);
        intent.putExtra(KEY_DRUGS_INDEX,index);
        activity.startActivityForResult(intent, keyAddChinese);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_east_medicines;
    }

    @Override
    protected SearchDrugsInfoPresenter createPresenter() {
        return new SearchDrugsInfoPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("中药饮片处方");
        // Restricts what can be typed as the single dose through EditTextUtils' numeric range
        // filter, with 99999.99 as its bound.
        etSingle.setFilters(new InputFilter[]{new EditTextUtils.NumRangeInputFilter(99999.99)});
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Falls back to 0 when no index was sent, so add mode also returns index 0.
        index = intent.getIntExtra(KEY_DRUGS_INDEX,0);

        // A null bean means add mode; a non-null one fills the name, dose, unit label and
        // requirements fields from the entry being edited.
        mDrugsBean = intent.getParcelableExtra(KEY_DRUGS);
        if(mDrugsBean != null){
            Log.i(TAG, "initData: " + mDrugsBean.toString());
            tvDrugsName.setText(mDrugsBean.getName());
            // Concatenating with an empty string turns the stored number into text for the field.
            etSingle.setText(mDrugsBean.getNumber() + "");
            tvSingleUnit.setText(mDrugsBean.getOnetime_unit());
            etSpecRequirements.setText(mDrugsBean.getSpecial_requirements());
        }else{
            // Empty bean so later setters have an object to write to; its single-unit list stays
            // null until a drug is picked, which onViewClickedSingle checks for.
            mDrugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from the search screen are handled; a cancelled search leaves
        // the current drug and fields unchanged.
        if (KEY_ADD == requestCode && resultCode == Activity.RESULT_OK) {
            // The search screen returns the selected drug under the "KEY_DRUG" extra.
            DrugsInfo.DataBean drugsInfo = data.getParcelableExtra("KEY_DRUG");
            tvDrugsName.setText(drugsInfo.getName());
            syncInfo(drugsInfo);
        }
    }

    /**
     * Copies a searched drug into mDrugsBean and chooses its single-dose unit. When the drug has
     * no preset one-time unit, its single-unit list must be non-empty, and its total-unit list
     * must be non-empty in every case, since entry 0 of each is read.
     */
    private void syncInfo(DrugsInfo.DataBean drugsInfo) {
        // 键值对应
        mDrugsBean.setName(drugsInfo.getName());
        mDrugsBean.setDosage_form(drugsInfo.getDosage_form_show());
        mDrugsBean.setSpecifications(drugsInfo.getSpecification());
        mDrugsBean.setDrug_id(drugsInfo.getId());
        // Storing the converted single-unit list is what lets onViewClickedSingle offer unit
        // choices afterwards.
        setSingleUnit(drugsInfo.getSingel_unit());
        setTotalUnit(drugsInfo.getTotal_unit());
        mDrugsBean.setUsage(drugsInfo.getUsage_show());

        // 显示内容处理
        etSingle.setText(drugsInfo.getDose_onetime() + "");

        // 单位默认为药品中所包含的第一个单位。（单次默认为药品中所包含的第一个单位，总量默认为药品中所包含的第一个单位）
        DrugsInfo.DataBean.OnetimeUnitType onetimeUnitType = drugsInfo.getOnetime_unit_type();
        // With no preset unit, the first single unit supplies the label, onetime_unit and
        // single_unit_type. Otherwise the preset unit supplies all three, so the shown label and
        // the saved unit always agree.
        if(onetimeUnitType == null){
            tvSingleUnit.setText(drugsInfo.getSingel_unit().get(0).getUnit());
            mDrugsBean.setOnetime_unit(drugsInfo.getSingel_unit().get(0).getUnit());
            mDrugsBean.setSingle_unit_type(drugsInfo.getSingel_unit().get(0).getType());
        }else{
            tvSingleUnit.setText(onetimeUnitType.getUnit());
            mDrugsBean.setOnetime_unit(onetimeUnitType.getUnit());
            mDrugsBean.setSingle_unit_type(onetimeUnitType.getType());
        }

        // The total unit type always comes from the first entry of the drug's total-unit list.
        mDrugsBean.setTotal_unit_type(drugsInfo.getTotal_unit().get(0).getType());
        mDrugsBean.setStock_conversion_ratio(drugsInfo.getStock_conversion_ratio());
        mDrugsBean.setClinic_conversion_ratio(drugsInfo.getClinic_conversion_ratio());
        mDrugsBean.setDose_conversion_ratio(drugsInfo.getDose_conversion_ratio());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through
        // AddChineseMedicineActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.rl_add_drugs})
    public void onViewClicked(View view) {
        // Drops the click when the helper reports a rapid repeat, for example so a double tap does
        // not open the search screen twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add_drugs:
                // 搜索添加药品亦可切换药品
                SearchDrugsActivity.launcherSearchEast(this, KEY_ADD);
                break;
        }
    }

    @OnClick(R.id.rl_single)
    public void onViewClickedSingle() {
        List<CharSequence> dosageOptions = new ArrayList<>();
        final List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean> singleUnit = mDrugsBean.getSingel_unit();
        // singleUnit is null until a drug has been synced or an edited bean arrived with a unit
        // list, so the toast asks for a drug first.
        if(singleUnit == null){
            showToast("请选择药品");
            return;
        }
        // Labels keep the list's order, so a picker position indexes the same SingelUnitBean in
        // the callback.
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean unitBean : singleUnit) {
            dosageOptions.add(unitBean.getUnit());
        }

        dialogPickerDosage = new DialogOptionPicker();
        dialogPickerDosage.setData(dosageOptions);
        dialogPickerDosage.setTitle("选择用量");
        // Shows every unit option without scrolling past a smaller default.
        dialogPickerDosage.setDefaultShowSize(dosageOptions.size());
        dialogPickerDosage.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> data, int position) {
                // Label and both bean fields change together, so the saved unit matches the one
                // shown.
                tvSingleUnit.setText(data.get(position));
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean singleUnitBean = singleUnit.get(position);
                mDrugsBean.setSingle_unit_type(singleUnitBean.getType());
                mDrugsBean.setOnetime_unit(singleUnitBean.getUnit());
            }

            @Override
            public void onNothingSelected() {
                dialogPickerDosage.dismiss();
            }
        });
        dialogPickerDosage.show(getSupportFragmentManager(), "single");
    }

    @OnClick(R.id.st_save)
    public void onViewClickedSave() {
        // 检测内容是否完整正确
        if(TextUtils.isEmpty(tvDrugsName.getText().toString())){
            showToast("请选择药品");
            return;
        }
        // Example: "0" fails the positive check and shows the toast; "2.5" passes and is stored as
        // the text "2.5".
        String count = etSingle.getText().toString();
        if (TextUtils.isEmpty(count) || Float.valueOf(count) <= 0) {
            showToast("请输入单次用量");
            return;
        }

        mDrugsBean.setNumber(count + "");
        mDrugsBean.setSpecial_requirements(etSpecRequirements.getText().toString());

        Intent intent = new Intent();
        // The caller reads the entry and its position back under these keys.
        intent.putExtra("ext_drugs",mDrugsBean);
        intent.putExtra("ext_index",index);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * Rebuilds the search result's single-unit list as the bean's own unit type, copying type and
     * unit in order; an empty input gives an empty list.
     */
    private void setSingleUnit(List<DrugsInfo.DataBean.SingelUnitBean> singelUnit){
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean> items = new ArrayList<>();
        for(DrugsInfo.DataBean.SingelUnitBean unitBean: singelUnit){
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean item = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean();
            item.setType(unitBean.getType());
            item.setUnit(unitBean.getUnit());
            items.add(item);
        }
        mDrugsBean.setSingel_unit(items);
    }
    /**
     * Same conversion for total units; syncInfo later reads the type of entry 0 from the source
     * list.
     */
    private void setTotalUnit(List<DrugsInfo.DataBean.TotalUnitBean> totalUnit) {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean> items = new ArrayList<>();
        for(DrugsInfo.DataBean.TotalUnitBean unitBean: totalUnit){
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean item = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean();
            item.setType(unitBean.getType());
            item.setUnit(unitBean.getUnit());
            items.add(item);
        }
        mDrugsBean.setTotal_unit(items);
    }

    /**
     * Required by SearchDrugsInfoContract.View; does nothing here.
     */
    @Override
    public void setDisposable(Disposable disposable) {

    }

    /**
     * Required by the contract; search results are shown by SearchDrugsActivity, not here.
     */
    @Override
    public void showDrugsInfo(List<DrugsInfo.DataBean> data, ResMyDrugsBean.Pagination pagination) {

    }
}
