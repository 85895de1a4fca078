/*
 * Parses the permission check reply as an Int for PermissionResultSetter.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class UserPermissionParser : ResponseParser<Int>()
