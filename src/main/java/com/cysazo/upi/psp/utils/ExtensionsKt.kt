/*
 * Turns scanned QR data into parameter maps, builds UPI pay and collect URIs, formats and
 * validates amounts, masks account numbers, and supplies small view, toast, keyboard and text
 * helpers for the payment screens. The two URI parsers and the Bharat QR parser each return a
 * HashMap keyed by UPI-style names such as pa, pn and tr, whose entries validateKey can check
 * before use. Functions marked with @JvmName expose extension functions as plain static calls for
 * Java callers. The functions keep no state of their own and work only on the values and Android
 * objects passed in.
 */
package com.cysazo.upi.psp.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.cysazo.models.Accounts
import com.cysazo.models.Mandate
import com.cysazo.models.MandateDetails
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.DrawableIds
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.model.NotificationModel
import com.cysazo.upi.psp.models.request.MenuItems
import com.cysazo.upi.psp.models.request.SubMenuItems

import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import kotlin.math.abs

import org.json.JSONException
import org.json.JSONObject

/**
 * Walks every parsed tag twice over: first the subtags of tags 26, 27, 28 and 62 are mapped to UPI
 * keys, then the tag itself is matched by id against 59, 08, 52, 53, 54 and 28. A later tag that
 * yields the same key overwrites the earlier value. Currency 356 is stored as "INR", any other
 * code unchanged, and the amount goes under "amt", not "am". An empty list gives an empty map.
 */
fun extractQueryParametersForBharatScan(listOFBharatQRTags: List<BharatQrParser.BharatQrData.BharatQrTag>): HashMap<String, String?> {
    val queryParameters = HashMap<String, String?>()

    if (listOFBharatQRTags.isNotEmpty()) {
        // Subtags of any other tag id are ignored.
        val sdkTags = arrayOf("26", "27", "28", "62")

        for (tag in listOFBharatQRTags) {
            if (tag.tagId in sdkTags && tag.subTags.isNotEmpty()) {
                for (subTag in tag.subTags) {
                    // Each pair holds the value first and the key second, so the put below swaps
                    // them; subtag 01 of tag 26 with value "shop@bank" becomes pa -> shop@bank.
                    val keyValue = when (tag.tagId) {
                        "26" -> {
                            when (subTag.tagId) {
                                "01" -> Pair(subTag.value, "pa")   // VPA
                                "02" -> Pair(subTag.value, "mam")  // Max Amount
                                else -> null
                            }
                        }
                        "27" -> {
                            when (subTag.tagId) {
                                "01" -> Pair(subTag.value, "tr")   // Txn Ref ID
                                "02" -> Pair(subTag.value, "url")   // Pay Url
                                else -> null
                            }
                        }
                        "28" -> {
                            when (subTag.tagId) {
                                "01" -> {
                                    // This subtag is written straight into the map rather than
                                    // returned, and the branch then yields null so nothing more is
                                    // put for it.
                                    queryParameters.put("AadhaarNumber", subTag.value)   // Aadhaar
                                }
                                else -> null
                            }
                            null
                        }
                        "62" -> {
                            when (subTag.tagId) {
                                "08" -> Pair(subTag.value, "note") // Transaction Description
                                else -> null
                            }
                        }
                        else -> null
                    }

                    keyValue?.let {
                        queryParameters.put(it.second, it.first)
                    }
                }
            }

            // These run after the subtag loop of the same tag, so for tag 28 the top-level put
            // only sets AadhaarNumber when subtag 01 has not already set it.
            when (tag.tagId) {
                "59" -> queryParameters.put("pn", tag.value) // Payee Name
                "08" -> {
                    try {
                        // The value is split at index 11: "ABCD0123456987654" gives ifsc
                        // "ABCD0123456" and accountNo "987654". A value shorter than 11 characters
                        // makes substring throw, which is caught and logged, and neither key is
                        // set.
                        val ifsc = tag.value.substring(0, 11)
                        val ac_no = tag.value.substring(11, tag.value.length)
                        queryParameters.put("ifsc", ifsc) // IFSC Code
                        queryParameters.put("accountNo", ac_no) // Account Number
                    } catch (e: Exception) {
                        ExceptionLogger.logException("extensions: onFinish(): ", e)
                    }
                }
                "52" -> queryParameters.put("mc", tag.value) // Merchant Category Code
                "53" -> queryParameters.put("cu", if(tag.value == "356") "INR" else tag.value) // Currency
                "54" -> queryParameters.put("amt", tag.value) // Transaction Amount
                "28" -> if (!queryParameters.containsKey("AadhaarNumber")) queryParameters.put("AadhaarNumber", tag.value) // Aadhaar Number
            }
        }
    }

    // AadhaarNumber, accountNo and ifsc are passed through maskAccount before logging, so only
    // their last four characters appear in the log.
    queryParameters.forEach { key, value ->
        debugErrorLog("Bharat QR PARAMS>>", "$key: ${if (key in arrayOf("AadhaarNumber", "accountNo", "ifsc")) value?.maskAccount() else value}\n")
    }

    return queryParameters
}

