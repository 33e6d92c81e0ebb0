/*
 * Declares a knowledge home screen with two paged lists, the user's own articles and comments,
 * plus the user's profile. Each list has a first-load call and a load-more call on the presenter,
 * and the view receives items with the page index and total page count, or a load-more failure.
 * getUserInfo takes a token string, and the view gets a user-center record back.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResComment;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import java.util.List;

/**
 * @ClassName KnowledgeHomeContract
 */
public interface KnowledgeHomeContract {
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {
        void setArticleListData(List<ResMediaContentListBean.DataBean> data, int pageIndex, int totalPage);

        void setArticleLoadMoreFail();

        void setCommentListData(List<ResComment.DataBean> data, int pageIndex, int totalPage);

        void setCommentLoadMoreFail();

        void showUserInfo(ResUserCenter.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void getSelfArticle();

        void filterLoadMoreArticle();

        void getComment();

        void filterLoadMoreComment();

        void getUserInfo(String medicalToken);
    }
}
