// Stand-in for Skeleton (com.ethanhua.skeleton.SkeletonScreen): a placeholder shown while content loads.
package com.ethanhua.skeleton

interface SkeletonScreen {
  fun show()
  fun hide()
}
