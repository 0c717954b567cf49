// Stand-in for the Google Mobile Ads SDK: FullScreenContentCallback.
package c4;

public abstract class m_2 {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void b(a adError) {
    }

    /** Showed. */
    public void c() {
    }
}
