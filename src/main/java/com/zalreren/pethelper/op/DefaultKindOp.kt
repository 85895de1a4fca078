/*
 * Maps pet kind codes to display names.
 */
package com.zalreren.pethelper.op

import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：品种分类
 */
enum class DefaultKindOp (@NotNull val kindType : String, @NotNull val kindName : String){
    CAT("1", "猫猫"),
    DOG("2", "狗狗");
    companion object{
        /**
         * Scans every constant and keeps the last match, so an unknown id such as "3" returns
         * CAT's name.
         */
        fun nameOf(id : String) : String{
            var name = CAT.kindName
            values().forEach {
                if(id == it.kindType) name = it.kindName
            }
            return name
        }
    }
}
