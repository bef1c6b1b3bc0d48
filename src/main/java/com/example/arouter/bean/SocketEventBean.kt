package com.example.arouter.bean

import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * 推送接收事件
 */
data class SocketEventBean(
        val topic: String, //发布或订阅的主题内容
        val message: MqttMessage// 返回体信息
)
