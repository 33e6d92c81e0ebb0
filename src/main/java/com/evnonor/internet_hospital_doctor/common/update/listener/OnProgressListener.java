/*
 * The single callback through which download progress is reported.
 */
package com.evnonor.internet_hospital_doctor.common.update.listener;

public interface OnProgressListener {

    void update(long read, long count, long contentLength, boolean done);
}