/**
 * Reads only the fixed key list below, so parameters outside it are dropped. Every listed key ends
 * up in the map, with a null value when the URI lacks it, so containsKey alone does not show that
 * a value was scanned; validateKey also checks for empty and "null".
 */
fun extractQueryParametersFromScan(url: String): HashMap<String, String?> {
    val queryParameters = HashMap<String, String?>()
    // Names are matched case-sensitively, so "Query" must appear with a capital Q in the URI.
    val keys = arrayOf("pa", "pn", "mc", "mode", "tid", "tr", "tn", "am", "mam", "cu", "url", "purpose", "sign", "orgid", "mid", "msid", "mtid","Query")

    val uri = Uri.parse(url)
    for (key in keys) {
        val value: String? = uri.getQueryParameter(key)
        queryParameters[key] = value
    }
    // Marks the map as coming from a scanned QR; the mandate parser below does not add this entry.
    queryParameters["scanned_qr_code"] = "1"
    //log it
    queryParameters.forEach { key, value ->
        debugErrorLog("QR PARAMS>>", "$key: $value\n")
    }
    return queryParameters
}


/**
 * Copies every parameter name actually present in the URI, so unlike the parser above there are no
 * null placeholders for absent keys and no scanned_qr_code entry. For a repeated name,
 * getQueryParameter returns the first value.
 */
fun extractQueryParametersFromScanMandate(url: String): HashMap<String, String?> {
    val queryParameters = HashMap<String, String?>()
    // Android's getQueryParameter decodes '+' as a space, so each literal plus is first rewritten
    // as %2b; a value written as "a+b" then comes back as "a+b" instead of "a b".
    val uri = Uri.parse(url.replace("\\+".toRegex(), "%2b"))
    for (keys in uri.queryParameterNames) {
        val value: String? = uri.getQueryParameter(keys)
        queryParameters[keys] = value
    }
    // log it
    queryParameters.forEach { key, value ->
        debugErrorLog("QR PARAMS>>", "$key: $value\n")
    }
    return queryParameters
}

/**
 * Empty input returns true because the loop never runs. Char.isDigit accepts any Unicode decimal
 * digit, not only 0 to 9.
 */
fun Context.containsOnlyDigits(input: String): Boolean {
    // Check if each character is a digit
    for (char in input) {
        if (!char.isDigit()) {
            return false // If any character is not a digit, return false
        }
    }
    return true // If all characters are digits, return true
}

/**
 * Java callers read this as seqNumber(); each read builds a new id.
 */
@get:JvmName("seqNumber")
val seqNumber: String get() = getSeqNumber()

