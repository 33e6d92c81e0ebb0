/*
 * Connects to MQTTService. When the service connects, the binder is cast to
 * MQTTService.CustomBinder, the service instance is kept for getMqttService, and the stored
 * message callback is handed to the service. setIGetMessageCallBack must be called before the
 * connection completes, because the callback is forwarded only at connect time.
 */
package com.evnonor.internet_hospital_doctor.common.mqtt;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class MyServiceConnection implements ServiceConnection {

    /**
     * Returns null until onServiceConnected has run.
     */
    public MQTTService getMqttService() {
        return mqttService;
    }

    private MQTTService mqttService;

    private IGetMessageCallBack IGetMessageCallBack;


    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast throws ClassCastException if the service returns a binder of any other type.
        MQTTService.CustomBinder binder = (MQTTService.CustomBinder) iBinder;
        mqttService = binder.getService();
        mqttService.setIGetMessageCallBack(IGetMessageCallBack);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    public void setIGetMessageCallBack(com.evnonor.internet_hospital_doctor.common.mqtt.IGetMessageCallBack IGetMessageCallBack) {
        this.IGetMessageCallBack = IGetMessageCallBack;
    }
}
