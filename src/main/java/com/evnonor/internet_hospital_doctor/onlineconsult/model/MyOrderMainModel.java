package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderOverViewBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderMainContract;

import io.reactivex.Observable;

/**
 * Supplies the order overview. It takes no parameters and forwards the call to the home service.
 */
public class MyOrderMainModel extends MVPModel implements MyOrderMainContract.Model {
    @Override
    public Observable<ResMyOrderOverViewBean> getMyOrderOverView() {
        return getHomeService().getMyOrderOverView();
    }
}
