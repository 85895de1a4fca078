// Stand-in for Alibaba Baichuan's AlibcTrade (not served): opens the link in the Taobao app
// (com.taobao.taobao) with a VIEW intent carrying the affiliate pid and back URL; onSuccess(0)
// once the app took it, onFailure when it is missing or the link is empty.
package com.baichuan.nb_trade;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public final class AlibcTrade {

    static final String TAOBAO_PACKAGE = "com.taobao.taobao";

    private AlibcTrade() {
    }

    public static void openByUrl(Context context, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (url == null || url.isEmpty()) {
            callback.onFailure(-2, "链接为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(TAOBAO_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (taokeParams != null) {
            intent.putExtra("pid", taokeParams.getPid());
        }
        if (showParams != null && showParams.getBackUrl() != null) {
            intent.putExtra("backURL", showParams.getBackUrl());
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onFailure(-1, "淘宝尚未安装");
            return;
        }
        callback.onSuccess(0);
    }
}
