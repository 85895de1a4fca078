package com.zalreren.pethelper.op

/**
 * 渠道包：VasDolly channel name → channel number sent in X-Android-channel.
 * The tree names no channel, so every channel reads as DEFAULT.
 */
enum class ChannelPackageOp(val type: Int, val channel: String) {
    DEFAULT(0, "");

    companion object {
        fun typeOf(channel: String): ChannelPackageOp {
            val result = values().filter { it.channel == channel }
            return if (result.isNotEmpty()) {
                result[0]
            } else {
                DEFAULT
            }
        }
    }
}
