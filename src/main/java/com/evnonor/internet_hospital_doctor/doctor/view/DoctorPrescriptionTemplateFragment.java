/*
 * Shows prescription templates in a RecyclerView and handles the button on each row. The arguments
 * comeType and type, read in initAdapter, decide what is loaded and what that button does. With
 * comeType 0 the button opens the template editor (type 0) or toggles a favourite through the
 * presenter. Otherwise it hands the template to the host AddDrugsActivity, first warning about any
 * drugs named in its sold-out list. The presenter answers through setListData, which replaces the
 * rows, and through refreshList, which shows a result tip and reloads. searchInfo keeps the last
 * search text so refresh repeats the same query.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CollectDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.PrescriptionMultiListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorPrescriptionTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorPrescriptionTemplatePresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.AddDrugsActivity;

import java.util.List;

/**
 * 医生端-》处方模板
 */
public class DoctorPrescriptionTemplateFragment extends MVPCompatFragmentImpl<DoctorPrescriptionTemplatePresenter> implements DoctorPrescriptionTemplateContract.View{

    @BindView(R.id.rv_prescription_temp_list)
    RecyclerView reTempList;

    @BindView(R.id.create_template)
    TextView createTempTv;

    private PrescriptionMultiListAdapter adapter;

    //页面跳转状态
    private int comeType = 0;

    //模板列表类型
    private int type;

    //问诊单id
    private String orderId;

    //搜索关键字
    private String searchInfo = "";

    //操作前是否已收藏
    private boolean isCollect = false;