fun getSeqNumber(): String {
    var temp = UUID.randomUUID().toString()
    // A UUID string is 36 characters with four hyphens, so removing them leaves 32 hex digits, and
    // with the "EQT" prefix the id is 35 characters, equal to the cap checked next.
    temp = "EQT" + temp.replace("[\\s\\-()]".toRegex(), "")
    if (temp.length > 35) {
        temp = temp.substring(0, 35)
    }
    return temp
}

/* GONE VISIBLE INVISIBLE */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * These wrappers let Java code call the visibility extensions as static methods taking the view.
 */
@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

/**
 * A null number gives "00" when fixDigit is set and "NA" otherwise; any other value is grouped in
 * thousands, so 1234567 gives "1,234,567" with the device locale's separators.
 */
fun formatNumber(number: Int?, fixDigit: Boolean = false): String {
    return if (number == null) {
        if (fixDigit) {
            "00"
        } else {
            "NA"
        }
    } else {
        val formatter = DecimalFormat("#,###,###")
        formatter.format(number)
    }
}

fun Double?.formatNumberTwoDecimal(): String {
    return if (this == null) {
        "00.00"
    } else {
        // The ".00" part always prints two decimals (1234.5 gives "1,234.50"), while "#" prints no
        // integer digit for values below 1, so 0.5 gives ".50".
        val formatter = DecimalFormat("#,###,###.00")
        formatter.format(this)
    }
}

/**
 * Splits the formatted amount at the first "." and keeps the dot on the fractional part: 1234.5
 * gives ("1,234", ".50"). Null gives ("00", "00") without a dot, as does the fallback when no "."
 * is found.
 */
fun Double?.formatNumber(): Pair<String, String> {
    return if (this == null)
        Pair("00", "00")
    else {
        val formatter = DecimalFormat("#,###,###.00")
        val fval = formatter.format(this)
        val index = fval.indexOf(".")
        if (index != -1) {
            val intValue = fval.substring(0, index)
            val floatValue = fval.substring(index, fval.length)
            Pair(intValue, floatValue)
        } else
            Pair(fval, "00")
    }
}

/**
 * Parsing uses English rules, so commas are taken as grouping: "1,234.50" gives 1234.5.
 * NumberFormat.parse reads the longest number at the start and ignores the rest, so "12abc" gives
 * 12.0. Text with no number at the start throws, and the catch returns 0.0.
 */
fun getDoubleValue(num: String): Double {
    return try {
        val format: NumberFormat = NumberFormat.getInstance(Locale.ENGLISH)
        val number: Number = format.parse(num)
        number.toDouble()
    } catch (e: Exception) {
        ExceptionLogger.logException("extensions: getDoubleValue(): ", e)
        0.0
    }
}

// function to validate amount
@JvmName("validateAmountOf")
fun String?.validateAmount(maxAmount: Double? = null) = validateAmount(this, maxAmount)

/**
 * Valid only when the parsed amount lies in 1.0 up to maxAmount inclusive, or up to 999999.99 when
 * maxAmount is null. "1,500" gives 1500.0 and passes, "0.5" fails, and unparseable text parses to
 * 0.0 and fails. A maxAmount below 1.0 leaves the range empty, so every amount fails.
 */
fun validateAmount(amountText: String?, maxAmount: Double? = null): Boolean {
    if (amountText.isNullOrEmpty()) return false
    return try {
        val amount = getDoubleValue(amountText)
        val range = 1.0..(maxAmount ?: 999999.99)
        amount in range
    } catch (e: Exception) {
        ExceptionLogger.logException("extensions::  validateAmount(): exception:", e)
        false
    }
}

/**
 * A null, empty or zero limit fails at once; otherwise the amount must lie between 1.0 and
 * maxAmount inclusive, with the same parsing as validateAmount.
 */
fun String?.validateRangeAmount(maxAmount : Double?): Boolean {
    if (this.isNullOrEmpty() || maxAmount == 0.0 || maxAmount == null) return false
    return try {
        val amount = getDoubleValue(this)
        val range = 1.0..maxAmount
        amount in range
    } catch (e: Exception) {
        ExceptionLogger.logException("extensions::  validateRangeAmount(): exception:", e)
        false
    }
}

