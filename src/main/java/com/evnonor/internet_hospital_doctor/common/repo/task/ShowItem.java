package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * One chip of the usage/frequency picker: its text and whether it is the chosen one.
 */
public class ShowItem {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
