/*
 * Reports a download's outcome; progress and start default to no-ops, so implementers supply only
 * success and failure.
 */
package com.evnonor.internet_hospital_doctor.common.manager;

import java.io.File;

public interface DownloadCallback {
    void onSuccess(File downloadedFile);
    void onFailure(String error);
    default void onProgress(int progress) { }
    default void onStart(long totalSize) { }
}
