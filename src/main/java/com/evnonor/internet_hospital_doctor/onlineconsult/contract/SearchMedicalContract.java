/*
 * Covers a medical dictionary search. The Presenter takes a direct string and an int dictType. The
 * Model, named Mode, takes only the direct string and returns ResSearchMedicalDict. The View's
 * show receives that response's DataBean list.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;

import io.reactivex.Observable;

import java.util.List;

/**
 * 类名称：SearchMedicalContract
 */
public interface SearchMedicalContract {
    interface View extends IBaseView{

        void show(List<ResSearchMedicalDict.DataBean> data);

    }

    interface Presenter extends IBasePresenter{

        void searchMedicalDict(String direct, int dictType);

    }

    interface Mode extends IBaseModel{

        Observable<ResSearchMedicalDict> searchMedicalDict(String direct);

    }
}
