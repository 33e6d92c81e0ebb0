/*
 * Sets up the application once the user is past the first-launch privacy screen, and answers calls
 * coming from Flutter. The shared-preference flag "isFirstTimeEnterTag" gates the work: if it is
 * false, MultiDex is installed in attachBaseContext, and onCreate sets up FlutterBoost, Bugly
 * crash reporting, the X5 web core and SensorDataUtil before handing over to App. FlutterBoost
 * registers this object on the CHANNEL method channel of its engine, so calls from Dart reach
 * onMethodCall. That method replies directly, passes the Result to a native helper, or posts
 * EventBus events. The FlutterBoost delegate opens native pages or posts CommonEvents, and shows
 * Flutter pages in activities that share the cached engine.
 */
package com.evnonor.internet_hospital_doctor.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import com.alibaba.fastjson.JSONObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.doctor.session.extension.ArticleAttachment;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.eventbus.SendMessageEvent;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.AddPrescriptionEvent;
import com.evnonor.internet_hospital_doctor.common.global.TaskDetailActivity;
import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.FlutterUploadImageUtil;
import com.evnonor.internet_hospital_doctor.doctor.view.MiddleActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends App so that initAfterConsent and the other lifecycle hooks run this class's setup first
 * and then the parent's.
 */
public class SophixStubApplication extends App implements MethodChannel.MethodCallHandler {

    /**
     * The channel name has to match the name the Dart caller uses on its MethodChannel, or its
     * calls never reach onMethodCall.
     */
    public static String CHANNEL = "myflutter_method_channel";

    /**
     * Set in onCreate, so it is still null during attachBaseContext and anything that runs before
     * onCreate.
     */
    private static SophixStubApplication instance;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Dispatches on the method name. Encrypt and Decrypt read the string argument "value" and
        // reply at once with the AESUtil result.
        switch (call.method) {
            case "Encrypt":
                String encrypt = call.argument("value");
                result.success(AESUtil.encrypt(encrypt));
                break;
            case "Decrypt":
                String decrypt = call.argument("value");
                result.success(AESUtil.decrypt(decrypt));
                break;
            case "selectRecord":
                // selectRecord and record open the same MiddleActivity and differ only in the TYPE
                // constant. The Result goes with it, so the reply comes from that activity later
                // and not from this method.
                MiddleActivity.start(SophixStubApplication.this, MiddleActivity.TYPE_SELECT, result);
                break;
            case "record":
                MiddleActivity.start(SophixStubApplication.this, MiddleActivity.TYPE_RECORD, result);
                break;
            case "usePrescription":
                String prescription_bean = call.argument("prescription_bean");
                // The template arrives as a JSON string and is parsed with fastjson into a
                // DataBean. The null reply only confirms that the event was posted, not that any
                // subscriber handled it.
                ResPrescriptionsTemplateList.DataBean dataBean = JSONObject.parseObject(prescription_bean,
                        ResPrescriptionsTemplateList.DataBean.class);
                EventBus.getDefault().post(new AddPrescriptionEvent(dataBean));
                result.success(null);
                break;
            case "uploadImageFile":
                List<String> list = call.argument("images");
                // A new helper is made for each call and gets the Result, so it decides when and
                // what Flutter receives once the uploads finish.
                FlutterUploadImageUtil flutterUploadImageUtil = new FlutterUploadImageUtil();
                flutterUploadImageUtil.uploadFiles(SophixStubApplication.this, list,
                        result);
                break;
            case "bindingPhoneSuccess":
                // 绑定手机号成功
                EventBus.getDefault().post(new CommonEvent(CommonEvent.BINDING_PHONE_SUCCESS));
                result.success(null);
                break;
            case "selectArticle":
                // Copies the nine article fields from the call arguments under the same keys into
                // the attachment's JSON.
                JSONObject o = new JSONObject();
                o.put("title", call.argument("title"));
                o.put("desc", call.argument("desc"));
                o.put("image", call.argument("image"));
                o.put("messageId", call.argument("messageId"));
                o.put("uid", call.argument("uid"));
                o.put("channel_id", call.argument("channel_id"));
                o.put("h5_url", call.argument("h5_url"));
                o.put("patient_h5_url", call.argument("patient_h5_url"));
                o.put("genre", call.argument("genre"));
                ArticleAttachment articleAttachment = new ArticleAttachment();
                articleAttachment.setJSONObject(o);
                // Builds a custom team message with empty content, addressed to SessionHelper's
                // current group id. The message is only posted as a SendMessageEvent here, so
                // whoever subscribes to that event does the sending.
                IMMessage message = MessageBuilder.createCustomMessage
                        (SessionHelper.getCurrentGroupId(), SessionTypeEnum.Team, "", articleAttachment);
                EventBus.getDefault().post(new SendMessageEvent(message));
                result.success(null);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before initAfterConsent so code that runs during initialization can already
        // reach getInstance().
        instance = this;
        // On a first launch the flag is still true, so this call does no setup, and the work waits
        // until initAfterConsent runs again after the flag changes.
        initAfterConsent();
    }

