// Stand-in for the Google Mobile Ads SDK: AdRequest and its Builder (a). Carries nothing: no network.
package c4;

public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
