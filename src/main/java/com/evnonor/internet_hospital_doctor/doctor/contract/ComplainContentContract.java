/*
 * Submits a complaint with photos. The presenter uploads picked images and sends a
 * ReqAddComplains. The model's only call, addRemarks, takes the same request type and answers with
 * an EmptyResponse. The view handles loading, appended photos and a goBack call for leaving the
 * screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddComplains;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface ComplainContentContract {
    interface Model extends IBaseModel {

        /**
         * 更新备注信息
         * @param reqAddComplains
         * @return
         */
        Observable<EmptyResponse> addRemarks(ReqAddComplains reqAddComplains);

    }

    interface View extends IBaseView {

        void appendPhotoData(ImageItem imageItem);

        void dismissLoading();

        void showLoading();

        /**
         * 界面返回
         */
        void goBack();
    }

    interface Presenter extends IBasePresenter {

        void addComplains(ReqAddComplains reqAddComplains);

        void uploadFiles(ArrayList<ImageItem> files);
    }
}
