/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk;

/** Result codes handed to RequestCallback.onFailed by the local services. */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EPASSWORD = 302;
    int RES_ENONEXIST = 404;
    int RES_EXCEPTION = 1000;
    int RES_TEAM_ENOTEXIST = 803;
}
