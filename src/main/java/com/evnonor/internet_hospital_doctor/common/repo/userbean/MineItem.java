/*
 * Pairs a display label with an int resource id; the red-point flag starts false until assigned.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class MineItem {
    public String itemName;
    public int resId;
    public boolean isShowRedPoint;

    public MineItem(String itemName, int resId) {
        this.itemName = itemName;
        this.resId = resId;
    }
}
