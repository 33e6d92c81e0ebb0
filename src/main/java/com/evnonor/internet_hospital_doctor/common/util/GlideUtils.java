/*
 * Wraps Glide image loads with fixed transforms, placeholders and caching. Most loaders
 * center-crop and then round corners with GlideRoundTransform. Every loader except loadImageOnly
 * sets DiskCacheStrategy.NONE, so images are not written to Glide's disk cache. loadDoctorImage
 * picks its default picture from the current user's profession in UserManager. setGender sets a
 * gender icon directly, without Glide.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;

public class GlideUtils {

  /**
   * Corner radius 10 with the default avatar as both placeholder and error image; only this loader
   * sets a 6000 ms timeout.
   */
  public static void loadRoundImage(Context context, String uri, ImageView imageView) {
    Glide.with(context)
        .load(uri)
        .transform(new CenterCrop(), new GlideRoundTransform(10))
        .placeholder(R.mipmap.bg_home_avtarone)
        .error(R.mipmap.bg_home_avtarone)
        .timeout(6000)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(imageView);
  }

  public static void loadCornerImage(Context context, String uri, ImageView imageView) {
    Glide.with(context)
        .load(uri)
        .transform(new CenterCrop(), new GlideRoundTransform(10))
        .placeholder(R.drawable.shape_round_cover_bg)
        .error(R.drawable.shape_round_cover_bg)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(imageView);
  }

  /**
   * No transform is applied, so the ImageView's own scale type decides the layout.
   */
  public static void loadCoverImage(Context context, String uri, ImageView imageView) {
    Glide.with(context)
            .load(uri)
            .placeholder(R.drawable.shape_round_cover_bg)
            .error(R.drawable.shape_round_cover_bg)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView);
  }

  /**
   * Uses Glide's default options, so its default disk caching applies.
   */
  public static void loadImageOnly(Context context, String uri, ImageView imageView) {
    Glide.with(context)
            .load(uri)
            .into(imageView);
}


  public static void loadBannerImage(Context context, String uri, ImageView imageView) {
    Glide.with(context)
            .load(uri)
            .transform(new CenterCrop(), new GlideRoundTransform(10))
            .placeholder(R.drawable.shape_banner_round_cover_bg)
            .error(R.drawable.shape_banner_round_cover_bg)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView);
  }

  /**
   * errorRes is used only as the placeholder; a failed load still shows the default avatar.
   */
  public static void loadRoundImage(Context context, String uri, ImageView imageView, int errorRes) {
    Glide.with(context)
        .load(uri)
        .transform(new CenterCrop(), new GlideRoundTransform(10))
        .placeholder(errorRes)
        .error(R.mipmap.bg_home_avtarone)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(imageView);
  }

  /**
   * 医生圆形头像，按职业选默认图
   */
  public static void loadDoctorImage(Context context, String uri, ImageView imageView){
    // Uses the profession from user info when it exists, and falls back to the stored user type
    // otherwise.
    int userType = UserManager.get().getUserInfo()!=null?UserManager.get().getUserInfo().getProfession():UserManager.get().getUserType();
    int errorRes = R.mipmap.pic_doctor;
    // Only the doctor type gets the doctor picture. Any other value, including the nurse or staff
    // types, gets the pharmacist picture.
    if (userType == Constants.KEY_USER_TYPE_DOCTOR) {
      errorRes = R.mipmap.pic_doctor;
    } else {
      errorRes = R.mipmap.pic_pharmacist;
    }
    Glide.with(context)
        .load(uri)
        .transform(new CenterCrop(), new GlideCircleTransform(context, 2, context.getResources().getColor(R.color.white)))
        .placeholder(errorRes)
        .error(errorRes)
        .diskCacheStrategy(DiskCacheStrategy.
            NONE)
        .into(imageView);
  }

  /**
   * 患者圆形头像，errorRes不再使用
   */
  @Deprecated
  public static void loadPatientImage(Context context, String uri, ImageView imageView, int errorRes) {
    // Delegates and ignores errorRes.
    loadPatientImage(context,uri,imageView);
  }

  /**
   * 患者圆形头像
   */
  public static void loadPatientImage(Context context, String uri, ImageView imageView) {
    // Radius 50, against 10 in the other loaders. The placeholder is the patient default, and the
    // error image is the generic avatar.
    Glide.with(context)
        .load(uri)
        .transform(new CenterCrop(), new GlideRoundTransform(50))
        .placeholder(R.mipmap.ic_patient_default)
        .error(R.mipmap.bg_home_avtarone)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(imageView);
  }

  public static void setGender(ImageView iv,int gender){
    int id = R.mipmap.icon_home_man_bule;
    // 1 maps to the male icon and 2 to the female icon; any other value keeps the male icon.
    if(gender==1){
      id = R.mipmap.icon_home_man_bule;
    }else if(gender==2){
      id = R.mipmap.icon_home_woman_red;
    }
    iv.setImageResource(id);
  }
}
