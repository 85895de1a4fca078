package com.zalreren.pethelper.util

import android.webkit.WebSettings

import com.zalreren.pethelper.app.PetApplication

/**
 * Request helpers for the interceptors.
 */
object HttpUtil {

    /**
     * The system WebView's user agent, else the JVM's http.agent; characters outside printable
     * ASCII are escaped, as OkHttp refuses them in a header.
     */
    fun getUserAgent(): String {
        val userAgent = try {
            WebSettings.getDefaultUserAgent(PetApplication.mContext)
        } catch (e: Exception) {
            System.getProperty("http.agent") ?: ""
        }
        val sb = StringBuilder()
        for (c in userAgent) {
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", c.code))
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }
}
