package com.zalreren.pethelper.op

/**
 * @param type String type标识，1：忘记密码；2：修改手机号；3：修改密码 4：绑定手机号
 */
enum class ValidTypeOp(val type: String) {
    FIND_PASSWORD("1"),
    MODIFY_PHONE("2"),
    MODIFY_PASSWORD("3"),
    BIND_PHONE("4"),
    /**
     * Codes skip 5 and 6; withdrawal uses 7, outside the 1–4 listed above.
     */
    WITH_DRAWAL("7");
}
