/*
 * Runs MQTTService under Robolectric against a real local broker process. It checks, through
 * EventBus, that MQTTSubscribeEvent requests decide which published messages come back as
 * MQTTEvent. setUp starts the broker on a free port and stores its URL under
 * MQTTService.KEY_BROKER_URL before any service is built; tearDown destroys the service before
 * stopping the broker. Events arrive on other threads, so onEvent fills a blocking queue that the
 * tests poll with timeouts. The last test calls the static toEvent parser directly and needs no
 * broker.
 */
package com.evnonor.internet_hospital_doctor.common.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.event.MQTTEvent;
import com.evnonor.internet_hospital_doctor.common.event.MQTTSubscribeEvent;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The live screen's watch topic: MQTTService subscribes as MQTTSubscribeEvent asks and posts what the broker delivers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MQTTServiceTest {

    /**
     * The same string is used to subscribe and to publish, so a delivery proves the subscription
     * reached the broker.
     */
    private static final String TOPIC = "internet_hospital/doctor/live/watch/7";

    private MqttBroker broker;
    private ServiceController<MQTTService> controller;
    /**
     * Filled from EventBus callbacks on the client's threads; the thread-safe queue lets the test
     * thread block in poll until an event comes or the timeout passes.
     */
    private final BlockingQueue<MQTTEvent> events = new LinkedBlockingQueue<>();
    /**
     * Raw payloads handed to the connection's message callback, kept apart from parsed events so
     * both paths are checked.
     */
    private final BlockingQueue<String> texts = new LinkedBlockingQueue<>();

    @Subscribe
    public void onEvent(MQTTEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        broker = MqttBroker.start();
        // Stored before any service is created so that the service connects to this test's broker.
        SharedPreUtil.putString(RuntimeEnvironment.getApplication(), MQTTService.KEY_BROKER_URL, broker.url);
        // From here onEvent receives every MQTTEvent posted; tearDown unregisters it so later
        // tests see no stray events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // controller stays null in tests that never build the service, such as the parser test, so
        // destroy is skipped.
        if (controller != null) controller.destroy();
        broker.stop();
    }

    private MQTTService bindService() throws InterruptedException {
        controller = Robolectric.buildService(MQTTService.class).create();
        MyServiceConnection connection = new MyServiceConnection();
        connection.setIGetMessageCallBack(texts::add);
        // Hands the binder from onBind to onServiceConnected, the call bindService would make, so
        // the callback set above is wired to this service instance.
        connection.onServiceConnected(null, controller.get().onBind(new Intent()));
        assertSame(controller.get(), connection.getMqttService());
        // Waits up to 10 seconds, in 20 ms steps, for the asynchronous connect; the message below
        // names the URL that was tried.
        long end = System.currentTimeMillis() + 10000;
        while (!controller.get().isConnected() && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue("not connected to " + broker.url, controller.get().isConnected());
        return controller.get();
    }

    private void publish(String payload, boolean retained) throws Exception {
        // A separate short-lived client with in-memory persistence publishes at QoS 1, so the
        // message goes through the broker and not through the service under test.
        MqttClient publisher = new MqttClient(broker.url, MqttClient.generateClientId(), new MemoryPersistence());
        publisher.connect();
        publisher.publish(TOPIC, payload.getBytes(StandardCharsets.UTF_8), 1, retained);
        publisher.disconnect();
        publisher.close();
    }

    @Test
    public void subscribedTopicDeliversWatchCountAndLiveStart() throws Exception {
        bindService();
        publish("{\"event\":1,\"extend\":12345}", true); // retained: arrives as soon as the subscription is made
        // Flag 1 asks for a subscription; the unsubscribe further down posts flag 0 for the same
        // topic.
        EventBus.getDefault().post(new MQTTSubscribeEvent(1, TOPIC));

        MQTTEvent watch = events.poll(10, TimeUnit.SECONDS);
        assertEquals(MQTTEvent.LIVE_WATCH_COUNT, watch.event);
        assertEquals(12345, (int) watch.extend);
        assertEquals("{\"event\":1,\"extend\":12345}", texts.poll(5, TimeUnit.SECONDS));

        publish("{\"event\":2,\"extend\":1}", false);
        MQTTEvent start = events.poll(10, TimeUnit.SECONDS);
        assertEquals(MQTTEvent.LIVE_START, start.event);
        assertEquals(1, (int) start.extend);

        // After the unsubscribe (what the live screen posts in onDestroy) nothing more arrives.
        EventBus.getDefault().post(new MQTTSubscribeEvent(0, TOPIC));
        // Gives the unsubscribe time to reach the broker; without the pause the next message could
        // still be delivered and the null check would fail.
        Thread.sleep(500);
        // A bare number parses as a watch-count event (see toEvent("42")), so any delivery would
        // show up in events.
        publish("88", false);
        assertNull(events.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void unreachableBrokerLeavesServiceUsableButDisconnected() throws Exception {
        // With the broker stopped first, the service's connect is refused from the start.
        broker.stop();
        controller = Robolectric.buildService(MQTTService.class).create();
        EventBus.getDefault().post(new MQTTSubscribeEvent(1, TOPIC)); // kept for when a connection comes
        Thread.sleep(300);
        // Checks only that creating the service and asking for a subscription with no broker
        // leaves it disconnected.
        assertFalse(controller.get().isConnected());
    }

    @Test
    public void brokerReachedOnlyAfterTheFirstConnectFailedIsConnectedAndSubscribed() throws Exception {
        broker.stop();
        controller = Robolectric.buildService(MQTTService.class).create(); // its first connect is refused
        EventBus.getDefault().post(new MQTTSubscribeEvent(1, TOPIC));
        Thread.sleep(300);
        // Restarts on the same port, so the URL stored in setUp still points at it.
        broker = MqttBroker.start(broker.port); // the broker comes up where it was
        long end = System.currentTimeMillis() + 10000;
        while (!controller.get().isConnected() && System.currentTimeMillis() < end) {
            // Advances the main looper by the retry delay so a reconnect scheduled there runs; the
            // sleep gives the connect attempt on other threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MQTTService.RETRY_DELAY_MS));
            Thread.sleep(50);
        }
        assertTrue("not connected to " + broker.url, controller.get().isConnected());
        // The subscribe request was posted while disconnected, so receiving extend 7 shows it took
        // effect after the late connect.
        publish("{\"event\":1,\"extend\":7}", true);
        MQTTEvent watch = events.poll(10, TimeUnit.SECONDS);
        assertEquals(7, (int) watch.extend);
    }

    @Test
    public void messagesReadAsEventsOnlyWhenTheyAreOne() {
        // A bare number with surrounding whitespace reads as a watch count with the number as
        // extend. JSON with an event field keeps that event. JSON without one, non-numeric text
        // and null all give null.
        assertEquals(MQTTEvent.LIVE_WATCH_COUNT, MQTTService.toEvent(" 42 ").event);
        assertEquals(42, (int) MQTTService.toEvent("42").extend);
        assertEquals(MQTTEvent.LIVE_START, MQTTService.toEvent("{\"event\":2,\"extend\":1}").event);
        assertNull(MQTTService.toEvent("{\"count\":3}"));
        assertNull(MQTTService.toEvent("not a number"));
        assertNull(MQTTService.toEvent(null));
    }
}
