/*
 * Drug-picking screen with four tabs: repeat prescriptions, a drug list, common prescriptions and
 * platform prescriptions. It is opened for a result through one of two launchers, which differ in
 * the category passed and in whether already-added drug ids and an order id are sent. Text typed
 * in the search box goes to whichever tab's fragment is showing. Leaving the screen by any path
 * returns RESULT_OK with the drug-list fragment's data. The result also carries a single edited
 * drug or a chosen template when one was set.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.doctor.adapter.DoctorWorkPlatformAdapter;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorPrescriptionTemplateFragment;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchDrugsInfoPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面入口
 */

public class AddDrugsActivity extends MVPActivityImpl<SearchDrugsInfoPresenter> implements SearchDrugsInfoContract.View,
        BaseQuickAdapter.OnItemClickListener {


    /**
     * Extra keys read by initView; KEY_CATEGORY is 1 for the first launcher and 3 for the second.
     */
    public static final String KEY_DRUGS_IDS = "KEY_DRUGS_IDS";
    public static final String KEY_CATEGORY = "KEY_CATEGORY";


    public static final String ORDER_ID = "order_id";
    public static final String KEY_DRUG = "KEY_DRUG";
    /**
     * Request code that onActivityResult accepts when a single drug comes back from an edit
     * screen.
     */
    public static final int KEY_EDIT_DRUGS = 18;

    /**
     * Bundle keys for the optional parts of the result built in onBackPressed.
     */
    public static final String KEY_ONE_DRUG = "key_one_drug";
    public static final String KEY_TEMP_BEAN = "key_temp_bean";
    public static final String KEY_CURRENT_PAGE = "current_page";

    /**
     * @param drugsIds    已经添加过的药品的Id的集合
     */
    public static void launcherSearchWest(Activity fragment, int requestCode, ArrayList<String> drugsIds, String orderId, int currentPage) {
        // Passes category 1, the ids of drugs already on the prescription for AddDrugsFragment,
        // and the order id given to the three template tabs.
        Intent intent = new Intent(fragment, AddDrugsActivity.class);
        intent.putExtra(KEY_CATEGORY, 1);
        intent.putStringArrayListExtra(KEY_DRUGS_IDS, drugsIds);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(KEY_CURRENT_PAGE, currentPage);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends neither drug ids nor an order id, so initView reads null for both and passes null on
     * to the fragments.
     */
    public static void launcherSearchEast(Activity fragment, int requestCode, int currentPage) {
        Intent intent = new Intent(fragment, AddDrugsActivity.class);
        intent.putExtra(KEY_CATEGORY, 3);
        intent.putExtra(KEY_CURRENT_PAGE, currentPage);
        fragment.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.tableLayout)
    TabLayout tab1;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_temp)
    EditText etSearch;
    /**
     * Index order must match titles1, and index 1 must stay the AddDrugsFragment because search
     * routing and onBackPressed cast by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private final String[] titles1 = new String[]{"续方",
            "药品列表",
            "常用处方",
            "平台处方",};
    /**
     * Set through setPrescriptionTempBean; mOneDrugsBean is filled from onActivityResult, and
     * either is added to the result only when non-null.
     */
    private ResPrescriptionsTemplateList.DataBean bean;
    private ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean mOneDrugsBean;

    @Override
    protected SearchDrugsInfoPresenter createPresenter() {
        return new SearchDrugsInfoPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_drugs;
    }

    @Override
    protected void initView() {
        String extra = getIntent().getStringExtra(ORDER_ID);
        int category = getIntent().getIntExtra(KEY_CATEGORY, 0);
        // Both ints default to 0 when the extra is missing, so a missing page opens the first tab.
        int currentPage = getIntent().getIntExtra(KEY_CURRENT_PAGE, 0);
        ArrayList<String> drugsIds = getIntent().getStringArrayListExtra(KEY_DRUGS_IDS);
        tvTitle.setText("添加药品");
        // Three tabs share one fragment type and are told apart only by the second argument: 3 for
        // the first tab, 0 for the third and 1 for the fourth.
        fragments.add(DoctorPrescriptionTemplateFragment.newInstance(1, 3, extra));
        fragments.add(AddDrugsFragment.newInstance(category, drugsIds));
        fragments.add(DoctorPrescriptionTemplateFragment.newInstance(1, 0, extra));
        fragments.add(DoctorPrescriptionTemplateFragment.newInstance(1, 1, extra));
        DoctorWorkPlatformAdapter adapter = new DoctorWorkPlatformAdapter(getSupportFragmentManager(), titles1);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // Linking fills the tabs from the adapter, and the tabs are then cleared and rebuilt in
        // titles1 order with the custom tab layout, so titles1 and the fragment list must stay the
        // same length and order.
        tab1.setupWithViewPager(viewPager);
        tab1.removeAllTabs();
        for (String item : titles1) {
            TabLayout.Tab tab = tab1.newTab();
            tab.setCustomView(R.layout.activity_doctor_work_platform_tab_item);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setText(item);
            tab1.addTab(tab);
        }
        initSearch();
        // Called after the adapter and tabs are ready; ViewPager clamps an index outside 0 to 3 to
        // the nearest page.
        viewPager.setCurrentItem(currentPage);
    }

    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and searches with the trimmed text; any tab other than 1 is
                // assumed to be a template fragment, so reordering the list would cause a
                // ClassCastException.
                if (viewPager.getCurrentItem() != 1) {
                    DoctorPrescriptionTemplateFragment fragment = (DoctorPrescriptionTemplateFragment) fragments.get(viewPager.getCurrentItem());
                    fragment.searchList(s.toString().trim());
                } else {
                    AddDrugsFragment fragment = (AddDrugsFragment) fragments.get(viewPager.getCurrentItem());
                    fragment.search(s.toString().trim());
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts both the keyboard's search action and a hardware Enter key; event is null
            // for plain IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (viewPager.getCurrentItem() != 1) {
                    DoctorPrescriptionTemplateFragment fragment = (DoctorPrescriptionTemplateFragment) fragments.get(viewPager.getCurrentItem());
                    fragment.searchList(etSearch.getText().toString().trim());
                } else {
                    AddDrugsFragment fragment = (AddDrugsFragment) fragments.get(viewPager.getCurrentItem());
                    fragment.search(etSearch.getText().toString().trim());
                }
                // Returning true consumes the action so the keyboard does not also handle it;
                // other actions return false and keep their default behaviour.
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the drug-edit request with RESULT_OK is handled; data is then assumed to carry the
        // "ext_drugs" extra.
        if (KEY_EDIT_DRUGS == requestCode && resultCode == Activity.RESULT_OK) {
            mOneDrugsBean = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) data.getSerializableExtra("ext_drugs");
            // Closes at once so the edited drug goes back to the caller in the same result.
            onBackPressed();
        }
    }

    @Override
    public void setDisposable(Disposable disposable) {

    }

    @Override
    public void showDrugsInfo(List<DrugsInfo.DataBean> drugsInfoBeans, ResMyDrugsBean.Pagination pagination) {

    }

    @Override
    public void onBackPressed() {
        // Every exit, including a plain back press, reports RESULT_OK with the drug-list
        // fragment's data, so the caller always receives that list.
        Intent intent = new Intent();
        AddDrugsFragment fragment = (AddDrugsFragment) fragments.get(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DRUG, fragment.getDataBeans());
        if (mOneDrugsBean != null) {
            bundle.putSerializable(KEY_ONE_DRUG, mOneDrugsBean);
        }
        if (bean != null) {
            bundle.putSerializable(KEY_TEMP_BEAN, bean);
        }
        intent.putExtras(bundle);
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Storing the template before calling onBackPressed is what puts it under KEY_TEMP_BEAN in the
     * result that closes the screen.
     */
    public void setPrescriptionTempBean(ResPrescriptionsTemplateList.DataBean bean) {
        this.bean = bean;
        onBackPressed();
    }

}
