// Stand-in for vivo push's IPushActionListener (not served).
package com.vivo.push;

public interface IPushActionListener {
    /** 0 = success. */
    void onStateChanged(int state);
}
