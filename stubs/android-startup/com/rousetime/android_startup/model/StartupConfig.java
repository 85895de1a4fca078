// Stand-in for android-startup's StartupConfig (not served): logger level and await() timeout.
package com.rousetime.android_startup.model;

public class StartupConfig {

    private final LoggerLevel loggerLevel;
    private final long awaitTimeout;

    private StartupConfig(LoggerLevel loggerLevel, long awaitTimeout) {
        this.loggerLevel = loggerLevel;
        this.awaitTimeout = awaitTimeout;
    }

    public LoggerLevel getLoggerLevel() {
        return loggerLevel;
    }

    public long getAwaitTimeout() {
        return awaitTimeout;
    }

    /**
     * This stub's builder takes only a logger level and an await timeout. The library's builder
     * also takes a startup listener and a statistics switch.
     */
    public static class Builder {
        private LoggerLevel loggerLevel = LoggerLevel.NONE;
        private long awaitTimeout = 10000L;

        public Builder setLoggerLevel(LoggerLevel level) {
            this.loggerLevel = level;
            return this;
        }

        public Builder setAwaitTimeout(long millis) {
            this.awaitTimeout = millis;
            return this;
        }

        public StartupConfig build() {
            return new StartupConfig(loggerLevel, awaitTimeout);
        }
    }
}
