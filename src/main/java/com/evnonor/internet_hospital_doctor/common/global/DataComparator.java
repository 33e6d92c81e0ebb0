/*
 * Orders objects by their toString() text, so Integer 10 sorts before 9.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import java.util.Comparator;

public class DataComparator<T> implements Comparator<T> {
    @Override
    public int compare(T o1, T o2) {
        return o1.toString().compareTo(o2.toString());
    }
}
