/*
 * Runs the SMS verification countdown. getCodeSucceed may show a toast when the API response
 * carries a code, then starts a one-second interval. The interval reports start, each remaining
 * second and completion to the ResultCallBack through the TYPE_TIMER_* codes. The running
 * countdown's disposable is kept in a field, so starting a new countdown or calling onDestroy
 * cancels the old one.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.mvp2.presenter.BasePresenter;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TimerPresenter extends BasePresenter {

    private Disposable subscribe;

    public TimerPresenter(ResultCallBack callBack) {
        super(callBack);
    }

    /**
     * 调用{@link ResultCallBack#onSuccess(int, Object, int, String)}方法，
     * code:17,通知页面开始计时；code:18,每一秒回调一次；code:19,通知页面计时结束.
     *
     * @param mActivity
     * @param time_total_second 计时最大值
     * @param obj               api返回验证码的实体类，根据有无验证码无值，判断是否toast提示。
     */
    public void getCodeSucceed(QyActivityImpl mActivity, final int time_total_second, Object obj) {

        if (null != obj) {
            // The cast throws ClassCastException if obj is not a ResSmsVerify. The toast appears
            // only when data holds a non-empty sms_code.
            ResSmsVerify sms = (ResSmsVerify) obj;
            if (null != sms.getData() && !TextUtils.isEmpty(sms.getData().sms_code)) {
                mActivity.showToast(R.string.toast_verify_code_succeed);
            }
        }
        // Cancels a running countdown so that two timers never drive the page at once.
        if (null != subscribe) {
            subscribe.dispose();
        }
        // interval emits 0, 1, 2 and so on, with the first value at once. take keeps
        // time_total_second values and map turns them into the remaining count. With 60 the page
        // gets 60, 59 and so on down to 1, never 0, and completion comes right after 1. With 0,
        // start and complete arrive back to back.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time_total_second)
                .map(aLong -> time_total_second - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the subscribing thread before the first tick, so the
                        // start callback always comes before any value.
                        subscribe = d;
                        mCallBack.onSuccess(Constants.TYPE_TIMER_START, null, 0, "");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mCallBack.onSuccess(Constants.TYPE_TIMER_NEXT, aLong, 0, "");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mCallBack.onSuccess(Constants.TYPE_TIMER_COMPLETE, null, 0, "");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != subscribe) {
            subscribe.dispose();
        }
    }
}