    public static SophixStubApplication getInstance() {
        return instance;
    }

    @Override
    public void initAfterConsent() {
        //第一次进入隐私界面暂不加载
        if (!SharedPreUtil.getBoolean(SophixStubApplication.this,
                "isFirstTimeEnterTag", true)) {
            //flutter引擎初始化
            initFlutterEngine();
            initBugly();
            initX5WebView();
            SensorDataUtil.get().init(this);
            super.initAfterConsent();
        }
    }

    public void installMultiDexAfterConsent() {
        //第一次进入隐私界面暂不加载
        if (!SharedPreUtil.getBoolean(SophixStubApplication.this,
                "isFirstTimeEnterTag", true)) {
            // This uses the same flag check as initAfterConsent, so MultiDex is also skipped until
            // the privacy screen has been passed.
            MultiDex.install(this);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This has to come after super.attachBaseContext, because the preference lookup uses this
        // application as a Context and needs the base context attached first.
        installMultiDexAfterConsent();
    }

    private void initBugly() {
        // The strategy gives Bugly a fixed version name and package name to report with crashes,
        // instead of reading them from the installed package. The third argument of Bugly.init
        // turns on its debug mode.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppVersion("3.27.0");
        strategy.setAppPackageName("com.quanyi.internet_hospital_doctor");
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private void initBeta() {

        /***** Beta高级设置 *****/
        /**
         * true表示app启动自动初始化升级模块；
         * false不会自动初始化；
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级；
         * false表示不会自动检查升级，需要手动调用Beta.checkUpgrade()方法；
         */
        Beta.autoCheckUpgrade = false;

        /**
         * 设置启动延时为3s
         */
        Beta.initDelay = 3 * 1000;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源；
         */
        Beta.largeIconId = R.drawable.icon_notes;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源Id;
         */
        Beta.smallIconId = R.drawable.icon_notes;

        /**
         * 设置sd卡的Download为更新资源保存目录;
         */
        Beta.storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 点击过确认的弹窗在APP下次启动自动检查更新时会再次显示;
         */
        Beta.showInterruptedStrategy = true;

        Beta.enableNotification = true;

        /**
         * 只在主界面显示升级弹窗
         */
        Beta.canShowUpgradeActs.add(QYMainActivity.class);

        /**
         * 自定义升级弹窗布局
         */  Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;

        /**
         * 自定义弹窗的生命周期监听
         */
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                TextView tvInfo = view.findViewById(R.id.tv_info);
                tvInfo.setVisibility(View.GONE);

            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {

            }

        };
    }

    private void initX5WebView() {
        // The TBS settings map is applied before initX5Environment so that the speedy class loader
        // and dex loader service options take effect when the core loads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader",
                true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // Both callbacks are empty, so the outcome of loading the X5 core, success or failure, is
        // not acted on here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean is_succ) {
                // x5內核初始化完成的回调,true表x5内核加载成功,false表x5内核加载失败,
            }
        };

