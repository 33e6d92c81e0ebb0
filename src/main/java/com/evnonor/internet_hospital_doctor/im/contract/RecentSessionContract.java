/*
 * Defines the contract for the recent-session screen's latest notice and latest interaction. The
 * presenter's getNotices and getInterActive each fetch a response object and pass all of it to
 * showNotice or showInterActive. The view then takes what it needs from that response.
 */
package com.evnonor.internet_hospital_doctor.im.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInteractiveMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;

public interface RecentSessionContract {
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {
        /**
         * 设置最新通知
         */
        void showNotice(ResMessage response);

        /**
         * 设置最新互动
         */
        void showInterActive(ResInteractiveMessage response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取最新通知
         */
        void getNotices();

        /**
         * 获取最新互动
         */
        void getInterActive();
    }
}
