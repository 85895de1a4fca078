/*
 * Holds a URL string, empty by default, and a mipmap resource id that defaults to ic_club_more.
 */
package com.zalreren.discover.entity

import com.zalreren.discover.R

data class ClubAvatarBean(val url: String = "", val res: Int = R.mipmap.ic_club_more)
