/*
 * Describes server environments and reports whether the build constant selects the test one.
 */
package com.netease.nim.doctor.config;

public final class ServerConfig {
    public static boolean testServer() {
        // ServerEnvs.SERVER is a static final constant, so this result is fixed for each build.
        return ServerEnvs.SERVER == ServerEnv.TEST;
    }

    /**
     * 服务器环境类型
     */
    public enum ServerEnv {
        TEST("t"),          // test
        PRE_REL("p"),       // pre-release
        REL("r");           // release

        ServerEnv(String tag) {
            this.tag = tag;
        }

        String tag;
    }
}
