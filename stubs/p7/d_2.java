// Stand-in for Kotlin's Intrinsics (checkNotNullParameter) as FancyShowCaseView's inlined builder calls it.
package p7;

public class d_2 {

    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
