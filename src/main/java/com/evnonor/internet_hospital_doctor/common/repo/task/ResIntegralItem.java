/*
 * Builds one integral summary row for a multi-type list, with a fixed item type of 2. type selects
 * the heading text and integral supplies the completed figure.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ResIntegralItem implements MultiItemEntity {
    public int type;
    public float integral;
    public float integral_completed;

    public String month;

    public ResIntegralItem() {
    }

    public ResIntegralItem(int type, float integral, String month) {
        this.type = type;
        this.integral = integral;
        this.month = month;
    }

    public ResIntegralItem(int type, float integral, float integral_completed, String month) {
        this.type = type;
        this.integral = integral;
        this.integral_completed = integral_completed;
        this.month = month;
    }

    /**
     * Types 1, 2 and 3 map to the service, activity and task headings. Any other value returns an
     * empty string.
     */
    public String getTitle() {
        switch (type) {
            case 1:
                return "服务工分";
            case 2:
                return "活动工分";
            case 3:
                return "任务工分";
            default:
                return "";
        }
    }

    /**
     * A float concatenates in its Java form, so an integral of 12 displays as 已完成：12.0.
     */
    public String getContent() {
        return "已完成：" + integral;
    }


    @Override
    public int getItemType() {
        return 2;
    }
}
