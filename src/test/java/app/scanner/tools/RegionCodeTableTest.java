package app.scanner.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** Barcode prefixes are matched against the region ranges of the table. */
public class RegionCodeTableTest {
    private final RegionCodeTable table = RegionCodeTable.instance;

    @Test
    public void prefixInsideARangeGivesItsRegion() {
        assertEquals(R.string.str_region_chinese_mainland, table.findRegionCode("6901234567892"));
    }

    @Test
    public void laterRangeOfAnEntryIsMatchedToo() {
        // USA holds "000～019|030～039|060～139"; 035 falls in the second range.
        assertEquals(R.string.str_region_usa, table.findRegionCode("0351234567890"));
        // the coupon entry holds "050～059|990～999"
        assertEquals(R.string.str_region_coupon, table.findRegionCode("0521234567890"));
        assertEquals(R.string.str_region_coupon, table.findRegionCode("9951234567890"));
    }

    @Test
    public void tooShortOrUnknownGivesZero() {
        assertEquals(0, table.findRegionCode("69"));
        assertEquals(0, table.findRegionCode("1451234567890"));
    }
}
