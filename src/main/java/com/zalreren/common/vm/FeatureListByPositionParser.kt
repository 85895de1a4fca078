/*
 * Binds the shared response parser to a list of feature beans.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.FeatureListBean
import com.zalreren.pethelper.net.ResponseParser

class FeatureListByPositionParser : ResponseParser<List<FeatureListBean>>()
