/*
 * Declares only a Presenter, whose one method submits a suggestion string.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;

public interface SuggestContract {

    interface Presenter extends IBasePresenter {

        void submit(String suggestion);

    }

}
