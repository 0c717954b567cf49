/*
 * Holds a fixed public array of integer ids, declared in this order.
 */
package app.cardeditor;

public final class AttributeIds {
    public final static int[] ids = {
            2130968712,
            2130968713,
            2130968734,
            2130969463,
            2130969466,

    };
}
