/*
 * Command-line entry point that builds a DatabaseGenerator from Devices.get() and runs its
 * generate step.
 */
package com.zalreren.pethelper.util.deviceName

import java.io.IOException

class Generator {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun main(args: Array<String>) {
            val gen = DatabaseGenerator(Devices.get())
            gen.generate()
        }
    }
}
