/*
 * Starts a mosquitto process on a loopback port and returns only once that port accepts TCP
 * connections, so callers can connect at once. stop kills the process and waits for it to exit,
 * freeing the port for a restart in the same place.
 */
package com.evnonor.internet_hospital_doctor.common.mqtt;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

/** Debian's mosquitto on a free loopback port, for the tests; stop() ends the process it started. */
public final class MqttBroker {

    private final Process process;
    public final int port;
    public final String url;

    private MqttBroker(Process process, int port) {
        this.process = process;
        this.port = port;
        this.url = "tcp://127.0.0.1:" + port;
    }

    public static MqttBroker start() throws IOException, InterruptedException {
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed again so the broker
        // can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        return start(port);
    }

    /** A broker on this port, as one that comes back where it was. */
    public static MqttBroker start(int port) throws IOException, InterruptedException {
        // Uses the absolute path when that file is executable; otherwise the name is looked up on
        // PATH.
        String exe = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        Process p = new ProcessBuilder(exe, "-p", String.valueOf(port)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls for up to 10 seconds, with a 200 ms connect timeout and 50 ms pauses; the first
        // accepted connection means the broker is listening.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return new MqttBroker(p, port);
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        // If the port never opened, the process is killed before the error is thrown, so no broker
        // is left running.
        p.destroy();
        throw new IOException("mosquitto did not start (apt-get install -y mosquitto)");
    }

    public void stop() {
        process.destroy();
        try {
            process.waitFor(5, TimeUnit.SECONDS); // its port is free again
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
