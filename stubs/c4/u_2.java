// Stand-in for the Google Mobile Ads SDK: VideoController. The stand-in's ads have no video, so the
// callbacks are never called.
package c4;

public class u_2 {
    /** setVideoLifecycleCallbacks. */
    public void a(a callbacks) {
    }

    /** VideoLifecycleCallbacks. */
    public abstract static class a {
        /** Video ended. */
        public void a() {
        }
    }
}
