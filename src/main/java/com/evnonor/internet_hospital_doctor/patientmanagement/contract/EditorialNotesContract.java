/*
 * Declares the contract for a patient's notes: adding a remark, loading one note by id, changing
 * it, and uploading picked images. The model returns Observables for the three server calls. The
 * view gets loading show and dismiss hooks, a success callback for adding, the loaded note's data,
 * and images one ImageItem at a time through appendPhotoData.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface EditorialNotesContract {

    interface Model extends IRepoModel {
        Observable<EmptyResponse> addRemarks(ReqAddRemarks reqAddRemarks);
        Observable<ResNotesInfo> getNotesInfo(int id);
        /**
         * changeNotes sends the id apart from the ReqChangeNotes body, while addRemarks takes no
         * id and only its request object.
         */
        Observable<EmptyResponse> changeNotes(int id, ReqChangeNotes reqChangeNotes);
    }

    interface View extends IBaseView {
        void addSucceed();
        void appendPhotoData(ImageItem image);
        void showLoading();
        void dismissLoading();
        void showNotesInfo(ResNotesInfo.DataBean notesInfo);
    }

    interface Presenter extends IBasePresenter {
        void addRemarks(ReqAddRemarks reqAddRemarks);
        /**
         * Takes the whole ArrayList from the image picker, while the view's appendPhotoData
         * receives images one at a time.
         */
        void uploadFiles(ArrayList<ImageItem> imageItems);
        /**
         * The presenter's notesId fills the int id expected by the model methods.
         */
        void getNotesInfo(int notesId);
        void changeNotes(int notesId, ReqChangeNotes reqChangeNotes);
    }
}
