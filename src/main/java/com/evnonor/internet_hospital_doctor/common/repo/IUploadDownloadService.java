package com.evnonor.internet_hospital_doctor.common.repo;

/**
 * Upload and download service of the models; no request is declared on it yet.
 */
public interface IUploadDownloadService {
}
