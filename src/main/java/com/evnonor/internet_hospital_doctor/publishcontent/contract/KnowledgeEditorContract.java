/*
 * MVP contract for the knowledge editor: the Presenter takes one local photo path to upload, and
 * the View is told of success with two URLs, one big and one small.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface KnowledgeEditorContract {


    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {

        void uploadSucceed(String bigUrl, String smallUrl);
    }

    interface Presenter extends IBasePresenter {

        void uploadImage(String photoPath);
    }
}
