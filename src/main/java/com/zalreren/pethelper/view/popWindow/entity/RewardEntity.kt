/*
 * Point value that can be selected; both fields are mutable, and isSelect starts as false.
 */
package com.zalreren.pethelper.view.popWindow.entity

data class RewardEntity(var point: Int, var isSelect:Boolean = false)
