/*
 * Declares the contract for one patient's detail screen: the patient's info, a paged list of
 * notes, deleting a note and changing attention. Patients are keyed by a long id, but a note is
 * deleted by a String id. The position in the presenter's deleteNotes never reaches the model,
 * which takes only the id. The view's deleteNotesSucceed takes a position instead.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;

import io.reactivex.Observable;

public interface PatientDetail {
    interface Model extends IRepoModel {
        Observable<ResPatientInfo> getPatientInfo(long patientId);
        /**
         * One response type, ResNotesList, serves every page, and the view has separate callbacks
         * for a refresh and for a load-more result.
         */
        Observable<ResNotesList> getNotesList(long patientId, int page);
        Observable<EmptyResponse> deleteNotes(String id);
        Observable<EmptyResponse> changeAttention(long patientId, ReqChangeAttention attention);
    }

    interface View extends IBaseView {
        void showPatientInfo(ResPatientInfo patientInfo);
        void showRefreshList(ResNotesList resNotesList);
        void showLoadMoreList(ResNotesList resNotesList);
        void deleteNotesSucceed(int position);
        /**
         * Takes a boolean isAttention, while changeAttentionSucceed takes nothing.
         */
        void changeAttentionFail(boolean isAttention);
        void changeAttentionSucceed();
        void showRequestError(int errorCode, String errMsg);
    }

    interface Presenter extends IBasePresenter {
        void getPatientInfo(long patientId);
        void getNotesList(long patientId, int page);
        void deleteNotes(String id, int position);
        void changeAttention(long patientId, ReqChangeAttention attention);
    }
}
