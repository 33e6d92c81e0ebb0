/*
 * Holds an extra setup entry point whose provide method does no work.
 */
package com.netease.nim.doctor.config;

/**
 * 其他辅助设置
 */
public class ExtraOptions {

    public static void provide() {
    }
}
