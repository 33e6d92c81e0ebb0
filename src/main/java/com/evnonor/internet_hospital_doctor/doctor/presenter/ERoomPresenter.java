/*
 * Loads the doctor's hours info and a paged list of orders for this screen. getHoursInfo hands the
 * view either the hours data or the failure code and message. getEdoctorOrder fetches one page of
 * orders for a status. It routes the result to the view's refresh or load-more method depending on
 * whether the page is "1". When the page comes back empty, it first adds a placeholder row with
 * itemType 1.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.ERoomContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ERoomModel;

import java.util.List;

public class ERoomPresenter extends BasePresenterImpl<ERoomContract.View, ERoomModel>
    implements ERoomContract.Presenter {

    /**
     * Log tag used when an order page fails to load.
     */
    private static final String TAG = "ERoomPresenter";

    @Override
    protected ERoomModel createModel() {
        return new ERoomModel();
    }

    @Override
    public void getHoursInfo(){
        mModel.getHoursInfo()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResHoursInfo>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().getHoursError(code,message);
                    }

                    @Override
                    protected void onSuccess(ResHoursInfo dataBean, int code, String message) {
                        getView().showHoursInfo(dataBean.getData());
                    }
                });

    }

    @Override
    public void getEdoctorOrder(String status ,String page){
        // page is a string, and only exactly "1" counts as the first page below; for example "01"
        // would go to the load-more path.
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getEdoctorOrder(status,page,true)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResMyOrderBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // Failure is logged with the message and the view switches to its
                        // load-error state; no toast is shown.
                        Log.i(TAG,"onError: "+msg.toString());
                        getView().showLoadError();

                    }

                    @Override
                    protected void onSuccess(ResMyOrderBean bean, int code, String message) {
                        if (bean != null) {
                            List<ResMyOrderBean.DataBean> beans = bean.getData();
                            // An empty page gets one DataBean with itemType 1, added to the
                            // response's own list; this happens for any empty page, not only page
                            // 1.
                            if (beans.isEmpty()){
                                ResMyOrderBean.DataBean dataBean = new ResMyOrderBean.DataBean();
                                dataBean.itemType = 1 ;
                                beans.add(dataBean);
                            }
                            // Page "1" goes to showRefreshOrderList and any other page to
                            // showLoadMoreOrderList, both with the response's pagination.
                            if (page.equals("1")){
                                getView().showRefreshOrderList(beans, bean.getPagination());
                            }else {
                                getView().showLoadMoreOrderList(beans, bean.getPagination());
                            }
                        }

                    }
                });

    }

}
