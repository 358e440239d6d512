package app.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The translation server's Retrofit instance. Its base URL is a setting: the system property
 * "translate.base.url", else DEFAULT_BASE_URL (127.0.0.1, where the README's translation stand-in listens).
 */
object ApiClient {
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"

    private var built: Retrofit? = null

    val retrofit: Retrofit
        @Synchronized get() {
            val url = System.getProperty("translate.base.url", DEFAULT_BASE_URL)
            built?.let { if (it.baseUrl().toString() == url) return it }
            return Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().also { built = it }
        }
}
