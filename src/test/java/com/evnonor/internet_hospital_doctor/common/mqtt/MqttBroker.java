package com.evnonor.internet_hospital_doctor.common.mqtt;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** Debian's mosquitto on a free loopback port, for the tests; stop() ends the process it started. */
public final class MqttBroker {

    private final Process process;
    public final String url;

    private MqttBroker(Process process, int port) {
        this.process = process;
        this.url = "tcp://127.0.0.1:" + port;
    }

    public static MqttBroker start() throws IOException, InterruptedException {
        String exe = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Process p = new ProcessBuilder(exe, "-p", String.valueOf(port)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return new MqttBroker(p, port);
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        p.destroy();
        throw new IOException("mosquitto did not start (apt-get install -y mosquitto)");
    }

    public void stop() {
        process.destroy();
    }
}
