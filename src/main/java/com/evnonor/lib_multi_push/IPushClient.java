package com.evnonor.lib_multi_push;

/**
 * The push channel in use on this device, as the app sees it: binds the signed-in account so
 * pushes addressed to it reach this device.
 */
public interface IPushClient {

    void bindAccount(String account);

    void unbindAccount(String account);
}
