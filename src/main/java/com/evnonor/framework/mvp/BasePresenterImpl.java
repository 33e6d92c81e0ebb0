package com.evnonor.framework.mvp;

import android.content.Intent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the view (V) while attached and the model (M) made by createModel, and
 * tracks the requests it starts so that detaching the view disposes every one still running.
 */
public abstract class BasePresenterImpl<V extends IBaseView, M extends IBaseModel> implements MvpPresenter {

    protected M mModel;

    private V mView;

    private CompositeDisposable mSubscriptions;

    /**
     * Makes the model this presenter talks to; called once, on first attach.
     */
    protected abstract M createModel();

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        mView = (V) view;
        if (mModel == null) {
            mModel = createModel();
        }
        if (mSubscriptions == null || mSubscriptions.isDisposed()) {
            mSubscriptions = new CompositeDisposable();
        }
    }

    /**
     * Disposes all tracked requests and lets go of the view. A request added after this is
     * disposed at once.
     */
    @Override
    public void detachView() {
        if (mSubscriptions != null) {
            mSubscriptions.dispose();
        }
        mView = null;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public void loadData(Intent intent) {
    }

    /**
     * Tracks a request so that detachView disposes it.
     */
    public void addSubscription(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeDisposable();
        }
        mSubscriptions.add(disposable);
    }
}
