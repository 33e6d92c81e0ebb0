package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.netease.nim.uikit.common.util.CrashReportUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.manager.DownloadCallback;
import com.evnonor.internet_hospital_doctor.common.manager.FileDownloader;
import com.evnonor.internet_hospital_doctor.common.manager.FileNameGenerator;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogWXImageShare;
import com.evnonor.internet_hospital_doctor.doctor.view.AddressBookActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import sj.mblog.L;

/**
 * app公用的webview加载界面
 */

public class CommonWebViewActivity extends X5WebViewActivity {

    /**
     * Intent extra keys shared by the start overloads and onCreate; they must match on both sides
     * or the extras read back as null or 0.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";
    private static final String SHOW_TITLE = "show_title";
    private static final String TYPE = "type";
    /**
     * Type code read from the intent, 0 when absent; besides choosing the page it also controls
     * the token switch and the refresh event sent on back.
     */
    private int mType;
    //type 1：用户协议 2：隐私政策 3：法律声明 4：知识产权与免责声明 5:我的活动
    // 6:工分规则  7:奖章 8:诊疗服务合作协议 9:结薪说明 10:工分说明 12:医师执业证书样本 13:医师资格证样本
    // 14:医师执业许可证书样本  15：药师执业证书， 16：药师资格证样本， 17： 药师执业许可证样本  18:播放视频
    // 19：坐诊签到规则, 20:活动补贴说明  21:抢单规则
    // 22：审核要素描述
    // 23：个人信息收集清单  24：第三方数据共享清单  25：隐私摘要  26：应用权限说明
    public static final int TYPE_STATEMENT = 1;
    public static final int TYPE_PRIVACY = 2;
    public static final int TYPE_LAW = 3;
    public static final int TYPE_PUBLISH = 4;
    public static final int TYPE_ACTIVITY = 5;
    public static final int TYPE_SETTLEMENT_INTRO = 6;
    public static final int TYPE_MEDAL = 7;
    public static final int TYPE_PRESCRIPTION_AGREEMENT = 8;
    public static final int TYPE_SALARY_STATEMENT = 9;
    public static final int TYPE_INTEGRAL_DESCRIPTION = 10;
    /**
     * For the sample pages, codes 12 to 14 append "1" to their base URL and codes 15 to 17 append
     * "2"; code 11 is not defined, and an unlisted code loads nothing.
     */
    public static final int TYPE_CERTIFICATES_SAMPLE = 12;
    public static final int TYPE_QUALIFICATION_SAMPLE = 13;
    public static final int TYPE_LICENCE_SAMPLE = 14;
    public static final int TYPE_CERTIFICATES_SAMPLE_PHARMACIST = 15;
    public static final int TYPE_QUALIFICATION_SAMPLE_PHARMACIST = 16;
    public static final int TYPE_LICENCE_SAMPLE_PHARMACIST = 17;
    public static final int TYPE_PLAY_VIDEO = 18;
    public static final int TYPE_ATTENDANCE_TIME = 19;
    public static final int INTEGRAL_SUBSIDY = 20;
    public static final int GRAB_RULE = 21;
    public static final int TYPE_QUALIFICATION = 22;
    public static final int TYPE_PEOPLE = 23;
    public static final int TYPE_SDK = 24;
    public static final int TYPE_SECRET = 25;
    public static final int TYPE_PER = 26;

    private Bitmap bitmap = null;
    private Bitmap bitmapbg = null;
    ImageView mIvSaveImage;
    /**
     * Kept in a field so onBasicPermissionSuccess can read it after the storage permission is
     * granted.
     */
    private String downloadUrl;
    /**
     * Launch URL from the intent; it stays empty when the screen is opened by type, so the report
     * handler then uses an empty string as its key.
     */
    private String webUrl = "";

    /**
     * Last URL seen by the request-based override, read by handleOnBack; it stays null until the
     * page follows a link.
     */
    private String overrideUrl;

