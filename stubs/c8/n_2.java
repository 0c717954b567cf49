// Stand-in for FancyShowCaseView's Properties (not served): a_4 the title, b the id it is shown once
// under, K the focused view. Only these are kept; the other arguments are the library's styling
// (colours, sizes, animations) that this stand-in does not draw.
package c8;

public class n_2 {

    public String a_4;
    public String b;
    public j_2 K;

    /** Kotlin's defaults constructor: a set bit in mask0 means the argument takes its default. */
    public n_2(String title, String fancyId, double d1, double d2, int i1, int i2, int i3, int i4, int i5,
               int i6, int i7, int i8, Object o1, int i9, boolean z1, boolean z2, boolean z3, Object o2,
               long l1, boolean z4, int i10, double d3, double d4, int i11, int i12, int i13, int i14,
               int i15, int i16, int i17, boolean z5, Object o3, Object o4, Object o5, Object o6,
               Object o7, Object o8, Object o9, int mask0, int mask1) {
        if ((mask0 & 1) == 0) {
            a_4 = title;
        }
        if ((mask0 & 2) == 0) {
            b = fancyId;
        }
    }
}
