package app.viewmodel

import android.util.Base64
import app.data.TranslateLanguageFetcher
import app.data.UuidFetcher
import app.viewmodel.UiState.LoadingState
import app.viewmodel.UiState.Success
import com.google.gson.Gson
import com.obsavel.qrscanner.mvvm.model.bean.request.TransDecryptBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.SignUtils
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

suspend fun tran(
    viewModel: TransViewModel,
    source: String,
    target: String,
    text: String,
) {
    viewModel.state.value = LoadingState("")
    val uuidResponse = withContext(Dispatchers.IO) {
        UuidFetcher()
    }
    // A null or blank token ends the request early: transResult is cleared and state is set to
    // Success.
    var d = uuidResponse?.data as String?
    if (d.isNullOrBlank()) {
        viewModel.transResult.value = null
        viewModel.state.value = Success("")
    } else {
        // This same timestamp goes into the encrypted bean and into the signature, so both carry
        // one value.
        val timeStamp = System.currentTimeMillis().toString()
        val uuid = "qr.bar.code.scanner.scan.reader.qrcodescanner"
        val decryptBean =
            TransDecryptBean(
                timeStamp,
                "10",
                d,
                uuid,
                source,
                target
            );
        val trans = Gson().toJson(decryptBean)
        val transRes = try {
            val publicKeyBytes = Base64.decode(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC8lOG7IZvz23OkRhWL8k2ST657nhGN7nMfe3AiFvvZKzlV7TkgvNwy43C3To5WuS+TK71jLoed1zAm7zvt6PdIPQAVn3a+P55XYt92sUsUVARYm1liaste+btGQgaDWYWnDWE13H54uDd1hQ4QT8b+5hp5qHqVPdKNYdPmav9JYwIDAQAB",
                Base64.DEFAULT
            )
            val keyFactory =
                KeyFactory.getInstance("RSA")
            val publicKeySpec =
                X509EncodedKeySpec(publicKeyBytes)
            val publicKey =
                keyFactory.generatePublic(publicKeySpec) as RSAPublicKey
            // 获取Cipher实例
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // 初始化Cipher为加密模式，使用公钥
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val data2 = trans.toByteArray(Charsets.UTF_8)
            // 获取数据的总长度
            val inputLength: Int = data2.size
            // PKCS#1 v1.5 padding takes 11 bytes of each RSA block, so the JSON is encrypted in
            // chunks of at most 117 bytes. The encrypted blocks are joined in order. A 300-byte
            // payload gives chunks of 117, 117 and 66 bytes, which makes three blocks.
            var offSet = 0
            var cache: ByteArray
            val out = ByteArrayOutputStream()

            // 对数据分段加密
            var i = 0
            while (inputLength - offSet > 0) {
                cache = if (inputLength - offSet > 117) {
                    cipher.doFinal(data2, offSet, 117)
                } else {
                    cipher.doFinal(
                        data2,
                        offSet,
                        inputLength - offSet
                    )
                }
                out.write(cache, 0, cache.size)
                i++
                offSet = i * 117
            }
            val outBytes = out.toByteArray()
            out.close()
            // 对加密后的数据进行Base64编码
            Base64.encodeToString(outBytes, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            // On any key or cipher error, an empty string is sent in place of the encrypted
            // payload.
            e.printStackTrace()
            ""
        }
        // The signature covers the package string, the token d and the timestamp concatenated in
        // that order.
        val sign = SignUtils.sign(
            "qr.bar.code.scanner.scan.reader.qrcodescanner" + d + timeStamp,
            null
        )
        val transResponseBean = withContext(Dispatchers.IO) {
            TranslateLanguageFetcher(
                transRes,
                text,
                uuid,
                sign
            )
        }
        // On success the text goes to message, and transResult and state are not touched here.
        val res = transResponseBean?.data as String?
        if (res.isNullOrBlank()) {
            viewModel.transResult.value = null
            viewModel.state.value = Success("")
        } else {
            viewModel.message.value =
                res
        }
    }
}