fun removeCommas(input: String): String {
    return input.replace(",".toRegex(), "")
}

/**
 * Messages over 40 characters are shown through the custom_toast layout, its text view found by
 * ResourceIds.text; shorter ones use the standard toast.
 */
fun Context.showToast(msg: String){
    if(msg.length > 40){
        var toast: Toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        val inflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent because the toast, not a view hierarchy, owns this layout.
        val layout: View =
            inflater.inflate(LayoutIds.custom_toast, null)

        // set the text of the TextView of the message
        val textView = layout.findViewById<View>(ResourceIds.text) as TextView
        textView.text = msg

        toast.view = layout //setting the view of custom toast layout
        toast.show()
    }else{
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}

@JvmName("showToastIn")
fun showToast(context: Context, msg: String) = context.showToast(msg)

fun Context.showToastLong(msg: String){
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

/**
 * Does nothing when no view in the activity has focus, since the window token is taken from the
 * focused view.
 */
fun Activity.hideKeyboard() {
    val view = this.currentFocus
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun String.maskAccount(visibleCount: Int = 4): String {
    var masked = ""
    // Input no longer than visibleCount is returned as it is; "1234567890" gives "XXXXXX7890".
    for (i in 1..this.length - visibleCount) {
        masked += "X"
    }
    return if (this.length > visibleCount) masked + this.takeLast(visibleCount) else this
}

@JvmName("maskAccountOf")
fun maskAccount(account: String, visibleCount: Int = 4): String = account.maskAccount(visibleCount)

/**
 * Length is checked before the '@', so an over-long text without '@' gets only the length message.
 * On failure a toast is shown and false returned; the only format rule checked is the presence of
 * '@'.
 */
fun Context.validateVpaText(vpa: String): Boolean {
    val validVpa = vpa.contains("@")

    val string = if (vpa.length > 50) {
        getString(StringIds.please_enter_valid_vpa_length)
    } else if (!validVpa) {
        getString(StringIds.please_enter_valid_vpa)
    } else {
        return true
    }

    showToast(string)
    return false
}

fun getDebitDates(): ArrayList<String> {
    return arrayListOf("ON", "BEFORE", "AFTER")
}

/**
 * The match is case-sensitive: "ONETIME" yields only MAX, and any other string yields EXACT then
 * MAX.
 */
fun getAmountRuleList(frequency: String): ArrayList<String> {
    val amountRuleList = arrayListOf<String>()
    if (frequency != "ONETIME")
        amountRuleList.add("EXACT")
    amountRuleList.add("MAX")
    return amountRuleList
}

fun getAllFrequencies(): ArrayList<String> {
    return arrayListOf(
        "ONETIME"
    )
}

/**
 * Pads single-digit values with a leading zero: 3 gives "03", 12 gives "12".
 */
fun formatMonth(month: Int): String {
    val len = month.toString().length
    return if (len == 1)
        "0$month"
    else
        month.toString()
}

/**
 * Both strings are parsed as ddMMyyyy in the device time zone, and the millisecond difference is
 * divided by 86,400,000 with the fraction dropped. The absolute value is returned, so argument
 * order does not matter, and two dates ten days apart give 10. A string that cannot be parsed
 * throws ParseException to the caller.
 */
fun calculateDaysBetweenDates(startDate: String, endDate: String): Int {

    val sdf = SimpleDateFormat("ddMMyyyy")

    val cal1 = Calendar.getInstance()
    cal1.time = sdf.parse(startDate)

    val cal2 = Calendar.getInstance()
    cal2.time = sdf.parse(endDate)

    val diff = cal2.timeInMillis - cal1.timeInMillis

    val days = diff / (1000 * 60 * 60 * 24)

    return abs(days.toInt())

}

/**
 * Day names are compared case-insensitively, Monday as 1 through Sunday as 7; an unrecognised name
 * also gives 1.
 */
fun mapDaywithNumbers(day: String): Int {
    return if (day.lowercase() == "Monday".lowercase())
        1
    else if (day.lowercase() == "Tuesday".lowercase())
        2
    else if (day.lowercase() == "Wednesday".lowercase())
        3
    else if (day.lowercase() == "Thursday".lowercase())
        4
    else if (day.lowercase() == "Friday".lowercase())
        5
    else if (day.lowercase() == "Saturday".lowercase())
        6
    else if (day.lowercase() == "Sunday".lowercase())
        7
    else 1
}

/**
 * Status names are matched exactly: Updated is yellow, Rejected is red, and Active, Honored or any
 * other text is black. The resource id is resolved to a colour int through this context.
 */
fun Context.getColorForMandateStatus(status: String): Int {
    val colorId: Int
    when (status) {
        "Active" -> colorId = ColorRes.black
        "Updated" -> colorId = ColorRes.yellow
        "Honored" -> colorId = ColorRes.black
        "Rejected" -> colorId = ColorRes.red
        else -> colorId = ColorRes.black
    }
    return ContextCompat.getColor(this, colorId)
}

// digits with at most one decimal point
fun isNumeric(input: String): Boolean {
    var dotCount = 0
    // dotCount++ compares the old count, so the first '.' passes and any later one fails. An empty
    // string and a lone "." both return true.
    return input.all { char -> char.isDigit() || (char == '.' && dotCount++ < 1) }
}

fun String.capitalizeFirstLetter(): String {
    return if (this.isNotEmpty())
        // Only the first character is upper-cased; the rest is left as it is.
        this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1)
    else
        this
}

/**
 * Text shorter than two characters is returned upper-cased. Otherwise the first letters of the
 * first two non-empty space-separated words are joined, so "new city branch" gives "NC" and
 * "savings" gives "S".
 */
fun String.getInitials(): String {
    val words = this

    return if (words.length < 2) {
        words.uppercase(Locale.ROOT)
    } else {
        words.split(" ").filter { it.isNotEmpty() }
            .fold("") { initials, word ->
                (if (initials.length < 2) initials + word[0] else initials)
            }.uppercase(Locale.ROOT)
    }
}

fun generateQRUrl(
    vpa: String,
    pnName: String,
    amount: String? = null,
    purpose: String? = null,
): String {
    var url: String
    val purposeCode = "00"

    val merchantCode = "0000"

    url = if (amount.isNullOrEmpty()) {
        "upi://pay?pa=$vpa" +
                "&pn=$pnName" +
                "&mc=$merchantCode" +
                "&mode=02" +
                "&purpose=$purposeCode"
    } else {
        "upi://pay?pa=$vpa" +
                "&pn=$pnName" +
                "&am=$amount" +
                "&mc=$merchantCode" +
                "&mode=02" +
                "&purpose=$purposeCode"
    }

    val purposeStr = when {
        purpose.isNullOrEmpty() -> {
            ""
        }
        else -> {
            "&tn=$purpose"
        }
    }

    url = "$url$purposeStr"
    Log.e("url>>>",url)
    return url
}

fun generateMyMandateQRUrl(
    mandateDetails: MandateDetails?,
    vpa: String,
    pnName: String
): String {
    // Any null field, or a null mandateDetails, is written into the URI as the text "null";
    // validateKey treats that text as absent. Validity dates are converted from yyyy-MM-dd to
    // ddMMyyyy, and recurtype falls back to "ON" when debitRule is null.
    val url = "upi://collect?" +
            "pa=${mandateDetails?.payerVA}" +
            "&pn=${mandateDetails?.payerName}" +
            "&mn=${mandateDetails?.mandateName}" +
            "&mnn=${mandateDetails?.nickName}" +
            "&sp=${mandateDetails?.shareToPayee}" +
            "&validitystart=${DateTimeHelper.convertDateFormat(mandateDetails?.validityStart.toString(),"yyyy-MM-dd","ddMMyyyy")}" +
            "&validityend=${DateTimeHelper.convertDateFormat(mandateDetails?.validityEnd.toString(),"yyyy-MM-dd","ddMMyyyy")}" +
            "&am=${mandateDetails?.amount}" +
            "&amrule=${mandateDetails?.amountRule}" +
            "&recur=${mandateDetails?.frequency}" +
            "&recurtype=${mandateDetails?.debitRule ?: "ON"}" +
            "&tn=${mandateDetails?.note}" +
            "&umn=${mandateDetails?.umn}" +
            "&payeeVa=${mandateDetails?.payeeVA}"

    return url
}

/**
 * Copies by writing the mandate to JSON with Gson and reading it back as MandateDetails, so fields
 * are matched by their JSON names, and fields that MandateDetails lacks are dropped.
 */
fun Mandate.parseToMandateDetail(): MandateDetails {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), MandateDetails::class.java)
}

