package com.evnonor.internet_hospital_doctor.common.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Drug count per group, carried between the prescription screens in an Intent. */
public class SerializableMap implements Serializable {

    private Map<String, Integer> map = new HashMap<>();

    public Map<String, Integer> getMap() {
        return map;
    }

    public void setMap(Map<String, Integer> map) {
        this.map = map;
    }
}
