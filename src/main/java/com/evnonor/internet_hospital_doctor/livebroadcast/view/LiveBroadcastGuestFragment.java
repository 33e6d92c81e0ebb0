package com.evnonor.internet_hospital_doctor.livebroadcast.view;

/**
 * 嘉宾: the broadcast's guest images.
 */
public class LiveBroadcastGuestFragment extends LiveBroadcastImagesFragment {
}
