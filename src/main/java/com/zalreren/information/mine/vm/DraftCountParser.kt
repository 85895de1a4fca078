/*
 * Concrete ResponseParser yielding DraftCountBean, the type DraftCountErrorReturn falls back to.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.DraftCountBean
import com.zalreren.pethelper.net.ResponseParser

class DraftCountParser : ResponseParser<DraftCountBean>()
