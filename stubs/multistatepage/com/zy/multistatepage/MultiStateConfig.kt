// Stand-in for MultiStatePage (com.zy.multistatepage.MultiStateConfig): app-wide settings of state pages.
package com.zy.multistatepage

class MultiStateConfig(val alphaDuration: Long = 500) {

  class Builder {
    private var alphaDuration = 500L

    /** How long a newly shown page fades in, in ms; 0 shows it at once. */
    fun alphaDuration(duration: Long) = apply { alphaDuration = duration }

    fun build() = MultiStateConfig(alphaDuration)
  }
}
