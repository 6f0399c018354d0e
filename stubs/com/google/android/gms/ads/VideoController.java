/*
 * Stand-in for the Google Mobile Ads SDK's VideoController (the SDK is not served): the stand-in
 * ads have no video.
 */
package com.google.android.gms.ads;

public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    /** Whether the ad has a video. */
    public boolean a() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void a() {
        }
    }
}
