package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.MyTaskContract;

/**
 * 我的任务
 */
public class MyTaskPresenter extends BasePresenterImpl<MyTaskContract.View, MVPModel> implements MyTaskContract.Presenter {

    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void getTaskList(int status) {
    }

}
