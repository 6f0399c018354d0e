/*
 * Stand-in for a class of the Google Mobile Ads SDK, under its short name (the SDK is not served):
 * an ad loader builder; its calls throw RemoteException as the SDK's do.
 */
package e.e.b.a.e.a;

import android.os.RemoteException;

public class oy1 {
    public a5 nativeAdListener;
    public k2 options;
    public jx1 adListener;

    public void a(a5 nativeAdListener) throws RemoteException {
        this.nativeAdListener = nativeAdListener;
    }

    public void a(k2 options) throws RemoteException {
        this.options = options;
    }

    public void b(jx1 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    /** The built loader, handed to an AdLoader. */
    public oy1 L0() throws RemoteException {
        return this;
    }
}
