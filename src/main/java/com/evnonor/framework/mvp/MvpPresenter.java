package com.evnonor.framework.mvp;

/**
 * The presenter type that MVP screens create. BasePresenterImpl implements it.
 */
public interface MvpPresenter extends IBasePresenter {
}
