/*
 * Holds three mutable amount strings, each defaulting to empty when omitted.
 */
package com.zalreren.common.entity

data class MoneyEntity(
    var cashMoney: String = "",
    var futureMoney: String = "",
    var pendingMoney:String = "",
)
