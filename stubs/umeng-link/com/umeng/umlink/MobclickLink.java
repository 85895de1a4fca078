// Stand-in for Umeng U-Link's MobclickLink (not served): splits the opened link into its path
// ("/main/toMain") and query parameters for onLink; no link gives onError.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public final class MobclickLink {

    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null) {
            listener.onError("no link to handle");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                params.put(name, value == null ? "" : value);
            }
        }
        String path = uri.getPath();
        listener.onLink(path == null ? "" : path, params);
    }
}
