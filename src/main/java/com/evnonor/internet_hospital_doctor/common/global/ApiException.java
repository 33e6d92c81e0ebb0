package com.evnonor.internet_hospital_doctor.common.global;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * A reply the server answered with a failure code. It keeps the whole reply so subscribers can
 * show the server's code and desc and log the request it came from.
 */
public class ApiException extends RuntimeException {

    private final BaseApiEntity<?> apiEntity;

    public ApiException(BaseApiEntity<?> apiEntity) {
        super(apiEntity == null ? null : apiEntity.getDesc());
        this.apiEntity = apiEntity;
    }

    public BaseApiEntity<?> getApiEntity() {
        return apiEntity;
    }
}
