/*
 * Maps the first three characters of a product barcode to the string resource that names the
 * issuing region or category. A static table, built once when the class loads, pairs each name
 * resource with one or more inclusive prefix ranges written as text. findRegionCode takes the
 * barcode's prefix, walks every entry, splits its ranges and returns the first resource whose
 * range contains the prefix. A result of 0 means no range matched or the input could not be read.
 */
package app.scanner.tools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Reached through instance because findRegionCode is an instance method; the class keeps no
 * per-instance state.
 */
public final class RegionCodeTable {
    @NotNull
    public static final RegionCodeTable instance = new RegionCodeTable();
    // Region name resource -> barcode prefix ranges written as "start～end", joined by "|"
    @NotNull
    public static final HashMap<Integer, String> regionCodes;

    static {
        // There is one slot for each pair below, so every index must be filled; a null left in the
        // array would fail when the pairs are copied into the map.
        Pair[] entries = new Pair[111];
        // Ranges are inclusive and use a fullwidth tilde; a single prefix is written as a range of
        // one, such as 380～380. Several ranges for one region are joined with |, so a prefix of
        // 035 falls in the second USA range, 030～039.
        entries[0] = new Pair<>(Integer.valueOf(R.string.str_region_usa), "000～019|030～039|060～139");
        entries[1] = new Pair<>(Integer.valueOf(R.string.str_region_store_code), "020～029|040～049|200～299");
        entries[2] = new Pair<>(Integer.valueOf(R.string.str_region_coupon), "050～059");
        entries[3] = new Pair<>(Integer.valueOf(R.string.str_region_france), "300～379");
        entries[4] = new Pair<>(Integer.valueOf(R.string.str_region_bulgaria), "380～380");
        entries[5] = new Pair<>(Integer.valueOf(R.string.str_region_slovenia), "383～383");
        entries[6] = new Pair<>(Integer.valueOf(R.string.str_region_croatia), "385～385");
        entries[7] = new Pair<>(Integer.valueOf(R.string.str_region_bosnia_and_herzegovina), "387～387");
        entries[8] = new Pair<>(Integer.valueOf(R.string.str_region_germany), "400～440");
        entries[9] = new Pair<>(Integer.valueOf(R.string.str_region_japan), "450～459|490～499");
        entries[10] = new Pair<>(Integer.valueOf(R.string.str_region_russia), "460～469");
        entries[11] = new Pair<>(Integer.valueOf(R.string.str_region_kyrgyzstan), "470～470");
        entries[12] = new Pair<>(Integer.valueOf(R.string.str_region_taiwan), "471～471");
        entries[13] = new Pair<>(Integer.valueOf(R.string.str_region_estonia), "474～474");
        entries[14] = new Pair<>(Integer.valueOf(R.string.str_region_latvia), "475～475");
        entries[15] = new Pair<>(Integer.valueOf(R.string.str_region_azerbaijan), "476～476");
        entries[16] = new Pair<>(Integer.valueOf(R.string.str_region_lithuania), "477～477");
        entries[17] = new Pair<>(Integer.valueOf(R.string.str_region_uzbekistan), "478～478");
        entries[18] = new Pair<>(Integer.valueOf(R.string.str_region_sri_lanka), "479～479");
        entries[19] = new Pair<>(Integer.valueOf(R.string.str_region_the_philippines), "480～480");
        entries[20] = new Pair<>(Integer.valueOf(R.string.str_region_belarus), "481～481");
        entries[21] = new Pair<>(Integer.valueOf(R.string.str_region_ukraine), "482～482");
        entries[22] = new Pair<>(Integer.valueOf(R.string.str_region_moldova), "484～484");
        entries[23] = new Pair<>(Integer.valueOf(R.string.str_region_armenia), "485～485");
        entries[24] = new Pair<>(Integer.valueOf(R.string.str_region_georgia), "486～486");
        entries[25] = new Pair<>(Integer.valueOf(R.string.str_region_kazakhstan), "487～487");
        entries[26] = new Pair<>(Integer.valueOf(R.string.str_region_hong_kong), "489～489");
        entries[27] = new Pair<>(Integer.valueOf(R.string.str_region_britain), "500～509");
        entries[28] = new Pair<>(Integer.valueOf(R.string.str_region_greece), "520～520");
        entries[29] = new Pair<>(Integer.valueOf(R.string.str_region_lebanon), "528～528");
        entries[30] = new Pair<>(Integer.valueOf(R.string.str_region_cyprus), "529～529");
        entries[31] = new Pair<>(Integer.valueOf(R.string.str_region_albania), "530～530");
        entries[32] = new Pair<>(Integer.valueOf(R.string.str_region_macedonia), "531～531");
        entries[33] = new Pair<>(Integer.valueOf(R.string.str_region_malta), "535～535");
        entries[34] = new Pair<>(Integer.valueOf(R.string.str_region_ireland), "539～539");
        entries[35] = new Pair<>(Integer.valueOf(R.string.str_region_belgium), "540～549");
        entries[36] = new Pair<>(Integer.valueOf(R.string.str_region_portugal), "560～560");
        entries[37] = new Pair<>(Integer.valueOf(R.string.str_region_iceland), "569～569");
        entries[38] = new Pair<>(Integer.valueOf(R.string.str_region_denmark), "570～579");
        entries[39] = new Pair<>(Integer.valueOf(R.string.str_region_poland), "590～590");
        entries[40] = new Pair<>(Integer.valueOf(R.string.str_region_romania), "594～594");
        entries[41] = new Pair<>(Integer.valueOf(R.string.str_region_hungary), "599～599");
        entries[42] = new Pair<>(Integer.valueOf(R.string.str_region_south_africa), "600～601");
        entries[43] = new Pair<>(Integer.valueOf(R.string.str_region_ghana), "603～603");
        entries[44] = new Pair<>(Integer.valueOf(R.string.str_region_bahrain), "608～608");
        entries[45] = new Pair<>(Integer.valueOf(R.string.str_region_mauritius), "609～609");
        entries[46] = new Pair<>(Integer.valueOf(R.string.str_region_morocco), "611～611");
        entries[47] = new Pair<>(Integer.valueOf(R.string.str_region_algeria), "613～613");
        entries[48] = new Pair<>(Integer.valueOf(R.string.str_region_kenya), "616～616");
        entries[49] = new Pair<>(Integer.valueOf(R.string.str_region_ivory_coast), "618～618");
        entries[50] = new Pair<>(Integer.valueOf(R.string.str_region_tunisia), "619～619");
        entries[51] = new Pair<>(Integer.valueOf(R.string.str_region_syria), "621～621");
        entries[52] = new Pair<>(Integer.valueOf(R.string.str_region_egypt), "622～622");
        entries[53] = new Pair<>(Integer.valueOf(R.string.str_region_libya), "624～624");
        entries[54] = new Pair<>(Integer.valueOf(R.string.str_region_jordan), "625～625");
        entries[55] = new Pair<>(Integer.valueOf(R.string.str_region_iran), "626～626");
        entries[56] = new Pair<>(Integer.valueOf(R.string.str_region_kuwait), "627～627");
        entries[57] = new Pair<>(Integer.valueOf(R.string.str_region_saudi_arabia), "628～628");
        entries[58] = new Pair<>(Integer.valueOf(R.string.str_region_united_arab_emirates), "629～629");
        entries[59] = new Pair<>(Integer.valueOf(R.string.str_region_finland), "640～649");
        entries[60] = new Pair<>(Integer.valueOf(R.string.str_region_chinese_mainland), "690～699");
        entries[61] = new Pair<>(Integer.valueOf(R.string.str_region_norway), "700～709");
        entries[62] = new Pair<>(Integer.valueOf(R.string.str_region_israel), "729～729");
        entries[63] = new Pair<>(Integer.valueOf(R.string.str_region_sweden), "730～739");
        entries[64] = new Pair<>(Integer.valueOf(R.string.str_region_guatemala), "740～740");
        entries[65] = new Pair<>(Integer.valueOf(R.string.str_region_salvador), "741～741");
        entries[66] = new Pair<>(Integer.valueOf(R.string.str_region_honduras), "742～742");
        entries[67] = new Pair<>(Integer.valueOf(R.string.str_region_nicaragua), "743～743");
        entries[68] = new Pair<>(Integer.valueOf(R.string.str_region_costa_rica), "744～744");
        entries[69] = new Pair<>(Integer.valueOf(R.string.str_region_panama), "745～745");
        entries[70] = new Pair<>(Integer.valueOf(R.string.str_region_dominica), "746～746");
        entries[71] = new Pair<>(Integer.valueOf(R.string.str_region_mexico), "750～750");
        entries[72] = new Pair<>(Integer.valueOf(R.string.str_region_canada), "754～755");
        entries[73] = new Pair<>(Integer.valueOf(R.string.str_region_venezuela), "759～759");
        entries[74] = new Pair<>(Integer.valueOf(R.string.str_region_switzerland), "760～769");
        entries[75] = new Pair<>(Integer.valueOf(R.string.str_region_columbia), "770～770");
        entries[76] = new Pair<>(Integer.valueOf(R.string.str_region_uruguay), "773～773");
        entries[77] = new Pair<>(Integer.valueOf(R.string.str_region_peru), "775～775");
        entries[78] = new Pair<>(Integer.valueOf(R.string.str_region_bolivia), "777～777");
        entries[79] = new Pair<>(Integer.valueOf(R.string.str_region_argentina), "779～779");
        entries[80] = new Pair<>(Integer.valueOf(R.string.str_region_chile), "780～780");
        entries[81] = new Pair<>(Integer.valueOf(R.string.str_region_paraguay), "784～784");
        entries[82] = new Pair<>(Integer.valueOf(R.string.str_region_ecuador), "786～786");
        entries[83] = new Pair<>(Integer.valueOf(R.string.str_region_brazil), "789～790");
        entries[84] = new Pair<>(Integer.valueOf(R.string.str_region_italy), "800～839");
        entries[85] = new Pair<>(Integer.valueOf(R.string.str_region_spain), "840～849");
        entries[86] = new Pair<>(Integer.valueOf(R.string.str_region_cuba), "850～850");
        entries[87] = new Pair<>(Integer.valueOf(R.string.str_region_slovakia), "858～858");
        entries[88] = new Pair<>(Integer.valueOf(R.string.str_region_czech_republic), "859～859");
        entries[89] = new Pair<>(Integer.valueOf(R.string.str_region_yugoslavia), "860～860");
        entries[90] = new Pair<>(Integer.valueOf(R.string.str_region_mongolia), "865～865");
        entries[91] = new Pair<>(Integer.valueOf(R.string.str_region_north_korea), "867～867");
        entries[92] = new Pair<>(Integer.valueOf(R.string.str_region_turkey), "869～869");
        entries[93] = new Pair<>(Integer.valueOf(R.string.str_region_netherlands), "870～879");
        entries[94] = new Pair<>(Integer.valueOf(R.string.str_region_the_republic_of_korea), "880～880");
        entries[95] = new Pair<>(Integer.valueOf(R.string.str_region_cambodia), "884～884");
        entries[96] = new Pair<>(Integer.valueOf(R.string.str_region_thailand), "885～885");
        entries[97] = new Pair<>(Integer.valueOf(R.string.str_region_singapore), "888～888");
        entries[98] = new Pair<>(Integer.valueOf(R.string.str_region_india), "890～890");
        entries[99] = new Pair<>(Integer.valueOf(R.string.str_region_viet_nam), "893～893");
        entries[100] = new Pair<>(Integer.valueOf(R.string.str_region_indonesia), "899～899");
        entries[101] = new Pair<>(Integer.valueOf(R.string.str_region_austria), "900～919");
        entries[102] = new Pair<>(Integer.valueOf(R.string.str_region_australia), "930～939");
        entries[103] = new Pair<>(Integer.valueOf(R.string.str_region_new_zealand), "940～949");
        entries[104] = new Pair<>(Integer.valueOf(R.string.str_region_malaysia), "955～955");
        entries[105] = new Pair<>(Integer.valueOf(R.string.str_region_macau), "958～958");
        entries[106] = new Pair<>(Integer.valueOf(R.string.str_region_serials), "977～977");
        entries[107] = new Pair<>(Integer.valueOf(R.string.str_region_books), "978～979");
        entries[108] = new Pair<>(Integer.valueOf(R.string.str_region_bill_receivable), "980～980");
        entries[109] = new Pair<>(Integer.valueOf(R.string.str_region_ordinary_circulation_voucher), "981～982");
        // This uses the same key as index 2. putAll copies the pairs in array order, so this value
        // replaces 050～059, and the coupon entry covers 050 to 059 and 990 to 999. The map
        // therefore ends up with 110 keys, not 111.
        entries[110] = new Pair<>(Integer.valueOf(R.string.str_region_coupon), "050～059|990～999");
        // mapCapacity turns the expected count into an initial capacity large enough that filling
        // the map does not resize it.
        HashMap<Integer, String> map = new HashMap<>(MapsKt.mapCapacity(111));
        MapsKt.putAll(map, entries);
        regionCodes = map;
    }

