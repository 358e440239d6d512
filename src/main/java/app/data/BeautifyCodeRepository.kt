/*
 * Builds the final code image: QrBitmaps.createQrBitmap makes a bitmap that addLogoAndLabel then
 * processes. getBeautifyCode may composite that result, centered, inside the inset area of a
 * background taken from a drawable resource or loaded through Glide. getBeautifyCodeNoPoster
 * always returns the processed bitmap without a background.
 */
package app.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.qrcode.CaptureSettings
import app.qrcode.QrBitmaps
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BeautifyCodeRepository {

    /**
     * Blocking work runs on Dispatchers.IO, because Glide's synchronous get must not be called
     * from the main thread.
     */
    suspend fun getBeautifyCode(context: Context, captureSettings: CaptureSettings): Bitmap {
        return withContext(Dispatchers.IO) {
            val queryWord = QrBitmaps.createQrBitmap(context, captureSettings)
            val avatarBmp = QrBitmaps.addLogoAndLabel(context, captureSettings, queryWord)

            try {
                // With refreshDelay 20 and exposureOffset 0, or with 21 and no flashLabel, there
                // is no background to load, so the processed code is returned unchanged.
                if (
                    captureSettings.refreshDelay == 20 && captureSettings.exposureOffset == 0 ||
                    captureSettings.refreshDelay == 21 && captureSettings.flashLabel == null
                ) {
                    return@withContext avatarBmp
                }

                // 20: background from a drawable resource, 21: background loaded through Glide
                val bgBmp: Bitmap? = when {
                    captureSettings.refreshDelay == 20 && captureSettings.exposureOffset != 0 -> {
                        BitmapFactory.decodeResource(
                            context.resources,
                            captureSettings.exposureOffset
                        )
                    }
                    captureSettings.refreshDelay == 21 && captureSettings.flashLabel != null -> {
                        val requestManager = Glide.with(context)
                        val target = requestManager
                            .asBitmap()
                            .load(captureSettings.flashLabel)
                            .submit()
                            .get()
                        target
                    }
                    else -> return@withContext null
                }
                if (bgBmp == null) {
                    return@withContext null
                }

                val bgWidth = bgBmp.width
                val bgHeight = bgBmp.height
                // Height over width as a float, so a 400x500 code gives 1.25 instead of integer 1.
                val avatarRatio = avatarBmp.height / avatarBmp.width.toFloat()

                // Fit the code into the inner area of the background, keeping its aspect ratio
                var x0 = captureSettings.focusAreaSize
                var y0 = captureSettings.gridColor
                var x1 = bgWidth - captureSettings.focusAreaStep
                var y1 = bgHeight - captureSettings.gridAlpha
                // Example: 1000x1000 background, insets 100 give an 800x800 area (ratio 1); a
                // 400x500 code (ratio 1.25) keeps height 800 and gets width 640.
                val heightRatio = (y1 - y0) / (x1 - x0).toFloat()
                // A relatively taller area keeps the full width and centers a shorter height: an
                // 800x800 area at offset 100 with a 500x400 code (ratio 0.8) gets height 640, y0
                // 180 and y1 820.
                if (heightRatio > avatarRatio) {
                    val newHeight = (x1 - x0) * avatarRatio
                    y0 = (((y1 - y0).toFloat() - newHeight) / 2f + y0.toFloat()).toInt()
                    y1 = (y0 + newHeight).toInt()
                } else {
                    val newWidth = (y1 - y0) / avatarRatio
                    x0 = (((x1 - x0).toFloat() - newWidth) / 2f + x0.toFloat()).toInt()
                    x1 = (x0 + newWidth).toInt()
                }

                val newBmp: Bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(newBmp)
                val paint = Paint()
                paint.isAntiAlias = true
                val rect = Rect()
                rect.set(0, 0, bgWidth, bgHeight)
                // The background is stretched over the whole canvas first, so the code drawn next
                // lands on top, scaled into the fitted rect.
                canvas.drawBitmap(bgBmp, null, rect, paint)
                rect.set(x0, y0, x1, y1)
                canvas.drawBitmap(avatarBmp, null, rect, paint)
                newBmp
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }!!
    }

    /**
     * Skips any background and returns the processed code bitmap, built off the main thread.
     */
    suspend fun getBeautifyCodeNoPoster(
        context: Context,
        captureSettings: CaptureSettings
    ): Bitmap {
        return withContext(Dispatchers.IO) {
            val queryWord = QrBitmaps.createQrBitmap(context, captureSettings)
            val avatarBmp = QrBitmaps.addLogoAndLabel(context, captureSettings, queryWord)
            avatarBmp
        }
    }
}