/*
* serializable helper for android 33 or above
* */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.getSerializable(key: String): T? {
    // From API 33 the typed getSerializableExtra is used; earlier versions use the untyped call
    // with a cast, which the reified T makes possible.
    return when {
        Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)
        else -> getSerializableExtra(key) as T?
    }
}

@Throws(JSONException::class)
fun getErrorMessage(errorObj: JSONObject): String {
    return when {
        errorObj.has("details") -> {
            val details = errorObj["details"] as JSONObject
            details.keys().let {
                if (it.hasNext()) {
                    details.getString(it.next())
                } else {
                    errorObj.getString("message")
                }
            }
        }
        else -> {
            errorObj.getString("message")
        }
    }
}

fun Context.isValidIFSCCode(ifc: String): Boolean {
    // Requires exactly 11 characters: four upper-case letters, a '0', then six upper-case letters
    // or digits, so "ABCD0XYZ123" passes and lower-case input fails.
    val pattern = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$")
    val errorMessage = when {
        // Length is tested before the pattern so over-long input gets the length message; on
        // either failure a toast is shown and false returned.
        ifc.length > 11 -> getString(StringIds.please_enter_valid_ifsc_code_length)
        !pattern.matcher(ifc).matches() -> getString(StringIds.please_enter_valid_ifsc_code)
        else -> return true
    }

    showToast(errorMessage)
    return false
}

