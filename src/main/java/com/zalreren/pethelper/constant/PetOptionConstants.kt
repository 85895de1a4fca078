package com.zalreren.pethelper.constant

/**
 * 宠物操作常量
 */
object PetOptionConstants {
    /**
     * The values start at 1, so 0 or an unset default matches no operation.
     */
    const val PET_ADD = 1       //添加宠物
    const val PET_EDIT = 2      //编辑宠物
    const val PET_DEL = 3       //删除宠物
}
