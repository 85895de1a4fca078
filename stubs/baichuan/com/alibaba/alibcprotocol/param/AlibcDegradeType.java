// Stand-in for Alibaba Baichuan's AlibcDegradeType (not served): NONE = no fallback when the app can't open it.
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    NONE
}
