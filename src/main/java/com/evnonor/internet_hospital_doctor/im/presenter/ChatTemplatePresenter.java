/*
 * Manages the doctor's chat templates through the common service: add, edit and delete each send
 * one request, and on success they call get(), which reloads the whole list and passes it to the
 * view. Every request shows a loading dialog first and hides it again in onComplete. Any failure
 * shows the server message as a toast and leaves the list as it was. Each request is subscribed on
 * the io scheduler and observed on the Android main thread, so all view calls run on the main
 * thread.
 */
package com.evnonor.internet_hospital_doctor.im.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.im.bean.ResChatTemplate;
import com.evnonor.internet_hospital_doctor.im.contract.ChatTemplateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ChatTemplatePresenter extends BasePresenterImpl<ChatTemplateContract.View, MVPModel>
        implements ChatTemplateContract.Presenter {
    /**
     * No screen-specific model is needed, so a plain MVPModel is created; all four requests use
     * only its common service.
     */
    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void add(String content) {
        // The dialog opened here is closed in this subscriber's onComplete, after the success or
        // failure callback has run.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        HashMap<String, Object> map = new HashMap<>();
        // The template text travels as the single "content" entry of the request map; edit builds
        // its map the same way.
        map.put("content", content);
        mModel.getCommonService().addChatTemplate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }
                    
                    // The response body is ignored; calling get() reloads the full list so the
                    // view shows the server's state after the change.
                    @Override
                    protected void onSuccess(ResRawBean response, int code, String msg) {
                        get();
                    }
                    
                    @Override
                    public void onComplete() {
                        // super.onComplete() runs before the dialog is hidden, so the base
                        // subscriber's own completion handling happens first.
                        super.onComplete();
                        getView().hideLoadingTextDialog();
                    }
                });
    }
    
    @Override
    public void delete(int id) {
        
        // A delete sends only the template id, with no request body.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        mModel.getCommonService().deleteChatTemplate(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }
                    
                    @Override
                    protected void onSuccess(ResRawBean response, int code, String msg) {
                        get();
                    }
                    
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoadingTextDialog();
                    }
                });
    }
    
    @Override
    public void get() {
        // This dialog is opened on every call, including the reload that add, edit and delete
        // start after they succeed.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        mModel.getCommonService().getChatTemplate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResChatTemplate>(getView(), this) {
                    
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }
                    
                    @Override
                    protected void onSuccess(ResChatTemplate chatTemplates, int code, String msg) {
                        // The view receives the response's data list as a whole, so setData
                        // replaces what it shows instead of adding to it.
                        getView().setData(chatTemplates.getData());
                    }
                    
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoadingTextDialog();
                    }
                });
    }
    
    @Override
    public void edit(int id, String content) {
        // The id chooses which template to change, and the map carries its new text in the same
        // "content" key that add uses.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        mModel.getCommonService().editChatTemplate(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }
                    
                    @Override
                    protected void onSuccess(ResRawBean response, int code, String msg) {
                        get();
                    }
                    
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoadingTextDialog();
                    }
                });
    }
}
