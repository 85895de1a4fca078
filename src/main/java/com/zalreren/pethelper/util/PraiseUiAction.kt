/*
 * Wraps an (Int) -> Unit and forwards each isPower value to praiseBlock unchanged.
 */
package com.zalreren.pethelper.util

class PraiseUiAction(private val praiseBlock: (Int) -> Unit) : (Int) -> Unit{
    override fun invoke(isPower: Int) : Unit = praiseBlock.invoke(isPower)

}
