// Stand-in for the common base of Youzan SDK's page events (not served).
package com.youzan.androidsdk.event;

public abstract class Event {
}
