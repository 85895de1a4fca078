/*
 * Limits an action with a per-day counter stored in preferences as "yyyyMMdd|count" under
 * storageKey. isSatisfied passes when DeviceInfo.getState returns 1. Otherwise it passes only if
 * the condition is enabled and today's stored count is below threshold. addCount adds to today's
 * count and restarts from the new amount on a different day. getRemaining chooses a cap from
 * maxCount or fallbackLimit and returns the larger of it and the next condition's cap.
 */
package com.amap.api.col.util;

import android.content.Context;
import android.text.TextUtils;

public final class DailyCountCondition extends Condition {
    private String storageKey;
    private int fallbackLimit;
    private int maxCount;
    private Context context;
    private boolean enabled;
    private int threshold;

    /**
     * The field initializers are overwritten right away by configure.
     */
    public DailyCountCondition(Context context, boolean useDaily, int fallbackCount, int dailyLimit, String storageKey, int fallbackLimit) {
        this.storageKey = "iKey";
        this.fallbackLimit = 0;
        configure(context, useDaily, fallbackCount, dailyLimit, storageKey, fallbackLimit);
    }

    private void configure(Context context, boolean useDaily, int fallbackCount, int dailyLimit, String storageKey, int fallbackLimit) {
        this.context = context;
        this.enabled = useDaily;
        this.maxCount = fallbackCount;
        this.threshold = dailyLimit;
        this.storageKey = storageKey;
        this.fallbackLimit = fallbackLimit;
    }

    @Override
    public final boolean isSatisfied() {
        // State 1 bypasses the daily limit entirely, and addCount records nothing in that state
        // either.
        if (DeviceInfo.getState(this.context) == 1) {
            return true;
        }
        if (!this.enabled) {
            return false;
        }
        String datetime = PrefsStore.getString(this.context, this.storageKey);
        if (TextUtils.isEmpty(datetime)) {
            return true;
        }
        String[] strArr = datetime.split("\\|");
        // A record without a "|" separator is deleted, so the next addCount writes a fresh one.
        if (strArr == null || strArr.length < 2) {
            PrefsStore.remove(this.context, this.storageKey);
            return true;
        }
        String tmpDate = strArr[0];
        long tims = System.currentTimeMillis();
        // Example with threshold 5: a record "<today>|4" passes, and "<today>|5" fails. A record
        // dated any other day always passes, because the count applies only to today.
        if (!CodecUtils.formatTime(tims, "yyyyMMdd").equals(tmpDate) || Integer.parseInt(strArr[1]) < this.threshold) {
            return true;
        }
        return false;
    }

    @Override
    public final int getRemaining() {
        int maxAllowed = Integer.MAX_VALUE;
        // Example: if the state is not 1 and maxCount is 3, the cap is 3. If maxCount is 0 and
        // fallbackLimit is 50, the cap is 50. If both are 0, the cap stays Integer.MAX_VALUE.
        if (DeviceInfo.getState(this.context) == 1 || this.maxCount <= 0) {
            if (this.fallbackLimit > 0 && this.fallbackLimit < Integer.MAX_VALUE) {
                maxAllowed = this.fallbackLimit;
            }
        } else {
            maxAllowed = this.maxCount;
        }
        if (this.next != null) {
            return Math.max(maxAllowed, this.next.getRemaining());
        }
        return maxAllowed;
    }

    @Override
    public final void addCount(int additionalCount) {
        if (DeviceInfo.getState(this.context) == 1) {
            return;
        }
        long tims = System.currentTimeMillis();
        String day = CodecUtils.formatTime(tims, "yyyyMMdd");
        String datetime = PrefsStore.getString(this.context, this.storageKey);
        if (!TextUtils.isEmpty(datetime)) {
            String[] strArr = datetime.split("\\|");
            if (strArr != null && strArr.length >= 2) {
                String tmpDate = strArr[0];
                if (day.equals(tmpDate)) {
                    // Example: stored "<today>|2" and addCount(3) writes "<today>|5". A record
                    // from another day is ignored, so the write becomes "<today>|3".
                    additionalCount += Integer.parseInt(strArr[1]);
                }
            } else {
                PrefsStore.remove(this.context, this.storageKey);
            }
        }
        PrefsStore.putString(this.context, this.storageKey, day + "|" + additionalCount);
    }
}
