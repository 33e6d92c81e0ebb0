/*
 * A row for a multi-type list adapter that implements MultiItemEntity. getItemType returns
 * whatever setItemType stored, and the adapter picks the row layout from that value.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the Chinese-medicine prescription grid: a drug line (item type 1) or the closing usage line (item type 2).
 */
public class EastSimpleBean implements MultiItemEntity {
    private String name;
    /**
     * Kept as text rather than a number.
     */
    private String count;
    private String usageDesc;
    private String desc;
    /**
     * Starts at 0, which is neither of the two row types. Call setItemType before the row reaches
     * the adapter.
     */
    private int itemType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
