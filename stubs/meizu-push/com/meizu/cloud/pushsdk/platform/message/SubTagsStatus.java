// Stand-in for Meizu push's SubTagsStatus (not served): the outcome of that push call.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
