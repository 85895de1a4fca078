package com.zalreren.pethelper.util.deviceName

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

object Devices {

    private const val URL =
        "https://storage.googleapis.com/play_public/supported_devices.csv"

    /**
     * Devices names database parsed from CSV file from Url
     * @param url from which it will be downloaded
     *
     * @return List<Device> from CSV file
     */
    @Throws(IOException::class)
    fun get(url: String = URL): List<Device>  {
        // This call blocks on the network, so Android rejects it on the main thread.
        val devices: MutableList<Device> = ArrayList()
        // The file is decoded as UTF-16, and its first line is skipped as a header.
        BufferedReader(
            InputStreamReader(
                URL(url).openConnection().getInputStream(),
                "UTF-16"
            )
        ).use { br ->
            br.readLine() //Skip header
            br.forEachLine { line ->
                val tokens = line.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                // Trailing empty tokens are dropped. Lines that end up with other than four
                // fields, such as names containing commas, are skipped.
                if (tokens.size == 4) {
                    devices.add(Device(tokens[0], tokens[1], tokens[2], tokens[3]))
                }
            }
        }
        return devices
    }


}
