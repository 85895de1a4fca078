// Stand-in for Alibaba Baichuan's AlibcTradeCallback (not served).
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