    /**
     * Opens with a fixed title, so onCreate skips the title-tracking chrome client for this entry
     * point.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    public static void start(Context context, String url,boolean showTitle) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(SHOW_TITLE, showTitle);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    /**
     * Opens by type code only; with no URL extra, onCreate uses the type to choose the page and
     * title.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusColor(this, R.color.white);

        // Enabled before any load so that file-based content can be opened in this view.
        webView.getSettings().setAllowFileAccess(true);
        mType = getIntent().getIntExtra(TYPE, 0);

        // The personal-information and third-party lists (codes 23 and 24) turn off the base class
        // token setting before their page is loaded.
        if (mType == TYPE_SDK || mType == TYPE_PEOPLE) {
            isNeedToken(false);
        }

        // Only the request-based overload records overrideUrl and handles the custom schemes; the
        // string overload loads every URL in this same view.
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e(url);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                overrideUrl = url;
                // Schemes are tested by prefix in order, so the first matching branch wins; any
                // unmatched URL is loaded in place and reported as handled.
                if (url.startsWith("info://myRQ")) {
                    //我的二维码
                    Intent intent = new Intent(CommonWebViewActivity.this, QRCodeActivity.class);
                    intent.putExtra("show_dialog", true);
                    startActivity(intent);
                } else if (url.startsWith("info://closepage")) {
                    //关闭界面
                    onBackPressed();
                } else if (url.startsWith("info://report")) {
                    //我的申诉
                    if(url.contains("status")) {
                        // Takes the digits after the last '='; for example status=2 gives 2. A
                        // non-numeric tail throws NumberFormatException, and nothing here catches
                        // it.
                        int status = Integer.parseInt(url.substring(url.lastIndexOf("=") + 1));
                        if (status != 0) {
                            // The key is the text after the last '=' in the launch URL; for
                            // example a launch URL ending in id=57 with status 2 stores the value
                            // 2 under the key "57".
                            String appealId = webUrl.substring(webUrl.lastIndexOf("=") + 1);
                            SharedPreUtil.putInt(CommonWebViewActivity.this, appealId, status);
                        }
                    }
                    onBackPressed();
                } else if (url.startsWith("info://activity")) {
                    //我的活动
                    ActivityRoute.goByUrl(CommonWebViewActivity.this, url);
                } else if (url.startsWith("register://verify")) {
                    //我的认证
                    AuthenticationActivity.launcher(CommonWebViewActivity.this, false, UserManager.getQualificationId());
                } else if (url.startsWith("share://shareImage")) {
                    //静态图片分享
                    try {
                        // Takes everything after the first "id="; if "id=" is absent, indexOf
                        // gives -1 and the text starts at index 2.
                        String weichat = url.substring(url.indexOf("id=") + 3, url.length());
                        // The QR code is 62dp square, converted to pixels for this device before
                        // it is drawn.
                        int w = DeviceUtil.dip2px(CommonWebViewActivity.this, 62);
                        mIvSaveImage = findViewById(R.id.iv_invite);
                        // The view is shown only long enough to hold the generated QR image, so
                        // its bitmap can be read back and drawn onto the background; it is hidden
                        // again after the dialog is shown.
                        mIvSaveImage.setVisibility(View.VISIBLE);
                        mIvSaveImage.setImageBitmap(CodeUtils.createImage(weichat, w, w, null));
                        bitmap = ((BitmapDrawable) mIvSaveImage.getDrawable()).getBitmap();
                        bitmapbg = BitmapFactory.decodeResource(getResources(), R.drawable.yaoqing_haoyou);
                        DialogWXImageShare shareDialog = new DialogWXImageShare();
                        shareDialog.setGone(true);
                        shareDialog.setShareBitmap(combineBitmap(bitmapbg, bitmap));
                        shareDialog.show(getSupportFragmentManager(), "DialogShare");
                        mIvSaveImage.setVisibility(View.GONE);
                    } catch (Exception e) {
                        // Any failure while building the image is reported with the URL, and the
                        // link is then loaded in the WebView.
                        CrashReportUtil.postError("share://shareImage--->" + e.getMessage() + "---" + e.getCause() + "---------" + url, 0, CommonWebViewActivity.class.getName(), CommonWebViewActivity.class.getName());
                        webView.loadUrl(url);
                    }
                } else if (url.startsWith("info://myAddress")) {
                    Intent intent = new Intent(CommonWebViewActivity.this, AddressBookActivity.class);
                    intent.putExtra("active_type", 2);
                    // The result comes back in onActivityResult, which checks the result code 100
                    // rather than this request code.
                    startActivityForResult(intent, 100);
                } else if (url.startsWith("share://competition")) {
                    // share://competition?url=(.*?)&title_text=(.*?)&video_cover_url=(.*?)&doctor_name=(.*?)&hospital=(.*)
                    Pattern pattern = Pattern.compile("url=(.*?)&title_text=(.*?)&video_cover_url=(.*?)&doctor_name=(.*?)&hospital=(.*)");
                    Matcher matcher = pattern.matcher(url);
                    // The lazy groups stop at the next named key and the last group runs to the
                    // end, so field order in the link must match the pattern; if nothing matches,
                    // no dialog opens.
                    if (matcher.find()) {
                        String shareUrl = matcher.group(1);
                        String desTitle = matcher.group(2);
                        String img = matcher.group(3);
                        String doctorName = matcher.group(4);
                        String hospital = matcher.group(5);
                        String title_text = "标题";
                        String doctor_name = "医生";
                        String hospital_name = "医院";
                        try {
                            // Only the three display fields are URL-decoded; the share link and
                            // cover image URL are passed on as they arrive. The defaults remain if
                            // decoding fails.
                            title_text = URLDecoder.decode(desTitle, "UTF-8");
                            doctor_name = URLDecoder.decode(doctorName, "UTF-8");
                            hospital_name = URLDecoder.decode(hospital, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String title = title_text + "-" + doctor_name + "-" + hospital_name;
                        showShareDialog(title, img, shareUrl);
                    }
                } else if(url.startsWith("download://file")){
                    Uri uri = Uri.parse(url);
                    // getQueryParameter decodes the value; a missing or empty url shows a toast
                    // and returns false, so the WebView handles the link itself.
                    downloadUrl = uri.getQueryParameter("url");
                    if (TextUtils.isEmpty(downloadUrl)) {
                        ToastUtil.showToast(CommonWebViewActivity.this, "下载链接异常");
                        return false;
                    }
                    // The download does not start here; it runs from onBasicPermissionSuccess once
                    // permission is granted.
                    PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(CommonWebViewActivity.this);

                } else {
                    webView.loadUrl(url);
                    return true;
                }
                return true;
            }

        });


        String url = getIntent().getStringExtra(URL);
        // A fullscreen URL hides the toolbar and skips the title logic, so in that case the
        // file-chooser override below is not installed either.
        if (url != null && url.contains("isfullscreen=true")) {
            toolBar.setVisibility(View.GONE);
        } else {
            String title = getIntent().getStringExtra(TITLE);
            if (TextUtils.isEmpty(title)) {
                // Installed only when no title was passed, so the page's own title fills the
                // toolbar and file inputs open the media picker.
                webView.setWebChromeClient(new PlayChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // A "..." title is ignored so the previous title stays shown.
                        if ("...".equals(title)) {
                            return;
                        }
                        tvTitle.setText(title);
                    }

                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                     WebChromeClient.FileChooserParams fileChooserParams) {
                        // An unanswered earlier request is completed with null first, so the page
                        // is not left waiting before the callback is replaced.
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                        }
                        uploadMessageAboveL = filePathCallback;
                        toMedia();
                        // Returning true tells the WebView that the app will answer the callback,
                        // which happens in onActivityResult with request code 188.
                        return true;
                    }

                });
            } else {
                tvTitle.setText(title);
            }
        }

        // An explicit URL always takes priority over the type code; webUrl is set only on this
        // path.
        if (!TextUtils.isEmpty(url)) {
            webUrl = url;
            loadUrl(url);
        } else {
            if (mType != 0) {
                if (mType == TYPE_STATEMENT) {
                    tvTitle.setText("全一e诊用户协议");
                    loadUrl(H5BaseConfig.PRIVACY_STATEMENT_PAGE);
                } else if (mType == TYPE_PRIVACY) {
                    tvTitle.setText(R.string.app_policy);
                    loadUrl(H5BaseConfig.PRIVACY_PAGE);
                } else if (mType == TYPE_LAW) {
                    tvTitle.setText("法律声明");
                    loadUrl(H5BaseConfig.PRIVACY_LAW_PAGE);
                } else if (mType == TYPE_PUBLISH) {
                    tvTitle.setText("知识产权与免责声明");
                    loadUrl(H5BaseConfig.PRIVACY_PUBLISH);
                } else if (mType == TYPE_ACTIVITY) {
                    tvTitle.setText("我的活动");
                    loadUrl(H5BaseConfig.MY_ACTIVITY);
                } else if (mType == TYPE_SETTLEMENT_INTRO) {
                    tvTitle.setText("工分规则");
                    loadUrl(H5BaseConfig.SETTLEMENT_INTRO);
                } else if (mType == TYPE_ATTENDANCE_TIME) {
                    tvTitle.setText("坐诊签到规则");
                    loadUrl(H5BaseConfig.ATTENDANCE_TIME);
                } else if (mType == TYPE_MEDAL) {
                    toolBar.setVisibility(View.GONE);
                    loadUrl(H5BaseConfig.MEDAL);
                } else if (mType == TYPE_PRESCRIPTION_AGREEMENT) {
                    tvTitle.setText("诊疗服务合作协议");
                    loadUrl(H5BaseConfig.PRESCRIPTION_AGREEMENT);
                } else if (mType == TYPE_SALARY_STATEMENT) {
                    tvTitle.setText("结薪说明");
                    loadUrl(H5BaseConfig.SALARY_STATEMENT);
                }  else if (mType == TYPE_INTEGRAL_DESCRIPTION) {
                    tvTitle.setText("工分说明");
                    loadUrl(H5BaseConfig.INTEGRAL_DESCRIPTION);
                }else if (mType == TYPE_CERTIFICATES_SAMPLE) {
                    // The sample pages share base URLs and differ only by the appended role
                    // suffix.
                    loadUrl(H5BaseConfig.CERTIFICATES_SAMPLE + "1");
                } else if (mType == TYPE_QUALIFICATION_SAMPLE) {
                    loadUrl(H5BaseConfig.QUALIFICATION_SAMPLE + "1");
                } else if (mType == TYPE_LICENCE_SAMPLE) {
                    loadUrl(H5BaseConfig.LICENCE_SAMPLE + "1");
                } else if (mType == TYPE_CERTIFICATES_SAMPLE_PHARMACIST) {
                    loadUrl(H5BaseConfig.CERTIFICATES_SAMPLE + "2");
                } else if (mType == TYPE_QUALIFICATION_SAMPLE_PHARMACIST) {
                    loadUrl(H5BaseConfig.LICENCE_SAMPLE + "2");
                } else if (mType == TYPE_LICENCE_SAMPLE_PHARMACIST) {
                    loadUrl(H5BaseConfig.QUALIFICATION_SAMPLE + "2");
                } else if (mType == INTEGRAL_SUBSIDY) {
                    tvTitle.setText("活动补贴说明");
                    loadUrl(H5BaseConfig.INTEGRAL_SUBSIDY);
                }  else if (mType == GRAB_RULE) {
                    loadUrl(H5BaseConfig.ORDER_GRAB_RULE);
                }else if (mType == TYPE_QUALIFICATION) {
                    loadUrl(H5BaseConfig.QUALIFICATION_PAGE);
                }else if (mType == TYPE_PEOPLE) {
                    // These four types set the title with Activity.setTitle instead of writing to
                    // tvTitle as the other branches do.
                    setTitle("个人信息收集清单");
                    loadUrl(H5BaseConfig.PEOPLE);
                }else if (mType == TYPE_SDK) {
                    setTitle("第三方数据共享清单");
                    loadUrl(H5BaseConfig.OTHER_SDK);
                }else if (mType == TYPE_SECRET) {
                    setTitle("隐私摘要");
                    loadUrl(H5BaseConfig.OTHER_SECRET);
                }else if (mType == TYPE_PER) {
                    setTitle("应用权限说明");
                    loadUrl(H5BaseConfig.OTHER_PER);
                }
            }
        }
    }

    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        PermissionsTipPopUtil.close();

        // The loading dialog gets a 2*60*1000 = 120000 ms timeout, so it can also close on its own
        // after two minutes.
        showLoadingTextDialog(R.string.text_download_loading, 2*60*1000L);
        String filename = FileNameGenerator.generateFileNameFromUrl(downloadUrl);
        // The callbacks may arrive off the UI thread, so the dialog and toast work is posted with
        // runOnUiThread; progress updates are ignored, and a successful download only closes the
        // dialog.
        FileDownloader.downloadFile(this, downloadUrl, filename, new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(File file) {
                runOnUiThread(() -> {
                    hideLoadingTextDialog();
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                // 处理下载失败
                runOnUiThread(() -> {
                   Toast.makeText(CommonWebViewActivity.this, errorMessage,Toast.LENGTH_SHORT).show();
                   hideLoadingTextDialog();
                });
            }
        });
    }


    @Override
    public void onBackPressed() {
      // The base back handling runs first; the medal page then posts RefreshMineEvent so EventBus
      // subscribers can refresh.
      handleOnBack();

        if (mType == TYPE_MEDAL) {
            EventBus.getDefault().post(new RefreshMineEvent());
        }
    }

    @Override
    protected void handleOnBack() {
        // After the base back handling, overrideUrl decides what happens next: on the app home
        // address the screen finishes, and on the external login page the home address is
        // reloaded.
        super.handleOnBack();

        if(overrideUrl == null){
            return;
        }
        if(overrideUrl.equals("https://essex2023.haoyisheng.com/app/")){
            finish();
        }
        else if(overrideUrl.contains("https://www.cmechina.net/wx/login.jsp")){
            //结束返回
            webView.loadUrl("https://essex2023.haoyisheng.com/app/");
            // overrideUrl is updated by hand here because loadUrl does not pass through the
            // override, so the next back press finishes the screen.
            overrideUrl = "https://essex2023.haoyisheng.com/app/";
        }

    }

    /**
     * Draws the foreground at two thirds of the width and four fifths of the height; on a 750x1334
     * background it sits at (500, 1067) after integer division. A null background returns null.
     */
    public Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        // RGB_565 stores no alpha channel, so transparent areas of either bitmap come out opaque.
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newmap);

        canvas.drawBitmap(background, 0, 0, null);

        canvas.drawBitmap(foreground, bgWidth * 2 / 3, bgHeight * 4 / 5, null);

        canvas.save();
        canvas.restore();
        return newmap;
    }

    /**
     * Shrinks a bitmap until its JPEG encoding is at most 192*1024 = 196608 bytes, falling back to
     * an extra rescale if quality reduction alone is not enough, and returns the result decoded
     * back into a Bitmap.
     */
    public static Bitmap depthCompressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode reads only the dimensions (inJustDecodeBounds), which are then used as
        // the crop size for the scaled copy.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bais, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int size = newOpts.outWidth / 480;
        int quality;
        Matrix matrix = new Matrix();
        float s = 0.75f;// 缩放值（代码精度决定缩放效果）

        // 等比缩放
        matrix.setScale(s, s);
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;
        // At a 0.75 scale, for example, a 1080x1920 image becomes 810x1440.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        //质量压缩
        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        quality = 40;  //设置待压缩的质量
        // After the first pass at quality 80, the loop re-encodes at 40, 30, 20 and then 10, and
        // stops when quality reaches 0 or the output fits.
        while (baos.toByteArray().length > 192 * 1024) {// 循环判断如果压缩后图片是否大于制定大小,大于继续压缩
            //重置baos即让下一次的写入覆盖之前的内容
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;//每次都减少10
            if (quality <= 0) {   //防止循环次数太多导致内存溢出
                break;
            }
        }
        //避免压缩失败
        if (baos.toByteArray().length > 192 * 1024) {
            bais = new ByteArrayInputStream(baos.toByteArray());
            bitmap = BitmapFactory.decodeStream(bais, null, newOpts);
            //统一缩放到80%
            s = 0.8f;
            //重新设置一次
            matrix.setScale(s, s);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            //最后统一压缩
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        }
        bais = new ByteArrayInputStream(baos.toByteArray());
        // newOpts now has inJustDecodeBounds set to false, so this decode builds the full bitmap
        // from the final bytes.
        bitmap = BitmapFactory.decodeStream(bais, null, newOpts);

        return bitmap;
    }


    /**
     * Builds a link share: desc becomes the title, url the cover image, and shareUrl the web
     * address, as opposed to the static image share built from combineBitmap.
     */
    private void showShareDialog(String desc, String url, String shareUrl) {
        DialogWXImageShare shareDialog = new DialogWXImageShare();
        shareDialog.setIsUrl(true);
        shareDialog.setTitle(desc);
        shareDialog.setImageUrl(url);
        shareDialog.setWebUrl(shareUrl);
        shareDialog.show(getSupportFragmentManager(), "DialogShare");
    }

    /**
     * Last address chosen in the address book; it is sent to the page as a quoted string.
     */
    private int addressId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result is matched on result code 100, and its id goes to the page's
        // window.OpenedAddress function; code 188 is the media picker started by toMedia.
        if (resultCode == 100) {
            addressId = data.getIntExtra("result_address", 0);
            webView.loadUrl("javascript:window.OpenedAddress('" + addressId + "')");
        } else if (requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            // An empty selection is answered with null so the page's file input completes.
            if (result.isEmpty()) {
                uploadMessageAboveL.onReceiveValue(null);
            } else {
                LocalMedia localMedia = result.get(0);
                File imgPath = null;
                String realPath = normalizeMediaPath(localMedia);
                if (!TextUtils.isEmpty(realPath)) {
                    imgPath = new File(realPath);
                }
                Uri[] uris = new Uri[1];
                if (imgPath != null && imgPath.exists()) {
                    uris[0] = Uri.fromFile(imgPath);
                } else {
                    Uri uri = Uri.parse(localMedia.getPath());
                    uris[0] = uri;
                }
                uploadMessageAboveL.onReceiveValue(uris);
            }
            // Cleared after each answer so that the next chooser request does not find a stale
            // callback.
            uploadMessageAboveL = null;
        }
    }

    /**
     * Turns a picked item into a plain file path: non-content paths are returned as they are,
     * content URIs are first resolved through PictureFileUtils, and only if that fails are they
     * copied into the cache. A successful result is written back into the LocalMedia; a null
     * result means no usable path was found.
     */
    private String normalizeMediaPath(LocalMedia localMedia) {
        if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) {
            return null;
        }
        String path = localMedia.getPath();
        if (!path.startsWith("content://")) {
            return path;
        }
        String realPath = PictureFileUtils.getPath(this, Uri.parse(path));
        if (!TextUtils.isEmpty(realPath) && !realPath.startsWith("content://")) {
            localMedia.setPath(realPath);
            return realPath;
        }
        String cachePath = copyUriToCache(Uri.parse(path));
        if (!TextUtils.isEmpty(cachePath)) {
            localMedia.setPath(cachePath);
        }
        return cachePath;
    }

    /**
     * Copies a content URI into a new cache file and returns its absolute path, or null if the
     * stream, the directory or the copy fails.
     */
    private String copyUriToCache(Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            String mimeType = getContentResolver().getType(uri);
            // The extension comes from the resolver's MIME type, with "jpg" used when none maps.
            String suffix = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (TextUtils.isEmpty(suffix)) {
                suffix = "jpg";
            }
            // The external cache is preferred and the internal cache is the fallback; files go
            // into a web_picker subfolder named by the current time in milliseconds.
            File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            if (cacheDir == null) {
                return null;
            }
            File tempDir = new File(cacheDir, "web_picker");
            if (!tempDir.exists() && !tempDir.mkdirs()) {
                return null;
            }
            File tempFile = new File(tempDir, System.currentTimeMillis() + "." + suffix);
            outputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024 * 8];
            int len;
            // The copy reads 8 KB chunks until read returns -1; both streams are closed in
            // finally, and errors while closing are ignored.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
            }
        }
    }

    private void toMedia() {
        // Opens the gallery for exactly one item of any media type, with the camera, cropping and
        // compression off; the result arrives in onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false  true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Pending file-chooser callback from the page; it is set in onShowFileChooser and answered and
     * cleared in onActivityResult for request code 188.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
}
