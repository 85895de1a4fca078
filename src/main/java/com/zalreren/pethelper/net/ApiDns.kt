/*
 * Resolves a host with the system resolver, putting IPv4 addresses ahead of IPv6 ones, and reports
 * a NullPointerException from the lookup as an UnknownHostException.
 */
package com.zalreren.pethelper.net

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

class ApiDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val result = ArrayList<InetAddress>()
            val addresses = InetAddress.getAllByName(hostname).toMutableList()
            // IPv4 addresses are moved to the front of the list
            for (address in addresses) {
                if (address is Inet4Address) {
                    // Each IPv4 address is inserted at index 0, so IPv4 addresses end up in
                    // reverse order: [A4, B4, C6] becomes [B4, A4, C6].
                    result.add(0, address)
                } else {
                    result.add(address)
                }
            }
            return result
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour").initCause(e) as Throwable
        }
    }
}