        //x5内核初始化接口
        Bundle bundle = new Bundle();
        // The device model and serial are handed to QbSdk through setUserID before the environment
        // is set up.
        bundle.putString("model", Build.MODEL);
        bundle.putString("serial", Build.SERIAL);
        QbSdk.setUserID(this, bundle);
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initFlutterEngine() {
        // The last argument is called with each engine FlutterBoost creates. It attaches a
        // MethodChannel named CHANNEL to the engine's messenger with this object as handler, which
        // is how onMethodCall receives Dart calls.
        FlutterBoost.instance().setup(this, new FlutterBoostDelegate() {
            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions options) {
                // Chooses the native page by name. A page name not listed here is ignored.
                switch (options.pageName()) {
                    case "native_page_my_task":
                        //我的任务
                        TaskDetailActivity.launcher(App.getContext());
                        break;
                    case "native_webView":
                        String webUrl = (String) options.arguments().get("url");
                        Intent intentWebView = new Intent(App.getContext(),
                                WebViewActivity.class);
                        intentWebView.putExtra("url", webUrl);
                        intentWebView.putExtra("hide", true);
                        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the
                        // Application and not on an Activity.
                        intentWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentWebView);
                        break;
                    case "native_page_prescription_detail":
                        String prescription_id = (String) options.arguments().get("prescription_id");
                        PrescriptionDetailActivity.launcher(App.getContext(), prescription_id, 1);
                        break;
                    case "native_page_order_detail":
                        // This is the only case that checks for missing arguments, and it returns
                        // without opening anything.
                        if (options.arguments() == null) {
                            return;
                        }
                        // Both values are unboxed as ints. For example, order_id 42 opens
                        // ExtendedOrderActivity with 42 if inquiry_type equals the
                        // CHRONIC_PRESCRIPTION code. Otherwise it opens MissionDetailsActivity
                        // with "42" and the inquiry type.
                        int order_id = (int) options.arguments().get("order_id");
                        int inquiry_type = (int) options.arguments().get("inquiry_type");
                        if (Mapping.INQUIRY_TYPE.CHRONIC_PRESCRIPTION.getCode() == inquiry_type) {
                            ExtendedOrderActivity.launcher(App.getContext(), order_id);
                        } else {
                            MissionDetailsActivity.launcher(App.getContext(), String.valueOf(order_id), inquiry_type);
                        }
                        break;
                    case "caseHistory":
                        //病例采集
                        String patientId3 = (String) options.arguments().get("patientId");
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.HISTORICAL_MEDICALRECORD, patientId3));
                        break;
                    case "recipe":
                        //处方采集
                        String patientId2 = (String) options.arguments().get("patientId");
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.HISTORICAL_PRESCRIPTION, patientId2));
                        break;
                    case "pushIM":
                        //跳到IM
                        String groupId = (String) options.arguments().get("groupId");
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.REPLY_PATIENT, groupId));
                        break;
                    case "qrcode":
                        //二维码
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.QRCODE));
                        break;
                    case "articleDetail":
                        //文章详情
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.TOARTICLEDETAIL, options.arguments()));
                        break;
                    case "authentication":
                        //跳到认证页面
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.AUTHENTICATION));
                        break;
                    case "native_edit_drug":
                        //编辑药品
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.NATIVE_EDIT_DRAGS_EVENT,
                                options.arguments()));
                        break;
                }
            }

            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions options) {
                // Builds a FlutterBoostActivity that reuses the cached engine, with a transparent
                // background. The engine is not destroyed when the activity is, so other
                // containers keep using it, and uniqueId and pageName identify the Flutter page.
                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(
                        FlutterBoostActivity.class)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                        .destroyEngineWithActivity(false)
                        .uniqueId(options.uniqueId())
                        .url(options.pageName())
                        .urlParams(options.arguments()).build(FlutterBoost.instance().currentActivity());
                // The intent is built from the current activity and started on it, so this route
                // depends on FlutterBoost having a current activity.
                FlutterBoost.instance().currentActivity().startActivity(intent);
            }
        }, engine -> new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), CHANNEL)
                .setMethodCallHandler(this));
    }

    @Override
    public void onTerminate() {
        // Only defers to the parent. Android calls onTerminate in emulated processes and not on
        // real devices.
        super.onTerminate();
    }

}
