/*
 * Keeps a launch-screen ad cached across runs. The constructor reads the last saved ad fields from
 * SharedPreferences into mAd, and getAdEntity returns that object. getAd fetches a fresh ad on an
 * io thread, and saveAd writes its fields to preferences. When the image URL changed, saveAd
 * downloads the image with Glide, copies it into the external cache under AD/image and records its
 * path. saveAd writes only to preferences, not to mAd, so new values show up the next time a
 * presenter is built.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;
import com.evnonor.internet_hospital_doctor.doctor.contract.AdContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AdModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AdPresenter extends BasePresenterImpl<AdContract.View, AdContract.Model> implements AdContract.Presenter {

    private final String AD_ID = "ad_id";
    private final String AD_IMAGE_URL = "ad_image_url";
    private final String AD_HAS_DETAIL = "ad_has_detail";
    private final String AD_JUMP_URL = "ad_jump_url";
    /**
     * Unlike the other keys this one is public, so other code can read the saved image path by the
     * same key.
     */
    public final String AD_IMAGE_PATH = "ad_image_path";
    private ResRotation.DataBean mAd = new ResRotation.DataBean();

    /**
     * 把之前存在SP里的广告缓存赋给mAd
     */
    public AdPresenter() {
        // Defaults of 0, an empty string, false and an empty string apply when nothing has been
        // saved yet, so mAd is never left with a null image string.
        mAd.setId(SharedPreUtil.getInt(App.getContext(), AD_ID, 0));
        mAd.setImage(SharedPreUtil.getString(App.getContext(), AD_IMAGE_URL, ""));
        mAd.setHas_detail(SharedPreUtil.getBoolean(App.getContext(), AD_HAS_DETAIL, false));
        mAd.setJump_url(SharedPreUtil.getString(App.getContext(), AD_JUMP_URL, ""));
    }

    @Override
    protected AdContract.Model createModel() {
        return new AdModel();
    }

    /**
     * 获取启动页广告接口
     */
    @Override
    public void getAd() {
        // No observeOn follows, so onSuccess and with it saveAd run on the io thread rather than
        // the main thread.
        mModel.getCommonService().getAd()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpSubscriber<ResRotation>() {
                    @Override
                    protected void onSuccess(ResRotation resRotation, int code, String message) {
                        saveAd(resRotation);
                    }

                    // Failures are dropped, and whatever ad was cached before stays in
                    // preferences.
                    @Override
                    protected void onFailure(int code, String failureMsg) {

                    }
                });
    }

    @Override
    public void statisticsRotation(int glob_rotation_id) {
        // Reports an ad view or click count and ignores both outcomes.
        mModel.statisticsRotation(glob_rotation_id)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpSubscriber<ResRawBean>() {
                    @Override
                    protected void onSuccess(ResRawBean resRawBean, int code, String message) {

                    }

                    @Override
                    protected void onFailure(int code, String failureMsg) {

                    }
                });
    }

    /**
     * 保存启动页广告
     */
    public void saveAd(ResRotation resRotation) {
        try {
            // Only the first ad in the list is used. A null data list or an empty one throws here
            // and ends up in the catch below, leaving preferences unchanged.
            ResRotation.DataBean dataBean = resRotation.getData().get(0);
            /** 缓存广告信息  */
            SharedPreUtil.putInt(App.getContext(), AD_ID, dataBean.getId());
            if (TextUtils.isEmpty(dataBean.getImage())) {
                SharedPreUtil.putString(App.getContext(), AD_IMAGE_URL, dataBean.getImage());
            }
            SharedPreUtil.putString(App.getContext(), AD_JUMP_URL, dataBean.getJump_url());
            SharedPreUtil.putBoolean(App.getContext(), AD_HAS_DETAIL, dataBean.has_detail());
            /**
             * 如果广告没有变化，就不缓存广告图片
             */
            if (!mAd.getImage().equals(dataBean.getImage()) && !TextUtils.isEmpty(dataBean.getImage())) {
                Glide.with(App.getContext())
                        .load(dataBean.getImage())
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                /** 下载广告图片 */
                Observable.create(new ObservableOnSubscribe<File>() {
                    // Glide's get() blocks until the file is ready, which is why this runs inside
                    // an Observable subscribed on the io scheduler.
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        /** 第一步：加载图片 */
                        File file = Glide.with(App.getContext())
                                .load(dataBean.getImage())
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//加载完之后想要获取到文件对象
                                .get();
                        emitter.onNext(file);
                        emitter.onComplete();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Consumer<File>() {   //如果有errer，需要再加一个参数
                            @Override
                            public void accept(File file) throws Exception {
                                /** 第二步：把图片文件复制到应用目录  */
                                File dirFile = App.getContext().getExternalCacheDir();
                                File adImgDir = new File(dirFile, "AD/image");

                                if (!adImgDir.exists()) {
                                    adImgDir.mkdirs();
                                }

                                // A millisecond timestamp gives each download a new file name, so
                                // a new image never overwrites the file currently recorded.
                                String imgName = (System.currentTimeMillis() + ".jpg");
                                File file2 = new File(adImgDir, imgName);
                                copy(file, file2);
                                /** 第三步：保存文件存储目录到SP */
                                SharedPreUtil.putString(App.getContext(), AD_IMAGE_PATH, adImgDir + "/" + imgName);
                                // The URL is recorded only after the copy, so a download or copy
                                // that throws leaves the earlier URL and path in place.
                                SharedPreUtil.putString(App.getContext(), AD_IMAGE_URL, dataBean.getImage());
                                // Deletes every file in the folder except the one just written, so
                                // at most one ad image stays on disk.
                                File[] oldFiles = adImgDir.listFiles();
                                if (oldFiles != null) {
                                    for (File old : oldFiles) {
                                        if (!old.getName().equals(imgName)) {
                                            old.delete();
                                        }
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors from the download or the copy are printed here instead of
                                // reaching RxJava's global error handler.
                                throwable.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Any exception is printed rather than
     * thrown, so a failed copy can leave copyFile partial or empty.
     */
    public void copy(File originFile, File copyFile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(originFile);
            fos = new FileOutputStream(copyFile);
            int len = 0;
            byte[] bys = new byte[1024];
            while ((len = fis.read(bys)) > 0) {
                fos.write(bys, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ResRotation.DataBean getAdEntity() {
        return mAd;
    }

}
