package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.CertificatesInfoContract;

/**
 * The certificate screen only picks and uploads pictures through the shared services, so it asks
 * nothing of its own from the server.
 */
public class CertificatesInfoModel extends MVPModel implements CertificatesInfoContract.Model {
}