fun Activity.toggleIntentFilterInManifest(shouldEnable: Boolean) {
    val packageManager = packageManager
    // Switches the NewLauncherAlias component on or off; DONT_KILL_APP keeps the app running after
    // the change.
    packageManager?.setComponentEnabledSetting(
        ComponentName(baseContext, NewLauncherAlias::class.java),
        if (shouldEnable) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
}

fun getFormattedAmount(amount: Double): String {
    // Always two decimals in the default locale, so 5.0 gives "5.00" and 1.236 gives "1.24".
    return String.format("%.2f", amount)
}

fun validateKey(key: String, qrParams: Map<String, String?>): Boolean{
    // A key counts as present only when it exists and its value is neither null, empty nor the
    // literal text "null".
    return (qrParams.containsKey(key) && !qrParams[key].isNullOrEmpty() && !qrParams[key].equals("null"))
}

fun Context.getMenuItemsList(): ArrayList<MenuItems> {
    val menuItems = ArrayList<MenuItems>()

    menuItems.add(
        MenuItems(
            1,
            DrawableIds.ic_manage_white,
            DrawableIds.ic_manage_orange, getString(StringIds.manage), arrayListOf(
                SubMenuItems(3, DrawableIds.ic_add_account, getString(StringIds.add_account)),
                SubMenuItems(7, DrawableIds.ic_complaint_list, getString(StringIds.complain_list))
            )
        )
    )
    // The first entry is the manage menu; a third sub item is appended to the list it was given.
    val manageMenuItem = menuItems[0]
    manageMenuItem.list.add(
        SubMenuItems(
            10,
            DrawableIds.ic_upi_number,
            getString(StringIds.manage_upi_number)
        )
    )
    arrayListOf<SubMenuItems>()
    val subMenu = SubMenuItems(
        2,
        DrawableIds.ic_my_mandates,
        getString(StringIds.my_mandate)
    )

    val subRequestReceived = SubMenuItems(
        3, DrawableIds.ic_request_received, getString(StringIds.request_received)
    )
    val upiMandateList = arrayListOf(subMenu, subRequestReceived)

    // The test runs on a fixed literal that does not contain "BOM", so the mandate menu is
    // appended and the list ends with two menus.
    return if (!"EQT_PRODLibrary".contains("BOM")) {
        menuItems.add(
            MenuItems(
                2, DrawableIds.ic_upi_mandate_white,
                DrawableIds.ic_upi_mandate_orange, getString(StringIds.upi_mandate), upiMandateList
            )
        )
        menuItems
    } else {
        menuItems
    }
}

/**
 * Single-letter codes map to status names, with P and V both giving PENDING; any other code is
 * returned unchanged.
 */
fun getStatusFromCode(code: String):String{
    return when(code){
        "I" -> "INITIATED"
        "P" -> "PENDING"
        "V" -> "PENDING"
        "H" -> "PARTIAL"
        "C" -> "SUCCESS"
        "D" -> "DEEMED"
        else -> code
    }
}

fun Context.getBeneficiaryType(): ArrayList<String> {
    val listEntryOptions = arrayListOf<String>()
    listEntryOptions.add(getString(StringIds.upiID))
    listEntryOptions.add(getString(StringIds.accountOrIFSC))

    return listEntryOptions
}

/**
 * Each pair names the link text and its click handler; only the first occurrence of that text is
 * made clickable, drawn green and underlined. If a text is not found, indexOf returns -1, setSpan
 * throws, setText is skipped, and no link at all is applied.
 */
fun AppCompatTextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    try {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = context.getColor(ColorRes.app_green)
                    textPaint.isUnderlineText = true
                }

                override fun onClick(view: View) {
                    // Moves the selection to position 0 so the tapped span does not stay
                    // highlighted after the click.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // LinkMovementMethod is what passes touches on to the ClickableSpan; without it the links
        // are drawn but not clickable.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString, TextView.BufferType.SPANNABLE)
    } catch (e: Exception) {
        // links that cannot be applied are ignored
    }
}

