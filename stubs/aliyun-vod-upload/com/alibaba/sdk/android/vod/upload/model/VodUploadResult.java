// Stand-in for Aliyun VOD upload's VodUploadResult (not served): the id the uploaded video got.
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {

    private final String videoid;

    public VodUploadResult(String videoid) {
        this.videoid = videoid;
    }

    public String getVideoid() {
        return videoid;
    }

    @Override
    public String toString() {
        return "VodUploadResult{videoid=" + videoid + "}";
    }
}
