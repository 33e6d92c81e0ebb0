/*
 * Holds profile fields, including language, portrait and image_type, as public fields without
 * accessors; profession and clinical_department_id are ints that default to 0.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqUserProfile {

    public String name;
    public int profession;
    public String province;
    public String city;
    public String hospital_name;
    public int clinical_department_id;
    public String title;
    public String language;
    public String be_adapt_at;
    public String description;
    public String portrait;
    public String image_type;

}
