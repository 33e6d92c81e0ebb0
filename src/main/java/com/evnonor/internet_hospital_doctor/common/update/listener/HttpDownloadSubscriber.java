/*
 * Observes an RxJava download and mirrors its lifecycle into a DownloadInfo, forwarding each event
 * to the listener that info carries. The listener is held through a SoftReference, so every
 * callback checks that it is still reachable before calling it. A DownloadInterceptor built with
 * this subscriber reports progress through update, which accumulates the bytes read so far and the
 * expected total on the DownloadInfo.
 */
package com.evnonor.internet_hospital_doctor.common.update.listener;

import com.evnonor.internet_hospital_doctor.common.update.bean.DownloadInfo;
import com.evnonor.internet_hospital_doctor.common.update.bean.DownloadState;

import java.lang.ref.SoftReference;

import rx.Subscriber;

public class HttpDownloadSubscriber<T> extends Subscriber<T> implements OnProgressListener {
    private SoftReference<BaseProgressListener>  mOnDownloadProgressListener;
    private DownloadInterceptor mDownloadInterceptor;
    /**
     * A value of -1 means update has not run yet in the current attempt; onCompleted and onError
     * reset it so the next attempt recomputes the total.
     */
    private long startPoint = -1;
    private DownloadInfo downInfo;

    public HttpDownloadSubscriber(DownloadInfo info) {
        this.mOnDownloadProgressListener = new SoftReference<>(info.getListener());
        this.downInfo = info;
        mDownloadInterceptor = new DownloadInterceptor(this);
    }

    @Override
    public void onStart() {
        System.out.println("-----------------------onStart");
        if (mOnDownloadProgressListener.get() != null){
            mOnDownloadProgressListener.get().onStart();
        }
        downInfo.setState(DownloadState.START);
    }

    @Override
    public void onCompleted() {
        System.out.println("-----------------------onCompleted");
        startPoint = -1;
        if (mOnDownloadProgressListener.get() != null){
            mOnDownloadProgressListener.get().onComplete();
        }
        downInfo.setState(DownloadState.FINISH);
    }

    @Override
    public void onError(Throwable e) {
        System.out.println("-----------------------onError"+" "+e.getMessage());
        startPoint = -1;
        if (mOnDownloadProgressListener.get() != null){
            mOnDownloadProgressListener.get().onError(e);
        }
        downInfo.setState(DownloadState.ERROR);
    }

    @Override
    public void onNext(T t) {
        System.out.println("-----------------------onNext");
        if (mOnDownloadProgressListener.get() != null){
            mOnDownloadProgressListener.get().onNext(t);
        }
    }

    @Override
    public void update(long read, long count, long contentLength, boolean done) {
        System.out.println("-----------------------update("+count+"/"+contentLength+")");
        if (startPoint == -1) {
            startPoint = downInfo.getReadLength();
            // The total is what was already read plus this response's length, e.g. resuming at 400
            // bytes with a contentLength of 600 gives 1000.
            downInfo.setCountLength(downInfo.getReadLength() + contentLength);
        }
        downInfo.setReadLength(downInfo.getReadLength() + read);
        if (mOnDownloadProgressListener.get() != null){
            // While paused or stopped, the read length still grows but no progress is reported,
            // and the FINISH step below is skipped.
            if (downInfo.getState()== DownloadState.PAUSE||downInfo.getState()==DownloadState.STOP)return;

            downInfo.setState(DownloadState.DOWN);
            mOnDownloadProgressListener.get().onProgress(downInfo.getReadLength(), downInfo.getCountLength(), done);
        }
        if (done)downInfo.setState(DownloadState.FINISH);
    }

    public DownloadInterceptor getDownloadInterceptor() {
        return mDownloadInterceptor;
    }
}
