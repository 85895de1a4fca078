// Stand-in for EasyFloat (com.lzf.easyfloat): which screen side a dragged float settles on.
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT,
    LEFT,
    RIGHT,
    AUTO_HORIZONTAL,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_HORIZONTAL
}
