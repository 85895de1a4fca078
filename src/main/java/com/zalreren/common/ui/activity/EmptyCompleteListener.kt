/*
 * A showcase completion listener that does nothing when the showcase completes.
 */
package com.zalreren.common.ui.activity

import me.toptas.fancyshowcase.listener.OnCompleteListener

class EmptyCompleteListener : OnCompleteListener {
  override fun onComplete() {
  }
}
