/*
 * Lists selectable backend base URLs, each with a display label. Every URL ends in "/portal/" so
 * that request paths can be appended to it.
 */
package com.zalreren.pethelper.op

enum class HttpServiceOp(val serviceName: String, val serviceUrl: String) {

    DEBUG_URL("😘内网😘", "http://192.168.1.29:9000/portal/"),
    DEBUG_URL1("😘内网外网😘", "http://203.0.113.10:8888/portal/"),
    DEBUG_THIRTY_URL("🤬内网30🤬", "http://192.168.1.30:9000/portal/"),
    DD_URL("👺开发甲👺", "http://192.168.1.173:8888/portal/"),
    WK_URL("👻开发乙👻", "http://192.168.1.125:8888/portal/"),
    QG_URL("👙开发丙👙 ", "http://192.168.1.143:8888/portal/"),
    /**
     * This is the only HTTPS entry.
     */
    RELEASE_URL("🈲外网🈲（谨慎使用）", "https://api.service.example/portal/")
    ;
}
