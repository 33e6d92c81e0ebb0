/*
 * Presenter for the knowledge editor, bound to its contract View and KnowledgeEditorModel.
 * uploadImage logs the given local path and opens the uploading dialog with a 60000 value.
 * createModel supplies a new KnowledgeEditorModel for BasePresenterImpl.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeEditorContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.KnowledgeEditorModel;

import sj.mblog.L;

public class KnowledgeEditorPresenter extends BasePresenterImpl<KnowledgeEditorContract.View, KnowledgeEditorModel> implements KnowledgeEditorContract.Presenter {

    @Override
    protected KnowledgeEditorModel createModel() {
        return new KnowledgeEditorModel();
    }

    @Override
    public void uploadImage(String photoPath) {
        L.e(photoPath);
        getView().showLoadingTextDialog(R.string.text_uploading, 60000);
    }
}
