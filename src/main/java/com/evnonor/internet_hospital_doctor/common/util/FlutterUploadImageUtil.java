/*
 * Uploads a list of local image files to OSS and returns the resulting URLs to a Flutter
 * MethodChannel call. uploadFiles emits each path and flatMaps it to an OSSUploadUtil upload on
 * the io scheduler. Responses are handled on the main thread: each parsed response appends a URL
 * to a shared list and increments succeedCount. On completion the result receives {"images": list}
 * only if every path succeeded, and null otherwise. The class-level observer overrides only log or
 * do nothing. The counters are instance fields reset on each call, so overlapping calls on one
 * instance would share them.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * flutter 阿里云上传图片方法封装
 */
public class FlutterUploadImageUtil extends FileUploadObserver {

  /**
   * Holds the subscription of the latest upload, which is disposed in onComplete.
   */
  private Disposable uploadSubscription;

  int succeedCount = 0;

  boolean isUploadSucceed;

  public void uploadFiles(Context context, List<String> paths,
      MethodChannel.Result result) {
    // Reset so that counts from a previous call on this instance do not carry over.
    succeedCount = 0;
    isUploadSucceed = false;
    Map<String, Object> resultMap = new HashMap<>();
    List<String> resultList = new ArrayList<>();
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override public void subscribe(ObservableEmitter<String> subscriber) throws Exception {
        // Paths are emitted in input order, but flatMap merges uploads as they finish, so
        // resultList order may not match paths.
        for (String path : paths) {
          try {
            Log.e(" subscriber.onNext", " subscriber.onNext-----》" + path);
            subscriber.onNext(path);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        subscriber.onComplete();
      }
    }).flatMap(new Function<String, ObservableSource<ResponseBody>>() {
      @Override public ObservableSource<ResponseBody> apply(String imgPath) throws Exception {
        // Every file gets a new random object name under media/content/ with a .jpg extension,
        // whatever its source format.
        String objectName = "media/content/" + Tools.getRandomPicName(".jpg");
        OSSUploadUtil ossUploadUtil = new OSSUploadUtil(context);
        return ossUploadUtil.progressUploadRawFile(null, objectName, imgPath);
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FileUploadObserver<ResponseBody>() {

          @Override public void onSubscribe(Disposable d) {
            uploadSubscription = d;
          }

          @Override public void onUpLoadSuccess(ResponseBody responseBody) {
            try {
              String responseMsg = responseBody.string();
              // An empty body returns before the count is increased, so the final count falls
              // short and the Flutter result becomes null.
              if (TextUtils.isEmpty(responseMsg)) {
                Toast.makeText(context, "请上传jpg\\png\\gif格式的图片", Toast.LENGTH_SHORT).show();
                return;
              }

              //以"["或"{"开头时按json解析出图片地址，数组取第一项
              // JSON without data still adds a null URL and counts it as a success.
              String imageUrl = UploadMedia.urlPathOf(responseMsg);
              succeedCount = succeedCount + 1;
              resultList.add(imageUrl);
              Log.e("onUpLoadSuccess", "onUpLoadSuccess----》" + imageUrl);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override public void onUpLoadFail(Throwable throwable) {
            Toast.makeText(context, "上传失败，请重新上传!", Toast.LENGTH_SHORT).show();
            // An upload failure answers the Flutter call with null.
            result.success(null);
          }

          @Override public void onProgress(int progress) {
          }

          @Override public void onComplete() {
            Log.e("onComplete", "图片上传成功!");
            isUploadSucceed = true;
            resultMap.put("images", resultList);
            // With 3 paths and 2 counted successes the result is null; with 3 of 3 it is the map
            // with three URLs. An empty path list gives 0 == 0, so the map is returned with an
            // empty list.
            if (succeedCount != paths.size()) {
              result.success(null);
            }else{
              Log.e("TAG","resultList---------"+resultList.toString());
              result.success(resultMap);
            }
            if (uploadSubscription != null) {
              uploadSubscription.dispose();
            }
          }
        });
  }

  /**
   * Overrides required by FileUploadObserver; uploadFiles uses its own anonymous observer instead.
   */
  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onUpLoadSuccess(Object data) {
    Log.e("onUpLoadSuccess", "onUpLoadSuccess----》" + data.toString());
  }

  @Override public void onUpLoadFail(Throwable e) {
    Log.e("onUpLoadFail", "onUpLoadFail----》");
  }

  @Override public void onProgress(int progress) {
    Log.e("onProgress", "onProgress----》" + progress);
  }

  @Override public void onComplete() {
    Log.e("onComplete", "onComplete----》");
  }
}
