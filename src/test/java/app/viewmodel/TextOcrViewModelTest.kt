package app.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Robolectric's Canvas.drawText draws nothing, so the picture of the words is drawn with java.awt. */
fun textPicture(text: String): Bitmap {
    val image = BufferedImage(900, 160, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.WHITE
    g.fillRect(0, 0, image.width, image.height)
    g.color = Color.BLACK
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
    g.font = Font(Font.SANS_SERIF, Font.PLAIN, 56)
    g.drawString(text, 30, 100)
    g.dispose()
    val png = ByteArrayOutputStream()
    ImageIO.write(image, "png", png)
    return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextOcrViewModelTest {
    @Test
    fun recognitionReturnsTheWordsOfThePicture() {
        val viewModel = TextOcrViewModel()
        viewModel.octBitmap(textPicture("Printed words here"))
        assertTrue(viewModel.state.value is UiState.LoadingState)
        val end = System.currentTimeMillis() + 30000
        while (viewModel.state.value !is UiState.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Printed words here", viewModel.ocrResult.value!!.trim())
    }
}
