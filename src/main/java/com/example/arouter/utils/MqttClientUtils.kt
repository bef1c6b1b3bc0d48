package com.example.arouter.utils

import android.content.Context
import com.example.arouter.bean.SocketEventBean
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * The app's one MQTT connection (live scores on "football" / "basketball", chat events on "chat").
 * Every instance works on the same client; each message that arrives is posted on EventBus as a
 * [SocketEventBean]. The broker is [serverUri], a setting ("mqtt.server.uri", default this machine).
 */
class MqttClientUtils {

    /**
     * Connects with the user name and token the API server gave; a connection already open is kept.
     */
    fun connectMQTT(userName: String, token: String, listener: IMqttActionListener) {
        val client = client()
        if (client.isConnected) {
            listener.onSuccess(null)
            return
        }
        val options = MqttConnectOptions().apply {
            this.userName = userName
            password = token.toCharArray()
            isCleanSession = true
            isAutomaticReconnect = true
            connectionTimeout = 10
        }
        try {
            client.connect(options, null, listener)
        } catch (e: MqttException) {
            listener.onFailure(null, e)
        }
    }

    fun subscribeMQTT(topic: String, qos: Int, listener: IMqttActionListener) {
        try {
            client().subscribe(topic, qos, null, listener)
        } catch (e: MqttException) {
            listener.onFailure(null, e)
        }
    }

    /**
     * Publishes when connected; a message sent while offline is dropped.
     */
    fun sendMsg(topic: String, msg: String, qos: Int) {
        val client = client()
        if (!client.isConnected) return
        try {
            client.publish(topic, msg.toByteArray(Charsets.UTF_8), qos, false)
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        var serverUri: String = System.getProperty("mqtt.server.uri", "tcp://127.0.0.1:1883")

        private var client: MqttAsyncClient? = null

        private val instance by lazy { MqttClientUtils() }

        fun getInstance(context: Context): MqttClientUtils = instance

        @Synchronized
        private fun client(): MqttAsyncClient {
            client?.takeIf { it.serverURI == serverUri }?.let { return it }
            return MqttAsyncClient(serverUri, "android_" + UUID.randomUUID(), MemoryPersistence()).apply {
                setCallback(object : MqttCallback {
                    override fun connectionLost(cause: Throwable?) {}

                    override fun messageArrived(topic: String, message: MqttMessage) {
                        EventBus.getDefault().post(SocketEventBean(topic, message))
                    }

                    override fun deliveryComplete(token: IMqttDeliveryToken?) {}
                })
                client = this
            }
        }
    }
}
