package com.midatix.findmycar.util

import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

object DeviceInfoProvider {

    /**
     * Check to see Android device's OS version
     */
    fun getOSVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Check to see Android device's name
     */
    fun getDeviceName(): String {
        // Brand and model are joined by a single space.
        return "${Build.BRAND} ${Build.MODEL}"
    }

    /**
     * Check to see Android device's Model name
     */
    fun getModelName(): String {
        return Build.MODEL
    }
    /**
     * Check to see Android device's LAN IP address
     */
    fun getLocalIpAddress(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                val enumIpAddr = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {

                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }

        return ""
    }
    /**
     * Check to see which terminal the app is running on
     */
    fun getDeviceType(): String {
        return "A"
    }
}
