/*
 * An empty contract for the cancellation-success screen: model, view and presenter add nothing to
 * their base interfaces.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface CancelAccountSucContract {

    interface Model extends IBaseModel{

    }

    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter{

    }

}
