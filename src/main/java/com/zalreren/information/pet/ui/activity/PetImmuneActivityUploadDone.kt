/*
 * An empty callback: invoking it has no effect.
 */
package com.zalreren.information.pet.ui.activity

object PetImmuneActivityUploadDone : () -> Unit {
    override fun invoke() {

    }

}
