/*
 * Drives the comment screen of a live broadcast. getComment and loadMore page through either
 * top-level comments (item_type 1) or replies (item_type 3), ten at a time. Delete, send and
 * detail calls each run one request and report back through toasts and refresh callbacks. The two
 * paging loaders share one page counter and one Disposable, so starting any page load cancels the
 * one still running, whichever list it was for. getComment starts a list at page 1, and loadMore
 * advances from whatever page the counter holds.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.presenter;

import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCommentReply;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentDetailBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListReplyBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.livebroadcast.contract.LiveBroadcastCommentContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LiveBroadcastCommentPresenter extends BasePresenterImpl<LiveBroadcastCommentContract.View, MVPModel> implements LiveBroadcastCommentContract.Presenter {

    /**
     * Handle of the list or reply request in flight; set in onSubscribe and disposed when the next
     * page load starts.
     */
    private Disposable mCurrentCommentSubscription;
    /**
     * Page most recently requested, shared by both lists; rolled back after a failed load-more so
     * that the failed page is asked for again.
     */
    private int currentCommentPage = 1;

    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void getComment(int id,int item_type) {
        // Reset first, because the loaders read this field, not their page argument, when building
        // the request.
        currentCommentPage=1;
        if (item_type==1){
            subscribeLoadCommentPageListData(1, id);
        }else if (item_type==3){
            subscribeLoadCommentPageReplyData(1, id);
        }
    }

    @Override
    public void loadMore(int id, int item_type) {
        // Advanced before the request and rolled back by onFailure. Example: on page 2, loadMore
        // asks for page 3; if that fails, the counter returns to 2, so the next call asks for 3
        // again.
        currentCommentPage++;
        if (item_type==1){
            subscribeLoadCommentPageListData(currentCommentPage, id);
        }else if (item_type==3){
            subscribeLoadCommentPageReplyData(currentCommentPage, id);
        }
        Log.e("aaa","currentC"+currentCommentPage);
    }

    @Override
    public void deleteComment(int id, int type) {
        // The request is sent whatever the type. On success, type 1 refreshes the comment list and
        // type 2 the open detail; any other type gets neither a toast nor a refresh.
        mModel.getCommonService().deletComment(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResRawBean bean, int code, String message) {
                        if (type==1){
                            getView().showToast(message);
                            getView().refresh();
                        }else if (type==2){
                            getView().showToast(message);
                            getView().refreshDetail();
                        }
                    }
                });
    }
    private void subscribeLoadCommentPageListData(int page, int id) {

        // Cancels the previous page load from either loader, so a stale page cannot arrive after a
        // newer one.
        if (mCurrentCommentSubscription != null && !mCurrentCommentSubscription.isDisposed()) {
            mCurrentCommentSubscription.dispose();
        }

        HashMap<String, Object> map = new HashMap<>();
        // Reads the field rather than the page argument; both callers set the field to page just
        // before calling, so the two agree.
        map.put("page", currentCommentPage);
        map.put("limit", 10);

        mModel.getCommonService().commentList(id, map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCommentListBean>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored after super so that the next page load can cancel this one.
                        mCurrentCommentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Rolls back only a failed load-more that is still the latest request. If
                        // getComment has since reset the counter to 1, the check fails and the
                        // counter is left alone.
                        if (page > 1 && currentCommentPage == page) {
                            currentCommentPage = page - 1;
                        }
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResCommentListBean bean, int code, String message) {
                        // totalPage comes from the response's pagination block, passed alongside
                        // the page just loaded.
                        getView().showCommentList(bean.getData(), currentCommentPage, bean.getPagination().getTotal_page());
                    }
                });
    }
    /**
     * Follows the same cancel, page and rollback rules as the comment loader, but calls the reply
     * endpoint and delivers to showCommentReplyDetail.
     */
    private void subscribeLoadCommentPageReplyData(int page, int id) {

        if (mCurrentCommentSubscription != null && !mCurrentCommentSubscription.isDisposed()) {
            mCurrentCommentSubscription.dispose();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", currentCommentPage);
        map.put("limit", 10);

        mModel.getCommonService().getreplyList(id, map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCommentListReplyBean>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mCurrentCommentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (page > 1 && currentCommentPage == page) {
                            currentCommentPage = page - 1;
                        }
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResCommentListReplyBean bean, int code, String message) {
                        getView().showCommentReplyDetail(bean.getData(), currentCommentPage, bean.getPagination().getTotal_page());
                    }
                });
    }

    @Override
    public void sendComment(int type, int id, ReqCommentReply req) {
        // Type 1 posts a comment on the broadcast and refreshes the list. Type 2 posts a reply and
        // also refreshes the list. Type 3 posts a reply and refreshes the detail view. Other
        // values send nothing.
        if (type==1){
            mModel.getCommonService().commentLive(id,req)
                    .compose(RxUtils.io2Main())
                    .subscribe(new HttpSubscriber<ResRawBean>() {
                        @Override
                        protected void onFailure(int code, String message) {
                            getView().showToast(message);
                        }

                        @Override
                        protected void onSuccess(ResRawBean bean, int code, String message) {

                            getView().showToast(message);
                            getView().refresh();
                        }
                    });
        }else if (type==2){
            mModel.getCommonService().commentLiveReply(id,req)
                    .compose(RxUtils.io2Main())
                    .subscribe(new HttpSubscriber<ResRawBean>() {
                        @Override
                        protected void onFailure(int code, String message) {
                            getView().showToast(message);
                        }

                        @Override
                        protected void onSuccess(ResRawBean bean, int code, String message) {

                            getView().showToast(message);
                            getView().refresh();
                        }
                    });
        }else if (type==3){
            mModel.getCommonService().commentLiveReply(id,req)
                    .compose(RxUtils.io2Main())
                    .subscribe(new HttpSubscriber<ResRawBean>() {
                        @Override
                        protected void onFailure(int code, String message) {
                            getView().showToast(message);
                        }

                        @Override
                        protected void onSuccess(ResRawBean bean, int code, String message) {

                            getView().showToast(message);
                            getView().refreshDetail();
                        }
                    });
        }

    }

    @Override
    public void getCommentDetail(int id) {
        // A single request with no paging or cancellation; the result goes straight to showDetail.
        mModel.getCommonService().commentDetail(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCommentDetailBean>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResCommentDetailBean bean, int code, String message) {
                        getView().showDetail(bean.getData());
                    }
                });
    }
}
