// Stand-in for the Tencent IM SDK's TIMFriendshipManager (com.tencent.imsdk:imsdk, whose native
// part does not load on this host): the logged-in user's IM profile fields (such as
// Tag_Profile_IM_Image), kept on this device; a change needs an IM session.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.manager.BaseManager;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        String user = BaseManager.getInstance().getLoginUser();
        if (user != null) {
            synchronized (profiles) {
                profiles.computeIfAbsent(user, u -> new HashMap<>()).putAll(profile);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (user == null) {
                callBack.onError(6014, "not logged in");
            } else {
                callBack.onSuccess();
            }
        });
    }
}
