/*
 * Shows one barcode scan: renderResult turns the ZXing Result injected by ARouter into a typed
 * ParsedResult, builds the labelled display text and a short summary, and picks an icon, type
 * title and action-button label for each content type. onClick later reads that button label back
 * to choose both the analytics tag and the action, such as dialing, opening a URL, adding a
 * contact or creating a calendar event. When resultCodeType is 1 the scan is also logged, saved to
 * the history database and copied to the clipboard, and onCreate counts the day's scans for an
 * evaluation dialog. EventBus events can close the screen or show the review view again.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.qrscanner.db.AppDatabase

import app.analytics.AnalyticsLogger
import app.code.ScannerCode
import app.compat.EventPoster
import app.dialog.DialogHelper
import tools.CalendarHelper
import app.scanner.tools.PhoneNumberRegions
import app.scanner.tools.RegionCodeTable
import app.scanner.tools.ScannerPrefs
import tools.ShareHelper
import app.ui.listener.BaseSheet
import app.viewbinding.ActivityScannerResultBinding
import ads.InterstitialAdManager
import ads.dispatch.AdTask
import events.AdEvent
import event.HistoryChangedEvent
import review.ReviewHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.ExpandedProductParsedResult
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ProductParsedResult
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.WifiParsedResult

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import qr.bar.code.scanner.scan.reader.qrcodescanner.R

/**
 * 扫码结果页
 */
@Route(path = "/app/ScannerResultActivity")
class ScannerResultActivity : BaseSheet(), View.OnClickListener {
    /**
     * Parsed by the generated injector from a serialized string extra; it stays null if the extra
     * or the SerializationService is missing, in which case renderResult skips all content
     * rendering but still sets the click listeners.
     */
    @JvmField
    @Autowired
    var rawResult: Result? = null // 扫码结果

    /**
     * A value of 1 turns on analytics, history saving, auto-copy and the daily evaluation counter;
     * DEFAULT_TYPE instead displays the injected scannerTime. The injected value replaces this
     * default only when the extra is present.
     */
    @JvmField @Autowired
    var resultCodeType = DEFAULT_TYPE // 结果类型

    /**
     * Epoch millis of the scan; renderResult overwrites it with the current time unless
     * resultCodeType is DEFAULT_TYPE, and the show-code click forwards it as showTime.
     */
    @JvmField @Autowired
    var scannerTime = 0L // 扫码时间

    /**
     * Formatted, labelled text built by renderResult and used for display, copy, share and
     * auto-copy; renderResult only appends to it, so it must be empty when that method starts.
     */
    @JvmField
    var resultText: String = "" // 结果字符串
    lateinit var binding: ActivityScannerResultBinding
    /**
     * Set by renderResult and read by onClick, which casts it to the subtype that matches the
     * button label renderResult chose.
     */
    @JvmField
    var parseResult: ParsedResult? = null //解析结果
    /**
     * Main-thread handler for the delayed review retry; onDestroy drops its pending callbacks so
     * the retry does not run after the activity is gone.
     */
    private val reviewHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScannerResultBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        // Injection has to happen before renderResult, which reads rawResult, resultCodeType and
        // scannerTime.
        ARouter.getInstance().inject(this)

        // Registration serves both onEvent handlers and is undone in onDestroy.
        EventBus.getDefault().register(this) // 注册EventBus
        renderResult()

