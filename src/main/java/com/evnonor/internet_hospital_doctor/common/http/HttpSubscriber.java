/*
 * Base RxJava observer for API calls that turns each response or error into one call of the
 * subclass's onSuccess or onFailure. onNext routes on the entity's numeric code: codes of three or
 * more characters first go to the global logout observer, then a leading 2 means success and
 * anything else means failure, while shorter codes fail directly. onError maps the exception type
 * to a code and message, using -2 except for API exceptions. Both paths hide the optional view's
 * loading dialog first, and failures other than short codes are also posted to Bugly as caught
 * exceptions.
 */
package com.evnonor.internet_hospital_doctor.common.http;

import com.alibaba.fastjson.JSONException;
import com.tencent.bugly.crashreport.CrashReport;
import com.xzy.adapter_rxjava2.NetThrowable;
import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.global.ApiException;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Call;

/**
 * RxJava请求及部分公共逻辑
 *
 * 内容     :对返回数据的公共处理逻辑;
 */
public abstract class HttpSubscriber<T extends BaseApiEntity> implements Observer<T> {

    private IBaseView baseView;
    /**
     * Optional; when set, each Disposable is handed to it so the presenter can dispose pending
     * requests.
     */
    private BasePresenterImpl basePresenter;

    public HttpSubscriber() {
    }

    public HttpSubscriber(IBaseView baseView, BasePresenterImpl basePresenter) {
        this.baseView = baseView;
        this.basePresenter = basePresenter;
    }

    public HttpSubscriber(IBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (basePresenter != null)
            basePresenter.addSubscription(d);
    }


    @Override
    public void onComplete() {
        if (baseView != null)
            baseView.hideLoadingTextDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Hides the dialog before any failure callback runs.
        onComplete();
        if (baseView != null)
            baseView.hideLoadingTextDialog();
        if (e == null) return;
        e.printStackTrace();
        StringBuilder exBuilder = new StringBuilder("请求接口错误");
        if (e instanceof NetThrowable) {
            final NetThrowable ex = (NetThrowable) e;
            exBuilder.append(ex.getCall().request().url().toString());
            exBuilder.append(" -------- Exception:");
            exBuilder.append(e.getMessage());
        }
        if(e instanceof CustomException){
            onFailure(-2,e.getMessage());
        }else if (e instanceof ApiException) {//catch result exception
            // Server-declared errors keep the entity's own code and desc, unlike the -2 used by
            // the other branches.
            final ApiException exception = (ApiException) e;
            String desc = exception.getApiEntity().getDesc();
            onFailure(exception.getApiEntity().getCode(), desc);
            Call call = exception.getApiEntity().getCall();
            if (call != null) {
                exBuilder.append(call.request().url().toString());
                exBuilder.append("\t");
            }
            exBuilder.append(" -------- Desc:");
            exBuilder.append(desc);
        } else if (e instanceof JSONException) {//catch data exception
            onFailure(-2, "json解析错误");
            exBuilder.append(" -------- json解析错误");
        } else {
            onFailure(-2, "网络错误，请稍后再试");
        }
        // Every non-null error is reported, including plain network errors, whose text is only the
        // prefix plus any NetThrowable URL.
        CrashReport.postCatchedException(new Throwable(exBuilder.toString()));
    }

    @Override
    public void onNext(T baseApiEntity) {
        onComplete();
        // The code is checked as text: 200 gives "200", length 3, leading digit 2, so onSuccess
        // runs.
        String codeStr = baseApiEntity.getCode() + "";
        if (codeStr.length() > 2) {//返回码有3位以上的
            // A true return means the code was handled globally, and neither callback is called.
            boolean intercept = HttpLogoutObserver.get().onInterceptHttpStatusCode(baseApiEntity.getCode());
            if (intercept) return;
            // A negative code like -12 is also three characters; '-' minus '0' is -3, so it takes
            // the failure branch.
            int leadingDigit = codeStr.charAt(0) - '0';
            if (leadingDigit == 2) {//接口返回的数据
                onSuccess(baseApiEntity, baseApiEntity.getCode(), baseApiEntity.getDesc());
            } else {//框架返回的错误
                // For example 400004 starts with 4: the subclass gets code and desc, and the URL,
                // code, msg and desc go to Bugly.
                onFailure(baseApiEntity.getCode(), baseApiEntity.getDesc());
                StringBuilder builder = new StringBuilder();
                builder.append("网络请求失败->");
                Call call = baseApiEntity.getCall();
                if (call != null) {
                    builder.append(call.request().url().toString());
                    builder.append(baseApiEntity.getCode());
                    builder.append("\t");
                }
                builder.append("cede:");
                builder.append(baseApiEntity.getCode());
                builder.append("\t");
                builder.append("msg:");
                builder.append(baseApiEntity.getMsg());
                builder.append("\t");
                builder.append("desc:");
                builder.append(baseApiEntity.getDesc());
                CrashReport.postCatchedException(new Throwable(builder.toString()));
            }
        } else {
            // One- or two-character codes such as 0 or 12 fail without interception or reporting.
            onFailure(baseApiEntity.getCode(), baseApiEntity.getDesc());
        }
    }

    /**
     * 对返回结果,分别对不同状态码的公共处理
     *
     * @param baseApiEntity
     */
    protected abstract void onSuccess(T baseApiEntity, int code, String desc);

    protected abstract void onFailure(int code, String desc);

}
