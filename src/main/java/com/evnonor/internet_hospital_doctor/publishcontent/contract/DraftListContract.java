package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;

import java.util.List;

import io.reactivex.Observable;

/**
 * The draft box: lists the doctor's unsent content page by page and deletes drafts by id.
 */
public interface DraftListContract {

    interface Model extends IBaseModel {
        Observable<ResHealthContentList> getHealthContentList(String status, String page, String limit);

        /**
         * ids is a comma separated list, e.g. "a,b".
         */
        Observable<EmptyResponse> deleteContent(String ids);
    }

    interface View extends IBaseView {
        void showRequestError(int code, String msg);

        void setData(List<ResHealthContentList.PageData> resultList, int currentPage, int totalPage);

        void deleteSucceed();
    }

    interface Presenter extends IBasePresenter {
        void getHealthContentList(String status, int page);

        void loadMore();

        void refreshData();

        void deleteContent(List<String> selectedIds);
    }
}