        // Daily scan counter: when the stored day differs from today the count is reset to 0, then
        // every scan increments it. Example: the first scan of a day stores today, resets to 0,
        // counts 1 and shows nothing; the second counts 2 and shows the dialog unless eva_date
        // already equals today.
        if (resultCodeType == 1) {
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val date = Date()
            val now_date = sdf.format(date)
            if (now_date != ScannerPrefs.getString2(this, "eva_show_date")) {
                ScannerPrefs.putString2(this, "eva_show_date", now_date)
                ScannerPrefs.putInt2(this, "scanner_times", 0)
            }
            var u_scanner_times = ScannerPrefs.getInt2(
                this,
                "scanner_times"
            )
            u_scanner_times++
            ScannerPrefs.putInt2(this, "scanner_times", u_scanner_times)
            if (u_scanner_times != 1) {
                // 一天内第一次显示后，不再显示
                val isEvaToday = now_date == ScannerPrefs.getString2(this, "eva_date")
                if (!isEvaToday) {
                    DialogHelper.INSTANCE.showEvaluateDialog(this)
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this) // 解除注册
        reviewHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * 点击事件
     */
    override fun onClick(view: View?) {
        // 需要上报事件的类型描述标识符
        var statistical = "文本"
        // The analytics tag follows the action label renderResult put on tvScannerResultJump; the
        // first matching string wins, and a label that matches none keeps the text tag.
        when (binding.tvScannerResultJump.text) {
            resources.getString(R.string.str_result_operate_shop) -> statistical = "商品"

            resources.getString(R.string.str_result_operate_jump_to_website) -> statistical = "URL"

            resources.getString(R.string.str_result_operate_dial) -> statistical = "电话"

            resources.getString(R.string.str_result_operate_add_to_calendar) -> statistical = "日程"

            resources.getString(R.string.str_copy_password) -> statistical = "WIFI"

            resources.getString(R.string.str_result_operate_search) -> statistical = "文本"

            resources.getString(R.string.str_add_the_contact) -> statistical = "联系人"

            resources.getString(R.string.str_send_the_email) -> statistical = "邮件"

            resources.getString(R.string.str_send_the_messages) -> statistical = "SMS"
        }
        when (view?.id) {
            R.id.iBtnBack -> { // 返回
                // An interstitial is shown only when the screen is not finishing, the user is not
                // VIP and an ad is already loaded; a loading dialog covers the 1000 ms delay
                // before AdTask runs. In that case this branch leaves the activity open, and
                // onEvent finishes it when an AdEvent with code 1007 arrives.
                var interstitialAd = false
                if (!isFinishing && !ScannerPrefs.getBooleanOrDefault(this, "is_vip")) {
                    val instance = InterstitialAdManager.getInstance()
                    if (instance.isLoaded) {
                        instance.loadingDialog = ProgressDialog.show(this, "",
                            this@ScannerResultActivity.getString(R.string.str_loading))
                        Handler().postDelayed(AdTask(instance, this), 1000)
                        interstitialAd = true
                    }
                }
                if (!interstitialAd) {
                    finish()
                }
            }

            R.id.iBtnVip -> { // 订阅
                AnalyticsLogger.getInstance(this).logEvent("扫描结果页点击订阅", "扫描结果页点击订阅")
                ARouter.getInstance().build("/app/SubscribeActivity")
                    .withInt("vipShowType", 0)
                    .navigation()
            }

            // Passes the raw scan text, not the formatted resultText; renderResult makes this
            // button visible for QR_CODE scans.
            R.id.lLScannerResultBeautify -> { // 美化
                AnalyticsLogger.getInstance(this).logEvent("${statistical}_美化",
                    "${statistical}_美化")
                AnalyticsLogger.getInstance(this).logEvent("扫描结果页点击美化", "扫描结果页点击美化")
                ARouter.getInstance().build("/app/BeautifyCodeActivity")
                    .withString("contentStr", rawResult?.text)
                    .navigation()
            }

            R.id.cLScannerResultBottom -> { // 继续扫码
                AnalyticsLogger.getInstance(this).logEvent("点击继续扫描", "点击继续扫描")
                ARouter.getInstance().build("/app/MainActivity")
                    .withInt("enterType", 20000)
                    .navigation()
            }

            R.id.lLScannerResultCopy -> { // 复制
                AnalyticsLogger.getInstance(this).logEvent("${statistical}_复制",
                    "${statistical}_复制")
                // Copies the formatted resultText with its labels, not the raw scan text; the
                // toast appears only if setting the clip did not throw.
                val text = resultText
                var hasCopyed = false
                try {
                    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", text)
                    cmb.setPrimaryClip(clip)
                    hasCopyed = true
                } catch (e: Exception) {
                }
                if (hasCopyed) {
                    Toast.makeText(this, R.string.str_set_copy_to_clipboard, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            R.id.lLScannerResultShare -> { // 分享
                AnalyticsLogger.getInstance(this).logEvent("${statistical}_分享",
                    "${statistical}_分享")
                // Shares the formatted resultText rather than the raw contents.
                ShareHelper.share(this,
                    resultText,
                    resources.getString(R.string.str_result_operate_share))
            }

            R.id.ivScannerResultShow, R.id.tvScannerResultShow -> { // 查看码
                AnalyticsLogger.getInstance(this).logEvent("${statistical}_查看码",
                    "${statistical}_查看码")
                // Forwards the Result object and scannerTime, which unless resultCodeType is
                // DEFAULT_TYPE holds the time renderResult ran.
                ARouter.getInstance().build("/app/ShowCodeActivity")
                    .withObject("rawResult", rawResult)
                    .withInt("showCodeType", DEFAULT_TYPE)
                    .withLong("showTime", scannerTime)
                    .navigation()
            }

            // The action is chosen by the same label matching as the analytics tag, so each branch
            // relies on renderResult having stored the matching ParsedResult subtype in
            // parseResult.
            R.id.rlScannerResultJump -> when (binding.tvScannerResultJump.text) {
                resources.getString(R.string.str_result_operate_shop) -> {
                    // 商品——购物
                    AnalyticsLogger.getInstance(this@ScannerResultActivity)
                        .logEvent("商品_购物", "商品_购物")
                    try {
                        // Takes the product ID from either product result type: the safe cast
                        // covers ProductParsedResult, and otherwise the plain cast expects
                        // ExpandedProductParsedResult.
                        val uri =
                            Uri.parse("https://www.google.com/search?q=" + ((parseResult as? ProductParsedResult)?.productID ?: (parseResult as ExpandedProductParsedResult).productID))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                resources.getString(R.string.str_result_operate_jump_to_website) -> {
                    // URL——跳转
                    AnalyticsLogger.getInstance(this).logEvent("URL_跳转", "URL_跳转")
                    try {
                        val resultStr = rawResult?.text
                        if (resultStr != null) {
                            val uri =
                                Uri.parse(if (resultStr.startsWith("www.")) "http://$resultStr" else resultStr)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(this, R.string.str_info_not_jump, Toast.LENGTH_SHORT).show()
                    }
                }

                resources.getString(R.string.str_result_operate_dial) -> {
                    // 电话——拨打
                    AnalyticsLogger.getInstance(this@ScannerResultActivity)
                        .logEvent("电话_拨打", "电话_拨打")
                    try {
                        // The dial label is also set for plain text that PhoneNumberRegions
                        // matched, where parseResult is not a TelParsedResult; that case builds a
                        // tel: URI from the raw text.
                        if (parseResult is TelParsedResult) {
                            val result = parseResult as TelParsedResult
                            val uri = Uri.parse(result.telURI)
                            val intent = Intent(Intent.ACTION_DIAL, uri)
                            startActivity(intent)
                        } else {
                            val uri = Uri.parse("tel:" + rawResult?.text)
                            val intent = Intent(Intent.ACTION_DIAL, uri)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                resources.getString(R.string.str_copy_password) -> {
                    // WIFI——复制密码
                    AnalyticsLogger.getInstance(this@ScannerResultActivity)
                        .logEvent("WIFI_复制密码", "WIFI_复制密码")
                    try {
                        val result = parseResult
                        // Only a WifiParsedResult acts here; the password is copied when present,
                        // and Wi-Fi settings open even when there is no password.
                        if (result is WifiParsedResult) {
                            val password = result.password
                            if (password != null) {
                                try {
                                    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clip = ClipData.newPlainText("label", password)
                                    cmb.setPrimaryClip(clip)
                                } catch (e: Exception) {
                                }
                            }
                            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                resources.getString(R.string.str_result_operate_add_to_calendar) -> {
                    // 日程——跳转
                    AnalyticsLogger.getInstance(this@ScannerResultActivity)
                        .logEvent("日程_跳转", "日程_跳转")
                    // Passes the calendar fields, including both epoch-millis timestamps, straight
                    // to CalendarHelper.addEvent.
                    val parsedResult = parseResult as CalendarParsedResult
                    CalendarHelper.addEvent(this,
                        parsedResult.summary,
                        parsedResult.location,
                        parsedResult.description,
                        parsedResult.startTimestamp,
                        parsedResult.endTimestamp)
                }

                resources.getString(R.string.str_result_operate_search) -> {
                    // 文本——搜索
                    AnalyticsLogger.getInstance(this@ScannerResultActivity)
                        .logEvent("文本_搜索", "文本_搜索")
                    try {
                        // The raw text is URL-encoded as UTF-8 before being appended as the q
                        // parameter, so spaces and symbols survive in the query.
                        val uri = Uri.parse("https://www.google.com/search?q="
                                + URLEncoder.encode(rawResult?.text, "UTF-8"))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                resources.getString(R.string.str_add_the_contact) -> {
                    // 联系人——添加联系人
                    AnalyticsLogger.getInstance(this@ScannerResultActivity)
                        .logEvent("联系人_添加联系人", "联系人_添加联系人")
                    try {
                        // Builds a contact insert intent from only the first name, phone number
                        // and email; title and company are added only when not blank.
                        val parsedResult = parseResult as AddressBookParsedResult
                        val uri = ContactsContract.Contacts.CONTENT_URI
                        val intent = Intent(Intent.ACTION_INSERT, uri)
                        if (parsedResult.names != null && parsedResult.names.isNotEmpty()) {
                            intent.putExtra(ContactsContract.Intents.Insert.NAME,
                                parsedResult.names[0])
                        }
                        if (parsedResult.title != null && parsedResult.title.isNotBlank()) {
                            intent.putExtra("job_title", parsedResult.title)
                        }
                        if (parsedResult.org != null && parsedResult.org.isNotBlank()) {
                            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, parsedResult.org)
                        }
                        if (parsedResult.phoneNumbers != null && parsedResult.phoneNumbers.isNotEmpty()) {
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE,
                                parsedResult.phoneNumbers[0])
                        }
                        if (parsedResult.emails != null && parsedResult.emails.isNotEmpty()) {
                            intent.putExtra(ContactsContract.Intents.Insert.EMAIL,
                                parsedResult.emails[0])
                        }
                        // Website and address go as ContentValues data rows under the "data"
                        // extra, the key ContactsContract.Intents.Insert.DATA names; the list is
                        // attached only when it holds at least one row.
                        val cvs = ArrayList<ContentValues>()
                        if (parsedResult.urLs != null && parsedResult.urLs.isNotEmpty()) {
                            val website = ContentValues()
                            website.put("mimetype", "vnd.android.cursor.item/website")
                            website.put("data1", parsedResult.urLs[0])
                            cvs.add(website)
                        }
                        if (parsedResult.addresses != null && parsedResult.addresses.isNotEmpty()) {
                            val address = ContentValues()
                            address.put("mimetype", "vnd.android.cursor.item/postal-address_v2")
                            // For the postal-address mimetype data1 is the formatted address and
                            // data4 the street column, so the first address fills both.
                            address.put("data1", parsedResult.addresses[0])
                            address.put("data4", parsedResult.addresses[0])
                            cvs.add(address)
                        }
                        if (cvs.size > 0) {
                            intent.putParcelableArrayListExtra("data", cvs)
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                resources.getString(R.string.str_send_the_email) -> {
                    // 邮件——发送
                    AnalyticsLogger.getInstance(this@ScannerResultActivity)
                        .logEvent("邮件_发送", "邮件_发送")
                    try {
                        val parsed = parseResult as EmailAddressParsedResult
                        val intent = Intent(Intent.ACTION_SEND)
                        // Falls back to an empty recipient when the result has no To addresses;
                        // the chooser lets the user pick a mail app.
                        var address = ""
                        if (parsed.tos != null && parsed.tos.isNotEmpty()) {
                            address = parsed.tos[0]
                        }
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
                        intent.putExtra(Intent.EXTRA_SUBJECT, parsed.subject)
                        intent.putExtra(Intent.EXTRA_TEXT, parsed.body)
                        startActivity(Intent.createChooser(intent, "email"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                resources.getString(R.string.str_send_the_messages) -> {
                    // SMS——发送
                    AnalyticsLogger.getInstance(this@ScannerResultActivity)
                        .logEvent("SMS_发送", "SMS_发送")
                    try {
                        val parsed = parseResult as SMSParsedResult
                        // With no numbers the smsto: URI has an empty recipient, so the composer
                        // opens without one; the body goes in the sms_body extra.
                        var number = ""
                        if (parsed.numbers != null && parsed.numbers.isNotEmpty()) {
                            number = parsed.numbers[0]
                        }
                        val uri = Uri.parse("smsto:$number")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        intent.putExtra("sms_body", parsed.body)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * 业务内的事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AdEvent) {
        // Only code 1007 is handled; every other AdEvent code is ignored.
        when (event.code) {
            1007 -> finish()
        }
    }


    /**
     * 解析扫码结果
     */
    fun renderResult() {
        // If the review view cannot be shown right away, one retry is posted 8000 ms later on
        // reviewHandler.
        if (!ReviewHelper.getInstance().show(this, binding.rlAd)){
            reviewHandler.postDelayed({
                ReviewHelper.getInstance().show(this, binding.rlAd)
            }, 8000)
        }

        val scanResult = rawResult
        // Without a Result the content area is left as laid out and only the listeners at the end
        // are set.
        if (scanResult != null) {
            var date = ""
            var icon = 0
            var typeTitle = 0
            var area = "" // 地区
            var jumpTitle = 0
            var contentsFormat = 0

            // ResultParser classifies the text into a typed result; a null text gives null, which
            // ends up in the final raw-text branch below.
            val result = if (scanResult.text != null) ResultParser.parseResult(scanResult) else null
            parseResult = result
            // Beautify is made visible only for QR codes; other formats keep the layout's
            // visibility.
            if (scanResult.barcodeFormat === BarcodeFormat.QR_CODE) {
                binding.lLScannerResultBeautify.visibility = View.VISIBLE
            }
            // Raw text saved to history; an absent text becomes an empty string.
            val contents = scanResult.text ?: ""
            // Taken before classification and saved as the history record's time.
            val currentTime = System.currentTimeMillis()
            val format = scanResult.barcodeFormat
            // Numeric format code saved with the history record; any format not listed maps to 11,
            // the same as QR_CODE.
            val type = when (format) {
                BarcodeFormat.AZTEC -> 0
                BarcodeFormat.CODABAR -> 1
                BarcodeFormat.CODE_39 -> 2
                BarcodeFormat.CODE_93 -> 3
                BarcodeFormat.CODE_128 -> 4
                BarcodeFormat.DATA_MATRIX -> 5
                BarcodeFormat.EAN_8 -> 6
                BarcodeFormat.EAN_13 -> 7
                BarcodeFormat.ITF -> 8
                BarcodeFormat.MAXICODE -> 9
                BarcodeFormat.PDF_417 -> 10
                BarcodeFormat.QR_CODE -> 11
                BarcodeFormat.RSS_14 -> 12
                BarcodeFormat.RSS_EXPANDED -> 13
                BarcodeFormat.UPC_A -> 14
                BarcodeFormat.UPC_E -> 15
                BarcodeFormat.UPC_EAN_EXTENSION -> 16
                else -> 11
            }

            // Handle the parsing of the response accordingly
            if (result is ProductParsedResult) {
                // 商品
                if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                    .logEvent("扫描结果为商品", "扫描结果为商品")
                // Each branch sets contentsFormat for the record: 0 text, 1 URL, 2 phone, 3 event,
                // 4 product, 5 Wi-Fi, 6 contact, 7 SMS, 8 email; date holds the short summary
                // saved beside it.
                jumpTitle = R.string.str_result_operate_shop
                typeTitle = R.string.str_type_product
                icon = R.drawable.ic_result_commodity
                contentsFormat = 4
                resultText += result.productID
                date = "" + result.productID
                // RegionCodeTable returns a string resource ID or 0; when found, the region is
                // shown as the type description and appended to the summary as product ID,
                // full-width comma, region.
                val findRegionCode = RegionCodeTable.instance.findRegionCode(result.productID)
                if (findRegionCode != 0) {
                    area = resources.getString(findRegionCode)
                    date += "，$area"
                }
            } else if (result is ExpandedProductParsedResult) {
                // 扩展商品
                if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                    .logEvent("扫描结果为商品", "扫描结果为商品")
                jumpTitle = R.string.str_result_operate_shop
                typeTitle = R.string.str_type_product
                icon = R.drawable.ic_result_commodity
                contentsFormat = 4
                resultText += result.productID
                date = "" + result.productID
                // Same region lookup as the plain product branch, using the expanded result's
                // product ID.
                val findRegionCode = RegionCodeTable.instance.findRegionCode(result.productID)
                if (findRegionCode != 0) {
                    area = resources.getString(findRegionCode)
                    date += "，$area"
                }
            } else if (result is TelParsedResult) {
                // 电话
                if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                    .logEvent("扫描结果为电话", "扫描结果为电话")
                jumpTitle = R.string.str_result_operate_dial
                typeTitle = R.string.str_type_phone
                icon = R.drawable.ic_result_phone
                contentsFormat = 2
                resultText += result.number
                date = "" + result.number
            } else if (result is CalendarParsedResult) {
                // 日程
                if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                    .logEvent("扫描结果为日程", "扫描结果为日程")
                icon = R.drawable.ic_result_date
                typeTitle = R.string.str_type_event
                jumpTitle = R.string.str_result_operate_add_to_calendar
                contentsFormat = 3
                // Event text lists summary, start, optional end, location and optional remark, one
                // per line.
                resultText += resources.getString(R.string.str_type_event)
                resultText += "："
                resultText += result.summary
                resultText += "\n"

                // 起止时间都在整天时只显示日期
                val isLong = result.startTimestamp % (24 * 60 * 60 * 1000L) == 0L &&
                        result.endTimestamp % (24 * 60 * 60 * 1000L) == 0L


                var startTime: String
                var endTime: String
                if (isLong) {
                    val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    startTime = sdf.format(result.startTimestamp)
                    endTime = sdf.format(result.endTimestamp)
                } else {
                    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                    startTime = sdf.format(result.startTimestamp)
                    endTime = sdf.format(result.endTimestamp)
                }

                resultText += resources.getString(R.string.str_enter_tips_start_time)
                resultText += "："
                resultText += startTime
                resultText += "\n"

                // The end line appears only for a non-negative endTimestamp, though endTime was
                // formatted either way.
                if (result.endTimestamp >= 0) {
                    resultText += resources.getString(R.string.str_enter_tips_end_time)
                    resultText += "："
                    resultText += endTime
                    resultText += "\n"
                }

                resultText += resources.getString(R.string.str_enter_tips_location)
                resultText += "："
                // A null location still leaves its label, with nothing after it.
                resultText += result.location ?: ""

                if (result.description != null && result.description.isNotEmpty()) {
                    resultText += "\n"

                    resultText += resources.getString(R.string.str_info_remark)
                    resultText += "："
                    resultText += result.description
                }

                date = "" + result.summary
            } else if (result is WifiParsedResult) {
                // WIFI
                if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                    .logEvent("扫描结果为WIFI", "扫描结果为WIFI")
                icon = R.drawable.ic_result_wifi
                typeTitle = R.string.str_type_wifi
                jumpTitle = R.string.str_copy_password
                contentsFormat = 5
                resultText += resources.getString(R.string.str_name)
                resultText += "："
                resultText += result.ssid
                // The password line is added only when the result carries one.
                if (result.password != null) {
                    resultText += "\n"
                    resultText += resources.getString(R.string.str_password)
                    resultText += "："
                    resultText += result.password
                }
                date = "" + result.ssid
            } else if (result is AddressBookParsedResult) {
                // 联系人
                if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                    .logEvent("扫描结果为联系人", "扫描结果为联系人")
                icon = R.drawable.ic_result_contact
                typeTitle = R.string.str_contact
                jumpTitle = R.string.str_add_the_contact
                contentsFormat = 6
                // Name, phone, email, homepage and address each use only the first entry of their
                // list.
                if (result.names != null && result.names.isNotEmpty()) {
                    resultText += resources.getString(R.string.str_contact_name)
                    resultText += "："
                    resultText += result.names[0]
                    resultText += "\n"
                    date = "" + result.names[0]
                }
                if (result.title != null && result.title.isNotBlank()) {
                    resultText += result.title
                }
                // Title and company share one line: both present gives title, full-width comma,
                // company, then a single newline; title alone ends with its own newline.
                if (!(result.title == null || result.title.isBlank()) && (result.org == null || result.org.isBlank())) {
                    resultText += "\n"
                }
                if (!(result.title == null || result.title.isBlank()) && !(result.org == null || result.org.isBlank())) {
                    resultText += "，"
                }
                if (result.org != null && result.org.isNotBlank()) {
                    resultText += result.org
                    resultText += "\n"
                }
                // The summary joins name and first phone with a full-width comma only when both
                // exist; with just one of them there is no comma.
                if ((result.names != null && result.names.isNotEmpty()) && (result.phoneNumbers != null && result.phoneNumbers.isNotEmpty())) {
                    date += "，"
                }
                if (result.phoneNumbers != null && result.phoneNumbers.isNotEmpty()) {
                    resultText += resources.getString(R.string.str_type_phone)
                    resultText += "："
                    resultText += result.phoneNumbers[0]
                    resultText += "\n"
                    date += result.phoneNumbers[0]
                }
                if (result.emails != null && result.emails.isNotEmpty()) {
                    resultText += resources.getString(R.string.str_contact_email)
                    resultText += "："
                    resultText += result.emails[0]
                    resultText += "\n"
                }
                if (result.urLs != null && result.urLs.isNotEmpty()) {
                    resultText += resources.getString(R.string.str_homepage)
                    resultText += "："
                    resultText += result.urLs[0]
                    resultText += "\n"
                }
                if (result.addresses != null && result.addresses.isNotEmpty()) {
                    resultText += resources.getString(R.string.str_address)
                    resultText += "："
                    resultText += result.addresses[0]
                }
            } else if (result is SMSParsedResult) {
                // SMS
                if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                    .logEvent("扫描结果为SMS", "扫描结果为SMS")
                icon = R.drawable.ic_result_message
                typeTitle = R.string.str_sms
                jumpTitle = R.string.str_send_the_messages
                contentsFormat = 7
                if (result.numbers != null && result.numbers.isNotEmpty()) {
                    resultText += resources.getString(R.string.str_type_phone)
                    resultText += "："
                    resultText += result.numbers[0]
                    resultText += "\n"
                }
                // The SMS label is always added and the body follows only when not blank; the
                // summary is the body alone, so it stays empty without one.
                resultText += resources.getString(R.string.str_sms)
                resultText += "："
                if (result.body != null && result.body.isNotBlank()) {
                    resultText += result.body
                    date = "" + result.body
                }
            } else if (result is EmailAddressParsedResult) {
                // 邮箱
                if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                    .logEvent("扫描结果为邮件", "扫描结果为邮件")
                icon = R.drawable.ic_result_mail
                typeTitle = R.string.str_email
                jumpTitle = R.string.str_send_the_email
                contentsFormat = 8
                if (result.tos != null && result.tos.isNotEmpty()) {
                    resultText += resources.getString(R.string.str_email_address)
                    resultText += "："
                    resultText += result.tos[0]
                    resultText += "\n"
                }
                if (result.subject != null && result.subject.isNotBlank()) {
                    resultText += resources.getString(R.string.str_subject)
                    resultText += "："
                    resultText += result.subject
                    resultText += "\n"
                }
                resultText += resources.getString(R.string.str_body)
                resultText += "："
                if (result.body != null && result.body.isNotBlank()) {
                    resultText += result.body
                }
                // The summary prefers the subject and falls back to the body; with neither it
                // stays empty.
                if (result.subject != null && result.subject.isNotBlank()) {
                    date = "" + result.subject
                } else if (result.body != null && result.body.isNotBlank()) {
                    date = "" + result.body
                }
            } else {
                // URL
                val resultStr = scanResult.text ?: ""
                // Any other result type, or none, is classified from the raw text: URL prefixes
                // first, then a phone-number region match, else plain text.
                if (resultStr.startsWith("http://") || resultStr.startsWith("https://") || resultStr.startsWith(
                        "ftp://") || resultStr.startsWith("www.")) {
                    if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                        .logEvent("扫描结果为URL", "扫描结果为URL")
                    icon = R.drawable.ic_result_url
                    typeTitle = R.string.str_type_website
                    jumpTitle = R.string.str_result_operate_jump_to_website
                    contentsFormat = 1
                    resultText += resultStr
                    date = "" + resultStr
                } else {
                    // 号码
                    val regionCode = PhoneNumberRegions.INSTANCE.matchRegion(resultStr)
                    if (regionCode != 0) {
                        if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                            .logEvent("扫描结果为电话", "扫描结果为电话")
                        icon = R.drawable.ic_result_phone
                        typeTitle = R.string.str_type_phone
                        jumpTitle = R.string.str_result_operate_dial
                        contentsFormat = 2
                        area = resources.getString(regionCode)
                        resultText += resultStr
                        date = "" + resultStr
                        date += "，$area"
                    } else {
                        // 文本
                        if (resultCodeType == 1) AnalyticsLogger.getInstance(this)
                            .logEvent("扫描结果为文本", "扫描结果为文本")
                        icon = R.drawable.ic_result_test
                        typeTitle = R.string.str_type_text
                        jumpTitle = R.string.str_result_operate_search
                        contentsFormat = 0
                        resultText += resultStr
                        date = "" + resultStr
                    }
                }
            }

            // Both preferences default to true, and saving and auto-copy happen only when
            // resultCodeType is 1.
            val saveCode = ScannerPrefs.getBoolean2(this, "is_save_history", true)
            if (resultCodeType == 1 && saveCode) { // 存储记录
                // The record stores content type, format code, summary, raw contents and capture
                // time, and an event is posted through EventBus right after.
                AppDatabase.getInstance(this).scannerCodeDao()
                    .insert(ScannerCode(contentsFormat, type, date, contents, currentTime))
                EventPoster.postEvent(10003, null, 2, EventBus.getDefault())
            }
            val copyCode = ScannerPrefs.getBoolean2(this, "is_copy", true)
            if (resultCodeType == 1 && copyCode) { // 存储记录后，自动复制
                // Auto-copy uses the formatted resultText, labels included, not the raw contents.
                val text = resultText
                try {
                    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", text)
                    cmb.setPrimaryClip(clip)
                } catch (e: Exception) {
                }
            }

            // Every branch above sets icon, typeTitle and jumpTitle, so these are real resource
            // IDs; area stays empty unless a region was found.
            binding.ivScannerResultType.setImageResource(icon)
            binding.tvScannerResultType.setText(typeTitle)
            binding.tvScannerResultJump.setText(jumpTitle)
            binding.tvScannerResultContent.text = resultText
            binding.tvScannerResultTypeDes.text = area

            // The detail view shows the stored scannerTime; otherwise scannerTime becomes now, so
            // the show-code click forwards the render time.
            if (resultCodeType == DEFAULT_TYPE) { // 详情页
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                binding.tvScannerResultTime.text = sdf.format(Date(scannerTime))
            } else { // 结果页
                scannerTime = System.currentTimeMillis()
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                binding.tvScannerResultTime.text = sdf.format(Date())
            }

            val formatName = scanResult.barcodeFormat?.name
            if (formatName != null) {
                // append keeps the existing label and adds the format name in parentheses after
                // it.
                binding.tvScannerResultShow.append("(${formatName})")
            }
            // Assigning flags replaces every paint flag with underline alone, so anti-aliasing has
            // to be set again on the next line.
            binding.tvScannerResultShow.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            binding.tvScannerResultShow.paint.isAntiAlias = true //抗锯齿
        }

        // Listeners are set whether or not a Result was present; onClick dispatches on the view
        // id.
        binding.iBtnBack.setOnClickListener(this)
        binding.iBtnVip.setOnClickListener(this)
        binding.lLScannerResultBeautify.setOnClickListener(this)
        binding.cLScannerResultBottom.setOnClickListener(this)
        binding.lLScannerResultCopy.setOnClickListener(this)
        binding.tvScannerResultShow.setOnClickListener(this)
        binding.lLScannerResultShare.setOnClickListener(this)
        binding.ivScannerResultShow.setOnClickListener(this)
        binding.rlScannerResultJump.setOnClickListener(this)
    }


    /**
     * 记录变化的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HistoryChangedEvent) {
        // Only type 10001 triggers another attempt to show the review view.
        when (event.type) {
            10001 -> ReviewHelper.getInstance().show(this, binding.rlAd)
        }
    }

    companion object {
        /**
         * Marks the view that displays the injected time instead of the current one; also sent as
         * showCodeType when opening the code view.
         */
        const val DEFAULT_TYPE = 0
    }
}