@JvmName("selectedAccountOf")
fun ArrayList<Accounts>.getSelectedAccount() = getSelectedAccount(this)

/**
 * Returns the first account that is not of type SOD and has both default_debit and default_credit
 * equal to "D", or null when none does.
 */
fun getSelectedAccount(listAccount: ArrayList<Accounts>): Accounts? {
    var account: Accounts? = null
    for (temp in listAccount) {
        if (account == null && !temp.accountType.equals("SOD") && temp.default_debit.equals(
                "D"
            ) && temp.default_credit.equals("D")
        ) {
            account = temp;
        }
    }
    return account
}

fun getSelectedAccountForMandate(
    va: String,
    payerAccount: String,
    listAccount: ArrayList<Accounts>
): Accounts? {
    // Unlike getSelectedAccount, the loop does not stop at a match, so the last account whose va
    // and accRefNumber both match, ignoring case, is returned.
    var account: Accounts? = null
    for (temp in listAccount) {
        if (temp.va.equals(va, true) && temp.accRefNumber.equals(payerAccount, true)) {
            account = temp;
        }
    }
    return account
}


fun isSuccessSound(myPreference: PrefsHelper): Boolean {
    return true

}

/**
 * Reads the device's Settings.Secure.ANDROID_ID for this app.
 */
fun Context.getAndroidID(): String {
    val androidID: String = Settings.Secure.getString(
        this.contentResolver,
        Settings.Secure.ANDROID_ID
    )
    return androidID
}

fun Context.getAndroidAuthority(): String {
    Log.d("Tag", "getAndroidAuthority" + packageName + ".provider")
    // The authority is the package name plus ".provider", such as "com.example.app.provider".
    return packageName + ".provider"
}

