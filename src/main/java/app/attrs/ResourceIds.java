/*
 * Groups three static int arrays of attribute ids; the array references are final but their
 * elements can still be changed, so every caller shares the same contents and order.
 */
package app.attrs;

// Attribute resource id arrays used for styled attribute lookups.
public final class ResourceIds
{
    public static final int[] ITEM_IDS = {
        2130969239,
        2130969445,
        2130969446,
        2130969447,
        2130969448
    };

    public static final int[] BUTTON_IDS = {
        2130968904,
        2130968905,
        2130969476,
        2130969477
    };

    public static final int[] TEXT_IDS = {
        2130968830,
        2130968923,
        2130968924,
        2130968925
    };
}
