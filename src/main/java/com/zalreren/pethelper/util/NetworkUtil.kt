/*
 * Reads the active network through ConnectivityManager's capabilities and the SIM operator through
 * TelephonyManager. When a service, the active network or its capabilities are missing, each
 * member falls back to a no-connection answer (false, "NONE" or an empty string) instead of null.
 */
package com.zalreren.pethelper.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

import com.zalreren.pethelper.app.PetApplication

/**
 * Network state for the request headers and the cache.
 */
object NetworkUtil {

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // Having the INTERNET capability is enough to count as available; NET_CAPABILITY_VALIDATED
        // is not checked, so a network that cannot actually reach the internet still counts.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET", or "NONE" without a connection.
     */
    fun getNetWorkTypeName(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NONE"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
        // The transports are checked in order, so a network with both Wi-Fi and cellular reports
        // "WIFI". Other transports, such as Bluetooth, fall through to "NONE" even while
        // connected.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "NONE"
        }
    }

    /**
     * The SIM operator's name, empty without a SIM.
     */
    val cellularOperatorName: String
        get() {
            val tm = PetApplication.mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return tm?.simOperatorName ?: ""
        }
}
