/*
 * Supplies user profiles to the NIM UI kit: one fixed system-message account gets a built-in
 * profile, and every other account is looked up by the default provider. The constructor builds
 * that profile once. Its avatar is an android.resource URI that points at the app's system logo
 * mipmap, so it can be loaded like any other avatar URI.
 */
package com.evnonor.internet_hospital_doctor.im.config;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import com.netease.nim.uikit.impl.provider.DefaultUserInfoProvider;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.evnonor.internet_hospital_doctor.R;

import java.util.Map;

/**
 * 为系统消息账号提供固定的用户信息，其余账号交给默认实现
 */

public class UserInfoProvider extends DefaultUserInfoProvider {
    private Context mContext;
    /**
     * Built once in the constructor and returned for every lookup of the fixed account. Its
     * account, name and signature all return the same string that getUserInfo matches on.
     */
    private NimUserInfo systemMsgUserInfo;

    public UserInfoProvider(Context context) {
        mContext = context;
        // The URI is resolved here, before the anonymous class is created, so getAvatar returns
        // the captured value and does not query Resources on each call.
        String sysMsgIcon = getUriFromDrawableRes(context, R.mipmap.ic_sys_logo);
        systemMsgUserInfo = new NimUserInfo() {
            @Override
            public String getSignature() {
                return "系统消息";
            }

            @Override
            public GenderEnum getGenderEnum() {
                return GenderEnum.UNKNOWN;
            }

            @Override
            public String getEmail() {
                return "";
            }

            @Override
            public String getBirthday() {
                return "";
            }

            @Override
            public String getMobile() {
                return "";
            }

            @Override
            public String getExtension() {
                return "";
            }

            @Override
            public String getAccount() {
                return "系统消息";
            }

            @Override
            public String getName() {
                return "系统消息";
            }

            @Override
            public String getAvatar() {
                return sysMsgIcon;
            }

            @Override
            public Map<String, Object> getExtensionMap() {
                // This returns null, not an empty map, so any caller that reads the extension map
                // of this profile must handle null.
                return null;
            }
        };
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        // The literal comes first, so a null account returns false instead of throwing and falls
        // through to the default provider. The match is exact, so any other spelling also falls
        // through.
        if ("系统消息".equals(account)) {
            return systemMsgUserInfo;
        }
        return super.getUserInfo(account);
    }

    /**
     * 安卓本地资源转Uri
     */
    private String getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
    }
}
