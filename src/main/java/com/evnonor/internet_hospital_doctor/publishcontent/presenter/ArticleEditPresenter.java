/*
 * Presenter for article editing, bound to ArticleEditContract.View and ArticleEditModel through
 * BasePresenterImpl. createModel gives the base class a fresh ArticleEditModel, which mModel then
 * refers to. uploadFiles is the single contract operation it implements.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.ArticleEditContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.ArticleEditModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ArticleEditPresenter extends BasePresenterImpl<ArticleEditContract.View, ArticleEditModel> implements ArticleEditContract.Presenter {
    int succeedCount = 0;
    private Disposable uploadSubscription;




    @Override
    protected ArticleEditModel createModel() {
        return new ArticleEditModel();

    }

    @Override
    public void uploadFiles(ArrayList<ImageItem> photos) {

    }
}
