package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;

/**
 * @ClassName MyTaskContract
 * @Description 我的任务
 */
public interface MyTaskContract {
    interface Model extends IRepoModel{

    }

    interface View extends IBaseView{
        /**
         * Takes no arguments and receives no list data.
         */
        void showTaskList();
    }
    interface Presenter extends IBasePresenter{
        /**
         * status is an int chosen by the caller on each request.
         */
        void getTaskList(int status);
    }
}
