/*
 * Uploads certificate images. The presenter takes a list of picked ImageItem files. The view shows
 * and dismisses a loading state and receives images one at a time through appendPhotoData.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.ArrayList;

public interface CertificatesInfoContract {

    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

        void appendPhotoData(ImageItem imageItem);

        void showLoading();

        void dismissLoading();

    }

    interface Presenter extends IBasePresenter {

        void uploadFiles(ArrayList<ImageItem> files);
    }
}
