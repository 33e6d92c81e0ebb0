package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row under a patient (PatientItem) in the expandable patient lists. The lists show groups
 * and patients only, so no Person rows are ever added.
 */
public class Person implements MultiItemEntity {
    public static final int TYPE_LEVEL_2 = 2;

    @Override
    public int getItemType() {
        return TYPE_LEVEL_2;
    }
}
