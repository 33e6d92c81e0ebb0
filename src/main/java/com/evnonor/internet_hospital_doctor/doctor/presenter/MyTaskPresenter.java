/*
 * Fetches the doctor's task list filtered by a status value and hands it to the view as a list of
 * fastjson JSONObject items.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.MyTaskContract;

import java.util.HashMap;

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
        HashMap<String, Object> query = new HashMap<>();
        // The status is the only query parameter, under the key status.
        query.put("status", status);
        mModel.getCommonService().getTaskList(query)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    @Override
                    protected void onSuccess(ResRawBean result, int code, String desc) {
                        // The raw data string is parsed as a JSON array, so each element reaches
                        // the view as a JSONObject rather than a typed bean.
                        getView().showTaskList(JSON.parseArray(result.getData(), JSONObject.class));
                    }

                    @Override
                    protected void onFailure(int code, String desc) {
                        getView().showToast(desc);
                    }
                });
    }

}
