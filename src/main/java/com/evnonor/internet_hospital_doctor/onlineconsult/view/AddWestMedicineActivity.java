/*
 * Lets a doctor edit one western-medicine entry of a prescription and hands the edited entry back
 * to the caller. A launcher packs the entry, its list position and a group-count map into the
 * intent. initData then fills the views from that entry, or creates an empty bean when none is
 * passed. Pickers and the ViewPagerActivity screens change the group, single-dose unit, frequency
 * and usage; their results come back through picker callbacks and onActivityResult, which rerun
 * calc(false). The shared mDrugsBean is changed in place throughout. On save, calc(true) validates
 * the fields, saveToPrescription copies the views into the bean, the result is posted three ways,
 * and the screen finishes.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.event.AddDrugEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUnit;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ShowItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchDrugsInfoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 处方添加西药信息页
 */
public class AddWestMedicineActivity extends MVPActivityImpl<SearchDrugsInfoPresenter> implements SearchDrugsInfoContract.View {
    private static final String TAG=AddWestMedicineActivity.class.getSimpleName();
    /**
     * Intent extra key for the entry being edited; initData reads it with getSerializableExtra,
     * and it is absent when the first launcher is used.
     */
    private static final String KEY_DRUGS = "KEY_DRUGS";
    /**
     * Extras key for a SerializableMap from group name to a number that the group picker compares
     * with KEY_GROUP_MAX.
     */
    private static final String KEY_DRUGS_GROUP_MAP="KEY_DRUGS_GROUP_MAP";
    /**
     * Extra key for the entry's position in the caller's list; the position is echoed back
     * unchanged in the result, the event and the Flutter message.
     */
    public static final String KEY_DRUGS_INDEX = "KEY_DRUGS_INDEX";
    public static final String KEY_DRUGS_ID = "KEY_DRUGS_ID";
    /**
     * Extras key for the from-search flag, which is only passed on to Flutter as
     * "key_isfrom_search" when saving.
     */
    public static final String KEY_ISFROM_SEARCH = "key_isfrom_search";
    /**
     * Extras key for the screen type; the value 10 makes the total field read-only in initView.
     */
    private static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Request code that onActivityResult treats as a newly chosen drug, whose data is read from
     * the Parcelable extra "KEY_DRUG".
     */
    private static final int KEY_ADD = 0x10;
    /**
     * Compared with the group code that findByName returns in saveToPrescription; on a match the
     * stored group id becomes "0".
     */
    private static final String KEY_GROUP_EMPTY = "不分组";
    /**
     * The group picker refuses a group whose count in drugsMap is already this value or higher.
     */
    private static final int KEY_GROUP_MAX = 5;//允许最多的组号数量上限5

    private static final int KEY_SINGLE_UNIT_ONE = 1;//单次用量可能单位取值1
    private static final int KEY_SINGLE_UNIT_TOW = 2;//单次用量可能单位取值2
    private static final int KEY_TOTAL_UNIT_ONE = 1;//总用量可能单位取值1
    private static final int KEY_TOTAL_UNIT_THREE = 3;//总用量可能单位取值3
    private static final int KEY_UNTIL_MAX_LEN = 2;

    /**
     * Request code for the usage screen; its result string arrives in the "data" extra and
     * triggers a recalculation.
     */
    public static final int REQUEST_USE_CODE = 100;
    /**
     * Request code for the frequency screen; its result string arrives in the "data" extra and
     * only updates the label.
     */
    public static final int REQUEST_USE_CODE_FREQ = 101;

