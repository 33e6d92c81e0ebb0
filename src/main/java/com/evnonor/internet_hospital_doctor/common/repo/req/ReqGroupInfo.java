package com.evnonor.internet_hospital_doctor.common.repo.req;

public class ReqGroupInfo {
    public String name;

    /**
     * The name is stored as given. Null or empty is not rejected here.
     */
    public ReqGroupInfo(String name) {
        this.name = name;
    }

}
