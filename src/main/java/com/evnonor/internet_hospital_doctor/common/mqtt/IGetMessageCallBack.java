/*
 * Single-method callback that takes one message string; MyServiceConnection passes it to the bound
 * MQTTService.
 */
package com.evnonor.internet_hospital_doctor.common.mqtt;

/*
 *  返回订阅消息
 */
public interface IGetMessageCallBack {

    void setMessage(String message);

}
