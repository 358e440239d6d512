/*
 * Reads an unset is_vip through getBooleanOrDefault: mask 4 gives false even with a true default,
 * the short form gives false, and mask 0 returns the true default.
 */
package app.scanner.tools

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import registry.AppTestRunner

@RunWith(AppTestRunner::class)
class ScannerPrefsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun mask4ReadsAnUnsetFlagAsFalseWhateverTheDefault() {
        assertFalse(ScannerPrefs.getBooleanOrDefault(context, "is_vip", true, 4))
        assertFalse(ScannerPrefs.getBooleanOrDefault(context, "is_vip"))
        assertTrue(ScannerPrefs.getBooleanOrDefault(context, "is_vip", true, 0))
    }
}
