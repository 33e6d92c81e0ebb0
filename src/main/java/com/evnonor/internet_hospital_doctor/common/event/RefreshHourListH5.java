package com.evnonor.internet_hospital_doctor.common.event;

/** EventBus signal without payload: its subscribers only react to its arrival. */
public class RefreshHourListH5 {
}
