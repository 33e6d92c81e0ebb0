/*
 * Covers a verification form: loading departments, loading titles for a department id, and
 * uploading picked images. The Model returns ResDeptInfo and ResTitlesInfo Observables and
 * declares no upload method. The View takes ResDeptInfo.Data or a TitleListBean list, and has a
 * department error callback with number and message. Images are appended one at a time, with
 * loading show and dismiss hooks.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface VerifyInfoContract {
    interface View extends IBaseView{

        void setDepartments(ResDeptInfo.Data data);

        void getDepartmentsError(int errorNo, String message);

        void showTitleInfo(List<TitleListBean> titleList);

        void showLoading();

        void dismissLoading();

        void appendPhotoData(ImageItem item);

    }

    interface Presenter extends IBasePresenter{

        void getDepartments();

        void getTitleList(String deptId);

        void uploadFiles(ArrayList<ImageItem> files);

    }

    interface Model extends IBaseModel{

        Observable<ResDeptInfo> getDepartments();

        Observable<ResTitlesInfo> getTitleList(String deptId);

    }
}
