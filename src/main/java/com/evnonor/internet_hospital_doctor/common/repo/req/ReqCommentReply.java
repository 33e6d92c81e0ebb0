/*
 * Carries one reply text string; the field is public yet also has accessors, and the getter may
 * return null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

public class ReqCommentReply {

    /* {
            "content_src": "string"
        }*/

    public String content_src;

    public String getContent_src() {
        return content_src;
    }

    public void setContent_src(String content_src) {
        this.content_src = content_src;
    }
}
