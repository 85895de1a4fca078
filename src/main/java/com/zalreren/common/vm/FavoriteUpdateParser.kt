/*
 * Supplies the parser that loadUpdateFavorite passes to toParser; its parsed value goes unused
 * there.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class FavoriteUpdateParser : ResponseParser<Any>()
