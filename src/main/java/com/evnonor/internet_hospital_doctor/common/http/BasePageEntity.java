package com.evnonor.internet_hospital_doctor.common.http;

/**
 * Base of paged answers. Each subclass keeps its own code, desc, data and pagination fields and
 * hands code and desc over here, so HttpPageSubscriber can decide success or failure.
 */
public abstract class BasePageEntity {

    /**
     * The answer's status code; a code of three or more digits starting with 2 is a success.
     */
    protected abstract int getEntityCode();

    /**
     * The answer's status text, shown to the user on failure.
     */
    protected abstract String getEntityDesc();
}
