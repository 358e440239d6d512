/*
 * Provides thirty-two fixed int arrays, each filled once in the static initializer when the class
 * is first initialized and never reassigned. Every array is in ascending numeric order. The values
 * fall into two bands, one between 16842754 and 16844165 and one from 2130968612 upward, and where
 * an array mixes both bands the lower band comes first. Several arrays share single values or
 * whole runs, so the same number can appear at different positions in different arrays.
 */
package ui.attrs;

public final class StyleableIds {
    /**
     * The field names run from 1 to 32 but are declared in text order (1, 10, 11, …, 2, 20, …),
     * while the static block assigns them in numeric order.
     */
    public static final int[] attrIds1;
    public static final int[] attrIds10;
    public static final int[] attrIds11;
    public static final int[] attrIds12;
    public static final int[] attrIds13;
    public static final int[] attrIds14;
    public static final int[] attrIds15;
    public static final int[] attrIds16;
    public static final int[] attrIds17;
    public static final int[] attrIds18;
    public static final int[] attrIds19;
    public static final int[] attrIds2;
    public static final int[] attrIds20;
    public static final int[] attrIds21;
    public static final int[] attrIds22;
    public static final int[] attrIds23;
    public static final int[] attrIds24;
    public static final int[] attrIds25;
    public static final int[] attrIds26;
    public static final int[] attrIds27;
    public static final int[] attrIds28;
    public static final int[] attrIds29;
    public static final int[] attrIds3;
    public static final int[] attrIds30;
    public static final int[] attrIds31;
    public static final int[] attrIds32;
    public static final int[] attrIds4;
    public static final int[] attrIds5;
    public static final int[] attrIds6;
    public static final int[] attrIds7;
    public static final int[] attrIds8;
    public static final int[] attrIds9;

    static {
        // Code that reads these arrays by position depends on the order written here; inserting a
        // value shifts the index of every value after it.
        attrIds1 = new int[]{2130969195, 2130969196};
        attrIds2 = new int[]{2130968683, 2130968693, 2130968695, 2130969063, 2130969271, 2130969331, 2130969634};
        attrIds3 = new int[]{16843039, 16843840, 2130968691, 2130968702, 2130968703, 2130968704, 2130968705,
                2130968706, 2130968708, 2130968709, 2130968710, 2130969043, 2130969343, 2130969345, 2130969346, 2130969349,
                2130969422, 2130969425};
        // Holds 42 values: seven from the lower band followed by 35 from the upper band.
        attrIds4 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968771,
                2130968772, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784,
                2130968785, 2130968786, 2130968787, 2130968788, 2130968793, 2130968794, 2130968795, 2130968797, 2130968822,
                2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968973, 2130969054, 2130969066,
                2130969070, 2130969403, 2130969422, 2130969425, 2130969432, 2130969554, 2130969563};
        attrIds5 = new int[]{2130968770, 2130968789, 2130968790, 2130968791, 2130969419, 2130969438, 2130969439};
        attrIds6 = new int[]{2130968818, 2130968821};
        attrIds7 = new int[]{2130968819, 2130969263, 2130969420};
        attrIds8 = new int[]{2130968700, 2130968701};
        // attrIds9 holds only the first value of attrIds8, as a separate one-element array.
        attrIds9 = new int[]{2130968700};
        attrIds10 = new int[]{2130969111, 2130969202};
        attrIds11 = new int[]{16843017, 16843264, 2130969040};
        // attrIds12 and attrIds27 are the only two arrays that hold lower-band values alone.
        attrIds12 = new int[]{16843296};
        attrIds13 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968691, 2130968692,
                2130968892, 2130968960, 2130969065, 2130969067, 2130969068, 2130969069, 2130969071, 2130969072, 2130969403,
                2130969422, 2130969425, 2130969476, 2130969477};
        attrIds14 = new int[]{2130968769, 2130969419, 2130969439};
        attrIds15 = new int[]{16843277, 2130968919, 2130968920, 2130968921, 2130968922, 2130969330, 2130969389,
                2130969659, 2130969660, 2130969661};
        attrIds16 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969095, 2130969104, 2130969105,
                2130969112, 2130969113, 2130969117};
        // attrIds17 and attrIds18 hold the same two values but are distinct arrays, so writing to
        // an element of one leaves the other unchanged.
        attrIds17 = new int[]{2130968744, 2130969632};
        attrIds18 = new int[]{2130968744, 2130969632};
        // The adjacent pair 2130969422, 2130969425 also appears in attrIds3, attrIds4, attrIds13
        // and attrIds31.
        attrIds19 = new int[]{2130969422, 2130969425};
        // attrIds20 and attrIds21 differ only in their first value and share their last two.
        attrIds20 = new int[]{16843958, 16844159, 2130969201};
        attrIds21 = new int[]{16842804, 16844159, 2130969201};
        attrIds22 = new int[]{2130969324, 2130969481, 2130969589};
        attrIds23 = new int[]{2130969263};
        attrIds24 = new int[]{2130968707};
        attrIds25 = new int[]{2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894,
                2130968895, 2130968896, 2130968897};
        attrIds26 = new int[]{16843039, 2130968612, 2130968667, 2130968688, 2130968691, 2130968692, 2130968960,
                2130969269};
        attrIds27 = new int[]{16842754, 16842994, 16843087};
        // Holds 26 values, forming the run from 2130969493 to 2130969519 with 2130969516 left out.
        attrIds28 = new int[]{2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
                2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508,
                2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969517, 2130969518,
                2130969519};
        attrIds29 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969028, 2130969037, 2130969524, 2130969558};
        attrIds30 = new int[]{2130969556};
        // The largest array, with 65 values.
        attrIds31 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968720, 2130968721, 2130968722,
                2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968898,
                2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968965, 2130968966, 2130968967, 2130968968,
                2130968969, 2130968970, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
                2130968983, 2130969049, 2130969050, 2130969051, 2130969052, 2130969057, 2130969058, 2130969059, 2130969060,
                2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969366, 2130969367, 2130969368, 2130969375,
                2130969376, 2130969377, 2130969422, 2130969425, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466,
                2130969485, 2130969486, 2130969487};
        attrIds32 = new int[]{16842804, 2130968971, 2130968972};
    }
}
