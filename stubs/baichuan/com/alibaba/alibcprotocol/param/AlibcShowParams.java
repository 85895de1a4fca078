// Stand-in for Alibaba Baichuan's AlibcShowParams (not served): how a Taobao link is opened.
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {

    private OpenType openType = OpenType.Native;
    private AlibcDegradeType degradeType = AlibcDegradeType.NONE;
    private String backUrl;

    public OpenType getOpenType() {
        return openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public AlibcDegradeType getDegradeType() {
        return degradeType;
    }

    public void setDegradeType(AlibcDegradeType degradeType) {
        this.degradeType = degradeType;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
