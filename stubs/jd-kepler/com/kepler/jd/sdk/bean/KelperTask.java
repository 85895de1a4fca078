// Stand-in for JD Kepler's KelperTask (not served): the handle of one jump to the JD app.
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
