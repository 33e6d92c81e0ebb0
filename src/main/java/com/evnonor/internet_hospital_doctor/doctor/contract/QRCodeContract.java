package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

/**
 * 我的二维码契约类. The code is drawn from the logged-in user's data, so no request is made.
 */
public interface QRCodeContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }
}
