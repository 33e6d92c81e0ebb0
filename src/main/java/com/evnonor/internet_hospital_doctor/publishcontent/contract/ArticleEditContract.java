/*
 * MVP contract for article editing: the View shows and dismisses a loading state and receives
 * photos one ImageItem at a time. The Presenter takes the full photo list to upload, and the Model
 * adds nothing beyond IBaseModel.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.ArrayList;

public interface ArticleEditContract {


    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {

        void showLoading();

        void dismissLoading();


        void appendPhotoData(ImageItem imageItem);
    }

    interface Presenter extends IBasePresenter {

        void uploadFiles(ArrayList<ImageItem> photos);

    }
}
