package app.scanner.tools

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MyApplication is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScannerPrefsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun mask4ReadsAnUnsetFlagAsFalseWhateverTheDefault() {
        assertFalse(ScannerPrefs.getBooleanOrDefault(context, "is_vip", true, 4))
        assertFalse(ScannerPrefs.getBooleanOrDefault(context, "is_vip"))
        assertTrue(ScannerPrefs.getBooleanOrDefault(context, "is_vip", true, 0))
    }

    @Test
    fun aStoredFlagIsReadBack() {
        ScannerPrefs.putBoolean2(context, "is_vip", true)
        assertTrue(ScannerPrefs.getBooleanOrDefault(context, "is_vip"))
        assertTrue(ScannerPrefs.getBoolean2(context, "is_vip", false))
    }
}
