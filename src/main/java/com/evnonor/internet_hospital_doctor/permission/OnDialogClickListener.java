package com.evnonor.internet_hospital_doctor.permission;

/**
 * 描述: 自定义对话框Click接口
 */
public interface OnDialogClickListener {

    /**
     * 确定点击
     */
    void onPositive();

    /**
     * 取消点击
     */
    void onCancel();
}
