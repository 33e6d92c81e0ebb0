/*
 * Drives a note-editing screen: adding a remark, loading and changing an existing note, and
 * uploading picked images. Each server call shows a 30-second loading dialog, runs through io2Main
 * and reports to the view; a changed note posts RefreshNotes and closes the screen. Image upload
 * turns the picked list into one upload per image through flatMap and hands each returned path to
 * the view as a new ImageItem. When the batch completes it toasts the total and failed counts.
 * uploadSubscription and succeedCount hold the state of the batch in progress.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshNotes;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.EditorialNotesContract;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.EditorialNotesModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class EditorialNotesPresenter extends BasePresenterImpl<EditorialNotesContract.View, EditorialNotesModel> implements EditorialNotesContract.Presenter {

    @Override
    protected EditorialNotesModel createModel() {
        return new EditorialNotesModel();
    }

    @Override
    public void addRemarks(ReqAddRemarks req) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.addRemarks(req).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        // Prefixing "" makes the toast argument a String even when message is
                        // null.
                        getView().showToast("" + message);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        getView().addSucceed();
                    }
                });
    }


    /**
     * Disposable of the upload batch in progress; while it is set and not disposed, uploadFiles
     * refuses to start a new batch.
     */
    private Disposable uploadSubscription;

    /**
     * Images uploaded so far in the current batch; reset at the start of each uploadFiles call and
     * compared with the list size in onComplete.
     */
    int succeedCount = 0;//已经成功的数量

    @Override
    public void uploadFiles(final ArrayList<ImageItem> list) {
        // A call made during an upload shows the uploading dialog and a try-again-later toast,
        // then returns without starting anything.
        if (uploadSubscription != null && !uploadSubscription.isDisposed()) {
            getView().showLoadingTextDialog(R.string.text_uploading, 30 * 1000);
            getView().showToast("正在上传附件，请稍后再试");
            return;
        }
        succeedCount = 0;
        getView().showLoading();
        // Emits each picked image in list order, then completes.
        Observable.create(new ObservableOnSubscribe<ImageItem>() {
            @Override
            public void subscribe(ObservableEmitter<ImageItem> emitter) throws Exception {
                for (ImageItem imageItem : list) {
                    try {
                        emitter.onNext(imageItem);
                    } catch (Exception e) {
                        System.out.println(e);
                    }
                }
                emitter.onComplete();
            }
        }).flatMap(new Function<ImageItem, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ImageItem imageItem) throws Exception {
                // The object key is "media/content/" plus a random name derived from the image
                // path; the local file at that path is the upload source.
                return new OSSUploadUtil(getView().getActivity()).progressUploadRawFile(null, "media/content/" + Tools.getRandomPicName(imageItem.path), imageItem.path);
            }
        }).compose(RxUtils.<ResponseBody>io2Main()).subscribe(new FileUploadObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                uploadSubscription = d;
            }

            @Override
            public void onUpLoadSuccess(ResponseBody responseBody) {
                try {
                    String str = responseBody.string();
                    // An empty body is treated as a rejected format: a toast asks for jpg, png or
                    // gif, and succeedCount is not raised.
                    if (TextUtils.isEmpty(str)) {
                        getView().showToast("请上传jpg\\png\\gif格式的图片");
                        return;
                    }
                    // A body starting with "[" (a list) or "{" is parsed as UploadMedia and replaced by
                    // its url_path, or by null when data is missing. Any other body
                    // is used as the path itself.
                    str = UploadMedia.urlPathOf(str);
                    Log.i("TokenClient", str);
                    // Counted only after the body has been read and converted; an exception above
                    // skips both the count and the view update.
                    succeedCount++;
                    ImageItem item = new ImageItem();
                    item.path = str;
                    getView().appendPhotoData(item);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onUpLoadFail(Throwable e) {
                getView().hideLoadingTextDialog();
                getView().showToast("上传失败，请重新上传！");
                getView().dismissLoading();
            }

            @Override
            public void onProgress(int currentByte) {
            }

            // Example: 3 images with 2 counted successes gives "3张图片上传完成，失败1张"; when all 3 are
            // counted, the failure part is left out.
            @Override
            public void onComplete() {
                getView().dismissLoading();
                getView().hideLoadingTextDialog();
                StringBuilder sb = new StringBuilder();
                sb.append(list.size()).append("张图片上传完成");
                if (succeedCount != list.size()) {
                    sb.append("，失败").append(list.size() - succeedCount).append("张");
                }
                getView().showToast(sb.toString());
            }
        });
    }

    @Override
    public void getNotesInfo(int notesId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getNotesInfo(notesId).compose(RxUtils.<ResNotesInfo>io2Main())
                .subscribe(new HttpSubscriber<ResNotesInfo>(getView(), this) {
                    // Failures are ignored; the view gets no error callback for this request.
                    @Override
                    protected void onFailure(int status, String message) {

                    }

                    @Override
                    protected void onSuccess(ResNotesInfo notesInfo, int status, String message) {
                        // A null reply or a reply without data leaves the view untouched.
                        if (notesInfo != null && notesInfo.getData() != null) {
                            getView().showNotesInfo(notesInfo.getData());
                        }
                    }
                });
    }

    @Override
    public void changeNotes(int notesId, ReqChangeNotes notes) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.changeNotes(notesId, notes).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        getView().showToast("修改备注失败");
                    }

                    @Override
                    protected void onSuccess(EmptyResponse response, int status, String message) {
                        // On success the toast comes first, then RefreshNotes is posted so
                        // listeners can reload notes, then the screen closes.
                        getView().showToast("修改备注成功");
                        EventBus.getDefault().post(new RefreshNotes());
                        getView().getActivity().finish();
                    }
                });
    }
}
