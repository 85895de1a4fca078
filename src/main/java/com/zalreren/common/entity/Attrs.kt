/*
 * Declares an empty Serializable type whose instances carry no fields.
 */
package com.zalreren.common.entity

import java.io.Serializable

class Attrs : Serializable
