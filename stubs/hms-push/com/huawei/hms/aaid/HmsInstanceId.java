// Stand-in for Huawei HMS's HmsInstanceId (not served): getToken hands back this install's push
// token for the app id (made once, kept in the app's preferences); a missing app id fails as
// the real service would.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException(907135000, "app id is missing (agconnect-services.json client/app_id)");
        }
        SharedPreferences sp = context.getSharedPreferences("hms_push_standin", Context.MODE_PRIVATE);
        String key = appId + "/" + scope;
        String token = sp.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(key, token).apply();
        }
        return token;
    }
}
