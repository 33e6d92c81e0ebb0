/*
 * Drives the prescription detail screen. Each public method shows a loading dialog, sends one
 * model request or a chain of them, and passes the outcome to the view from the callbacks of an
 * HttpSubscriber. getDownLoadUrl chains three steps: the model resolves a file path, the model
 * downloads that path as a ResponseBody, and writeResponseBodyToDisk streams the body into a
 * timestamped PDF. writeResponseBodyToDisk reports its result as a code in a BaseApiEntity rather
 * than by throwing. generatePrescriptionTemplate and changePrescription both put a CA password
 * prompt ahead of the request when it is marked for signing, and they encrypt any non-empty
 * password onto the request object before sending it.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDownLoadFile;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.PrescriptionDetailMode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class PrescriptionDetailPresenter extends BasePresenterImpl<PrescriptionDetailContract.View, PrescriptionDetailContract.Model> implements PrescriptionDetailContract.Presenter {

    @Override
    protected PrescriptionDetailContract.Model createModel() {
        return new PrescriptionDetailMode();
    }

    @Override
    public void getPrescriptionDetail(String preId, String patientId) {
        // 30 * 1000L gives the dialog a limit of 30,000 ms. Neither callback below closes the
        // dialog itself.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        mModel.getPrescriptionDetail(preId, patientId).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResPrescriptionDetail>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showRequestErrorView(code,msg);
            }

            @Override
            protected void onSuccess(ResPrescriptionDetail data, int code, String msg) {
                // A null response object is dropped without telling the view. Only its data field
                // is handed over.
                if (null != data){
                    getView().showPrescriptionDet(data.getData());
                }
            }
        });
    }

    @Override
    public void getDownLoadUrl(final String url) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        mModel.getDownLoadFileUrl(url)
                .flatMap(new Function<ResDownLoadFile, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ResDownLoadFile file) throws Exception {
                        // If getData() returns null, getFile_path() throws inside apply(). RxJava
                        // routes that exception to the subscriber's error path, so no download
                        // starts.
                        ResDownLoadFile.DataBean data = file.getData();
                        return mModel.downloadFile(data.getFile_path());
                    }
                })
                .map(new Function<ResponseBody, BaseApiEntity<String>>() {
                    @Override
                    public BaseApiEntity<String> apply(ResponseBody responseBody) throws Exception {
                        // The disk write runs inside the stream, before io2Main is composed, so
                        // its result reaches the subscriber like any other response.
                        return writeResponseBodyToDisk(responseBody);
                    }
                })
                .compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<BaseApiEntity<String>>(getView(), this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            protected void onFailure(int code, String msg) {
                getView().showRequestErrorView(code,msg);
            }

            @Override
            protected void onSuccess(BaseApiEntity<String> data, int code, String msg) {
                // A null entity, a null path or an empty path shows nothing. Otherwise the string
                // is passed on as the saved file's location.
                if( data != null && data.getData() != null && !TextUtils.isEmpty(data.getData())){
                    getView().showDownLoadSuc(data.getData());
                }
            }
        });

    }

    /**
     * Saves body as DCIM/InternetHospital/处方_<compact timestamp>.pdf under external storage. On
     * success it returns code 200 with the absolute path. On any IOException it returns code 500
     * with the text 保存失败.
     */
    public static BaseApiEntity<String> writeResponseBodyToDisk(ResponseBody body) {
        BaseApiEntity<String> stringBaseApiEntity=new BaseApiEntity<>();
        stringBaseApiEntity.setCode(500);
        InputStream is = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        try {
            String fileName="处方_"+ DateUtil.getCompactTimeStamp(System.currentTimeMillis())+".pdf";
            String path= Environment.getExternalStorageDirectory()+ "/DCIM/InternetHospital";
            is = body.byteStream();
            //创建文件夹
            File fileDir=new File(path);
            if(!fileDir.exists()){
                // mkdir creates only the last directory and its false result is ignored. If the
                // folder still does not exist, the FileOutputStream constructor throws
                // FileNotFoundException, an IOException, and the method returns code 500.
                fileDir.mkdir();
            }
            File file=new File(path,fileName);
            //如果用户多次下载，文件如果已存在就先删除
            if(file.exists()){
                file.delete();
                file=new File(path,fileName);
            }
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(is);
            // Copies in 1024-byte chunks until read returns -1. A 2,500-byte body, for example, is
            // written as 1024 + 1024 + 452 bytes.
            byte[] buff = new byte[1024];
            int len;
            while ((len = bis.read(buff)) != -1) {
                fos.write(buff, 0, len);
            }
            fos.flush();
            stringBaseApiEntity.setCode(200);
            stringBaseApiEntity.setData(file.getAbsolutePath());
        } catch (IOException e) {
            stringBaseApiEntity.setCode(500);
            stringBaseApiEntity.setData("保存失败");
            e.printStackTrace();
        } finally {
            // Each close has its own try, so a failure in one close still lets the later ones run.
            // bis wraps is, so the last close reaches a stream that closing bis has already
            // closed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBaseApiEntity;
    }


    @Override
    public void generatePrescriptionTemplate(ReqGeneratePrescriptions generatePrescriptions) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        // just("") emits one empty string. When no signing is needed, the flatMap gets "" and
        // leaves the CA password unset.
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
        if(generatePrescriptions.isIs_sign()){
            // With signing on, the single value passes through AuthUtil.safeShowInput. Whatever
            // string it emits is what the flatMap treats as the password.
            observable = observable.compose(AuthUtil.<String>safeShowInput(this));
        }
        // observeOn(Schedulers.io()) moves the request off the thread the prompt emits on.
        // observeOn(mainThread) brings the result back for the view. A non-empty emitted value is
        // set on the request as the CA password.
        observable.observeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<ResGeneratePrescriptions>>() {
            @Override
            public ObservableSource<ResGeneratePrescriptions> apply(String caPassword) throws Exception {
                if (!TextUtils.isEmpty(caPassword)) {
                    generatePrescriptions.setCa_password(AuthUtil.encPwd(caPassword));
                }
                return mModel.generatePrescriptionTemplate(generatePrescriptions);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<ResGeneratePrescriptions>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().hideLoadingTextDialog();
                // Only code 400000 gets a message, the template name clash. Every other failure
                // just closes the dialog.
                if (code == 400000) {
                    getView().showToast("模板名已存在");
                }
            }

            @Override
            protected void onSuccess(ResGeneratePrescriptions data, int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast("处方模板收藏成功");
                getView().collectSucceed();
            }
        });
    }


    @Override
    public void getRecallStatus(long preId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        // The result is reduced to a flag: success gives changeStatus(0) and any failure gives
        // changeStatus(1). The failure's code and message are not shown.
        mModel.getRecallStatus(preId).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().changeStatus(1);
            }

            @Override
            protected void onSuccess(EmptyResponse data, int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().changeStatus(0);
            }
        });

    }

    @Override
    public void changePrescription(final String text, final ReqGeneratePrescriptions generatePrescriptions, final String preID) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
        if (generatePrescriptions.isIs_sign()) {
            observable = observable.compose(AuthUtil.<String>safeShowInput(this));
        }
        observable.observeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<ResGeneratePrescriptions>>() {
            @Override
            public ObservableSource<ResGeneratePrescriptions> apply(String caPassword) throws Exception {
                if (!TextUtils.isEmpty(caPassword)) {
                    generatePrescriptions.setCa_password(AuthUtil.encPwd(caPassword));
                }
                return mModel.changePrescription(generatePrescriptions,preID);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<ResGeneratePrescriptions>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().hideLoadingTextDialog();
                // 400486 goes to the CA-password-wrong view state instead of a toast. The return
                // keeps msg from also being toasted.
                if (code == 400486) {
                    getView().showCAPasswordWrong(true);
                    return;
                }
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResGeneratePrescriptions data, int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(text);
                getView().cancelSuccess();
                // Posts ImEvent(5) on the default EventBus only after the toast and cancelSuccess.
                // Subscribers elsewhere can then react to the changed prescription.
                EventBus.getDefault().post(new ImEvent(5));
            }
        });
    }
}
