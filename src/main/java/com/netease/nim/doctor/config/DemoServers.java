/*
 * Picks the app server's API base URL from the build-time environment and derives the chat room
 * endpoint from it.
 */
package com.netease.nim.doctor.config;

/**
 * Servers API, App Server
 */
public class DemoServers {

    // 测试API服务器地址
    private static final String API_SERVER_TEST = "http://apptest.demo-server.example/api/";      //试用

    // 线上API服务器地址
    private static final String API_SERVER = "https://app.demo-server.example/api/";           //正式

    /**
     * 获得测试/线上服务器
     */
    public static String apiServer() {
        // Only TEST selects the test URL; PRE_REL and REL both use production.
        return ServerConfig.testServer() ? API_SERVER_TEST : API_SERVER;
    }

    public static String chatRoomAPIServer() {
        return apiServer() + "chatroom/";
    }
}
