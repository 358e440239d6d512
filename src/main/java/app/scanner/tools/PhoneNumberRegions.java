/*
 * Guesses which region a phone number belongs to by testing it against a table of 39 regular
 * expressions keyed by region-name string resources. A quick character check rejects input outside
 * digits and a few symbols before any region pattern is tried. The table is a HashMap filled once
 * in the static initializer, so when several patterns match, the winner follows the map's
 * iteration order rather than the array order.
 */
package app.scanner.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class PhoneNumberRegions {
   /**
    * matchRegion is an instance method, but it reads only static state.
    */
   @NotNull
   public static final PhoneNumberRegions INSTANCE = new PhoneNumberRegions();
   // Region name string resource mapped to the pattern of that region's phone numbers.
   @NotNull
   public static final HashMap<Integer, String> REGION_PATTERNS;

   // Returns the region name string resource of the first matching pattern, or 0 when none matches.
   public final int matchRegion(@NotNull String phone) {
      // Only digits and - . N * # + , ( / ) are allowed, so spaces fail here and the
      // space-accepting parts of later patterns never see a space; an empty string passes this
      // check.
      if (!Pattern.compile("^[0-9\\-.N*#+,(/)]*$").matcher(phone).matches()) {
         return 0;
      }

      // Each pattern is compiled again on every call, and the first match wins; a plain ten-digit
      // string such as 0123456789 fits the Philippines, Thailand, Singapore and South Africa
      // patterns alike, so the answer depends on map order.
      for (Map.Entry<Integer, String> regionPair : REGION_PATTERNS.entrySet()) {
         int regionKey = regionPair.getKey();
         // matches() must consume the whole input, so a pattern without a trailing $, like the
         // Israel one, still has to cover the entire number.
         if (Pattern.compile(regionPair.getValue()).matcher(phone).matches()) {
            return regionKey;
         }
      }

      // Android resource ids are nonzero, so 0 cannot be mistaken for a region.
      return 0;
   }

   static {
      @SuppressWarnings("unchecked")
      Pair<Integer, String>[] regionPairs = new Pair[39];
      Integer region = R.string.str_region_chinese_mainland;
      // For example, +8613812345678 matches here: +86, then 1, 3 and nine more digits.
      regionPairs[0] = new Pair<>(region, "^(\\+?0?86\\-?)?1[345789]\\d{9}$");
      region = R.string.str_region_taiwan;
      regionPairs[1] = new Pair<>(region, "^(\\+?886\\-?|0)?9\\d{8}$");
      region = R.string.str_region_hong_kong;
      regionPairs[2] = new Pair<>(region, "^(\\+?852\\-?)?[569]\\d{3}\\-?\\d{4}$");
      region = R.string.str_region_malaysia;
      regionPairs[3] = new Pair<>(region, "^(\\+?6?01){1}(([145]{1}(\\-|\\s)?\\d{7,8})|([236789]{1}(\\s|\\-)?\\d{7}))$");
      region = R.string.str_region_the_philippines;
      regionPairs[4] = new Pair<>(region, "^(\\+?0?63\\-?)?\\d{10}$");
      region = R.string.str_region_thailand;
      regionPairs[5] = new Pair<>(region, "^(\\+?0?66\\-?)?\\d{10}$");
      region = R.string.str_region_singapore;
      regionPairs[6] = new Pair<>(region, "^(\\+?0?65\\-?)?\\d{10}$");
      region = R.string.str_region_algeria;
      regionPairs[7] = new Pair<>(region, "^(\\+?213|0)(5|6|7)\\d{8}$");
      region = R.string.str_region_syria;
      regionPairs[8] = new Pair<>(region, "^(!?(\\+?963)|0)?9\\d{8}$");
      region = R.string.str_region_saudi_arabia;
      regionPairs[9] = new Pair<>(region, "^(!?(\\+?966)|0)?5\\d{8}$");
      region = R.string.str_region_usa;
      // The lookahead stops 11 from following the exchange's first digit: 2125551234 passes, but
      // 2124111234 fails.
      regionPairs[10] = new Pair<>(region, "^(\\+?1)?[2-9]\\d{2}[2-9](?!11)\\d{6}$");
      region = R.string.str_region_czech_republic;
      regionPairs[11] = new Pair<>(region, "^(\\+?420)? ?[1-9][0-9]{2} ?[0-9]{3} ?[0-9]{3}$");
      region = R.string.str_region_germany;
      regionPairs[12] = new Pair<>(region, "^(\\+?49[ \\.\\-])?([\\(]{1}[0-9]{1,6}[\\)])?([0-9 \\.\\-\\/]{3,20})((x|ext|extension)[ ]?[0-9]{1,4})?$");
      region = R.string.str_region_denmark;
      regionPairs[13] = new Pair<>(region, "^(\\+?45)?(\\d{8})$");
      region = R.string.str_region_greece;
      regionPairs[14] = new Pair<>(region, "^(\\+?30)?(69\\d{8})$");
      region = R.string.str_region_australia;
      regionPairs[15] = new Pair<>(region, "^(\\+?61|0)4\\d{8}$");
      region = R.string.str_region_britain;
      regionPairs[16] = new Pair<>(region, "^(\\+?44|0)7\\d{9}$");
      region = R.string.str_region_canada;
      // This accepts seven digits starting with 2 to 9, for example 5551234.
      regionPairs[17] = new Pair<>(region, "^(\\+?1)?[2-9]\\d{6}$");
      region = R.string.str_region_india;
      regionPairs[18] = new Pair<>(region, "^(\\+?91|0)?[789]\\d{9}$");
      region = R.string.str_region_new_zealand;
      regionPairs[19] = new Pair<>(region, "^(\\+?64|0)2\\d{7,9}$");
      region = R.string.str_region_south_africa;
      regionPairs[20] = new Pair<>(region, "^(\\+?27|0)\\d{9}$");
      region = R.string.str_region_spain;
      regionPairs[21] = new Pair<>(region, "^(\\+?34)?(6\\d{1}|7[1234])\\d{7}$");
      region = R.string.str_region_finland;
      regionPairs[22] = new Pair<>(region, "^(\\+?358|0)\\s?(4(0|1|2|4|5)?|50)\\s?(\\d\\s?){4,8}\\d$");
      region = R.string.str_region_france;
      regionPairs[23] = new Pair<>(region, "^(\\+?33|0)[67]\\d{8}$");
      region = R.string.str_region_israel;
      regionPairs[24] = new Pair<>(region, "^(\\+972|0)([23489]|5[0248]|77)[1-9]\\d{6}");
      region = R.string.str_region_hungary;
      regionPairs[25] = new Pair<>(region, "^(\\+?36)(20|30|70)\\d{7}$");
      region = R.string.str_region_italy;
      regionPairs[26] = new Pair<>(region, "^(\\+?39)?\\s?3\\d{2} ?\\d{6,7}$");
      region = R.string.str_region_japan;
      regionPairs[27] = new Pair<>(region, "^(\\+?81|0)\\d{1,4}[ \\-]?\\d{1,4}[ \\-]?\\d{4}$");
      region = R.string.str_region_norway;
      regionPairs[28] = new Pair<>(region, "^(\\+?47)?[49]\\d{7}$");
      region = R.string.str_region_belgium;
      regionPairs[29] = new Pair<>(region, "^(\\+?32|0)4?\\d{8}$");
      region = R.string.str_region_poland;
      regionPairs[30] = new Pair<>(region, "^(\\+?48)? ?[5-8]\\d ?\\d{3} ?\\d{2} ?\\d{2}$");
      region = R.string.str_region_brazil;
      regionPairs[31] = new Pair<>(region, "^(\\+?55|0)\\-?[1-9]{2}\\-?[2-9]{1}\\d{3,4}\\-?\\d{4}$");
      region = R.string.str_region_portugal;
      regionPairs[32] = new Pair<>(region, "^(\\+?351)?9[1236]\\d{7}$");
      region = R.string.str_region_russia;
      regionPairs[33] = new Pair<>(region, "^(\\+?7|8)?9\\d{9}$");
      region = R.string.str_region_turkey;
      regionPairs[34] = new Pair<>(region, "^(\\+?90|0)?5\\d{9}$");
      region = R.string.str_region_viet_nam;
      // (?!5) excludes 95 after the optional prefix, while the other 9x starts are allowed.
      regionPairs[35] = new Pair<>(region, "^(\\+?84|0)?((1(2([0-9])|6([2-9])|88|99))|(9((?!5)[0-9])))([0-9]{7})$");
      region = R.string.str_region_indonesia;
      regionPairs[36] = new Pair<>(region, "^(\\+?62)?08(\\d{8}|\\d{9}|\\d{10}|\\d{11})$");
      region = R.string.str_region_netherlands;
      regionPairs[37] = new Pair<>(region, "^\\(?([+]31|0031|0)-?6(\\s?|-)([0-9]\\s{0,3}){8}$");
      region = R.string.str_region_the_republic_of_korea;
      regionPairs[38] = new Pair<>(region, "^(00)?82\\-?0[71](?:\\d{8,9})$");
      // mapCapacity(39) sizes the map so that all 39 entries fit without a resize.
      HashMap<Integer, String> map = new HashMap<>(MapsKt.mapCapacity(39));
      // putAll adds the pairs in array order, so if two pairs shared a key, the later pattern
      // would replace the earlier one.
      MapsKt.putAll(map, regionPairs);
      REGION_PATTERNS = map;
   }
}
