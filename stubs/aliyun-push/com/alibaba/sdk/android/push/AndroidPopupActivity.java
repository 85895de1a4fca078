// Stand-in for Aliyun push's AndroidPopupActivity (not served): the screen a vendor-channel
// notification opens. Its intent carries "title", "summary" and "extraMap" (a JSON object);
// onCreate hands them to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null || intent.getStringExtra("title") == null) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        String json = intent.getStringExtra("extraMap");
        if (json != null) {
            try {
                JSONObject o = new JSONObject(json);
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    extra.put(k, o.optString(k));
                }
            } catch (JSONException ignored) {
                // not a JSON object: no extras
            }
        }
        String summary = intent.getStringExtra("summary");
        onSysNoticeOpened(intent.getStringExtra("title"), summary == null ? "" : summary, extra);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
