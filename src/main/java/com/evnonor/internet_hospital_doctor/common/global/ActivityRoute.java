/*
 * Opens app screens from several kinds of input: a class name relative to the app package, a
 * numeric action id, a URL whose query names the target, or any bean serialized to JSON. goByUrl
 * and goByDataBean pass a page value to goByAction when Tools.isNumber accepts it, and to
 * goByClassName otherwise. goByDataBean can also open a web page or a Flutter route, depending on
 * page_type. All methods are static and keep no state.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.doctor.view.PublishStatementActivity;

public class ActivityRoute {

    /**
     * The trailing dot means callers pass a subpackage-qualified name with no leading dot.
     */
    private static final String PACKAGE_NAME = "com.evnonor.internet_hospital_doctor.";

    /**
     * Description 通过字符串跳转页面
     */
    public static void goByClassName(Context context, String className) {
        try {
            // The class is resolved at runtime; an unknown name only prints a stack trace and
            // opens no screen, so callers get no error.
            Class cls = Class.forName(PACKAGE_NAME + className);
            Intent intent = new Intent(context, cls);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids 1 to 3 open the publish page for an article, video or audio, and id 4 opens the medal
     * web page; any other id does nothing.
     */
    public static void goByAction(Context context,int id,String param){
        switch (id) {
            case 1:
                PublishStatementActivity.start(context, PublishStatementActivity.TYPE_ARTICLE);
                break;
            case 2:
                PublishStatementActivity.start(context, PublishStatementActivity.TYPE_VIDEO);
                break;
            case 3:
                PublishStatementActivity.start(context, PublishStatementActivity.TYPE_AUDIO);
                break;
            case 4:
                CommonWebViewActivity.start(context,CommonWebViewActivity.TYPE_MEDAL);
                break;
        }
    }

    /**
     * Description 通过Url跳转页面
     */
    public static void goByUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        String className=uri.getQueryParameter("pageAndroid");
        String param=uri.getQueryParameter("paramAndroid");
        // A missing or empty pageAndroid opens nothing; for example, pageAndroid=2 reaches
        // goByAction with id 2 and opens video publishing.
        if(!TextUtils.isEmpty(className)){
            if(Tools.isNumber(className)) goByAction(context,Integer.parseInt(className),param);
            else goByClassName(context,className);
        }
    }

    /**
     * Description 通过bean跳转页面
     */
    public static void goByDataBean(Context context, Object object) {
        // The object goes through Gson and then fastjson so any bean can be read by key, provided
        // its serialized names match page_type, jump_url, page_android and page_param.
        Gson gson = new Gson();
        String json = gson.toJson(object);
        JSONObject jsonObject = JSON.parseObject(json);
        if (null== jsonObject) return;
        if(jsonObject.containsKey("page_type")){
            int type=jsonObject.getInteger("page_type");
            // page_type 1 opens jump_url in a web view, 2 routes page_android as goByUrl does, and
            // 3 handles one Flutter route; other values do nothing.
            if (type == 1) {
                String url = jsonObject.getString("jump_url");
                // A null or empty jump_url, or one without the substring http, is ignored.
                if (url != null && !TextUtils.isEmpty(url) && url.contains("http")) {
                    if(url.contains("competition")){
                        ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();
                        // With no logged-in user, the competition page is not opened at all.
                        if(null==userInfo) return;
                        // The separator is & if the URL already has a query, otherwise ?; text
                        // fields are percent-encoded with Uri.encode.
                        url=url+(url.contains("?")?"&":"?")+"doctor_id="+UserManager.get().getDoctorId()+"&doctor_name="+Uri.encode(userInfo.getName())+"&hospital="+Uri.encode(userInfo.getHospital_name())+"&department="+Uri.encode(userInfo.getClinical_department())+"&title="+Uri.encode(userInfo.getTitle())+"&doctor_phone="+Uri.encode(userInfo.getPhone());
                        CommonWebViewActivity.start(context,  url, true);
                    }
                    else {
                        CommonWebViewActivity.start(context,  url, true);
                    }
                }
            } else if (type== 2) {
                if(jsonObject.containsKey("page_android")){
                    String className=jsonObject.getString("page_android");
                    // Same numeric or class-name split as goByUrl, but the parameter comes from
                    // page_param.
                    if(Tools.isNumber(className)) goByAction(context,Integer.parseInt(className),jsonObject.getString("page_param"));
                    else goByClassName(context,className);
                }
            } else if (type == 3) {
                if (jsonObject.containsKey("page_android")){
                    String className=jsonObject.getString("page_android");
                    // caseActivityList is the only name handled for page_type 3.
                    if(className.equals("caseActivityList")){
                        FlutterJumpUtil.nativeJumpToFlutter("caseActivityList",null);
                    }
                }
            }
        }
    }
}
