/*
 * Declares the MVP roles of the live broadcast comment screen. The presenter loads paged comments
 * or replies, deletes and posts comments, and fetches a single comment. The view receives each
 * page with its page number and total, a refresh request after each change, and one comment's
 * detail.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCommentReply;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentDetailBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListReplyBean;

import java.util.List;

public interface LiveBroadcastCommentContract {

    interface Model extends IRepoModel{
    }

    interface View extends IBaseView{

        void showCommentList(List<ResCommentListBean.DataBean> data, int currentPage, int totalPage);

        void showCommentReplyDetail(List<ResCommentListReplyBean.DataBean> data, int currentPage, int totalPage);

        void refresh();

        void refreshDetail();

        void showDetail(ResCommentDetailBean.DataBean data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * item_type 1 loads top-level comments and 3 loads replies; the implementation does
         * nothing for other values.
         */
        void getComment(int id, int item_type);

        void loadMore(int id, int item_type);

        void deleteComment(int id, int item_type);

        void sendComment(int type, int id, ReqCommentReply req);

        void getCommentDetail(int id);
    }
}
