// Stand-in for Alibaba Baichuan's OpenType (not served): Native = open in the Taobao app.
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Native
}
