package com.evnonor.internet_hospital_doctor.livebroadcast.view;

/**
 * 日程: the broadcast's schedule images.
 */
public class LiveBroadcastScheduleFragment extends LiveBroadcastImagesFragment {
}
