/*
 * Covers a practising certificate form: fetching a ResPractisingScopeListBean scope list and
 * uploading picked images. uploadFiles takes the whole ImageItem list, while the View accepts
 * items one at a time and has loading show and dismiss hooks.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface PractisingCertContract {
    interface View extends IBaseView{

        void setScopeList(ResPractisingScopeListBean data);

        void showLoading();

        void dismissLoading();

        void appendPhotoData(ImageItem item);
    }

    interface Presenter extends IBasePresenter{

        void getScopeList();

        void uploadFiles(ArrayList<ImageItem> files);
    }

    interface Model extends IBaseModel{

        /**
         * Marked deprecated, although the Presenter still declares getScopeList.
         */
        @Deprecated
        Observable<ResPractisingScopeListBean> getScopeList();
    }
}
