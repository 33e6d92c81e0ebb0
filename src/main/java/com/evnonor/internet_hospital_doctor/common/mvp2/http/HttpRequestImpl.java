/*
 * Runs RxJava requests and reports each outcome to a ResultCallBack, tagged with the caller's
 * requestCode. request subscribes on the io scheduler, delivers on the Android main thread, and
 * adds each subscription to a CompositeDisposable that onDestroy disposes. Responses are judged by
 * their code. A code of three or more characters starting with 2 is a success, and any other code
 * fails. Stream errors also become failures, and failures are posted to CrashReportUtil.
 */
package com.evnonor.internet_hospital_doctor.common.mvp2.http;

import com.netease.nim.uikit.common.util.CrashReportUtil;
import com.xzy.adapter_rxjava2.NetThrowable;
import com.evnonor.framework.exception.CustomException;
import com.evnonor.internet_hospital_doctor.common.global.ApiException;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;

public class HttpRequestImpl<T extends BaseApiEntity> implements HttpRequest {

    private final String TAG = HttpRequestImpl.class.getName();
    private final CompositeDisposable disposable;
    private final ResultCallBack mResultCallBack;


    public HttpRequestImpl(CallBack callBack) {
        // The cast fails with ClassCastException when the CallBack given is not a ResultCallBack.
        this.mResultCallBack = (ResultCallBack) callBack;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // After dispose, the CompositeDisposable disposes anything added later at once, so this
        // helper cannot start new requests.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void request(final int requestCode, Observable<T> observable) {
        disposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<T>() {
                    @Override
                    public void onError(Throwable e) {
                        Call call = null;
                        // The failing Call is known only for a NetThrowable. It supplies the
                        // request URL for the crash report.
                        if (e instanceof NetThrowable) {
                            call = ((NetThrowable) e).getCall();
                        }
                        if (e != null) {
                            e.printStackTrace();
                        }
                        String errorMessage = null;
                        // A CustomException reports -2 with its own message. An ApiException reports
                        // the server's code and desc. Any other error reports -2 with a generic
                        // network message.
                        if (e instanceof CustomException) {
                            mResultCallBack.onFail(requestCode, null, -2, e.getMessage());
                        } else if (e instanceof ApiException) {
                            mResultCallBack.onFail(requestCode, null, ((ApiException) e).getApiEntity().getCode(), ((ApiException) e).getApiEntity().getDesc());
                        } else {
                            mResultCallBack.onFail(requestCode, null, -2, "网络错误，请稍后再试");
                        }
                        errorMessage = "网络请求报错onError\t" + (call == null ? "" : call.request().url().toString() + ":");
                        CrashReportUtil.postError(errorMessage, 0, e.getMessage(), TAG);
                    }

                    @Override
                    public void onComplete() {
                        // Removing the finished observer also disposes it and keeps the composite
                        // from growing with every completed request.
                        disposable.remove(this);
                    }

                    @Override
                    public void onNext(T t) {
                        // The code is judged by its decimal text. 200 gives "200": length 3 with
                        // first character '2', so it is a success. 401 fails unless
                        // HttpLogoutObserver intercepts it. 99 or 0 is shorter than three
                        // characters and fails without that check.
                        String httpStr = t.getCode() + "";
                        Call call = t.getCall();
                        if (httpStr.length() > 2) {
                            // When HttpLogoutObserver returns true for the code, the caller
                            // receives no callback at all.
                            if (HttpLogoutObserver.get().onInterceptHttpStatusCode(t.getCode())) {
                                return;
                            }
                            String errorMsg = null;
                            if (httpStr.charAt(0) == '2') {
                                // Success passes the whole entity as data, while every failure
                                // path passes null.
                                mResultCallBack.onSuccess(requestCode, t, t.getCode(), t.getDesc());
                            } else {
                                mResultCallBack.onFail(requestCode, null, t.getCode(), t.getDesc());
                                errorMsg = "网络请求错误onNext 1 ---->" + (call == null ? "" : call.request().url().toString() + ":");
                                CrashReportUtil.postError(errorMsg, t.getCode(), t.getMsg(), t.getDesc());
                            }
                        } else {
                            String errorMsg = null;
                            errorMsg = "网络请求错误onNext 2 ---->" + (call == null ? "" : call.request().url().toString() + ":");
                            CrashReportUtil.postError(errorMsg, t.getCode(), t.getMsg(), t.getDesc());
                            mResultCallBack.onFail(requestCode, null, t.getCode(), t.getDesc());
                        }
                    }
                })
        );
    }
}
