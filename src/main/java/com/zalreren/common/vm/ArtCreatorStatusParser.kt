/*
 * Subclasses ResponseParser with Int as its result type, adding nothing.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class ArtCreatorStatusParser  :
    ResponseParser<Int>()
