package app.data

import android.graphics.Bitmap
import android.util.Base64
import app.qrcode.CloudVisionCaller
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream

/**
 * Recognises the text in a bitmap through Cloud Vision's TEXT_DETECTION (CloudVisionCaller's
 * "annotateImage" callable) and answers the full text, or null when there is none. Blocks: call it
 * off the main thread.
 */
fun OcrFetcher(bitmap: Bitmap?): String? {
    if (bitmap == null) return null
    val bytes = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
    val image = JsonObject()
    image.addProperty("content", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
    val feature = JsonObject()
    feature.addProperty("type", "TEXT_DETECTION")
    val request = JsonObject()
    request.add("image", image)
    request.add("features", JsonArray().apply { add(feature) })
    val result = Tasks.await(CloudVisionCaller.annotateImage(request.toString()))
    val first = result.asJsonArray.firstOrNull()?.asJsonObject ?: return null
    return first.getAsJsonObject("fullTextAnnotation")?.get("text")?.asString
}
