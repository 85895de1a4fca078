/*
 * One menu row: show is the displayed text, and isSelect marks the highlighted row, false by
 * default.
 */
package com.zalreren.common.ui.menu

data class EvaluationMenuBean(
    var show: String,
    var selected: String,
    var id: String,
    var isSelect: Boolean = false

)
