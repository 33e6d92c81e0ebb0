package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

/**
 * 咨询平台契约类. The screen builds its sort menu locally; requests report failures here.
 */
public interface ConsultingPlatformContract {

    interface View extends IBaseView {
        void showRequestError(int requestCode, String msg);
    }

    interface Presenter extends IBasePresenter {
    }
}
