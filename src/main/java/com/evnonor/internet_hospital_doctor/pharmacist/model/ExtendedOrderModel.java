/*
 * Model for an extended order: it fetches the order by numeric id and sends status changes with a
 * reason through the home service.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.ExtendedOrderContract;

import io.reactivex.Observable;

public class ExtendedOrderModel extends MVPModel implements ExtendedOrderContract.Model {
    /**
     * The order id is a string here, while the fetch below takes an int id.
     */
    @Override
    public Observable<ResExtendedOrder> orderOperation(String orderId,String status,String reason) {
        return getHomeService().extendedOrderOperation(orderId,status,reason);
    }

    @Override
    public Observable<ResExtendedOrder> getExtendedOrder(int id) {
        return getHomeService().getExtendedOrder(id);
    }
}
