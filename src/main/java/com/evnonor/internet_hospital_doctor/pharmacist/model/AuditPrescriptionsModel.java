/*
 * Model for the prescription audit list: it passes the page number and page size, both as strings,
 * to the home service and returns its Observable untouched.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AuditPrescriptionsContract;

import io.reactivex.Observable;

public class AuditPrescriptionsModel extends MVPModel implements AuditPrescriptionsContract.Model {
    @Override
    public Observable<ResAditListBean> getAudistList(String pageNum,String pageSize) {
        return getHomeService().getAudistList(pageNum,pageSize);
    }
}
