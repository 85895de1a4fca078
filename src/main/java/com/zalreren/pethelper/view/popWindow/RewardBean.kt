/*
 * Holds a point amount and its selection flag, unselected by default.
 */
package com.zalreren.pethelper.view.popWindow

data class RewardBean(var point: Int, var isSelect: Boolean = false)