    /**
     * Compares text, not numbers: the prefix and both bounds are three-character strings, so
     * lexicographic order matches numeric order for digits. Example: for 6901234567892 the prefix
     * 690 is at least 690 and at most 699, so the Chinese mainland resource is returned. A prefix
     * of 150 falls in no range and gives 0.
     */
    public final int findRegionCode(@NotNull String barcode) {
        try {
            // Throws for input shorter than three characters; the catch below turns that into 0.
            String substring = barcode.substring(0, 3);
            // HashMap iteration order is unspecified, so if two entries ever covered the same
            // prefix, the one returned could vary.
            for (Map.Entry<Integer, String> entry : regionCodes.entrySet()) {
                int intValue = entry.getKey().intValue();
                // Kotlin split with limit 0 keeps every piece, and a value without | yields a
                // single range.
                Iterator<String> it = StringsKt.split(entry.getValue(), new String[]{"|"}, false, 0).iterator();
                while (it.hasNext()) {
                    // The separator must be the fullwidth ～. A range written with an ASCII ~ would
                    // not split, so split.get(1) would throw and the catch would return 0 for any
                    // barcode that reaches that entry.
                    List<String> split = StringsKt.split(it.next(), new String[]{"～"}, false, 0);
                    if (substring.compareTo(split.get(0)) >= 0 && substring.compareTo(split.get(1)) <= 0) {
                        return intValue;
                    }
                }
            }
            // No entry contained the prefix. 0 is not a valid Android resource ID, so it cannot be
            // confused with any key.
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
