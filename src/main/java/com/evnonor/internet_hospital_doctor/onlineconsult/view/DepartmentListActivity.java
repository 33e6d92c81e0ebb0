/*
 * Shows a two-pane department picker: a category list and, beside it, the departments under the
 * selected category. initView wires both lists to adapters and asks the presenter to load, and the
 * loaded categories arrive through setDepartmentList. One click handler serves both lists. A
 * category tap swaps the name list and records the category id. A name tap returns result code 100
 * with the department name and both ids, then leaves the screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDepartmentListBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.DepartmentCategoryAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.DepartmentNameAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.DepartmentListContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.DepartmentListPresenter;

import java.util.List;

/**
 * Registered as the item-click listener of both adapters, so onItemClick must tell them apart by
 * identity.
 */
public class DepartmentListActivity extends MVPActivityImpl<DepartmentListPresenter> implements DepartmentListContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;
    @BindView(R.id.rv_department_category)
    RecyclerView rvDepartmentCategory;

    /**
     * Backs the category list (rvDepartmentCategory), despite the field name.
     */
    private DepartmentCategoryAdapter secondaryCategoryAdapter;
    /**
     * Backs the department-name list (rvDepartment) and holds only the children of the highlighted
     * category.
     */
    private DepartmentNameAdapter secondaryNameAdapter;

    private String selectedCategoryName;
    private String selectedCategorySecondaryName;

    /**
     * Id of the tapped department name; 0 means the synthetic entry added in setDepartmentList.
     */
    private int clinical_department_id;
    /**
     * Id of the currently highlighted category, sent back with every selection.
     */
    private int medical_department_id;


    public static void launcher(Context context) {
        Intent intent = new Intent(context, DepartmentListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected DepartmentListPresenter createPresenter() {
        return new DepartmentListPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Both adapters are created and attached before checkLoadData, because setDepartmentList
        // writes straight into them.
        super.initView();
        tvTitle.setText("选择科室");
        rvDepartment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDepartment.setHasFixedSize(true);
        rvDepartmentCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDepartmentCategory.setHasFixedSize(true);

        secondaryCategoryAdapter = new DepartmentCategoryAdapter();
        secondaryCategoryAdapter.setOnItemClickListener(this);
        secondaryNameAdapter = new DepartmentNameAdapter();
        secondaryNameAdapter.setOnItemClickListener(this);
        rvDepartment.setAdapter(secondaryNameAdapter);
        rvDepartmentCategory.setAdapter(secondaryCategoryAdapter);
        mPresenter.checkLoadData();
    }

    @Override
    public void setDepartmentList(List<ResDepartmentListBean.DataBean> dataBeans) {
        secondaryCategoryAdapter.replaceData(dataBeans);
        // Index 0 is highlighted even when the list is empty; in that case nothing below runs, so
        // medical_department_id and the name list keep their earlier state.
        secondaryCategoryAdapter.setSelectedItemIndex(0);
        if (dataBeans.size() > 0) {
            ResDepartmentListBean.DataBean dataBean = dataBeans.get(0);
            // “全部科室”分类下添加“全部”选项
            if (dataBean.getName().equals("全部科室")) {
                ResDepartmentListBean.DataBean.ChildrenBean allChild = new ResDepartmentListBean.DataBean.ChildrenBean();
                allChild.setName("全部");
                allChild.setId(0);
                // getChildren() must return a non-null, mutable list here, otherwise add throws.
                dataBean.getChildren().add(0, allChild);
            }
        // Keeps the recorded category in step with the highlight at index 0, so a name tapped
        // without first tapping a category still sends a matching medical id.
        medical_department_id = dataBeans.get(0).getId();
        secondaryNameAdapter.replaceData(dataBeans.get(0).getChildren());
    }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Uses the same result code 100 as a real selection, but the intent carries no extras.
        setResult(100, new Intent());
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Reference comparison decides which list was tapped; any other adapter is ignored.
        if (adapter == secondaryCategoryAdapter) {
            secondaryCategoryAdapter.setSelectedItemIndex(position);
            secondaryNameAdapter.replaceData(secondaryCategoryAdapter.getData().get(position).getChildren());
            // This is set on a category tap, and for the first category when the list loads.
            medical_department_id = secondaryCategoryAdapter.getData().get(position).getId();
            // The name list now shows a different category's children, so the old highlight is
            // cleared.
            secondaryNameAdapter.setSelectedItemIndex(-1);

        } else if (adapter == secondaryNameAdapter) {
            secondaryNameAdapter.setSelectedItemIndex(position);
            secondaryCategoryAdapter.setReallyItemIndex(secondaryCategoryAdapter.getSelectedItemIndex());

            ResDepartmentListBean.DataBean.ChildrenBean dataBean = secondaryNameAdapter.getData().get(position);
            String name = dataBean.getName();
            clinical_department_id = dataBean.getId();
            Intent intent = new Intent(this, TransferActivity.class);
            // For example, tapping the synthetic entry (id 0) sends the label "全部科室" rather than
            // "全部"; any other child, including a real one whose id is 0, follows the same id test.
            intent.putExtra("extra_department_name", clinical_department_id == 0 ? "全部科室" : name);
            intent.putExtra("extra_medical_department_id", medical_department_id);
            intent.putExtra("extra_clinical_department_id", clinical_department_id);
            // The result is set before onBackPressed so it is attached when the activity finishes.
            setResult(100, intent);
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutResID() {
        // The layout must contain iv_back, tv_title, rv_department and rv_department_category, or
        // binding the fields above fails.
        return R.layout.activity_department_list;
    }
}
