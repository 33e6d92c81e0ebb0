/*
 * Loads three kinds of points and income lists from the common service and flattens each reply
 * into one list of IntegralDetailAdapter.IntegralAdapterBean rows for the view's showData.
 * getIntegralDetail requests one month of one category. For categories 1 to 3 it parses the raw
 * data string into a bean shaped for that category. It then appends a header row and that
 * section's items for each non-empty section, in a fixed order. getNotSettlement and
 * getSettledIncome receive typed replies that are copied or flattened into rows. Every request
 * opens a loading dialog first and reports failure through showNetErrorView, and nothing is kept
 * between calls.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.alibaba.fastjson.JSONArray;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegralActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegralService;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegralTask;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotSettlement;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSettledIncome;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralDetailAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.IntegralDetailContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 积分明细、不可结算收益、已结算收益列表
 */
public class IntegralDetailPresenter extends BasePresenterImpl<IntegralDetailContract.View, MVPModel> implements IntegralDetailContract.Presenter {


    /**
     * Supplies the model whose common service every request in this presenter goes through; a new
     * MVPModel is returned each time this is called.
     */
    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    /**
     * type selects both the server category and how the reply is parsed. Values 1, 2 and 3 each
     * have a branch; any other value still sends the request but ends in an empty list being
     * shown. month is forwarded unchanged.
     */
    @Override
    public void getIntegralDetail(final int type, String month) {
        getView().showLoadingTextDialog(R.string.text_loading, 60000);
        HashMap<String, Object> map = new HashMap<>();
        // The request carries only the category and the month; type is final so the success
        // callback below can still switch on it after the call returns.
        map.put("category", type);
        map.put("month", month);
        mModel.getCommonService().getIntegralDetail(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // A failure hands the code and message to showNetErrorView, and showData
                        // is not called at all for that request.
                        getView().showNetErrorView(code, errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResRawBean resRawBean, int code, String msg) {
                        // Rows are built in display order as a header bean carrying a section
                        // label, then that section's items. A section that is null or empty adds
                        // nothing, so a reply whose sections are all empty yields an empty list
                        // rather than bare headers.
                        List<IntegralDetailAdapter.IntegralAdapterBean> dataList = new ArrayList<>();
                        switch (type) {
                            case 1:
                                // The payload arrives as a raw string and is parsed here with
                                // fastjson into this category's own DataBean, because the three
                                // categories have different shapes.
                                ResIntegralService.DataBean dataBean = JSONArray.parseObject(resRawBean.getData(), ResIntegralService.DataBean.class);
                                if (dataBean.getIntegral_info().getText_order() != null && !dataBean.getIntegral_info().getText_order().isEmpty()) {
                                    // The heading is a VideoOrderBean built from a label alone;
                                    // every section in this branch uses that type for its heading,
                                    // and the order of these if blocks fixes the order of sections
                                    // on screen.
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("图文问诊订单"));
                                    dataList.addAll(dataBean.getIntegral_info().getText_order());
                                }
                                if (dataBean.getIntegral_info().getVideo_order() != null && !dataBean.getIntegral_info().getVideo_order().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("视语问诊订单"));
                                    dataList.addAll(dataBean.getIntegral_info().getVideo_order());
                                }
                                if (dataBean.getIntegral_info().getRefill_prescription_order() != null && !dataBean.getIntegral_info().getRefill_prescription_order().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("续方开药"));
                                    dataList.addAll(dataBean.getIntegral_info().getRefill_prescription_order());
                                }
                                if (dataBean.getIntegral_info().getPhysician_order() != null && !dataBean.getIntegral_info().getPhysician_order().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("问诊开药"));
                                    dataList.addAll(dataBean.getIntegral_info().getPhysician_order());
                                }
                                if (dataBean.getIntegral_info().getConsult_order() != null && !dataBean.getIntegral_info().getConsult_order().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("咨询抢单订单"));
                                    dataList.addAll(dataBean.getIntegral_info().getConsult_order());
                                }
                                if (dataBean.getIntegral_info().getFree_text_order() != null && !dataBean.getIntegral_info().getFree_text_order().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("义诊订单"));
                                    dataList.addAll(dataBean.getIntegral_info().getFree_text_order());
                                }
                                if (dataBean.getIntegral_info().getFast_text_order() != null && !dataBean.getIntegral_info().getFast_text_order().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("极速图文问诊订单"));
                                    dataList.addAll(dataBean.getIntegral_info().getFast_text_order());
                                }
                                if (dataBean.getIntegral_info().getPatient_register() != null && !dataBean.getIntegral_info().getPatient_register().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("患者报到"));
                                    dataList.addAll(dataBean.getIntegral_info().getPatient_register());
                                }
                                if (dataBean.getIntegral_info().getWz_drug_consultation_order() != null && !dataBean.getIntegral_info().getWz_drug_consultation_order().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("用药咨询"));
                                    dataList.addAll(dataBean.getIntegral_info().getWz_drug_consultation_order());
                                }
                                if (dataBean.getIntegral_info().getCommodity_service() != null && !dataBean.getIntegral_info().getCommodity_service().isEmpty()) {
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("科诺服务包"));
                                    dataList.addAll(dataBean.getIntegral_info().getCommodity_service());
                                }
                                break;
                            case 2:
                                // Activity data mixes plain sections with sections whose items are
                                // interleaved with extra rows. For example, a text order with a
                                // prescription gives the rows order, prescription, divider, while
                                // one without gives order, divider.
                                ResIntegralActivity.DataBean dataBean1 = JSONArray.parseObject(resRawBean.getData(), ResIntegralActivity.DataBean.class);
                                if (dataBean1.getIntegral_info().getActive() != null && !dataBean1.getIntegral_info().getActive().isEmpty()) {
                                    dataList.add(new ResIntegralActivity.DataBean.IntegralInfoBean.ActiveBean("活动任务"));
                                    for (ResIntegralActivity.DataBean.IntegralInfoBean.ActiveBean bean : dataBean1.getIntegral_info().getActive()) {
                                        // Each active item's title is copied into activity_name
                                        // and title is then set to null, so the row carries that
                                        // text only in activity_name when it reaches the list.
                                        bean.setActivity_name(bean.getTitle());
                                        bean.setTitle(null);
                                        dataList.add(bean);
                                    }
                                }
                                if (dataBean1.getIntegral_info().getText_order() != null && !dataBean1.getIntegral_info().getText_order().isEmpty()) {
                                    dataList.add(new ResIntegralActivity.DataBean.IntegralInfoBean.ActiveBean("图文问诊订单"));
                                    for (ResIntegralActivity.DataBean.IntegralInfoBean.ActiveOrderBean bean : dataBean1.getIntegral_info().getText_order()) {
                                        dataList.add(bean);
                                        // An order's attached prescription becomes its own row
                                        // directly after the order, and only when it is present.
                                        if(bean.getPrescription() != null){
                                            dataList.add(bean.getPrescription());
                                        }
                                        // A divider row closes every text order, whether or not a
                                        // prescription row was added before it.
                                        dataList.add(new IntegralDetailAdapter.IntegralDividingLine());
                                    }
                                }
                                if (dataBean1.getIntegral_info().getFast_text_order() != null && !dataBean1.getIntegral_info().getFast_text_order().isEmpty()) {
                                    dataList.add(new ResIntegralActivity.DataBean.IntegralInfoBean.ActiveBean("极速图文问诊订单"));
                                    for (ResIntegralActivity.DataBean.IntegralInfoBean.ActiveOrderBean bean : dataBean1.getIntegral_info().getFast_text_order()) {
                                        dataList.add(bean);
                                        if(bean.getPrescription() != null){
                                            dataList.add(bean.getPrescription());
                                        }
                                        dataList.add(new IntegralDetailAdapter.IntegralDividingLine());
                                    }
                                }
                                if (dataBean1.getIntegral_info().getPatient_register() != null && !dataBean1.getIntegral_info().getPatient_register().isEmpty()) {
                                    // This section's heading reuses the VideoOrderBean type from
                                    // the service branch, and its items are added as-is with no
                                    // dividers.
                                    dataList.add(new ResIntegralService.DataBean.IntegralInfoBean.VideoOrderBean("患者报到"));
                                    dataList.addAll(dataBean1.getIntegral_info().getPatient_register());
                                }
                                if (dataBean1.getIntegral_info().getEmr_activity() != null && !dataBean1.getIntegral_info().getEmr_activity().isEmpty()) {
                                    // Case-record entries are each followed by a divider row, but
                                    // they have no prescription row.
                                    dataList.add(new ResIntegralActivity.DataBean.IntegralInfoBean.ActivityEmrBean("病例活动"));
                                    for (ResIntegralActivity.DataBean.IntegralInfoBean.ActivityEmrBean bean : dataBean1.getIntegral_info().getEmr_activity()) {
                                        dataList.add(bean);
                                        dataList.add(new IntegralDetailAdapter.IntegralDividingLine());
                                    }
                                }
                                if (dataBean1.getIntegral_info().getPrescription_order() != null && !dataBean1.getIntegral_info().getPrescription_order().isEmpty()) {
                                    dataList.add(new ResIntegralActivity.DataBean.IntegralInfoBean.ActiveBean("处方订单"));
                                    // Prescription orders add the order and any prescription row
                                    // like text orders do, but no divider row follows each order.
                                    for (ResIntegralActivity.DataBean.IntegralInfoBean.ActiveOrderBean bean : dataBean1.getIntegral_info().getPrescription_order()) {
                                        dataList.add(bean);
                                        if(bean.getPrescription() != null){
                                            dataList.add(bean.getPrescription());
                                        }
                                    }
                                }
                                break;
                            case 3:
                                // Task data can open with the whole DataBean as a summary row,
                                // added only when is_current_month is true; the sections below are
                                // added either way.
                                ResIntegralTask.DataBean dataBean2 = JSONArray.parseObject(resRawBean.getData(), ResIntegralTask.DataBean.class);
                                if(dataBean2.isIs_current_month()){
                                    dataList.add(dataBean2);
                                }
                                if(dataBean2.getIntegral_info().getFree()!=null&&!dataBean2.getIntegral_info().getFree().isEmpty()){
                                    dataList.add(new ResIntegralTask.DataBean.IntegralInfoBean.FreeBean("义诊订单"));
                                    dataList.addAll(dataBean2.getIntegral_info().getFree());
                                }
                                if(dataBean2.getIntegral_info().getText()!=null&&!dataBean2.getIntegral_info().getText().isEmpty()){
                                    dataList.add(new ResIntegralTask.DataBean.IntegralInfoBean.TextBean("图文知识"));
                                    dataList.addAll(dataBean2.getIntegral_info().getText());
                                }
                                if(dataBean2.getIntegral_info().getVideo()!=null&&!dataBean2.getIntegral_info().getVideo().isEmpty()){
                                    dataList.add(new ResIntegralTask.DataBean.IntegralInfoBean.VideoBean("视频知识"));
                                    dataList.addAll(dataBean2.getIntegral_info().getVideo());
                                }
                                if(dataBean2.getIntegral_info().getVisit()!=null&&!dataBean2.getIntegral_info().getVisit().isEmpty()){
                                    // This heading also carries title_integral read from the first
                                    // visit's remark; the non-empty check just above ensures index
                                    // 0 exists.
                                    dataList.add(new ResIntegralTask.DataBean.IntegralInfoBean.VisitBean("驻班坐诊",dataBean2.getIntegral_info().getVisit().get(0).getRemark().getTitle_integral()));
                                    dataList.addAll(dataBean2.getIntegral_info().getVisit());
                                }
                                if(dataBean2.getIntegral_info().getAudio()!=null&&!dataBean2.getIntegral_info().getAudio().isEmpty()){
                                    dataList.add(new ResIntegralTask.DataBean.IntegralInfoBean.AudioBean("语音知识"));
                                    dataList.addAll(dataBean2.getIntegral_info().getAudio());
                                }
                                if(dataBean2.getIntegral_info().getConsult()!=null&&!dataBean2.getIntegral_info().getConsult().isEmpty()){
                                    dataList.add(new ResIntegralTask.DataBean.IntegralInfoBean.ConsultBean("咨询抢单"));
                                    dataList.addAll(dataBean2.getIntegral_info().getConsult());
                                }
                                break;
                        }
                        // Reached for every category, including one that matched no case; in that
                        // case an empty list is shown.
                        getView().showData(dataList);
                    }
                });

    }

    /**
     * Requests the unsettled income list; no parameters are sent.
     */
    @Override
    public void getNotSettlement() {
        getView().showLoadingTextDialog(R.string.text_loading, 60000);
        mModel.getCommonService().getNotSettlement()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResNotSettlement>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().showNetErrorView(code, errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResNotSettlement resNotSettlement, int code, String msg) {
                        List<IntegralDetailAdapter.IntegralAdapterBean> dataList = new ArrayList<>();
                        dataList.addAll(resNotSettlement.getData());
                        // When the reply holds at least one entry, a blank
                        // ResNotSettlement.DataBean is appended as the last row. For example, 3
                        // entries become 4 rows, while an empty reply stays empty with no extra
                        // row.
                        if (dataList.size() > 0) {
                            dataList.add(new ResNotSettlement.DataBean());
                        }
                        getView().showData(dataList);
                    }
                });
    }

    /**
     * Requests the settled income groups; no parameters are sent.
     */
    @Override
    public void getSettledIncome() {
        getView().showLoadingTextDialog(R.string.text_loading, 60000);
        mModel.getCommonService().getSettledIncome()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSettledIncome>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().showNetErrorView(code, errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResSettledIncome resSettledIncome, int code, String msg) {
                        List<IntegralDetailAdapter.IntegralAdapterBean> dataList = new ArrayList<>();
                        // Each group is added as its own row followed by its income_list entries.
                        // For example, groups holding 2 and 0 entries give the rows group, entry,
                        // entry, group.
                        for (ResSettledIncome.DataBean dataBean : resSettledIncome.getData()) {
                            dataList.add(dataBean);
                            dataList.addAll(dataBean.getIncome_list());
                        }
                        getView().showData(dataList);
                    }
                });
    }

}
