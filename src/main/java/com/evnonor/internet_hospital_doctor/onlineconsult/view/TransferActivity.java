/*
 * Collects a referral note and a target department for one consultation order and submits them
 * through TransferPresenter. The order id arrives as an intent extra that initData reads. A live
 * character count follows the note field, and the department is picked on DepartmentListActivity,
 * whose result fills the department fields and label. On the submit click the note and clinical
 * department id are copied into a shared ReqTransfer, and both inputs are checked before
 * commitTransferDetail is called. goBack is the contract callback that closes the screen and
 * broadcasts the referral event.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqTransfer;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.TransferContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.TransferPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 转诊说明
 */
public class TransferActivity extends MVPActivityImpl<TransferPresenter> implements TransferContract.View  {
    public static final String KEY_ORDER_ID = "ORDER_ID";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_total)
    TextView tvCountTotal;
    private final int maxLenght = 200;
    private int mOrderId;
    /**
     * A single request object is reused for every submit click, and each click overwrites its note
     * and department id before sending.
     */
    ReqTransfer bean = new ReqTransfer();

    public static void launcher(Context context, int orderId) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }
    /**
     * Starts the screen without an order id, so initData leaves mOrderId at its default of 0.
     */
    public static void launcher(Context context) {
        context.startActivity(new Intent(context, TransferActivity.class));
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Falls back to 0 when the extra is absent, as with the no-argument launcher.
        mOrderId = intent.getIntExtra(KEY_ORDER_ID, 0);
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("转诊说明");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length in grey when the field is empty and in the
                // primary colour otherwise; for example, typing "abc" shows 3 in the primary
                // colour.
                if (etContent.getText().toString().length() == 0) {
                    tvCount.setText(etContent.getText().toString().length() + "");
                    tvCount.setTextColor(getResources().getColor(R.color.color_black_ff999999));
                } else {
                    tvCount.setText(etContent.getText().toString().length() + "");
                    tvCount.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_transfer,R.id.rl_departmentFlag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_transfer:
                bean.setTransfer_explain(etContent.getText().toString());
                // clinical_department_id stays 0 until a department has been picked, so the check
                // below relies on the department label rather than on this id.
                bean.setClinical_department_id(clinical_department_id);
                if (bean.getTransfer_explain().isEmpty()){
                    showToast("请填写转诊说明");
                    return;
                }
                // tvDepartment is only filled by onActivityResult, so an empty label means no
                // department has been chosen yet.
                if (tvDepartment.getText().toString().isEmpty()){
                    showToast("请选择具体科室");
                    return;
                }
                Log.e("aaa","clinical_department_id:二级" + clinical_department_id+ "   medical_department_id :"+medical_department_id);
                mPresenter.commitTransferDetail(mOrderId, bean);
                Log.e("aaa","mOrderId"+mOrderId);
                break;
            case R.id.rl_departmentFlag:
                // Request code 100 opens the department picker; the result handler below matches
                // on the result code, not on this request code.
                startActivityForResult(new Intent(getActivity(),DepartmentListActivity.class),100);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_transfer;
    }

    @Override
    public void goBack() {
        // Closes this screen first, then posts ImEvent.REFERRAL_SUCCESS on the default EventBus for subscribers
        // elsewhere.
        onBackPressed();
        EventBus.getDefault().post(new ImEvent(ImEvent.REFERRAL_SUCCESS));
    }

    public static final String EXTRA_MEDICAL_DEPARTMENT_ID = "extra_medical_department_id";
    public static final String EXTRA_CLINICAL_DEPARTMENT_ID = "extra_clinical_department_id";
    public static final String EXTRA_DEPARTMENT_NAME = "extra_department_name";
    private int medical_department_id;
    private int clinical_department_id;
    private String departmentName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when the picker returns result code 100. It then reads the medical and
        // clinical ids (default 0) and the display name, and shows the name.
        switch (resultCode){
            case 100:
                medical_department_id = data.getIntExtra(EXTRA_MEDICAL_DEPARTMENT_ID, 0);
                clinical_department_id = data.getIntExtra(EXTRA_CLINICAL_DEPARTMENT_ID, 0);
                departmentName = data.getStringExtra(EXTRA_DEPARTMENT_NAME);
                tvDepartment.setText(departmentName);
                break;
        }
    }
}
