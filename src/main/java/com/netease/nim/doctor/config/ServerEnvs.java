package com.netease.nim.doctor.config;

/**
 * 支持编译期 测试/线上 切换
 */
final class ServerEnvs {
    /**
     *  NOTICE:
     *      测试服务器：   SERVER = ServerConfig.ServerEnv.TEST;
     *      线上服务器：   SERVER = ServerConfig.ServerEnv.REL;
     */
    static final ServerConfig.ServerEnv SERVER = ServerConfig.ServerEnv.REL;       // App正式server
}
