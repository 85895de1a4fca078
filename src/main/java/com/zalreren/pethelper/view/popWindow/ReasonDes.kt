/*
 * Holds a reason's text and whether it is selected, unselected by default.
 */
package com.zalreren.pethelper.view.popWindow

data class ReasonDes(var des: String, var isSelected: Boolean = false)
