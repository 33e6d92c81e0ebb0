/*
 * Implements LocationProvider with empty bodies, so requesting a location and opening a map both
 * do nothing.
 */
package com.netease.nim.doctor.session;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * 地理位置信息提供者，目前不提供位置选择和地图展示。
 */
public class NimDemoLocationProvider implements LocationProvider {

    /**
     * The callback is never invoked, so a caller waiting for a location gets no result.
     */
    public void requestLocation(final Context context, final LocationProvider.Callback callback) {
    }

    public void openMap(final Context context, double latitude, double longitude, String address) {
    }
}
