// Stand-in for Huawei's ad video settings (not rebuilt).
package com.huawei.hms.ads;

public class VideoConfiguration {
    public static class Builder {
        /**
         * Ignored here; the real builder keeps this setting.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
