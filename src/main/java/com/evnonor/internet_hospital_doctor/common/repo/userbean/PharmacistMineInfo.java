package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * The pharmacist's "mine" header: statistics and user centre answer, fetched together.
 */
public class PharmacistMineInfo {
    private ResPharmacistInfo statistics;
    private ResUserCenter userCenter;

    public ResPharmacistInfo getStatistics() {
        return statistics;
    }

    public ResUserCenter getUserCenter() {
        return userCenter;
    }

    public PharmacistMineInfo(ResPharmacistInfo statistics, ResUserCenter userCenter) {
        this.statistics = statistics;
        this.userCenter = userCenter;
    }
}
