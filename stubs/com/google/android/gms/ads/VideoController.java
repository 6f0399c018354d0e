/*
 * Stand-in for the Google Mobile Ads SDK's VideoController (the SDK is not served): the stand-in
 * ads have no video.
 */
package com.google.android.gms.ads;

public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