    /**
     * Position of the entry in the caller's list; it defaults to 0 when no index extra is present,
     * as with the first launcher.
     */
    private int index;
    @BindView(R.id.et_single)
    EditText etSingle;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.tv_drugs_name)
    TextView tvDrugsName;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.rl_single)
    RelativeLayout rlSingle;
    @BindView(R.id.view_single)
    View viewSingle;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.rl_usage)
    RelativeLayout rlUsage;
    @BindView(R.id.rl_freq)
    RelativeLayout rlFreq;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.st_save)
    TextView stSave;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_down_single)
    ImageView ivDownSingle;
    @BindView(R.id.iv_down_count)
    ImageView ivDownCount;
    @BindView(R.id.iv_down_use)
    ImageView ivDownUse;
    @BindView(R.id.tv_drugs_price)
    TextView priceTv;
    @BindView(R.id.tv_usage_text)
    TextView tvUsageText;
    @BindView(R.id.tv_specification_text)
    TextView tvSpecificationText;

    @BindView(R.id.tv_formulation)
    TextView tvFormulation;
    @BindView(R.id.tv_total_text)
    EditText tvTotalText;
    @BindView(R.id.tv_group_text)
    TextView tvGroupText;
    @BindView(R.id.tv_freq_text)
    TextView tvFreqText;
    @BindView(R.id.tv_company_text)
    TextView companyTv;

    @BindView(R.id.tv_total_unit)
    TextView tvTotalUnit;
    @BindView(R.id.tv_single_unit)
    TextView tvSingleUnit;
    /**
     * Drug ids put into the extras only by the first launcher; the other launchers leave it null.
     */
    private ArrayList<String> mdrugsIds;
    /**
     * Group name to count, unwrapped from the extras in initData; only the group picker reads it.
     */
    private Map<String, Integer> drugsMap;
    /**
     * The entry edited in place and returned on save; initData replaces null with an empty bean so
     * later code can dereference it.
     */
    private ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean mDrugsBean;
    /**
     * The pickers are built on their first click and reused afterwards, so their option lists are
     * fixed when they are built.
     */
    private OptionsPickerView mDosagePicker;
    private OptionsPickerView mFreqPicker;
    private OptionsPickerView mUsagePicker;
    private OptionsPickerView mGroupPicker;
    private boolean  isFromSearch = false;
    /**
     * Day limit used by the day watcher and by calc.
     */
    private final int MAX_DAY = 14;
    /**
     * Total limit used by the total watcher and by calc.
     */
    private final int MAX_TOTAL = 200;
    /**
     * The three config lists are fetched once, when the activity object is constructed; the
     * pickers and selection screens build their options from them.
     */
    private List<ConfigFreq.DataBean> freqConfig = DefaultConfigManager.getInstance().getFreqConfig();
    private List<ConfigUsage.DataBean> usageConfig = DefaultConfigManager.getInstance().getUsage();
    private List<ConfigUnit.DataBean> unitConfig = DefaultConfigManager.getInstance().getUnits();
    /**
     * Stock price and unit are copied from the incoming entry or the chosen drug and written back
     * on save; they stay "0" if neither source sets them.
     */
    private String mStockPrice = "0";
    private String mStockUnit = "0";
    private int activityType = 0;

    @Override
    protected SearchDrugsInfoPresenter createPresenter() {
        return new SearchDrugsInfoPresenter();
    }

    /**
     * param context       上下文
     * param requestCode   请求码
     * param drugsGroupMap 组号map
     * param drugsIdList   包含的drugs_id
     */
    public static void launcher(Activity context, int requestCode, SerializableMap drugsGroupMap, ArrayList<String> drugsIdList) {
        // Add mode: no KEY_DRUGS extra is put, so initData creates an empty bean and the index
        // defaults to 0.
        Intent intent = new Intent(context, AddWestMedicineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DRUGS_GROUP_MAP, drugsGroupMap);
        bundle.putStringArrayList(KEY_DRUGS_ID, drugsIdList);//Map所包含的药品
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    public static void launcher(Activity context, int requestCode, int index, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean, SerializableMap drugsGroupMap,int type) {
        // Edit mode for the entry at index; KEY_ISFROM_SEARCH is not put, so isFromSearch reads as
        // false.
        Intent intent = new Intent(context, AddWestMedicineActivity.class);
        intent.putExtra(KEY_DRUGS, drugsBean);
        intent.putExtra(KEY_DRUGS_INDEX, index);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DRUGS_GROUP_MAP, drugsGroupMap);
        bundle.putInt(KEY_TYPE,type);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }
    public static void launcher(Activity context, int requestCode, int index, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean, SerializableMap drugsGroupMap,boolean isFromSearch,int type) {
        // Same as the edit launcher, but it also carries the from-search flag that is later sent
        // to Flutter.
        Intent intent = new Intent(context, AddWestMedicineActivity.class);
        intent.putExtra(KEY_DRUGS, drugsBean);
        intent.putExtra(KEY_DRUGS_INDEX, index);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DRUGS_GROUP_MAP, drugsGroupMap);
        bundle.putBoolean(KEY_ISFROM_SEARCH,isFromSearch);
        bundle.putInt(KEY_TYPE,type);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        super.initView();
        // The type is read here, before the watchers are attached, so a type-10 screen never
        // accepts typed totals.
        activityType = getIntent().getIntExtra(KEY_TYPE,0);
        tvTitle.setText("编辑药品");
        // 类型10时总量不可编辑
        if (activityType == 10){
            tvTotalText.setEnabled(false);
            tvTotalText.setFocusable(false);
            tvTotalText.setKeyListener(null);
        }
        // The single-dose field gets EditTextUtils.NumRangeInputFilter, built with 9999.999 and 3.
        etSingle.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter(9999.999, 3)});
        // The subscription is registered through the presenter's addSubscription. Debouncing by
        // 100 ms means a burst of keystrokes leads to one calc run.
        mPresenter.addSubscription(RxTextView.textChangeEvents(etSingle)
                // 防抖，减少计算次数
                .debounce(100, TimeUnit.MILLISECONDS)
                // 在主线程中响应
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    // An empty bean from add mode has no name until a drug is chosen, so no
                    // calculation runs before then.
                    if (mDrugsBean.getName() == null) {
                        return;
                    }
                    String s = etSingle.getText().toString().trim();
                    // calc runs with alert false, so its only effect is writing number, freq_num
                    // and freq into the bean when every check passes; non-numeric text is ignored.
                    if (!TextUtils.isEmpty(s) && StringUtil.isNumeric1(s)) {
                        //非空才计算
                        calc(false);
                    }
                }));

        etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips one leading zero, e.g. "07" becomes "7". setText re-enters this watcher
                // with the new text, so "00" becomes "0" and then "". A lone "0" therefore clears
                // the field.
                String text = s.toString();
                if (text.length() >= 1){
                    String sub = text.substring(0, 1);
                    if (sub.equals("0")) {
                        String substring = text.substring(1);
                        etDay.setText(substring);
                    }
                }
                // The check uses the text from before stripping, but parseInt ignores leading
                // zeros. For "15" the dialog appears and the text is left as typed; calc rejects
                // it again on save.
                if (!TextUtils.isEmpty(text) && Integer.parseInt(text) > MAX_DAY){
                    showCheckDialog("用药天数不能超过14天");
                }
            }
        });
        tvTotalText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same leading-zero stripping as the day field; "0150" becomes "150" over repeated
                // calls of the watcher.
                String text = s.toString();
                if (text.length() >= 1){
                    String sub = text.substring(0, 1);
                    if (sub.equals("0")) {
                        String substring = text.substring(1);
                        tvTotalText.setText(substring);
                    }
                }
                // A total such as "250" shows the dialog but stays in the field; calc blocks it on
                // save.
                if (!TextUtils.isEmpty(text) && Integer.parseInt(text) > MAX_TOTAL){
                    showCheckDialog("药品总量不能超过200");
                }
            }
        });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_medicine;
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        // When the first launcher is used, no index extra is present and 0 is used.
        index = data.getIntExtra(KEY_DRUGS_INDEX, 0);
        isFromSearch = data.getBooleanExtra(KEY_ISFROM_SEARCH,false);
        // The extras come from getIntent rather than from the data argument.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mdrugsIds = bundle.getStringArrayList(KEY_DRUGS_ID);
            // The map is unwrapped only when extras exist; the group picker reads drugsMap without
            // a null check.
            SerializableMap serializableMap = (SerializableMap) bundle.get(KEY_DRUGS_GROUP_MAP);
            drugsMap = serializableMap.getMap();
        }
        mDrugsBean = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) data.getSerializableExtra(KEY_DRUGS);


        if (null != mDrugsBean) {
            mStockPrice = mDrugsBean.getStock_price();
            mStockUnit = mDrugsBean.getStock_unit();
            tvDrugsName.setText(mDrugsBean.getName());
            // Price label in the form "￥" + stock price + "/" + total unit, e.g. "￥12.5/盒".
            priceTv.setText("￥"+mDrugsBean.getStock_price()+"/"+mDrugsBean.getAll_unit());

            String group_id = mDrugsBean.group_id;
            // A missing, empty or "0" group id is shown as the name of group code "1".
            if (group_id == null || group_id.isEmpty() || "0".equals(group_id)) {
                //默认为组号1
                group_id = Mapping.MedicineGroup.findByCode("1").getName();
            } else {
                //文案
                try {
                    // If findByCode throws for an unknown code, the literal "组号1" is shown
                    // instead.
                    group_id = Mapping.MedicineGroup.findByCode(group_id).getName();
                } catch (Exception e) {
                    group_id = "组号1";
                }
            }
            tvGroupText.setText(group_id);

            tvFormulation.setText(mDrugsBean.getDosage_form());
            // 药品生产企业
            String drug_manufacturer = mDrugsBean.getDrug_manufacturer();
            if (drug_manufacturer != null){
                companyTv.setVisibility(View.VISIBLE);
                companyTv.setText(drug_manufacturer);
            }else {
                companyTv.setVisibility(View.GONE);
            }
            tvSpecificationText.setText(mDrugsBean.getSpecifications());
            // Each field prefers the value already saved on the entry and falls back to the drug's
            // conventional value when that is empty.
            if (TextUtils.isEmpty(mDrugsBean.getUsage())){
                tvUsageText.setText(mDrugsBean.getConventional_usage());
            }else {
                tvUsageText.setText(mDrugsBean.getUsage());
            }

            if (TextUtils.isEmpty(mDrugsBean.getNumber())){
                etSingle.setText(mDrugsBean.getConventional_dose_onetime());
            }else {
                etSingle.setText(mDrugsBean.getNumber());
            }

            tvSingleUnit.setText(mDrugsBean.getOnetime_unit());
            if (TextUtils.isEmpty(mDrugsBean.getFreq())){
                // The conventional frequency is skipped when it is empty or is the literal text
                // "null"; the label then stays blank and calc blocks saving until a frequency is
                // picked.
                if (!TextUtils.isEmpty(mDrugsBean.getConventional_freq()) && !TextUtils.equals(mDrugsBean.getConventional_freq(),"null")){
                    tvFreqText.setText(mDrugsBean.getConventional_freq());
                }
            }else {
                tvFreqText.setText(mDrugsBean.getFreq());
            }

            etDay.setText(mDrugsBean.getDays_of_medication());
            tvTotalText.setText(mDrugsBean.getDose_total());
            //总量单位
            if (null != mDrugsBean.getAll_unit()) {
                if (mDrugsBean.getAll_unit().contains("("))
                    tvTotalUnit.setText(mDrugsBean.getAll_unit());
                else
                    tvTotalUnit.setText("(" + mDrugsBean.getAll_unit() + ")");
            }
        } else {
            // In add mode the bean starts empty, so the text subscription skips calc until a drug
            // name is set.
            mDrugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_USE_CODE == requestCode && resultCode == RESULT_OK) {
            //用法
            if (data != null && data.hasExtra("data")) {
                String usage = data.getStringExtra("data");
                tvUsageText.setText(usage);
                // A new usage reruns calc(false) so the bean's number and frequency fields follow
                // the current views.
                calc(false);
            }
        } else if (REQUEST_USE_CODE_FREQ == requestCode && resultCode == RESULT_OK) {
            //频次
            if (data != null && data.hasExtra("data")) {
                String freq = data.getStringExtra("data");
                tvFreqText.setText(freq);
            }
        } else if (KEY_ADD == requestCode && resultCode == RESULT_OK) {
            // For a chosen drug, syncInfo first copies its core fields into the bean, then the
            // views are refilled and the group is reset to group 1.
            DrugsInfo.DataBean drug = data.getParcelableExtra("KEY_DRUG");
            syncInfo(drug);
            mStockPrice = drug.getStock_price();
            mStockUnit = drug.getStock_unit();
            tvDrugsName.setText(drug.getName());
            tvGroupText.setText(Mapping.MedicineGroup.Group1.getName());
            tvFormulation.setText(drug.getDosage_form_show());
            tvSpecificationText.setText(drug.getSpecification());
            tvUsageText.setText(drug.getUsage());
            drug.getOnetime_unit_type();
            etSingle.setText(drug.getDose_onetime());
            // The total unit is shown without parentheses here. It is also stored as
            // total_unit_name, which calc requires to be non-empty.
            tvTotalUnit.setText(drug.getStock_unit());
            mDrugsBean.setTotal_unit_name(drug.getStock_unit());
            // The frequency object's title is preferred; otherwise the conventional frequency text
            // is used.
            if (drug.getFreq() != null) {
                tvFreqText.setText(drug.getFreq().getTitle());
            } else {
                tvFreqText.setText(drug.getConventional_freq());
            }
            calc(false);
        }
    }

    /**
     * 将选中的药品信息同步到用药bean
     */
    private void syncInfo(DrugsInfo.DataBean drug) {
        // Copies name, dosage form, specification, drug id and usage into mDrugsBean; the caller
        // then refreshes the views separately.
        mDrugsBean.setName(drug.getName());
        mDrugsBean.setDosage_form(drug.getDosage_form_show());
        mDrugsBean.setSpecifications(drug.getSpecification());
        mDrugsBean.setDrug_id(drug.getId());
        mDrugsBean.setUsage(drug.getUsage_show());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClickedSave(View view) {
        // Taps repeated in quick succession, as judged by CheckDoubleClick, are ignored, so back
        // cannot finish twice.
        if (CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_back){
            finish();
        }
    }

    /**
     * 分组选择-R.id.rl_group
     */
    @OnClick(R.id.rl_group)
    public void onViewClickedGroup() {
        // The list is rebuilt on every click, but the picker keeps the list it was built with. The
        // callback captures that first list.
        final List<String> groups = new ArrayList<>();
        groups.add(Mapping.MedicineGroup.Group1.getName());
        groups.add(Mapping.MedicineGroup.Group2.getName());
        groups.add(Mapping.MedicineGroup.Group3.getName());
        groups.add(Mapping.MedicineGroup.Group4.getName());
        groups.add(Mapping.MedicineGroup.Group5.getName());
        if (mGroupPicker == null) {
            mGroupPicker = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (groups.size() > 0) {
                    tx = groups.get(options1).toString();
                }
                // A group already in the map is accepted only below the limit, e.g. {"组号2": 5}
                // makes choosing 组号2 show the "full" toast. A group absent from the map is always
                // accepted.
                if (drugsMap.containsKey(tx)) {
                    if (drugsMap.get(tx) < KEY_GROUP_MAX){
                        tvGroupText.setText(tx);
                    }else {
                        showToast("该分组已满，最多5个");
                    }
                }else {
                    tvGroupText.setText(tx);
                }

            }).isDialog(false).setSubmitText("确定").setSubmitColor(0xFF1771FB).setCancelText("取消").setCancelColor(0xFF1771FB).setDecorView(rootView)
                    .setTitleText("选择分组").setTitleColor(0xFF1E282D).setTitleSize(20).setOutSideCancelable(true)// 点击外部dismiss
                    .setLineSpacingMultiplier(2.8f).setDividerColor(0xFFEDF9F6).setTextColorCenter(0xFF1E282D)
                    .setContentTextSize(20).build();
            mGroupPicker.setPicker(groups);
        }
        mGroupPicker.show();
    }

    /**
     * 频次选择
     */
    @OnClick(R.id.rl_freq)
    public void onViewClickedFreq() {
        // Builds the options from freqConfig, with the current label marked as selected. The list
        // is passed as a Serializable extra together with "selectTab", and the choice returns
        // through onActivityResult.
        List<ShowItem> datas = new ArrayList<>();
        String currentFreq = tvFreqText.getText().toString().trim();
        for (ConfigFreq.DataBean s : freqConfig) {
            ShowItem item = new ShowItem();
            item.setName(s.getTitle());
            item.setSelect(s.getTitle() != null &&s.getTitle().equals(currentFreq));
            datas.add(item);
        }
        Intent intent = new Intent(this,ViewPagerActivity.class);
        intent.putExtra("data",(Serializable)datas);
        intent.putExtra("selectTab",currentFreq);
        startActivityForResult(intent,REQUEST_USE_CODE_FREQ);
    }

    /**
     * 用法选择
     */

    @OnClick(R.id.rl_usage)
    public void onViewClickedUsage() {
        // Same hand-off as the frequency picker, using usageConfig names and REQUEST_USE_CODE.
        List<ShowItem> datas = new ArrayList<>();
        String currentUsage = tvUsageText.getText().toString().trim();
        for (ConfigUsage.DataBean s : usageConfig) {
            ShowItem item = new ShowItem();
            item.setName(s.getName());
            item.setSelect(s.getName() != null && s.getName().equals(currentUsage));
            datas.add(item);
        }
        Intent intent = new Intent(this,ViewPagerActivity.class);
        intent.putExtra("data",(Serializable)datas);
        intent.putExtra("selectTab",currentUsage);
        startActivityForResult(intent,REQUEST_USE_CODE);
    }


    /**
     * 单次用量 - R.id.rl_single
     */
    @OnClick(R.id.rl_single)
    public void onViewClickedSingle() {
        ImeUtil.hideSoftKeyboard(this, tvSingleUnit);
        List<String> dosages = new ArrayList<>();
        // With no unit config there is nothing to pick, so a toast is shown and no picker is
        // built.
        if (unitConfig.isEmpty()) {
            showTipsDrugs();
            return;
        }
        for (ConfigUnit.DataBean unit : unitConfig) {
            dosages.add(unit.getName());
        }
        if (mDosagePicker == null) {
            mDosagePicker = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (dosages.size() > 0) {
                    tx = dosages.get(options1).toString();
                }
                tvSingleUnit.setText(tx);
                // options1 indexes unitConfig directly because dosages was built from it in the
                // same order. Both bean fields get the name, and calc checks onetime_unit_name.
                ConfigUnit.DataBean unit = unitConfig.get(options1);
                mDrugsBean.setOnetime_unit_name(unit.getName());
                mDrugsBean.setOnetime_unit(unit.getName());
                calc(false);
            }).isDialog(false).setSubmitText("确定").setSubmitColor(0xFF1771FB).setCancelText("取消").setCancelColor(0xFF1771FB).setDecorView(rootView)
                    .setTitleText("选择用量").setTitleColor(0xFF1E282D).setTitleSize(20).setOutSideCancelable(true)// 点击外部dismiss
                    .setLineSpacingMultiplier(2.8f).setDividerColor(0xFFEDF9F6).setTextColorCenter(0xFF1E282D)
                    .setContentTextSize(20).build();
            mDosagePicker.setPicker(dosages);
        }
        mDosagePicker.show();
    }


    /**
     * @return true计算成功；false计算失败
     */
    private boolean calc(boolean alert) {
        // Checks run in a fixed order and stop at the first failure. With alert false nothing is
        // shown.
        String freqTime = tvFreqText.getText().toString().trim();//频次
        //使用天数
        String day = etDay.getText().toString().trim();
        //用药总量
        String Totalnum = tvTotalText.getText().toString().trim();
        //单次用量数量
        String singleCount = etSingle.getText().toString().trim();
        // The single dose is checked first. Double.parseDouble rejects any zero form, e.g. "0.00".
        if (TextUtils.isEmpty(singleCount)) {
            //单次用量数量为空
            if (alert)
                showCheckDialog("请输入单次用量");
            return false;
        }
        if (Double.parseDouble(singleCount) == 0){
            if (alert)
                showCheckDialog("单次用量不能为0");
            return false;
        }
        // The unit checks read the bean rather than the views, so they depend on the unit picker,
        // the drug chosen in onActivityResult, or the incoming entry having set those names.
        if (TextUtils.isEmpty(mDrugsBean.getOnetime_unit_name())) {
            if (alert)
                showCheckDialog("请输入单次用量单位");
            return false;
        }
        if (TextUtils.isEmpty(mDrugsBean.getTotal_unit_name())) {
            if (alert)
                showCheckDialog("请输入总用量单位");
            return false;
        }
        //用药频次
        if (TextUtils.isEmpty(freqTime)) {
            if (alert)
                showCheckDialog("请输入频次");
            return false;
        }
        // Frequency, day and total are compared with "0" as strings, so only the exact text "0" is
        // caught at these steps.
        if ("0".equals(freqTime)) {
            if (alert)
                showCheckDialog("输入频次不能为0");
            return false;
        }
        if (TextUtils.isEmpty(day)) {
            if (alert)
                showCheckDialog("请输入天数");
            return false;
        }
        if ("0".equals(day)) {
            if (alert)
                showCheckDialog("天数不能为0");
            return false;
        }
        if (TextUtils.isEmpty(Totalnum)) {
            if (alert){
                showCheckDialog("请输入总量");
            }
            return false;
        }

        if ("0".equals(Totalnum)) {
            if (alert)
                showCheckDialog("请输入总量");
            return false;
        }

        // The dialog texts must stay equal to MAX_DAY and MAX_TOTAL.
        if (!TextUtils.isEmpty(day) && Integer.parseInt(day) > MAX_DAY){
            if (alert)
                showCheckDialog("用药天数不能超过14天");
            return false;
        }
        if (!TextUtils.isEmpty(Totalnum) && Integer.parseInt(Totalnum) > MAX_TOTAL){
            if (alert)
                showCheckDialog("药品总量不能超过200");
            return false;
        }
        // On success, freq_num is looked up from the frequency text in DefaultConfigManager. For
        // example, a label that maps to 3 is stored as "3" next to the label itself.
        mDrugsBean.setNumber("" + singleCount);
        int freuqNum  = DefaultConfigManager.getInstance().getFreqValue(tvFreqText.getText().toString());
        mDrugsBean.setFreq_num(String.valueOf(freuqNum));
        mDrugsBean.setFreq(tvFreqText.getText().toString());
        return true;
    }

    private void resultCeil() {
        // Rounds a decimal total up: "2.5" splits into "2" and "5", the fraction is above 0, and
        // the field becomes "3". "2.0" becomes "2".
        String total = tvTotalText.getText().toString().trim();
        if (!TextUtils.isEmpty(total)) {
            String[] split = total.split("\\.");
            int value = 0;
            if (split.length >= 2) {
                double v = Double.valueOf(split[1]);
                if (v > 0) {
                    value = Integer.valueOf(split[0]) + 1;
                } else {
                    value = Integer.valueOf(split[0]);
                }
            }
            tvTotalText.setText(value + "");
        }
    }

    @OnClick(R.id.st_save)
    public void onViewClickedSave() {
        // Checks run in a fixed order: drug name, usage, numeric single dose, then calc(true),
        // which shows the first failing rule in a dialog. Saving happens only if all of them pass.
        String Name = tvDrugsName.getText().toString();
        if (TextUtils.isEmpty(Name)) {
            showCheckDialog("请选择药品");
            return;
        }
        //用法
        String usage = tvUsageText.getText().toString().trim();
        if (TextUtils.isEmpty(usage)) {
            showCheckDialog("请选择用法");
            return;
        }
        if (!StringUtil.isNumeric1(etSingle.getText().toString())) {
            showCheckDialog("单次用量不正确");
            return;
        }

        if (calc(true)) {
            saveToPrescription(usage);
        }



    }


    /**
     * 单位配置为空时的提示
     */
    private void showTipsDrugs() {
        // Shown by the single-unit picker when the unit config list is empty.
        showToast("请选择药品");
    }


    /**
     * save to prescription
     *
     * @param useCode 用法
     */
    private void saveToPrescription(String useCode) {
        //处方组号
        String group_id = tvGroupText.getText().toString();
        // A label such as "组号:组号2" loses its prefix before findByName maps the name back to its
        // code.
        group_id = group_id.contains("组号:") ? group_id.replace("组号:", "") : group_id;
        group_id = Mapping.MedicineGroup.findByName(group_id).getCode();
        if (KEY_GROUP_EMPTY.equals(group_id)) {//不分组时组号为0
            group_id = "0";
        }
        mDrugsBean.group_id = group_id;
        mDrugsBean.setDosage_form(tvFormulation.getText().toString());
        mDrugsBean.setSpecifications(tvSpecificationText.getText().toString());//规格
        mDrugsBean.setUsage(useCode);
        String number = etSingle.getText().toString();
        try {
            // Normalizes the dose text: "05" becomes "5", while "0.5" keeps its zero because the
            // second character is a dot.
            if (number.length() >= 2 && number.startsWith("0")){
                if (!number.substring(1,2).toString().equals(".")){
                    number = number.substring(1,number.length());
                }
            }
            // A two-character value with a dot, such as "5.", keeps only its first character,
            // giving "5".
            if (number.length() == 2){
                if (number.contains(".")){
                    number = number.substring(0,1);
                }
            }
            // Longer decimals go through DecimalFormat, which drops trailing zeros: "1.50" becomes
            // "1.5" and "2.000" becomes "2". If parsing throws, the exception is printed and the
            // text is kept as it was at that point.
            if (number.contains(".") && number.length() > 2){
                DecimalFormat decimalFormat = new DecimalFormat("##########.##########");
                number = decimalFormat.format(Double.parseDouble(number));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDrugsBean.setNumber(number);//单次用量数量
        mDrugsBean.setFreq(tvFreqText.getText().toString());

        mDrugsBean.setDays_of_medication(etDay.getText().toString());//天数
        mDrugsBean.setDose_total(tvTotalText.getText().toString());
        // The displayed unit "(瓶)" is stored as "瓶"; a unit without parentheses, as set in
        // onActivityResult, is stored unchanged.
        String tvTotalUnitStr = tvTotalUnit.getText().toString(); // (瓶)
        String total_unit = extractContentWithinBrackets(tvTotalUnitStr);
        mDrugsBean.setAll_unit(total_unit);
        mDrugsBean.setStock_price(mStockPrice);
        mDrugsBean.setStock_unit(mStockUnit);
        // Builds the display line, e.g. usage "口服", dose "1", unit "片", frequency "每日三次" and 7
        // days give "口服 一次1片 每日三次 共7天".
        mDrugsBean.setUsage_format(useCode + " 一次"+number+tvSingleUnit.getText().toString()+" "+tvFreqText.getText().toString()+" 共"+etDay.getText().toString()+"天");
        // The same bean and index go out three ways: an EventBus AddDrugEvent, the activity result
        // extras "ext_drugs" and "ext_index", and the "onDrugSelect" Flutter message.
        EventBus.getDefault().post(new AddDrugEvent(mDrugsBean,index));
        Intent intent = new Intent();
        intent.putExtra("ext_drugs" ,mDrugsBean);
        intent.putExtra("ext_index",index);
        setResult(RESULT_OK, intent);
        // The double-brace HashMap is an anonymous subclass whose initializer puts the entry id,
        // index and search flag.
        FlutterJumpUtil.sendMessageToFlutter("onDrugSelect", new HashMap<Object, Object>() {
                    {
                        this.put("ext_drugs_id", mDrugsBean.getId());
                        this.put("ext_index", index);
                        this.put("key_isfrom_search",isFromSearch);
                    }
                }

        );

        finish();
    }

    /**
     * Converts each DrugsInfo single-unit item into the entry's own unit type by copying type and
     * unit, then replaces the bean's list.
     */
    private void setSingleUnit(List<DrugsInfo.DataBean.SingelUnitBean> singel_unit) {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean> units = new ArrayList<>();
        for (DrugsInfo.DataBean.SingelUnitBean unitBean : singel_unit) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean unit = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.SingelUnitBean();
            unit.setType(unitBean.getType());
            unit.setUnit(unitBean.getUnit());
            units.add(unit);
        }
        mDrugsBean.setSingel_unit(units);
    }

    /**
     * Same conversion for total units, replacing the bean's total_unit list.
     */
    private void setTotalUnit(List<DrugsInfo.DataBean.TotalUnitBean> total_unit) {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean> units = new ArrayList<>();
        for (DrugsInfo.DataBean.TotalUnitBean unitBean : total_unit) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean unit = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.TotalUnitBean();
            unit.setType(unitBean.getType());
            unit.setUnit(unitBean.getUnit());
            units.add(unit);
        }
        mDrugsBean.setTotal_unit(units);
    }

    private void showCheckDialog(String msg) {
        // An empty message shows nothing. Otherwise each call builds a new confirm dialog tagged
        // "DialogConfirm".
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        CommonDialogConfirm build = new CommonDialogConfirm.Builder()
                .content(msg)
                .positiveMenuText("我知道了").build();
        build.show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * 从给定的字符串中提取括号内的内容。
     *
     * @param input 给定的字符串，如 (瓶)
     * @return 括号内的内容（如瓶），如果没有括号则返回输入字符串本身，格式不符时返回空串
     */
    public static String extractContentWithinBrackets(String input) {
        String extracted = "";
        if (TextUtils.isEmpty(input)) {
            return extracted;
        }

        if (!input.contains("(")) {
            return input;
        }
        // The pattern must cover the whole string, so "(瓶)" gives "瓶" while "盒(10片)" contains "("
        // but matches nothing and gives "".
        if (input.matches("\\((.*?)\\)")) {
            extracted = input.substring(input.indexOf('(') + 1, input.lastIndexOf(')'));
        }
        return extracted;
    }

    @Override
    public void setDisposable(Disposable disposable) {
    }

    @Override
    public void showDrugsInfo(List<DrugsInfo.DataBean> list, ResMyDrugsBean.Pagination pagination) {
    }
}
