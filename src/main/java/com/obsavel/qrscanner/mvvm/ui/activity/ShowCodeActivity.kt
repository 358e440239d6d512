/*
 * Shows one scanned or newly created barcode: it redraws the code image, parses its text with
 * ZXing into a typed result, and fills a card with a type icon, a type label, formatted text and
 * one action button. onCreate injects the routed extras and then calls renderResult, which builds
 * resultText and sets the action button's label from string resources. onClick later reads that
 * same label back to pick which intent to launch and which parsedResult subtype to cast to, so the
 * label text is the shared state linking the two methods. When showCodeType is 1 the code counts
 * as created: it may be saved to history and copied to the clipboard, and a per-day counter can
 * open a rating dialog. An EventBus subscription, held between onCreate and onDestroy, re-shows
 * the banner ad.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.Toast
import kotlin.jvm.internal.Ref

import app.viewbinding.ActivityShowCodeBinding
import app.analytics.AnalyticsLogger
import app.callbacks.ActionDispatcher
import app.dialog.DialogHelper
import app.qrcode.QrBitmaps
import tools.CalendarHelper
import app.scanner.tools.PermissionUtils
import app.scanner.tools.PhoneNumberRegions
import app.scanner.tools.RegionCodeTable
import app.scanner.tools.ScannerPrefs
import tools.ShareHelper
import app.ui.listener.BaseSheet
import app.code.CreateCode
import event.HistoryChangedEvent
import app.ads.AdBanner

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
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
import com.obsavel.qrscanner.db.AppDatabase

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import qr.bar.code.scanner.scan.reader.qrcodescanner.R

/**
 * The type Show Code activity.
 */
@Route(path = "/app/ShowCodeActivity")
class ShowCodeActivity : BaseSheet(), View.OnClickListener {
    /**
     * Fallback for showCodeType when the route gives no extra; with this value renderResult shows
     * the stored showTime, while 1 marks a freshly created code.
     */
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Filled by ARouter.inject from a serialized string extra; it stays null if no
     * SerializationService exists, and then renderResult skips all content and only attaches the
     * click listeners.
     */
    @Autowired
    @JvmField
    var rawResult: Result? = null

    @Autowired
    @JvmField
    var showCodeType: Int = DEFAULT_TYPE

    /**
     * Epoch milliseconds, shown as the card's time only when showCodeType is 0; other types show
     * the current time instead.
     */
    @Autowired
    @JvmField
    var showTime: Long = 0


