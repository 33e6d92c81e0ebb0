/*
 * Covers uploading an ID card image. The Presenter takes a file path and an int direct. The View's
 * success callback takes an image id with a direct int, and its error callback takes an int. The
 * Model declares no methods.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface VerifyIDCardContract {
    interface View extends IBaseView{

        void uploadImageSuccessfully(String imageId,int direct);

        void uploadError(int msg);
    }

    interface Presenter extends IBasePresenter{
        void uploadImgFile(String path,int direct);
    }

    interface Model extends IBaseModel{

    }
}
