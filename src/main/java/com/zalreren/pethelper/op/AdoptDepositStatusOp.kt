package com.zalreren.pethelper.op

/**
订金状态 1-待确认 2-同意 3-拒绝
 */
enum class AdoptDepositStatusOp(val type: String) {
    /**
     * Pending confirmation. There is no lookup, so callers compare type strings directly.
     */
    ING("1"),
    // 同意
    AGREE("2"),
    // 拒绝
    NO_AGREE("3");
}
