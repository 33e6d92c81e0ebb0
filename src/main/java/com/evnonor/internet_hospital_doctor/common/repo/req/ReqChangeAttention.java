/*
 * Wraps one public boolean attention flag, given at construction.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

public class ReqChangeAttention {
    // 是否关注
    public boolean is_attention;

    public ReqChangeAttention(boolean is_attention) {
        this.is_attention = is_attention;
    }
}
