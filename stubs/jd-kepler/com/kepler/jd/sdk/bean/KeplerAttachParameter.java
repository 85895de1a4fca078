// Stand-in for JD Kepler's KeplerAttachParameter (not served): extra tracking values (none set by the app).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
