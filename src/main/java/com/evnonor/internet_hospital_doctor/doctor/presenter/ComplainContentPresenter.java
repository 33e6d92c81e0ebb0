/*
 * Submits a complaint and uploads its attached images. addComplains sends the request and returns
 * to the previous screen after either a success or a failure reply. uploadFiles emits each picked
 * image, uploads it through OSSUploadUtil under a random name in media/content/, and appends each
 * returned url path to the view as a new ImageItem. succeedCount counts parsed uploads for the
 * summary toast, and uploadSubscription refuses a new batch while the current one is still
 * undisposed.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddComplains;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.doctor.contract.ComplainContentContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ComplainContentModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class ComplainContentPresenter extends BasePresenterImpl<ComplainContentContract.View,ComplainContentContract.Model>
implements ComplainContentContract.Presenter{
    /**
     * Handle of the running upload batch, set in onSubscribe. While it is not disposed,
     * uploadFiles refuses to start another batch.
     */
    private Disposable uploadSubscription;
    /**
     * Reset at the start of each batch and raised once per response whose url path was read.
     * onComplete compares it with the list size.
     */
    int succeedCount = 0;
    @Override
    protected ComplainContentContract.Model createModel() {
        return new ComplainContentModel();
    }

    @Override
    public void addComplains(ReqAddComplains complains) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.addRemarks(complains).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(),this){
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().showToast(errMsg+"");
                        // The view goes back on failure as well as on success, after the message
                        // is shown.
                        getView().goBack();
                    }

                    @Override
                    protected void onSuccess(EmptyResponse data, int code, String msg) {
                        getView().showToast(msg);
                        getView().goBack();
                    }
                });
    }

    @Override
    public void uploadFiles(ArrayList<ImageItem> list) {
        // A batch is still running, so only the uploading dialog and a wait message are shown; the
        // new list is ignored.
        if(uploadSubscription!=null && !uploadSubscription.isDisposed()) {
            getView().showLoadingTextDialog(R.string.text_uploading, 30000);
            getView().showToast("正在上传附件，请稍后再试");
        }else {
            // Resets the success count so that results from an earlier batch do not leak into this
            // batch's summary.
            succeedCount = 0;
            getView().showLoading();
            // Each image becomes its own upload observable. flatMap does not keep source order, so
            // responses, and the photos appended from them, can arrive in a different order than
            // the list.
            Observable
                    .create((ObservableOnSubscribe<ImageItem>) emitter -> {
                        for (ImageItem item : list) {
                            try {
                                // An exception thrown while emitting one item is printed and the
                                // loop goes on to the next item. onComplete is reached after the
                                // last item either way.
                                emitter.onNext(item);
                            } catch (Exception e) {
                                System.out.println(e);
                            }
                        }
                        emitter.onComplete();
                    })
                    .flatMap((Function<ImageItem, ObservableSource<ResponseBody>>) item -> new OSSUploadUtil(getView().getActivity())
                            .progressUploadRawFile(null, "media/content/" + Tools.getRandomPicName(item.path), item.path))
                    .compose(RxUtils.io2Main())
                    .subscribe(new FileUploadObserver<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            uploadSubscription = disposable;
                        }

                        @Override
                        public void onComplete() {
                            // Builds the summary from the list size and succeedCount. For example,
                            // with 5 images and 3 successes the toast reads "5张图片上传完成，失败2张". When
                            // all succeed, the failure part is left out.
                            getView().dismissLoading();
                            getView().hideLoadingTextDialog();
                            StringBuilder sb = new StringBuilder();
                            int count = list.size();
                            sb.append(count);
                            sb.append("张图片上传完成");
                            if (succeedCount != count) {
                                sb.append("，失败");
                                sb.append(count - succeedCount);
                                sb.append("张");
                            }
                            getView().showToast(sb.toString());
                        }

                        @Override
                        public void onUpLoadSuccess(ResponseBody body) {
                            try {
                                // The response body can be read only once, so its text is kept in
                                // a local.
                                String bodyText = body.string();
                                String url_path = null;
                                // An empty body shows a format hint and returns before the count
                                // is raised, so that image counts as failed in the summary.
                                if (TextUtils.isEmpty(bodyText)) {
                                    getView().showToast("请上传jpg\\png\\gif格式的图片");
                                    return;
                                }

                                //JSON数组格式的返回，从中取出url_path
                                url_path = UploadMedia.urlPathOf(bodyText);
                                Log.i("TokenClient", url_path);
                                // The count is raised only after urlPathOf has returned. A parse
                                // exception skips both the count and the append, and that image is
                                // reported as failed.
                                succeedCount++;
                                ImageItem imageItem = new ImageItem();
                                imageItem.path = url_path;
                                getView().appendPhotoData(imageItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onUpLoadFail(Throwable throwable) {
                            // Clears both loading indicators and asks the user to upload again.
                            getView().hideLoadingTextDialog();
                            getView().showToast("上传失败，请重新上传！");
                            getView().dismissLoading();
                        }

                        @Override
                        public void onProgress(int i) {

                        }
                    });
        }
    }
}
