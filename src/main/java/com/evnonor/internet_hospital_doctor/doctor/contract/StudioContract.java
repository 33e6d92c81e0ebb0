/*
 * Declares the studio screen's MVP roles. Presenter methods return nothing, so their results reach
 * the screen only through the View's setters and show-methods, and failures through
 * showRequestError or setLoadMoreFail. The Model turns requests into RxJava Observables for a
 * presenter to consume. Its ResUserCenter, ResColumnList and ResMediaContentListBean streams line
 * up with setUserInfo, setColumnData and setListData, which take the whole user response or the
 * inner DataBean lists.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ActivityBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.OssConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCarouselFigures;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResStudioStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import io.reactivex.Observable;

import java.util.List;

public interface StudioContract {

    interface View extends IBaseView {

        void setColumnData(List<ResColumnList.DataBean> data);

        void setListData(List<ResMediaContentListBean.DataBean> data);

        void setLoadMoreFail();

        void setUserInfo(ResUserCenter data);

        void setActivityData(ActivityBean activityBean);

        void setOssConfig(OssConfigBean bean);

        /**
         * Takes a ResRotation, which is the type the Model's getRotation emits, not the
         * ResCarouselFigures that getCarouselFigures emits.
         */
        void showCarouselFigures(ResRotation rotation);

        void showMessage(List<ResMessage.DataBean> data);

        void showStatisticsNum(ResStudioStatistics.DataBean data);

        /**
         * Shared error callback: the int tells which request failed and the String carries its
         * message.
         */
        void showRequestError(int which, String msg);

        void checkUpdateResult(ApkUpdateInfo data);

        void showActivityPop(List<ResActivityPop.DataBean> data);

    }

    interface Presenter extends IBasePresenter {

        void getColumnList(String doctorId);

        void getContentList(String typeId);

        /**
         * The Model counterpart emits ResRawBean, which no View callback takes, so this request
         * reports nothing back to the view through the contract.
         */
        void statisticsRotation(int type);

        void getUserInfos();

        void getActivityInfo();

        void getOssConfig();

        void getCarouselFigures();

        void checkUpdate();

        void getMessage();

        void getStatistics();

        void getPop();
    }

    interface Model extends IBaseModel {

        Observable<ResColumnList> getColumnList(String doctorId);

        Observable<ResMediaContentListBean> getContentList(String typeId);

        Observable<ResRawBean> statisticsRotation(int type);

        Observable<ResUserCenter> getUserInfo();

        Observable<ActivityBean> getActivityList();

        Observable<ResCarouselFigures>  getCarouselFigures();

        Observable<ResRotation> getRotation();
    }

}
