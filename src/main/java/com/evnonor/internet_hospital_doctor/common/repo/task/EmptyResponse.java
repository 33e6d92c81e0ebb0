package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer without payload (delete, change, add): only code, msg and desc count.
 */
public class EmptyResponse extends BaseApiEntity<Object> {
}
