/*
 * Retrieves the consultation question records for one order by its ID from the home service. It
 * returns the Observable untouched, so the presenter decides threading and subscription.
 */
package com.evnonor.internet_hospital_doctor.inquiry.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultRecordListContract;

import io.reactivex.Observable;

public class ReadyConsultRecordListModel extends MVPModel implements
        ReadyConsultRecordListContract.Model {

    @Override
    public Observable<ResReadyConsultRecordList> getPatientMedicalRecordList(String orderId, int loadPager) {
        // The records for the order come back in one response, which the presenter unpacks into a
        // question list.
        return getHomeService().getReadyConsultRecord(orderId);
    }
}
