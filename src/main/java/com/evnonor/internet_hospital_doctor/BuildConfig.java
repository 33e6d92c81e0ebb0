package com.evnonor.internet_hospital_doctor;

/**
 * Build constants that Gradle would generate; the Maven build keeps them here.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.evnonor.internet_hospital_doctor";
    public static final String VERSION_NAME = "3.27.0";
    /**
     * The alpha (test) flavour shows the server switch on the login screen.
     */
    public static final boolean IS_ALPHA = false;
    public static final boolean WECHAT_MINI_PROGRAM_RELEASE = true;
}
