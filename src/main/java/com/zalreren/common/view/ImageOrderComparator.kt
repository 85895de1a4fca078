/*
 * Orders uploaded images by ascending index so they can be restored to input order.
 */
package com.zalreren.common.view

import kotlin.comparisons.compareValues

class ImageOrderComparator : Comparator<UploadedImage> {
    override fun compare(first: UploadedImage, second: UploadedImage): Int {
        return compareValues(first.index, second.index)
    }

}
