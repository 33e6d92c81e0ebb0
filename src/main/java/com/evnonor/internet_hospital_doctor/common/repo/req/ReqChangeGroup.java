/*
 * Wraps one public int group_id, given at construction; no setter.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

public class ReqChangeGroup {
    public int group_id;

    public ReqChangeGroup(int group_id) {
        this.group_id = group_id;
    }

}
