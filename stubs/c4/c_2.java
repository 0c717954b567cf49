// Stand-in for the Google Mobile Ads SDK: AdListener.
package c4;

public abstract class c_2 {
    /** Failed to load, with the error code. */
    public void i(int errorCode) {
    }

    /** Loaded. */
    public void A() {
    }

    /** Impression. */
    public void D() {
    }
}