    /**
     * Builds the fragment for a list that needs no order id. comeType and type go into the
     * arguments bundle, and initAdapter reads them back, so the keys here must match the keys read
     * there.
     */
    public static DoctorPrescriptionTemplateFragment newInstance(int comeType, int type) {


        DoctorPrescriptionTemplateFragment fragment = new DoctorPrescriptionTemplateFragment();
        Bundle args = new Bundle();
        args.putInt(DoctorPrescriptionTemplateActivity.COME_TYPE, comeType);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory, but it also stores the order id under "id". initView and
     * refresh read that id when comeType is 1.
     */
    public static DoctorPrescriptionTemplateFragment newInstance(int comeType, int type, String id) {


        DoctorPrescriptionTemplateFragment fragment = new DoctorPrescriptionTemplateFragment();
        Bundle args = new Bundle();
        args.putInt(DoctorPrescriptionTemplateActivity.COME_TYPE, comeType);
        args.putInt("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_prescription_template;
    }

    /**
     * initAdapter must run first, because it is what reads comeType and type from the arguments;
     * before it runs, both fields hold 0. With comeType 1 and type 3 the history list for the
     * order is fetched. Every other combination fetches the template list with an empty search
     * text.
     */
    @Override
    protected void initView() {
        super.initView();
        initAdapter();
        if (comeType==1){
            orderId=getArguments().getString("id");
            if (type==3){
                mPresenter.getHistoryTemplateList(orderId);
            }else {
                mPresenter.getPrescriptionTemplateList(type, "");
            }
        }else {
            mPresenter.getPrescriptionTemplateList(type,"");
        }

    }

    @Override
    protected DoctorPrescriptionTemplatePresenter createPresenter() {
        return new DoctorPrescriptionTemplatePresenter();
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Replaces all rows with the presenter's result. When the list is empty, the empty view set in
     * initAdapter is shown instead.
     */
    @Override
    public void setListData(List<ResPrescriptionsTemplateList.DataBean> data) {
        adapter.replaceData(data);
    }

    /**
     * Called after a favourite toggle succeeds. isCollect holds the state from before the toggle,
     * so true means the template was just removed from favourites and the tip says so. The list is
     * then reloaded with the current search text.
     */
    @Override
    public void refreshList() {
        CollectDialog collectDialog = new CollectDialog(getContext());
        collectDialog.show();
        collectDialog.setTip(isCollect?"成功取消收藏为我的常用处方":"成功收藏为我的常用处方");
        refresh();
    }

    /**
     * 搜索列表
     * @param searchText
     */
    public void searchList(String searchText) {
        // The text is stored in searchInfo so that refresh() reloads with the same filter.
        searchInfo = searchText;
        mPresenter.getPrescriptionTemplateList(type,searchText);
    }

    /**
     * Copies the launch arguments into comeType and type and shows the create-template button only
     * when both are 0. It also sets up the adapter, which must exist before setListData can
     * arrive.
     */
    private void initAdapter() {
        comeType = getArguments().getInt(DoctorPrescriptionTemplateActivity.COME_TYPE);
        type = getArguments().getInt("type");
        if(comeType == 0 && type == 0) {
            createTempTv.setVisibility(View.VISIBLE);
            createTempTv.setOnClickListener((View view) -> {
                DoctorCreatePrescriptionTemplateActivity.launcher(getActivity(),0);
            });
        }

        adapter = new PrescriptionMultiListAdapter(getActivity(),comeType,type);
        // The adapter shows this layout whenever its data list is empty, for example after a
        // search with no match.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_template_data, null,false));
        reTempList.setAdapter(adapter);
        reTempList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("onItemClick",""+comeType);

            }
        });
        // Each child click carries the template at the clicked position; only template_btn is
        // handled.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResPrescriptionsTemplateList.DataBean bean = (ResPrescriptionsTemplateList.DataBean)adapter.getItem(position);
                int id = view.getId();
                switch (id){
                    case R.id.template_btn:

                        // comeType 0 is management mode: type 0 opens the editor for this
                        // template's id, and every other type toggles the favourite.
                        if (comeType == 0){

                            if (type == 0){
                                DoctorCreatePrescriptionTemplateActivity.launcher(getActivity(),bean.getId());
                            }else {
                                // Operator 1 adds the template to favourites and 2 removes it. For
                                // example, a template whose is_collect is true sends 2.
                                int Operator = 1;
                                if (bean.isIs_collect()){
                                    Operator = 2;
                                }
                                // Saved before the request so refreshList can word its tip from
                                // the state before the change.
                                isCollect = bean.isIs_collect();
                                mPresenter.addPrescriptionTemplate(bean.getId(),Operator);
                            }
                        }else {
                            // In any other comeType the template is imported into the host's drug
                            // list, but only when the host is an AddDrugsActivity. A sold-out list
                            // holding just the marker "all_sold_out" blocks the import. A
                            // non-empty list of drug names asks the user first. A null or empty
                            // list imports at once.
                            if(getActivity() != null && getActivity() instanceof AddDrugsActivity) {
                                //全部药品都下架了
                                if(bean.getSold_out_drugs() !=null && bean.getSold_out_drugs().size() == 1 && bean.getSold_out_drugs().get(0).equals("all_sold_out")){
                                    showDrugsNone();
                                }else if(bean.getSold_out_drugs() !=null && bean.getSold_out_drugs().size() > 0){
                                    showDrugsSomeNone(bean.getSold_out_drugs(),bean.getId(),bean);
                                }else{
                                    ((AddDrugsActivity)getActivity()).setPrescriptionTempBean(bean);
                                }
                            }
                        }

                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
    }

    /**
     * Information-only dialog: its one button just closes it, and nothing is imported.
     */
    private void showDrugsNone() {
        new CommonDialogConfirm.Builder()
                .content("该处方模板药品均已下架,暂时无法导入")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                    }
                }).build()
                .show(getChildFragmentManager(), "DialogConfirm");
    }

    /**
     * Builds the message from the sold-out drug names, each in brackets and separated by "、". For
     * example, ["A","B"] gives [A]、[B]. Only the buttonRight callback acts: it flags the template
     * with is_delete_off and passes it to the host activity.
     */
    private void showDrugsSomeNone(List<String>  someDrugs,int id,ResPrescriptionsTemplateList.DataBean bean) {
        StringBuffer buffer = new StringBuffer();
        for (int j = 0; j < someDrugs.size(); j++) {
            buffer.append("[").append(someDrugs.get(j)).append("]");
            // No separator is added after the last name, so a single drug gives just [A].
            if (j != someDrugs.size() - 1) {
                buffer.append("、");
            }
        }
        new CommonDialogConfirm.Builder()
                .content("该处方模板药品" + buffer.toString() + "已下架,无法添加,是否继续导入模板中的其他药品")
                .positiveMenuText("继续导入")
                .negativeMenuText("暂不导入")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // This cast holds because the dialog is only opened from the branch that
                        // has already checked the host is an AddDrugsActivity.
                        AddDrugsActivity activity = (AddDrugsActivity)getActivity();
                        //用于筛选掉已下架的药品
                        bean.setIs_delete_off(true);
                        activity.setPrescriptionTempBean(bean);
                    }
                }).build()
                .show(getChildFragmentManager(), "DialogConfirm");
    }


    /**
     * Repeats the request made in initView, but passes searchInfo instead of an empty string, so a
     * reload keeps the current search. The history list (comeType 1, type 3) takes no search text.
     */
    public void refresh(){
        if (comeType==1){
            orderId=getArguments().getString("id");
            if (type==3){
                mPresenter.getHistoryTemplateList(orderId);
            }else {
                mPresenter.getPrescriptionTemplateList(type,searchInfo);
            }
        }else {
            mPresenter.getPrescriptionTemplateList(type,searchInfo);
        }

    }




}
