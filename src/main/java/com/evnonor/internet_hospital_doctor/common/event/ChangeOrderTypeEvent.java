package com.evnonor.internet_hospital_doctor.common.event;

/** Filter chosen for the order list: search text (may be null) and the two filter ids. */
public class ChangeOrderTypeEvent {

    private String search;
    private int isFree;
    private int type;

    public ChangeOrderTypeEvent(String search, int isFree, int type) {
        this.search = search;
        this.isFree = isFree;
        this.type = type;
    }

    public String getSearch() {
        return search;
    }

    public int isFree() {
        return isFree;
    }

    public int getType() {
        return type;
    }
}
