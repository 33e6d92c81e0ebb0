/*
 * Backs the knowledge home screen with three requests: the user-centre info, a paged list of the
 * doctor's own content and a paged list of comments. Both lists follow one pattern, each with its
 * own page counter and disposable so they never interfere with each other. A refresh resets to
 * page 1, load-more asks for the page after the last success, and a new request cancels that
 * list's previous one. Both list requests read the id from UserManager's user info, so that info
 * must already be available when they are called.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResComment;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.KnowledgeHomeContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class KnowledgeHomePresenter extends BasePresenterImpl<KnowledgeHomeContract.View, MVPModel> implements KnowledgeHomeContract.Presenter {

    /**
     * Page counters for the two lists; each is updated only after a page of its own list loads.
     */
    private int currentArticlePage = 1;
    private int currentCommentPage = 1;
    /**
     * Separate handles mean a comment request never cancels an article request, and the reverse.
     */
    private Disposable mCurrentArticleSubscription;
    private Disposable mCurrentCommentSubscription;


    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    /**
     * The type argument is not used, and the request takes no arguments. Both outcomes hide a
     * loading dialog that this method never opens itself, so any such dialog comes from the
     * caller.
     */
    @Override
    public void getUserInfo(String type) {
        mModel.getUserService().getUserCenterInfo()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserCenter>(getView(), this) {

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResUserCenter userInfoResponse, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showUserInfo(userInfoResponse.getData());

                    }
                });
    }

    @Override
    public void getSelfArticle() {
        currentArticlePage = 1;
        subscribeLoadArticlePageListData(1);
    }

    @Override
    public void filterLoadMoreArticle() {
        subscribeLoadArticlePageListData(currentArticlePage + 1);
    }

    @Override
    public void getComment() {
        currentCommentPage = 1;
        subscribeLoadCommentPageListData(1);
    }

    @Override
    public void filterLoadMoreComment() {
        subscribeLoadCommentPageListData(currentCommentPage + 1);
    }

    private void subscribeLoadArticlePageListData(final int page) {
        // Cancel this list's earlier request so that a stale page cannot arrive after a newer one
        // has been asked for.
        if (mCurrentArticleSubscription != null && !mCurrentArticleSubscription.isDisposed()) {
            mCurrentArticleSubscription.dispose();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        // Each page is filtered to the signed-in user's id, read again from UserManager on every
        // request.
        map.put("doctor_id", UserManager.get().getUserInfo().getId());
        mModel.getCommonService().getContentList(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMediaContentListBean>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCurrentArticleSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().showToast(errorMsg);
                        // Only a later page reports a load-more failure; a failed first page
                        // produces just the toast, with no error view.
                        if (page > 1) {
                            getView().setArticleLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResMediaContentListBean result, int code, String msg) {
                        currentArticlePage = page;
                        // The page number and the total page count from the reply's pagination are
                        // passed to the view together with the rows.
                        getView().setArticleListData(result.getData(), currentArticlePage, result.getPagination().getTotal_page());
                    }

                });
    }

    /**
     * Same flow as the article loader, but it calls getMyComment and uses its own counter and
     * handle.
     */
    private void subscribeLoadCommentPageListData(final int page) {
        if (mCurrentCommentSubscription != null && !mCurrentCommentSubscription.isDisposed()) {
            mCurrentCommentSubscription.dispose();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        map.put("doctor_id", UserManager.get().getUserInfo().getId());
        mModel.getCommonService().getMyComment(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResComment>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCurrentCommentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().showToast(errorMsg);
                        // As for articles: a later page also flags load-more as failed, so it can be retried.
                        if (page > 1) {
                            getView().setCommentLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResComment resComment, int code, String msg) {
                        // Only a successful reply advances the counter, so a failed load-more
                        // requests the same page again next time.
                        currentCommentPage = page;
                        getView().setCommentListData(resComment.getData(), currentCommentPage, resComment.getPagination().getTotal_page());
                    }

                });

    }
}
