/*
 * Keeps one MQTT connection alive for the life of the service and routes messages between the
 * broker and the app. onCreate registers for subscribe events before starting an asynchronous
 * connect, so topics requested while connecting are collected in a shared set. Every completed
 * connect or reconnect subscribes that whole set again. Paho's threads decode incoming payloads,
 * which go to the bound callback and, when toEvent can read them, onto EventBus. A first connect
 * that fails is retried through a main-thread handler. onDestroy stops events and retries before
 * closing the client.
 */
package com.evnonor.internet_hospital_doctor.common.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.event.MQTTEvent;
import com.evnonor.internet_hospital_doctor.common.event.MQTTSubscribeEvent;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import sj.mblog.L;

/**
 * Keeps one MQTT connection to the message broker while it is bound. Screens ask for topics by
 * posting {@link MQTTSubscribeEvent} (action 1 subscribes, 0 unsubscribes); each message that
 * arrives is handed to the {@link IGetMessageCallBack} as text and posted as an {@link MQTTEvent}
 * when it reads as one ({"event":1,"extend":1234}; a bare number is a watch count).
 * The broker address is the setting {@link #KEY_BROKER_URL}, loopback by default.
 */
public class MQTTService extends Service {

    /**
     * Read only by connect, which runs only from onCreate, so a changed broker URL takes effect
     * when the service is next created.
     */
    public static final String KEY_BROKER_URL = "mqttBrokerUrl";
    public static final String DEFAULT_BROKER_URL = "tcp://127.0.0.1:1883";

    /**
     * QoS 1 is at-least-once delivery, so a message can arrive more than once.
     */
    private static final int QOS = 1;
    /** Wait before a first connect that failed is tried again (Paho's automatic reconnect only follows a lost connection). */
    static final long RETRY_DELAY_MS = 10_000;

    /** Topics asked for; subscribed again after every (re)connect. */
    private final Set<String> topics = ConcurrentHashMap.newKeySet();
    /**
     * Retry runnables are posted here so that onDestroy can cancel any pending retry with
     * removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until connect builds it, after onDestroy, and for good if the client could not be
     * constructed.
     */
    private MqttAsyncClient client;
    /**
     * Set through the binder and may be null, in which case messages only reach EventBus.
     */
    private IGetMessageCallBack iGetMessageCallBack;

    /**
     * Returned from onBind so a bound component can reach this service object, for example to
     * install the message callback.
     */
    public class CustomBinder extends Binder {
        public MQTTService getService() {
            return MQTTService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before connect ensures no subscribe request is missed: topics that arrive
        // while the connection is pending are stored and subscribed in connectComplete.
        EventBus.getDefault().register(this);
        connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new CustomBinder();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels a pending connect retry so it cannot run on a client that is about to be closed.
        handler.removeCallbacksAndMessages(null);
        if (client != null) {
            try {
                if (client.isConnected()) {
                    // Waits at most 2000 ms for the disconnect. An MqttException is only logged,
                    // and client is still set to null.
                    client.disconnect().waitForCompletion(2000);
                }
                client.close();
            } catch (MqttException e) {
                L.e("mqtt close: " + e.getMessage());
            }
            client = null;
        }
        super.onDestroy();
    }

