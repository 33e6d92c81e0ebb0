/*
 * Implements the patient detail model by handing each call to the home service from MVPModel with
 * its arguments unchanged and returning the service's Observable. The long patient id is used for
 * info, notes and attention, and the String note id only for deletion.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientDetail;

import io.reactivex.Observable;

public class PatientDetailModel extends MVPModel implements PatientDetail.Model {
    @Override
    public Observable<ResPatientInfo> getPatientInfo(long patientId) {
        return getHomeService().getPatientInfo(patientId);
    }

    @Override
    public Observable<ResNotesList> getNotesList(long patientId, int page) {
        // page is passed as given, and this model keeps no paging state, so the presenter has to
        // track which page to request next.
        return getHomeService().getNotesList(patientId, page);
    }

    @Override
    public Observable<EmptyResponse> deleteNotes(String id) {
        return getHomeService().deleteNotes(id);
    }

    @Override
    public Observable<EmptyResponse> changeAttention(long patientId, ReqChangeAttention attention) {
        return getHomeService().changeAttention(patientId, attention);
    }
}
