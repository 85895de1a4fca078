// Stand-in for Meizu push's SubAliasStatus (not served): the outcome of that push call.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
