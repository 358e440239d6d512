package app.api

import com.obsavel.qrscanner.mvvm.model.bean.response.TransLanguageBean
import com.obsavel.qrscanner.mvvm.model.bean.response.TransResponseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The translation server's calls. Every answer is the TransResponseBean envelope; code 0 is success,
 * 409 means the job is still pending.
 */
interface TranslateService {
    /** A token (uId) for the encrypted request. */
    @GET("translate/uuid")
    suspend fun uuid(): TransResponseBean<String>

    /** The languages the server translates, named for the given region. */
    @GET("translate/language")
    suspend fun language(@Query("region") region: String, @Query("pkgName") pkgName: String): TransResponseBean<List<TransLanguageBean>>

    /** Submits a text; data is the job key. */
    @FormUrlEncoded
    @POST("translate/submit")
    suspend fun translateLang(
        @Field("content") encrypted: String,
        @Field("text") text: String,
        @Field("pkgName") pkgName: String,
        @Field("sign") sign: String
    ): TransResponseBean<String>

    /** The result of a job: code 409 while pending, then data is the translation. */
    @GET("translate/result")
    suspend fun translate(@Query("key") key: String): TransResponseBean<String>
}
