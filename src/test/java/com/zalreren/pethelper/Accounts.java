package com.zalreren.pethelper;

import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.host.AppHost;

/** Signs a user in as the app's login screen does: the tokens, then the profile (v1/current) it keeps. */
final class Accounts {

    private Accounts() {
    }

    static void signIn(String phone) throws Exception {
        AppHost.login(phone);
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null || profile.getUserError().getValue() != null);
        if (profile.getMineInfo().getValue() == null) {
            throw new AssertionError("no profile: " + profile.getUserError().getValue());
        }
    }
}
