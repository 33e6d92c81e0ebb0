package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;

import java.util.List;

/**
 * @ClassName MyTaskContract
 * @Description 我的任务
 */
public interface MyTaskContract {
    interface Model extends IRepoModel{

    }

    interface View extends IBaseView{
        /**
         * The task rows of the picked status, as the server sends them.
         */
        void showTaskList(List<JSONObject> tasks);
    }
    interface Presenter extends IBasePresenter{
        /**
         * status is an int chosen by the caller on each request.
         */
        void getTaskList(int status);
    }
}
