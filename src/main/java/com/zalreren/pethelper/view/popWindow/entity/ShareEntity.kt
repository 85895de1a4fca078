/*
 * Mutable pair of an icon and a label, where the icon Drawable may be null; unlike the other
 * entities here, it is not Serializable.
 */
package com.zalreren.pethelper.view.popWindow.entity

import android.graphics.drawable.Drawable

class ShareEntity(var icon: Drawable?, var label: String)
