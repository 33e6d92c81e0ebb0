/*
 * Turns RxJava results for paged responses into the onSuccess and onFailure callbacks that
 * subclasses implement. Each subscription's Disposable goes to the optional presenter, and the
 * optional view's loading dialog is hidden on every onNext, onError and onComplete. onNext first
 * lets HttpLogoutObserver consume the code, then sorts it by digit count and leading digit.
 * onError maps the exception type to a code and message.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.global.ApiException;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 功能-网络请求回调协议（含分页）
 * </pre>
 */
public abstract class HttpPageSubscriber<T extends BasePageEntity> implements Observer<T> {

    /**
     * Optional; when null, no loading dialog is hidden.
     */
    private IBaseView baseView;


    /**
     * Optional; when set, it receives each Disposable from onSubscribe through addSubscription.
     */
    private BasePresenterImpl basePresenter;

    public HttpPageSubscriber() {
    }


    public HttpPageSubscriber(IBaseView baseView) {
        this.baseView = baseView;
    }

    public HttpPageSubscriber(IBaseView baseView, BasePresenterImpl basePresenter) {
        this.baseView = baseView;
        this.basePresenter = basePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (basePresenter != null) {
            basePresenter.addSubscription(d);
        }
    }

    @Override
    public void onComplete() {
        if (baseView != null) baseView.hideLoadingTextDialog();
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) baseView.hideLoadingTextDialog();
        if (e != null) e.printStackTrace();

        // A null Throwable fails every instanceof check and falls to the last branch.
        // CustomException and the fallback both report code -2; only ApiException carries the
        // server's own code and desc.
        if (e instanceof CustomException) {
            onFailure(-2, e.getMessage());
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            onFailure(apiException.getApiEntity().getCode(), apiException.getApiEntity().getDesc());
        } else {
            onFailure(-2, "网络错误，请稍后再试");
        }
    }

    @Override
    public void onNext(T t) {
        if (baseView != null) baseView.hideLoadingTextDialog();
        // The code is judged as decimal text. 200 gives "200" (length 3, leading 2) and reaches
        // onSuccess. An un-intercepted 401 fails, and 0 or 99 fail at once. For -200 the leading
        // char is '-', so leadingDigit is -3 and it fails.
        String code = t.getEntityCode()+"";
        if (code.length() > 2) {
            //code大于2位，说明可能网络或服务器异常
            if (HttpLogoutObserver.get().onInterceptHttpStatusCode(t.getEntityCode())) {
                //交给处理
                return;
            }
            int leadingDigit = code.charAt(0) - '0';
            if (leadingDigit == 2) {
                onSuccess(t, t.getEntityCode(), t.getEntityDesc());
            } else {
                onFailure(t.getEntityCode(), t.getEntityDesc());
            }
        } else {
            //小于2位，直接认为后台异常
            onFailure(t.getEntityCode(), t.getEntityDesc());
        }
    }

    /**
     * 成功回调
     *
     * @param entity
     * @param code
     * @param msg
     */
    protected abstract void onSuccess(T entity, int code, String msg);

    /**
     * 失败回调
     *
     * @param code
     * @param msg
     */
    protected abstract void onFailure(int code, String msg);

}
