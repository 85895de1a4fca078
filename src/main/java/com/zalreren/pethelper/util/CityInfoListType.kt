/*
 * Captures the generic ArrayList<CityInfoBean> type so Gson can deserialize the whole list.
 */
package com.zalreren.pethelper.util

import com.google.gson.reflect.TypeToken

class CityInfoListType : TypeToken<ArrayList<CityInfoBean>>() {
}
