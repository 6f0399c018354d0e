/*
 * Stand-in for the Google Mobile Ads SDK's VideoOptions (the SDK is not served).
 */
package com.google.android.gms.ads;

public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class Builder {
        public boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this.startMuted);
        }
    }
}
