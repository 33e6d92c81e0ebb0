/*
 * Keeps one eagerly built instance, reached only through getIns, because the constructor is
 * private.
 */
package com.evnonor.internet_hospital_doctor.common.util;

public class TestManager {
    private static TestManager ins = new TestManager();

    private TestManager() {
    }

    public static TestManager getIns() {
        return ins;
    }

}
