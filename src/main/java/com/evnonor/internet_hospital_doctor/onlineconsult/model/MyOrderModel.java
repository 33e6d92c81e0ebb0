/*
 * Queries order lists for the online-consult screens, choosing among home-service endpoints by the
 * arguments given. getMyOrderByScreen holds the only logic: whether callType is empty, then page
 * number and page size, pick one of four endpoints.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;

import io.reactivex.Observable;

public class MyOrderModel extends MVPModel implements MyOrderContract.Model {

    @Override
    public Observable<ResMyOrderBean> getMyOrder(String orderCateg, String inquirBizType, String sort, String sortField) {
        return getHomeService().getMyOrder(orderCateg,inquirBizType,sort,sortField);
    }

    @Override
    public Observable<ResOrdersToday> getGrabOrders(String id) {
        return getHomeService().getGrabOrders(id);
    }

    /**
     * Example: callType "" with pageNum 1 and pageSize 20 calls getMyOrderList. With pageSize -1
     * the size is dropped. With pageNum 0 it falls back to getMyOrder sorted "desc".
     */
    @Override
    public Observable<ResMyOrderBean> getMyOrderByScreen(String searchWord, String orderCategory, String callType, int pageNum, int pageSize) {
        // TextUtils.isEmpty treats null and "" alike, and that value is still passed on in the
        // paged calls below.
        if (TextUtils.isEmpty(callType)) {
            if (pageNum > 0) {
                if (pageSize >= 0) {
                    return getHomeService().getMyOrderList(searchWord, orderCategory, callType, pageNum, pageSize);
                } else {
                    return getHomeService().getMyOrderListNoFree(searchWord, orderCategory, callType, pageNum);
                }
            } else {
                return getHomeService().getMyOrder(searchWord, orderCategory, "desc", null);
            }
        }else{
            // A non-empty callType takes the search endpoint, and pageNum and pageSize are not
            // sent at all.
            return getHomeService().getMyOrderListBySearch(searchWord, orderCategory, callType);
        }

    }
}
