/*
 * Model for the consultation order list, reusing the generic order-list endpoint.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultationList;

import io.reactivex.Observable;

public class MedicationConsultationListModel extends MVPModel implements MedicationConsultationList.Model {
    /**
     * Converts the int page to a string (2 becomes "2"), fixes the sort argument to "desc" and
     * passes null as the last argument.
     */
    @Override
    public Observable<ResMyOrderBean> getConsultationOrder(String type, int pageNum) {
        return getHomeService().getMyOrder(type, String.valueOf(pageNum), "desc",null);
    }


}
