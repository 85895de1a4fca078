/*
 * A named service URL with a mutable selection flag that starts false.
 */
package com.zalreren.common.entity

data class HttpServiceEntity(
  val serviceName: String,
  val serviceUrl: String,
  var isSelected: Boolean = false
)
