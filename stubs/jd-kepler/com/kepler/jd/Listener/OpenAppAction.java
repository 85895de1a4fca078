// Stand-in for JD Kepler's OpenAppAction (not served): status 1 = opening, 0 = opened,
// 2 = the app could not take the link, 3 = JD app not installed, 4 = link not on JD's list.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
