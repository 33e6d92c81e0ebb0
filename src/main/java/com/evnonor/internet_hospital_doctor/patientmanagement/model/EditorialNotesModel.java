/*
 * Implements the notes model as a pass-through to the home service from MVPModel. Each method
 * hands its arguments on unchanged and returns the service's Observable, so threading,
 * subscription and error handling are left to the caller.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.EditorialNotesContract;

import io.reactivex.Observable;

public class EditorialNotesModel extends MVPModel implements EditorialNotesContract.Model {
    @Override
    public Observable<EmptyResponse> addRemarks(ReqAddRemarks reqAddRemarks) {
        return getHomeService().addRemarks(reqAddRemarks);
    }

    @Override
    public Observable<ResNotesInfo> getNotesInfo(int id) {
        return getHomeService().getNotesInfo(id);
    }

    @Override
    public Observable<EmptyResponse> changeNotes(int id, ReqChangeNotes reqChangeNotes) {
        // The id and the change body go to the service as separate arguments, matching the
        // contract's signature.
        return getHomeService().changeNotes(id, reqChangeNotes);
    }
}
