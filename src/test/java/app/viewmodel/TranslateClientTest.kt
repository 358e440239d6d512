package app.viewmodel

import android.os.Looper
import app.scanner.tools.TranslateLanguages
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.translate.TranslateServer
import viewmodel.LanguageViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TranslateClientTest {
    private lateinit var server: TranslateServer

    @Before
    fun start() {
        server = TranslateServer.start(0)
        System.setProperty("translate.base.url", server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("translate.base.url")
    }

    @Test
    fun languageListLoadsFromTheServer() {
        TranslateLanguages.languages.clear()
        LanguageViewModel().loadLanguages("en-US", "qr.bar.code.scanner.scan.reader.qrcodescanner")
        val end = System.currentTimeMillis() + 10000
        while (TranslateLanguages.languages.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val french = TranslateLanguages.instance.findByTag("fr")!!
        assertEquals("Français", french.langStr)
        assertEquals("French", french.langEnglishStr)
        assertEquals(2, french.type)
    }

    @Test
    fun submittedTextComesBackAfterPending() = runBlocking {
        val viewModel = TransViewModel()
        tran(viewModel, "fr", "en", "hello world")
        val key = viewModel.message.value!!
        getResult(key, viewModel)
        assertEquals(409, viewModel.transResult.value!!.code)
        getResult(key, viewModel)
        assertEquals(0, viewModel.transResult.value!!.code)
        assertEquals("hello world", viewModel.transResult.value!!.data)
        assertTrue(viewModel.state.value is UiState.LoadingState)
    }
}