    public void setIGetMessageCallBack(IGetMessageCallBack iGetMessageCallBack) {
        this.iGetMessageCallBack = iGetMessageCallBack;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSubscribeEvent(MQTTSubscribeEvent event) {
        if (event == null || TextUtils.isEmpty(event.topic)) {
            return;
        }
        if (event.action == 1) {
            // The topic is stored even while disconnected, and the next connectComplete subscribes
            // it. Adding it twice keeps one entry.
            topics.add(event.topic);
            if (isConnected()) {
                subscribe(event.topic);
            }
        } else {
            // Removed before unsubscribing so that a reconnect in between does not subscribe it
            // again.
            topics.remove(event.topic);
            if (isConnected()) {
                try {
                    client.unsubscribe(event.topic);
                } catch (MqttException e) {
                    L.e("mqtt unsubscribe " + event.topic + ": " + e.getMessage());
                }
            }
        }
    }

    private void connect() {
        String broker = SharedPreUtil.getString(this, KEY_BROKER_URL, DEFAULT_BROKER_URL);
        // An empty stored value falls back to the loopback default, just as a missing one does.
        if (TextUtils.isEmpty(broker)) {
            broker = DEFAULT_BROKER_URL;
        }
        try {
            // A fresh random client id is used on each creation, and MemoryPersistence means
            // in-flight QoS 1 state does not outlive the process.
            client = new MqttAsyncClient(broker, MqttAsyncClient.generateClientId(), new MemoryPersistence());
            // The callback is set before connect so that connectComplete also fires for the first
            // connection.
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    for (String topic : topics) {
                        subscribe(topic);
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    // Only logged, because setAutomaticReconnect(true) makes Paho reconnect by
                    // itself after a lost connection.
                    L.e("mqtt connection lost: " + (cause == null ? "" : cause.getMessage()));
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // The topic is ignored, so every subscribed topic takes the same path. The
                    // payload is read as UTF-8 on Paho's thread, and the callback and EventBus
                    // post run there.
                    onMessage(new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(30);
            // onSuccess is empty because subscribing is done in connectComplete.
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    L.e("mqtt connect failed: " + (exception == null ? "" : exception.getMessage()));
                    // Captured in a local because inside the lambda this would mean the service
                    // rather than the listener. Reusing the listener makes each failure schedule
                    // another attempt RETRY_DELAY_MS later, until one succeeds or onDestroy
                    // cancels it.
                    IMqttActionListener retry = this;
                    handler.postDelayed(() -> {
                        try {
                            if (client != null) {
                                client.connect(options, null, retry);
                            }
                        } catch (MqttException e) {
                            L.e("mqtt connect: " + e.getMessage());
                        }
                    }, RETRY_DELAY_MS);
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            // IllegalArgumentException covers a malformed broker URL, which leaves client null. No
            // retry is scheduled from this catch.
            L.e("mqtt connect: " + e.getMessage());
        }
    }

    /**
     * A failed subscribe is only logged; the topic stays in the set and is tried again on the next
     * connectComplete.
     */
    private void subscribe(String topic) {
        try {
            client.subscribe(topic, QOS);
        } catch (MqttException e) {
            L.e("mqtt subscribe " + topic + ": " + e.getMessage());
        }
    }

    private void onMessage(String text) {
        // The callback gets the raw text even when toEvent yields no event.
        if (iGetMessageCallBack != null) {
            iGetMessageCallBack.setMessage(text);
        }
        MQTTEvent event = toEvent(text);
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    /** Reads {"event":n,"extend":x} or a bare watch count; anything else is no event. */
    static MQTTEvent toEvent(String text) {
        // Examples: {"event":1,"extend":1234} gives MQTTEvent(1, 1234). " 57 " is trimmed and
        // gives MQTTEvent(LIVE_WATCH_COUNT, 57). "{}", "abc" and "" give null.
        if (text == null) {
            return null;
        }
        String s = text.trim();
        try {
            if (s.startsWith("{")) {
                JSONObject o = JSON.parseObject(s);
                Integer type = o.getInteger("event");
                if (type == null) {
                    return null;
                }
                Object extend = o.get("extend");
                // A numeric extend becomes an int, so 12.7 becomes 12. Strings or objects pass
                // through unchanged, and a missing extend is null.
                if (extend instanceof Number) {
                    extend = ((Number) extend).intValue();
                }
                return new MQTTEvent(type, extend);
            }
            return new MQTTEvent(MQTTEvent.LIVE_WATCH_COUNT, Integer.parseInt(s));
        } catch (RuntimeException e) {
            L.e("mqtt message not read: " + s);
            return null;
        }
    }
}
