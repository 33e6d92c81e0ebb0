package com.evnonor.framework.mvp;

import android.content.Intent;

/**
 * Presenter side of an MVP screen. The screen attaches itself once the presenter is created and
 * detaches when it is destroyed; detaching ends every request the presenter still has running.
 */
public interface IBasePresenter {

    void attachView(IBaseView view);

    void detachView();

    /**
     * The attached view, or null when none is attached.
     */
    IBaseView getView();

    /**
     * First load of a screen, called with the intent that started it.
     */
    void loadData(Intent intent);
}