    /**
     * Typed ZXing interpretation of rawResult, set in renderResult; onClick casts it to the
     * subtype that matches the action label, so both must come from the same render.
     */
    var parsedResult: ParsedResult? = null
    lateinit var binding: ActivityShowCodeBinding
    /**
     * Every branch in renderResult appends to this with +=, so it relies on renderResult running
     * once per activity; a second call would duplicate the text. Share and the auto-copy both send
     * this text.
     */
    var resultText = ""
    /**
     * Stays null when the encoder returns nothing, and then the image row is never made visible.
     */
    @JvmField
    var codeBitmap: Bitmap? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before renderResult, which reads rawResult, showCodeType and
        // showTime.
        ARouter.getInstance().inject(this)
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        renderResult()
        // The rating prompt logic runs only for freshly created codes, not for codes opened from
        // history.
        if (showCodeType==1){
            // The key is the local calendar day as eight digits, so the comparison below changes
            // once per local day.
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val eva_date = sdf.format(Date())
            // On the first create of a new day the stored day is replaced and the counter reset to
            // 0, so create_times counts creates per day.
            if (eva_date!= ScannerPrefs.getString2(this,"create_show_date")){
                ScannerPrefs.putString2(this,"create_show_date",eva_date)
                ScannerPrefs.putInt2(this,"create_times",0)
            }
            // The counter is incremented and saved before the test, so the first create of a day
            // gives 1 and the second gives 2.
            val createTimes = ScannerPrefs.getInt2(this,"create_times")+1
            ScannerPrefs.putInt2(this,"create_times",createTimes)
           // The dialog opens on the 2nd, 4th, 6th and so on create of a day, and not at all on a
           // day whose key matches the stored eva_date preference.
           if (createTimes%2==0 &&  (eva_date != ScannerPrefs.getString2(this, "eva_date"))){
            DialogHelper.INSTANCE.showEvaluateDialog(this)
           }

        }


    }

    override fun onClick(v: View?) {
        // Analytics label taken from the action button's text; if no listed resource string
        // matches it keeps its initial value. It prefixes the beautify event and is passed to the
        // save dispatcher.
        var eventname = "文本"
        // These comparisons are against localized resource strings, so they match only because
        // renderResult set the button text from the same resources.
        when (binding.tvShowCodeJump.text) {
            resources.getString(R.string.str_result_operate_shop) -> eventname = "商品"
            resources.getString(R.string.str_result_operate_jump_to_website) -> eventname = "URL"
            resources.getString(R.string.str_result_operate_dial) -> eventname = "电话"
            resources.getString(R.string.str_result_operate_add_to_calendar) -> eventname = "日程"
            resources.getString(R.string.str_copy_password) -> eventname = "WIFI"
            resources.getString(R.string.str_result_operate_search) -> eventname = "文本"
            resources.getString(R.string.str_add_the_contact) -> eventname = "联系人"
            resources.getString(R.string.str_send_the_email) -> eventname = "邮件"
            resources.getString(R.string.str_send_the_messages) -> eventname = "SMS"
        }
        when (v?.id) {
            R.id.iBtnVip -> {//vip购买

                ARouter.getInstance().build("/app/SubscribeActivity").withInt("vipShowType",0)
                    .navigation()
            }
            R.id.lLShowCodeBeautify -> {//美化
                AnalyticsLogger.getInstance(this).logEvent(eventname+"_美化",eventname+"_美化")
                AnalyticsLogger.getInstance(this).logEvent("查看码页点击美化","查看码页点击美化")
                // The raw decoded text is passed, not the formatted resultText.
                ARouter.getInstance().build("/app/BeautifyCodeActivity")
                    .withString("contentStr", rawResult?.text).navigation()
            }
            R.id.iBtnScanner -> {//首页
                ARouter.getInstance().build("/app/MainActivity").withInt("enterType",20000)
                    .navigation()
            }
            R.id.rlShowCodeJump -> {//扫描后跳转

                // The branch is chosen by the label renderResult set from the parsed type; for
                // example a TelParsedResult, or plain text that the region matcher accepts, gets
                // the dial label and lands in the ACTION_DIAL branch.
                when (binding.tvShowCodeJump.text) {
                    resources.getString(R.string.str_result_operate_search) -> {//文本_搜索

                        AnalyticsLogger.getInstance(this).logEvent("文本_搜索", "文本_搜索")
                        try {
                            // The text is URL-encoded as UTF-8 so spaces and symbols survive as a
                            // single query parameter; any failure, such as no app handling
                            // ACTION_VIEW, is printed and ignored.
                            val uri = Uri.parse(
                                "https://www.google.com/search?q="
                                        + URLEncoder.encode(
                                    rawResult?.text,
                                    "UTF-8"
                                )
                            )
                            val it = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(it)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                    resources.getString(R.string.str_result_operate_shop) -> {//商品_购物
                        AnalyticsLogger.getInstance(this).logEvent("商品_购物", "商品_购物")
                        try {
                            // The shop label is set for both product result types; the safe cast
                            // tries ProductParsedResult first, then a hard cast to
                            // ExpandedProductParsedResult whose failure lands in the catch.
                            val productID = (parsedResult as? ProductParsedResult)?.productID ?: (parsedResult as ExpandedProductParsedResult).productID
                            val uri = Uri.parse("https://www.google.com/search?q=" + productID)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    resources.getString(R.string.str_result_operate_dial) -> {//电话_拨打
                        AnalyticsLogger.getInstance(this).logEvent("电话_拨打", "电话_拨打")
                        try {
                            // A parsed tel result supplies its own tel: URI; otherwise the dial
                            // label came from plain text matched by the region matcher, so the raw
                            // text is prefixed with tel:. ACTION_DIAL only opens the dialer and
                            // places no call.
                            if (parsedResult is TelParsedResult){
                                val telParsedResult = parsedResult as TelParsedResult
                                val uri = Uri.parse(telParsedResult.getTelURI())
                                val it = Intent(Intent.ACTION_DIAL, uri)
                                startActivity(it)
                            }else{
                                val uri = Uri.parse("tel:"+rawResult?.text)
                                val it = Intent(Intent.ACTION_DIAL, uri)
                                startActivity(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    resources.getString(R.string.str_result_operate_jump_to_website) -> {//URL_跳转
                        AnalyticsLogger.getInstance(this).logEvent("URL_跳转", "URL_跳转")
                        try {
                            val url = rawResult?.text
                            if (url != null) {
                                val uri =
                                    Uri.parse(if (url.startsWith("www.")) "http://$url" else url)
                                val it = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(it)
                            }
                        } catch (e: Exception) {
                            // Shown when starting the activity throws, for example when no app can
                            // open the URI.
                            Toast.makeText(this, R.string.str_info_not_jump, Toast.LENGTH_SHORT)
                                .show()

                        }
                    }
                    resources.getString(R.string.str_result_operate_add_to_calendar) -> {//日程_跳转
                        AnalyticsLogger.getInstance(this).logEvent("日程_跳转", "日程_跳转")
                        // The cast assumes the label came from the calendar branch of
                        // renderResult, which is the only place this label is set.
                        val event = parsedResult as CalendarParsedResult
                        CalendarHelper.addEvent(
                            this, event.summary, event.location, event.description,
                            event.startTimestamp, event.endTimestamp
                        )
                    }
                    resources.getString(R.string.str_copy_password) -> {//WIFI_复制密码
                        AnalyticsLogger.getInstance(this).logEvent("WIFI_复制密码", "WIFI_复制密码")
                        try {
                            // The password is copied before Wi-Fi settings open so the user can
                            // paste it when joining; settings still open when the password is null
                            // or the clipboard call fails, since those errors are swallowed
                            // separately.
                            if (parsedResult is WifiParsedResult){
                                val wifiParsedResult = parsedResult as WifiParsedResult
                                val password = wifiParsedResult.getPassword()
                                if (password != null) {
                                    try {
                                        val clip =
                                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        clip.setPrimaryClip(ClipData.newPlainText("label", password))
                                    } catch (ignore: Exception) {
                                    }

                                }
                                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    resources.getString(R.string.str_add_the_contact) -> {//联系人_添加联系人

                        AnalyticsLogger.getInstance(this).logEvent("联系人_添加联系人", "联系人_添加联系人")
                        try {
                            // The insert intent is prefilled with only the first name, phone and
                            // email; further entries in those arrays are dropped. Blank title and
                            // org are left out rather than sent as empty extras.
                            val addressBookParsedResult = parsedResult as AddressBookParsedResult
                            val intent_contact: Intent
                            intent_contact = Intent(
                                Intent.ACTION_INSERT,
                                ContactsContract.Contacts.CONTENT_URI
                            )
                            if (addressBookParsedResult.names!=null && addressBookParsedResult.names.isNotEmpty()) {// 名字
                                intent_contact.putExtra(
                                    ContactsContract.Intents.Insert.NAME,
                                    addressBookParsedResult.names[0]
                                )
                            }
                            if (!addressBookParsedResult.title.isNullOrBlank()) {// 职位
                                intent_contact.putExtra(
                                    ContactsContract.Intents.Insert.JOB_TITLE,
                                    addressBookParsedResult.title
                                )
                            }
                            if (!addressBookParsedResult.org.isNullOrBlank()) {// 公司
                                intent_contact.putExtra(
                                    ContactsContract.Intents.Insert.COMPANY,
                                    addressBookParsedResult.org
                                )
                            }
                            if (addressBookParsedResult.phoneNumbers!=null && addressBookParsedResult.phoneNumbers.isNotEmpty()) {// 联系电话
                                intent_contact.putExtra(
                                    ContactsContract.Intents.Insert.PHONE,
                                    addressBookParsedResult.phoneNumbers[0]
                                )
                            }
                            if (addressBookParsedResult.emails!=null && addressBookParsedResult.emails.isNotEmpty()) { //电子邮箱
                                intent_contact.putExtra(
                                    ContactsContract.Intents.Insert.EMAIL,
                                    addressBookParsedResult.emails[0]
                                )
                            }

                            // Website and postal address have no Insert extra used here, so they
                            // travel as rows in the Insert.DATA list, each ContentValues tagged
                            // with its MIMETYPE so the contacts app knows the row kind.
                            val data = ArrayList<ContentValues>()

                            if (addressBookParsedResult.getURLs()!=null && addressBookParsedResult.getURLs().isNotEmpty()) { //网址
                                val w = ContentValues()
                                w.put(
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
                                )
                                w.put(
                                    ContactsContract.CommonDataKinds.Website.URL,
                                    addressBookParsedResult.getURLs()[0]
                                )
                                data.add(w)
                            }

                            if (addressBookParsedResult.addresses!=null && addressBookParsedResult.addresses.isNotEmpty()) {
                                val w = ContentValues()
                                w.put(
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
                                )
                                w.put(
                                    ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                                    addressBookParsedResult.addresses[0]
                                )
                                // The one unstructured address string fills both STREET and
                                // FORMATTED_ADDRESS.
                                w.put(
                                    ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                                    addressBookParsedResult.addresses[0]
                                )
                                data.add(w)
                            }

                            // The DATA extra is attached only when at least one row was built.
                            if (data.size > 0) {
                                intent_contact.putParcelableArrayListExtra(
                                    ContactsContract.Intents.Insert.DATA,
                                    data
                                )
                            }
                            startActivity(
                                intent_contact
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    resources.getString(R.string.str_send_the_email) -> {//邮件_发送

                        AnalyticsLogger.getInstance(this).logEvent("邮件_发送", "邮件_发送")
                        try {
                            val emailAddressParsedResult = parsedResult as EmailAddressParsedResult

                            val intentemail = Intent(Intent.ACTION_SEND)
                            // With no parsed recipient an empty string is used, so EXTRA_EMAIL
                            // always carries a one-element array.
                            val mailto =
                                if (emailAddressParsedResult.tos!=null && emailAddressParsedResult.tos.isNotEmpty()) emailAddressParsedResult.tos[0] else ""
                            intentemail.type = "text/plain"
                            intentemail.putExtra(
                                android.content.Intent.EXTRA_EMAIL,
                                arrayOf(mailto)
                            ) // 收件人
                            intentemail.putExtra(
                                android.content.Intent.EXTRA_SUBJECT,
                                emailAddressParsedResult.subject
                            ) // 主题
                            intentemail.putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                emailAddressParsedResult.body
                            ) // 正文

                            // The chooser lists every app that accepts a text/plain ACTION_SEND,
                            // with subject and body prefilled.
                            startActivity(Intent.createChooser(intentemail, "email"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    resources.getString(R.string.str_send_the_messages) -> {//SMS_发送
                        AnalyticsLogger.getInstance(this).logEvent("SMS_发送", "SMS_发送")
                        try {
                            val smsParsedResult = parsedResult as SMSParsedResult

                            // smsto: followed by the first number, or a bare smsto: when none was
                            // parsed so the user enters the recipient; the body is passed in the
                            // sms_body extra.
                            val uriSMSURI = Uri.parse(
                                "smsto:" + if (smsParsedResult.numbers!=null &&
                                    smsParsedResult.numbers.isNotEmpty()
                                ) smsParsedResult.numbers[0] else ""
                            )
                            val it = Intent(Intent.ACTION_SENDTO, uriSMSURI)
                            it.putExtra(
                                "sms_body",
                                smsParsedResult.body
                            )
                            startActivity(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            R.id.lLShowCodeShare -> {//分享
                // Shares the formatted resultText, not the raw decoded text.
                ShareHelper.share(
                    this,
                    resultText, resources.getString(R.string.str_result_operate_share)
                )
            }
            R.id.lLShowCodeSave -> {
                // Saving waits on the storage permission request; ActionDispatcher receives this
                // activity and the event label wrapped in a Ref.ObjectRef holder.
                PermissionUtils.requestStoragePermission(this, ActionDispatcher(this, Ref.ObjectRef<Any>().apply { element = eventname }))
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy pairs with the register in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun renderResult() {
        // The banner is requested even when no result was passed.
        AdBanner.getInstance().showBanner(this, binding.rlAd)
        val result = rawResult
        if (result != null) {
            val format = result.barcodeFormat
            val formatName = format.name
            // The header shows the ZXing enum name, such as QR_CODE or EAN_13.
            binding.tvMyBarTitle.text = formatName
            // widthh is dp_110 in every case, while width is dp_110 for QR_CODE and dp_36 for any
            // other format; both sizes go to the encoder.
            val widthh=resources.getDimensionPixelSize(R.dimen.dp_110)
            val widthl=resources.getDimensionPixelSize(R.dimen.dp_36)
            val width=if (format == BarcodeFormat.QR_CODE) {
                // The beautify entry is revealed only for QR codes and otherwise keeps its layout
                // visibility.
                binding.lLShowCodeBeautify.visibility= View.VISIBLE
                resources.getDimensionPixelSize(R.dimen.dp_110)
            }else{
                widthl
            }
            codeBitmap = QrBitmaps.encodeBarcodeBitmap(
                result.text,
                width,
                widthh,
                format
            )
            if (codeBitmap != null) {
                binding.ivShowCode.setImageBitmap(codeBitmap)
                binding.rlMyBar.visibility= View.VISIBLE
            }
            // Null text gives a null parsedResult, which falls through to the final else branch
            // where the text becomes an empty string.
            parsedResult = if (result.text!=null) {
                ResultParser.parseResult(result)
            } else {
                null
            }
            // The raw text saved with the history row, kept apart from content, which is the short
            // summary built below.
            val createCodeContent = result.text
            // Creation time for the history row, taken once before the type branches.
            val currentTimeMillis: Long = System.currentTimeMillis()
            // index of the barcode format stored with the history entry
            val codeFormat = when (format) {
                // Indices follow the order listed, 0 to 16; any other format falls to the else and
                // is stored as 11, the same index as QR_CODE.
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
            // Each branch below must assign content, btnIcon, typeText and jumpText, which
            // Kotlin's definite-assignment check enforces for these vals. typeCode is the type
            // stored in history: 0 text, 1 URL, 2 phone, 3 event, 4 product, 5 Wi-Fi, 6 contact, 7
            // SMS, 8 email; tips prefixes the creation analytics event.
            val content: String
            var tips = "商品"
            val btnIcon: Int
            val typeText: Int
            var typeDes = ""
            val jumpText: Int
            var typeCode:Int=0

            // URIParsedResult and TextParsedResult are not tested here, so they reach the final
            // else, which classifies by the raw text.
            if (parsedResult is ProductParsedResult) {// 产品
                jumpText = R.string.str_result_operate_shop
                resultText+=(parsedResult as ProductParsedResult).productID
                var productId: String = (parsedResult as ProductParsedResult).productID
                val typeCodeProduct: Int =
                    RegionCodeTable.instance.findRegionCode(productId)
                if (typeCodeProduct != 0) {
                    typeDes = resources.getString(typeCodeProduct)
                    productId += "，$typeDes"
                }
                content = productId
                typeText = R.string.str_type_product
                typeCode=4
                tips = "商品"
                btnIcon = R.drawable.ic_result_commodity
            } else if (parsedResult is ExpandedProductParsedResult) {
                jumpText = R.string.str_result_operate_shop
                resultText+=(parsedResult as ExpandedProductParsedResult).productID

                var productId: String = (parsedResult as ExpandedProductParsedResult).productID
                val typeCodeExpanded: Int =
                    RegionCodeTable.instance.findRegionCode(productId)
                if (typeCodeExpanded != 0) {
                    typeDes = resources.getString(typeCodeExpanded)
                    productId += "，$typeDes"
                }
                content = productId
                typeText = R.string.str_type_product
                typeCode=4
                tips = "商品"
                btnIcon= R.drawable.ic_result_commodity
            } else if (parsedResult is TelParsedResult) {
                jumpText = R.string.str_result_operate_dial
                resultText+=(parsedResult as TelParsedResult).number

                // Concatenating onto an empty string turns a null number into the text null
                // instead of throwing.
                content = "" + (parsedResult as TelParsedResult).number
                typeText = R.string.str_type_phone
                typeCode=2
                tips = "电话"
                btnIcon = R.drawable.ic_result_phone
            } else if (parsedResult is CalendarParsedResult) {
                // resultText gets labelled lines for summary, start, an optional end and location,
                // then a remark line only when a description exists.
                resultText+=resources.getString(R.string.str_type_event)
                resultText+="："
                resultText+=(parsedResult as CalendarParsedResult).summary
                resultText+="\n"
                val pattern: SimpleDateFormat
                // The date-only pattern is used only when both start and end are all-day;
                // otherwise hours and minutes are shown.
                pattern = if ((parsedResult as CalendarParsedResult).isStartAllDay &&
                    (parsedResult as CalendarParsedResult).isEndAllDay
                ) {
                    SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                } else {
                    SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                }
                resultText+=resources.getString(R.string.str_enter_tips_start_time)
                resultText+="："
                resultText+=pattern.format((parsedResult as CalendarParsedResult).startTimestamp)
                resultText+="\n"
                // A negative endTimestamp is treated as no end time, so the end line is skipped.
                if ((parsedResult as CalendarParsedResult).endTimestamp >= 0) {
                    resultText+=resources.getString(R.string.str_enter_tips_end_time)
                    resultText+="："
                    resultText+=pattern.format((parsedResult as CalendarParsedResult).endTimestamp)
                    resultText+="\n"
                }
                resultText+=resources.getString(R.string.str_enter_tips_location)
                resultText+="："
                resultText+=(parsedResult as CalendarParsedResult).location ?: ""
                val description = (parsedResult as CalendarParsedResult).description
                if (description!=null && description.isNotEmpty()) {
                    resultText+="\n"
                    resultText+=resources.getString(R.string.str_info_remark)
                    resultText+="："
                    resultText+=(parsedResult as CalendarParsedResult).description
                }
                content = "" + (parsedResult as CalendarParsedResult).summary // title
                typeText = R.string.str_type_event
                typeCode=3
                tips = "日程"
                btnIcon = R.drawable.ic_result_date
                jumpText = R.string.str_result_operate_add_to_calendar
            } else if (parsedResult is WifiParsedResult) {
                resultText+=resources.getString(R.string.str_name)
                resultText+="："
                resultText+=(parsedResult as WifiParsedResult).ssid
                // The password line is omitted when the password is null.
                if ((parsedResult as WifiParsedResult).password!=null) {
                    resultText+="\n"
                    resultText+=resources.getString(R.string.str_password)
                    resultText+="："
                    resultText+=(parsedResult as WifiParsedResult).password
                }
                content = "" + (parsedResult as WifiParsedResult).ssid
                typeText = R.string.str_type_wifi
                tips = "WIFI"
                typeCode=5
                btnIcon = R.drawable.ic_result_wifi
                jumpText = R.string.str_copy_password
            } else if (parsedResult is AddressBookParsedResult) {
                // Each contact field contributes only its first entry; the name line comes first,
                // then title and note on one line, then phone, email, homepage and address lines.
                val names = (parsedResult as AddressBookParsedResult).names
                var name: String = if (names!=null && names.isNotEmpty()) {
                    resultText+=resources.getString(R.string.str_contact_name)
                    resultText+="："
                    resultText+=names[0]
                    resultText+="\n"
                    "" + names[0]
                } else {
                    ""
                }
                val title = (parsedResult as AddressBookParsedResult).title //Title of the contact.
                if (!title.isNullOrBlank()) {
                    resultText+=(parsedResult as AddressBookParsedResult).title
                }
                // A line break follows the title only when no note follows; with a note the two
                // are joined by a fullwidth comma and the note's own line break ends the line.
                if (!title.isNullOrBlank() && ((parsedResult as AddressBookParsedResult).note.isNullOrBlank())) {
                    resultText+="\n"
                }
                if (!title.isNullOrBlank() && !(parsedResult as AddressBookParsedResult).note.isNullOrBlank()) {
                    resultText+="，"
                }
                if (!(parsedResult as AddressBookParsedResult).note.isNullOrBlank()) {
                    resultText+=(parsedResult as AddressBookParsedResult).note
                    resultText+="\n"
                }
                // content becomes the name, a comma and the first phone; the comma is added only
                // when both exist, so a contact with just a phone yields the bare number.
                if (names!=null && names.isNotEmpty()) { // names
                    if ((parsedResult as AddressBookParsedResult).phoneNumbers!=null && (parsedResult as AddressBookParsedResult).phoneNumbers.isNotEmpty()) {
                        name += "，"
                    }
                }
                val phones = (parsedResult as AddressBookParsedResult).phoneNumbers
                if (phones!=null && phones.isNotEmpty()) {
                    resultText+=resources.getString(R.string.str_type_phone)
                    resultText+="："
                    resultText+=phones[0]
                    resultText+="\n"
                    name += phones[0]
                }
                val emails = (parsedResult as AddressBookParsedResult).emails
                if (emails!=null && emails.isNotEmpty()) {
                    resultText+=resources.getString(R.string.str_contact_email)
                    resultText+="："
                    resultText+=emails[0]
                    resultText+="\n"
                }
                val websites = (parsedResult as AddressBookParsedResult).getURLs()
                if (websites!=null && websites.isNotEmpty()) {
                    resultText+=resources.getString(R.string.str_homepage)
                    resultText+="："
                    resultText+=websites[0]
                    resultText+="\n"
                }
                val addresses = (parsedResult as AddressBookParsedResult).addresses
                if (addresses!=null && addresses.isNotEmpty()) {
                    resultText+=resources.getString(R.string.str_address)
                    resultText+="："
                    resultText+=addresses[0]
                }
                content = name
                typeText = R.string.str_contact
                typeCode=6
                tips = "联系人"
                btnIcon = R.drawable.ic_result_contact
                jumpText = R.string.str_add_the_contact
            } else if (parsedResult is SMSParsedResult) {
                // The phone line appears only with a number, while the SMS label always appears,
                // even before an empty body.
                val numbers = (parsedResult as SMSParsedResult).numbers
                if (numbers!=null && numbers.isNotEmpty()) {
                    resultText+=resources.getString(R.string.str_type_phone)
                    resultText+="："
                    resultText+=numbers[0]
                    resultText+="\n"
                }
                resultText+=resources.getString(R.string.str_sms)
                resultText+="："
                val body = (parsedResult as SMSParsedResult).body
                content = if (!body.isNullOrBlank()) {
                    resultText+=(parsedResult as SMSParsedResult).body
                    "" + (parsedResult as SMSParsedResult).body
                } else {
                    ""
                }
                typeText = R.string.str_sms
                typeCode=7
                tips = "SMS"
                btnIcon = R.drawable.ic_result_message
                jumpText = R.string.str_send_the_messages
            } else if (parsedResult is EmailAddressParsedResult) {
                // content prefers the subject, then the body, and is empty when both are blank;
                // the body label is always written.
                val tos = (parsedResult as EmailAddressParsedResult).tos
                if (tos!=null && tos.isNotEmpty()) {
                    resultText+=resources.getString(R.string.str_email_address)
                    resultText+="："
                    resultText+=tos[0]
                    resultText+="\n"
                }
                val subject = (parsedResult as EmailAddressParsedResult).subject
                if (!subject.isNullOrBlank()) {
                    resultText+=resources.getString(R.string.str_subject)
                    resultText+="："
                    resultText+=(parsedResult as EmailAddressParsedResult).subject
                    resultText+="\n"
                }
                resultText+=resources.getString(R.string.str_body)
                resultText+="："
                if (!(parsedResult as EmailAddressParsedResult).body.isNullOrBlank()) {
                    resultText+=(parsedResult as EmailAddressParsedResult).body
                }
                content = if (!(parsedResult as EmailAddressParsedResult).subject.isNullOrBlank()) {
                    "" + (parsedResult as EmailAddressParsedResult).subject
                } else if (!(parsedResult as EmailAddressParsedResult).body.isNullOrBlank()) {
                    "" + (parsedResult as EmailAddressParsedResult).body
                } else {
                    ""
                }
                typeText = R.string.str_email
                typeCode=8
                tips = "邮件"
                btnIcon = R.drawable.ic_result_mail
                jumpText = R.string.str_send_the_email
            } else {
                // Untyped text is classified by prefix as a URL, then as a phone number when the
                // region matcher returns nonzero, otherwise as plain text.
                val dataString = result.text
                val lowerCaseText = if (dataString==null) {
                    ""
                } else {
                    dataString
                }
                // The prefix checks are case-sensitive on the text as decoded; it is not
                // lower-cased.
                if (lowerCaseText.startsWith("http://") || lowerCaseText.startsWith("https://") || lowerCaseText.startsWith(
                        "ftp://"
                    ) || lowerCaseText.startsWith("www.")
                ) {//网址 http: https: ftp
                    resultText+=lowerCaseText
                    content = "" + lowerCaseText
                    typeText = R.string.str_type_website
                    typeCode=1
                    tips = "URL"
                    btnIcon = R.drawable.ic_result_url
                    jumpText = R.string.str_result_operate_jump_to_website
                } else {
                    // A zero return selects plain text, as the existing comment notes; any other
                    // value is used as a string resource id shown as typeDes and appended after a
                    // comma, giving content such as the number, a comma and that string.
                    val match: Int = PhoneNumberRegions.INSTANCE.matchRegion(lowerCaseText)
                    when (match) {
                        0 -> { //为0表示不是电话
                            resultText+=lowerCaseText
                            content = "" + lowerCaseText
                            typeText = R.string.str_type_text
                            typeCode=0
                            tips = "文本"
                            btnIcon = R.drawable.ic_result_test
                            jumpText = R.string.str_result_operate_search
                        }
                        else -> {
                            typeDes = resources.getString(match)
                            resultText+=lowerCaseText
                            var number2 = "" + lowerCaseText
                            number2 = "$number2，$typeDes"
                            content = number2
                            typeText = R.string.str_type_phone
                            typeCode=2
                            tips = "电话"
                            btnIcon = R.drawable.ic_result_phone
                            jumpText = R.string.str_result_operate_dial
                        }
                    }
                }
            }
            // The label set here is the key onClick matches against to choose the action.
            binding.tvShowCodeJump.text = resources.getString(jumpText)
            binding.ivShowCodeType.setImageResource(btnIcon)
            binding.tvShowCodeType.text = resources.getString(typeText)
            binding.tvShowCodeTypeDes.text = typeDes
            binding.tvShowCodeContent.text = resultText
            // History saving defaults to on when the preference was never written.
            val saveHistory = ScannerPrefs.getBoolean2(this, "is_save_history", true)
            if (showCodeType == 1) {
                // tips supplies the per-type event name, so a created phone code logs tips plus
                // the suffix and then the overall creation event.
                AnalyticsLogger.getInstance(this).logEvent(tips + "创建成功", tips + "创建成功")
                AnalyticsLogger.getInstance(this).logEvent("总创建成功", "总创建成功")
                if (saveHistory) {
                    // The row is written only for created codes with history enabled, and
                    // HistoryChangedEvent is posted after the insert.
                    AppDatabase.getInstance(this).createCodeDao()
                        .insert(CreateCode(typeCode, codeFormat, content, createCodeContent, currentTimeMillis))
                    EventBus.getDefault().post(HistoryChangedEvent(10003))
                }
            }
            // Auto-copy also defaults to on and applies only to created codes; clipboard errors
            // are swallowed so rendering continues.
            val copyResult = ScannerPrefs.getBoolean2(this, "is_copy", true)
            if (showCodeType == 1 && copyResult) {
                try {
                    val clip = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clip.setPrimaryClip(ClipData.newPlainText("label", resultText))
                } catch (ignore: Exception) {
                }
            }
            // For type 0 the stored showTime is shown; any other type shows the current time in
            // the same pattern.
            if (showCodeType == 0) {
                binding.tvShowCodeTime.text =
                    SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date(showTime))
            } else {
                binding.tvShowCodeTime.text =
                    SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date())
            }
        }
        // Listeners are attached even when rawResult is null, so the buttons still respond with no
        // parsed result to act on.
        binding.rlShowCodeJump.setOnClickListener(this)
        binding.lLShowCodeShare.setOnClickListener(this)
        binding.lLShowCodeSave.setOnClickListener(this)
        binding.iBtnScanner.setOnClickListener(this)
        binding.iBtnVip.setOnClickListener(this)
        binding.lLShowCodeBeautify.setOnClickListener(this)
    }

    /**
     * Delivered on the main thread because the handler touches views; only type 10001 re-requests
     * the banner and other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HistoryChangedEvent) {

        if (event.type == 10001) {
            AdBanner.getInstance().showBanner(this, binding.rlAd)
        }
    }

}
