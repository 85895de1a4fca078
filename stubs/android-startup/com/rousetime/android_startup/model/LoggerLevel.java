// Stand-in for android-startup's LoggerLevel (not served): NONE logs nothing, DEBUG logs each task's time.
package com.rousetime.android_startup.model;

public enum LoggerLevel {
    NONE, DEBUG
}
