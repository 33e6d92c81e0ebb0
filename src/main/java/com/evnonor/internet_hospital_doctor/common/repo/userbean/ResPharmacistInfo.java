package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * The pharmacist's statistics; the same answer (same URL) as the doctor's statistics.
 */
public class ResPharmacistInfo extends ResDoctorStatistics {
}
