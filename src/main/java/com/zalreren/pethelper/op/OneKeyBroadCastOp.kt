/*
 * Names the two integer origins carried by the token broadcast, and typeOf maps an integer back,
 * falling back to FROM_THIRD for any other value such as 0.
 */
package com.zalreren.pethelper.op

/**
 * @des 一键获取token的广播携带的数据
 **/
enum class OneKeyBroadCastOp constructor(val type: Int) {
    FROM_THIRD(1), //三方登录进来的
    FROM_NORMAL_LOGIN(2); //普通登录进来的


    companion object {
        fun typeOf(typeId: Int): OneKeyBroadCastOp {
            return  values().filter { it.type == typeId }.run {
                if (isEmpty()) FROM_THIRD else get(0)
            }
        }
    }
}
