/*
 * Loads paged order lists for the order screen and pages of grab orders. getOrderList and
 * getOrderListByScreen both fetch a ResMyOrderBean page through the model and differ only in the
 * filter arguments they send. They share the same success handling: an empty page is padded with
 * one placeholder item, and page "1" goes to the refresh callback while any other page goes to
 * load-more. filterData loads a page of grab orders and reports it to showGrabOrders, or calls
 * setLoadMoreFail on error.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MyOrderModel;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MyOrderPresenter extends BasePresenterImpl<MyOrderContract.View,
        MyOrderContract.Model> implements MyOrderContract.Presenter {
    private static final String TAG = "MyOrderPresenter";

    @Override
    protected MyOrderContract.Model createModel() {
        return new MyOrderModel();
    }

    // pageIndex and pageSize are passed to the model as strings; pageIndex is also compared
    // against "1" when the result arrives.
    @Override
    public void getOrderList(String type, String pageIndex, String pageSize, String keyWordNew) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getMyOrder(type, pageIndex, pageSize, keyWordNew).compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResMyOrderBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errmsg) {
                        getView().hideLoadingTextDialog();
                        getView().showLoadError();
                    }

                    @Override
                    protected void onSuccess(ResMyOrderBean resMyOrderBean, int code, String msg) {
                        if (resMyOrderBean != null) {
                            List<ResMyOrderBean.DataBean> list = resMyOrderBean.getData();
                            // An empty page becomes a one-element list whose only item has
                            // itemType 1, so the view gets a row rather than nothing; the bean's
                            // own list is modified in place.
                            if (list.isEmpty()) {
                                ResMyOrderBean.DataBean bean = new ResMyOrderBean.DataBean();
                                bean.itemType = 1;
                                list.add(bean);
                            }
                            // The comparison is on the string, so "1" goes to showRefreshOrderList
                            // while "2" or "01" go to showLoadMoreOrderList.
                            if (pageIndex.equals("1")) {
                                getView().showRefreshOrderList(list, resMyOrderBean.getPagination());
                            } else {
                                getView().showLoadMoreOrderList(list, resMyOrderBean.getPagination());
                            }
                        }
                    }
                });
    }

    // Grab orders are fetched by page number, which is converted to a string for the model; a
    // failure only tells the view that loading more failed, with no dialog handling.
    private void subscribeLoadPageListData(int pageIndex) {
        mModel.getGrabOrders(String.valueOf(pageIndex)).compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResOrdersToday>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errmsg) {
                        getView().setLoadMoreFail();
                    }

                    @Override
                    protected void onSuccess(ResOrdersToday result, int code, String msg) {
                        // The pagination is unpacked into current page, total pages and total
                        // pieces, and the last is turned into a string by appending "".
                        getView().showGrabOrders(result.getData(),
                                result.getPagination().getCurrent_page(), result.getPagination().getTotal_page(), result.getPagination().getTotal_pieces() + "");
                    }
                });
    }

    @Override
    public void filterData(int page) {
        subscribeLoadPageListData(page);
    }

    // No loading dialog is opened before this request, which sends appointment and delivery as
    // ints; the failure path calls hideLoadingTextDialog and showLoadError as getOrderList does.
    @Override
    public void getOrderListByScreen(String type, String pageIndex, String pageSize, int appointment, int delivery) {
        mModel.getMyOrderByScreen(type, pageIndex, pageSize, appointment, delivery).compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResMyOrderBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errmsg) {
                        getView().hideLoadingTextDialog();
                        getView().showLoadError();
                    }

                    @Override
                    protected void onSuccess(ResMyOrderBean resMyOrderBean, int code, String msg) {
                        // The same padding and page-routing rules as in getOrderList apply to the
                        // filtered result.
                        if (resMyOrderBean != null) {
                            List<ResMyOrderBean.DataBean> list = resMyOrderBean.getData();
                            if (list.isEmpty()) {
                                ResMyOrderBean.DataBean bean = new ResMyOrderBean.DataBean();
                                bean.itemType = 1;
                                list.add(bean);
                            }
                            if (pageIndex.equals("1")) {
                                getView().showRefreshOrderList(list, resMyOrderBean.getPagination());
                            } else {
                                getView().showLoadMoreOrderList(list, resMyOrderBean.getPagination());
                            }
                        }
                    }
                });
    }
}
