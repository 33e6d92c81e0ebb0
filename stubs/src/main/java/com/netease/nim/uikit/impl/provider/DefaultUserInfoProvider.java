/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.impl.provider;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ServerDirectory;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The kit's user-info provider. An account's profile is a local one, made on first use and kept; its
 * name is the one the IM server holds for the account (NIMClient.getServerDirectory), else the account.
 */
public class DefaultUserInfoProvider implements IUserInfoProvider {
    private final Map<String, NimUserInfo> cache = new HashMap<>();

    @Override
    public NimUserInfo getUserInfo(String account) {
        if (account == null) {
            return null;
        }
        synchronized (cache) {
            NimUserInfo info = cache.get(account);
            if (info == null) {
                info = new LocalUserInfo(account);
                cache.put(account, info);
            }
            return info;
        }
    }

    @Override
    public boolean hasUser(String account) {
        synchronized (cache) {
            return cache.containsKey(account);
        }
    }

    private static class LocalUserInfo implements NimUserInfo {
        private final String account;

        LocalUserInfo(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            ServerDirectory server = NIMClient.getServerDirectory();
            String name = server == null ? null : server.userName(account);
            return name == null ? account : name;
        }

        @Override
        public String getAvatar() {
            return null;
        }

        @Override
        public String getSignature() {
            return null;
        }

        @Override
        public GenderEnum getGenderEnum() {
            return GenderEnum.UNKNOWN;
        }

        @Override
        public String getEmail() {
            return null;
        }

        @Override
        public String getBirthday() {
            return null;
        }

        @Override
        public String getMobile() {
            return null;
        }

        @Override
        public String getExtension() {
            return null;
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            return null;
        }
    }
}
