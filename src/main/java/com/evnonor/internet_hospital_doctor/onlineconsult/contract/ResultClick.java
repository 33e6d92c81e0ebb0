/*
 * Single-method callback that hands an int result code to its implementer.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

public interface ResultClick {
    void setClickResult(int resultCode);
}
