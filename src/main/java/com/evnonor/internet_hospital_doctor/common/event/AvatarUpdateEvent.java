package com.evnonor.internet_hospital_doctor.common.event;

/** Posted when the doctor's portrait changed; carries the new portrait url. */
public class AvatarUpdateEvent {

    public String avatar;

    public AvatarUpdateEvent(String avatar) {
        this.avatar = avatar;
    }
}