/**
 * Only receivers registered for the "NOTIFICATION_RECEIVED" action get this, with the model under
 * the "notification" extra.
 */
fun Context.sendNotificationBroadcast(notificationModel: NotificationModel) {
    val intent = Intent("NOTIFICATION_RECEIVED")
    intent.putExtra("notification", notificationModel)
    sendBroadcast(intent)
}

/**
 * Logs in pieces of at most 1000 characters so long messages fit in logcat. The loop runs length /
 * 1000 + 1 times: 2500 characters log as 0-1000, 1000-2000 and 2000-2500, while exactly 2000 adds
 * a final empty piece and an empty string logs one empty line.
 */
fun debugErrorLog(tag: String, veryLongString: String) {
    val maxLogSize = 1000
    for (i in 0..veryLongString.length / maxLogSize) {
        val start = i * maxLogSize
        var end = (i + 1) * maxLogSize
        end =
            if (end > veryLongString.length) veryLongString.length else end
        Log.e(tag, veryLongString.substring(start, end))
    }
}

@Throws(JSONException::class)
fun extrasToJson (bundle: Bundle) : JSONObject
{

    // String, Int, Double and Boolean values keep their JSON type; any other value, including Long
    // and Float, is stored as its toString text, and null values are skipped.
    val json = JSONObject()

    for (key in bundle.keySet())
    {
        var value = bundle.get(key)
        if (value != null)
        {

            when (value)
            {
                is String ->
                {
                    json.put(key, value)
                }
                is Int ->
                {
                    json.put(key, value)
                }
                is Double ->
                {
                    json.put(key, value)
                }
                is Boolean ->
                {
                    json.put(key, value)
                }
                else ->
                {
                    value = value.toString()
                    json.put(key, value)
                }

            }

        }
    }
    return json
}

/**
 * Java callers read this as checkStatusDelay(); the value is worked out on each read.
 */
@get:JvmName("checkStatusDelay")
val checkStatusDelay: Long get() = getCheckStatusDelay()

/**
 * The literal "EQT_PRODLibrary" contains neither "IDBI" nor "BOM" but does contain "EQT", so the
 * delay is 20000 ms.
 */
fun getCheckStatusDelay(): Long {
    return when {
        "EQT_PRODLibrary".contains("IDBI") -> {
            40000L
        }
        "EQT_PRODLibrary".contains("BOM") -> {
            40000L
        }
        "EQT_PRODLibrary".contains("EQT") -> {
            20000L
        }
        else -> {
            40000L
        }
    }
}

/**
 * Disables the view at once and re-enables it 3000 ms later on the main thread, so repeated taps
 * within that time are ignored.
 */
fun View.disableClick() {
    // disable the view after click
    isEnabled = false

    Handler(Looper.getMainLooper()).postDelayed({

        // enable the click after 3 secs
        isEnabled = true
    }, 3000)
}

@JvmName("disableClickOf")
fun disableClick(view: View) = view.disableClick()



@JvmName("disableTextSelectionOf")
fun disableTextSelection(editText: AppCompatEditText) = editText.disableTextSelection()

fun AppCompatEditText.disableTextSelection() {
    // Returning false from onCreateActionMode stops the selection action mode and its copy and
    // paste bar from starting; this covers only the selection callback, not
    // customInsertionActionModeCallback.
    this.customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false // Returning false disables the context action bar
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false // Returning false disables the context action bar
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }
}

fun AppCompatEditText.disableContextMenu() {
    // Consuming ACTION_DOWN keeps the EditText's own touch handling from seeing the press start,
    // so no long press and no context menu begins from it; performClick is still called for
    // accessibility.
    this.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.performClick() // Call to (view.performClick) function to perform accessibility action
            true // Return true to consume the touch event
        } else {
            // If the action is not an ACTION_DOWN, the event is not consumed.
            false
        }
    }
}
