// Stand-in for Alibaba Baichuan's AlibcTaokeParams (not served): the affiliate (Taoke) ids.
package com.alibaba.alibcprotocol.param;

public class AlibcTaokeParams {

    private final String pid;
    private final String unionId;
    private final String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public String getPid() {
        return pid;
    }
}
