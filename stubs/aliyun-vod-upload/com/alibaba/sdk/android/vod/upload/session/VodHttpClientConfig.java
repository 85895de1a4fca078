// Stand-in for Aliyun VOD upload's VodHttpClientConfig (not served): how often a failed file is retried.
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {

    private final int maxRetryCount;

    private VodHttpClientConfig(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int maxRetryCount = 2;

        public Builder setMaxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public VodHttpClientConfig build() {
            return new VodHttpClientConfig(maxRetryCount);
        }
    }
}
