/*
 * Maps a protective-window flag, "1" or "0", to its display label.
 */
package com.zalreren.pethelper.op

// 防护窗
enum class WindowOp(val windowId: String,
                    val windowName: String
) {
    HAS_WINDOW("1", "有防护窗"),
    NO_WINDOW("0", "无防护窗")
    ;

    companion object {
        fun nameOf(id: String): String {
            // Any other ID, such as "2", is labeled as having no window.
            var name = NO_WINDOW.windowName
            for (op in values()) {
                if (id == op.windowId) {
                    name = op.windowName
                }
            }
            return name
        }
    }
}
