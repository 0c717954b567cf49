/*
 * Exposes four fixed integer ids as one shared static array.
 */
package norberio;

// Attribute resource ids.
public final class ThemeAttrIds {

    public static final int[] ids = {
            2130968806,
            2130968807,
            2130968808,
            2130968809,
    };
}
