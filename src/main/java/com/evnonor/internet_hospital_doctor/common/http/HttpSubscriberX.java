/*
 * Maps RxJava results of type BaseApiEntity to onSuccess and onFailure callbacks, using the same
 * code rules as the paged subscriber. onSuccess gets the entity's desc; onFailure gets its msg.
 * The class does not implement onSubscribe, so each concrete subclass must supply it.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.global.ApiException;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;

import io.reactivex.Observer;

/**
 * 类描述：网络请求回调协议
 */
public abstract class HttpSubscriberX<T extends BaseApiEntity> implements Observer<T> {

    /**
     * Optional; when non-null, its loading dialog is hidden in onComplete and onError only.
     */
    private IBaseView baseView;


    public HttpSubscriberX() {
    }


    public HttpSubscriberX(IBaseView baseView) {
        this.baseView = baseView;
    }


    @Override
    public void onComplete() {
        if (baseView != null) baseView.hideLoadingTextDialog();
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) baseView.hideLoadingTextDialog();
        if (e != null) e.printStackTrace();

        // Any Throwable other than CustomException or ApiException, null included, ends as code -2
        // with the fixed network message.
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
        // Codes of three or more characters go to HttpLogoutObserver first, and a true result
        // stops here with neither callback. Otherwise a leading 2, as in 200 or 2000, means
        // success. Shorter codes, such as 0 or a negative one-digit value, always fail.
        String code = t.getCode()+"";
        if (code.length() > 2) {
            //code大于2位，说明可能网络或服务器异常
            if (HttpLogoutObserver.get().onInterceptHttpStatusCode(t.getCode())) {
                //交给处理
                return;
            }
            int leadingDigit = code.charAt(0) - '0';
            if (leadingDigit == 2) {
                onSuccess(t, t.getCode(), t.getDesc());
            } else {
                onFailure(t.getCode(), t.getMsg());
            }
        } else {

            //小于2位，直接认为后台异常
            onFailure(t.getCode(), t.getMsg());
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
