/*
 * Parses the account-cancellation reply for SettingViewModel, leaving its payload typed as Any.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

internal class AddAccountCancellationParser : ResponseParser<Any>()
