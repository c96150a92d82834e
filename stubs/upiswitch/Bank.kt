// Stands in for the bank's UPI switch: the bank's state in memory (devices, profiles, accounts, VPAs, PINs) and its endpoints.
package upiswitch

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.security.KeyPair
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** One request: the endpoint name (the last part of "/api/psp/v2/<name>"), the URL's txnId and the plain fields. */
class Req(val api: String, val txnId: String, private val fields: Map<String, String>) {
    operator fun get(key: String): String = fields[key].orEmpty().let { if (it == "null") "" else it }
    val seqNo: String get() = this["seq-no"].ifEmpty { txnId }
}

/** A refusal: its code and message become the reply's response and message. */
class Fail(val code: String, message: String) : Exception(message)

/** [aadhaarOtp]: the bank also verifies by Aadhaar OTP (registration format FORMAT3). */
class Provider(val id: Int, val name: String, val iin: String, val ifscPrefix: String, val aadhaarOtp: Boolean = false)

class Account(
    val bank: Provider, val ref: String, val type: String, val holder: String,
    /** Last six digits of the debit card and its expiry MMYY. */
    val card: String, val expiry: String, val atmPin: String, var balance: BigDecimal
) {
    val number = "XXXXXXXX" + ref.takeLast(4)
    val ifsc = bank.ifscPrefix + ref.takeLast(6)
    val mmid = "9" + bank.iin.take(3) + ref.takeLast(3)
    var pin: String? = null
    /** The holder's Aadhaar number, held by banks that verify by Aadhaar OTP. */
    var aadhaar: String? = null
}

class Link(val va: String, val account: Account, var debit: String, var credit: String)

class Profile(val id: String, val mobile: String) {
    val links = mutableListOf<Link>()
    var defaultVa = ""
    var fcmToken = ""
    var consent = ""
    /** Set for merchants: their name and category code. */
    var name: String? = null
    var mcc: String? = null
    val beneficiaries = mutableListOf<JsonObject>()
    /** Blocked VPA -> when it was blocked. */
    val blocked = LinkedHashMap<String, String>()
    val vpas: List<String> get() = links.map { it.va }.distinct()
}

class Bank(private val keys: KeyPair) {
    private val lock = ReentrantLock()
    private val smsArrived = lock.newCondition()
    private val random = SecureRandom()

    /** Key index of the PIN-encryption key the switch hands out in list-keys. */
    val ki: String = SimpleDateFormat("yyyyMMdd").format(Date())
    val providers = listOf(
        Provider(1, "State Demo Bank", "508534", "SDBK0"),
        Provider(2, "Coastal Cooperative Bank", "607095", "CCBL0"),
        Provider(3, "Metro Savings Bank", "608001", "MSBK0"),
        Provider(4, "Gramin Aadhaar Bank", "652150", "GABK0", aadhaarOtp = true)
    )
    val accounts = HashMap<String, List<Account>>()
    /** device-id -> the mobile number it is bound to. */
    val devices = HashMap<String, String>()
    /** verification-data -> device-id waiting for its SMS; and verification-data -> the SMS sender. */
    private val pendingBindings = HashMap<String, String>()
    private val smsFrom = HashMap<String, String>()
    /** mobile -> OTP sent to it and not used yet. */
    private val otps = HashMap<String, String>()
    /** mobile -> profile. */
    val profiles = LinkedHashMap<String, Profile>()
    /** Payments and collect requests by their seq-no; mandates by UMN; UPI numbers by number. */
    val txns = LinkedHashMap<String, Txn>()
    val mandates = LinkedHashMap<String, Mandate>()
    val complaints = mutableListOf<Complaint>()
    val upiNumbers = LinkedHashMap<String, UpiNumber>()

    init {
        seedMerchants()
    }

    private val handlers: Map<String, (Req) -> JsonObject> = mapOf(
        "generate-token" to ::generateToken, "device-binding" to ::deviceBinding,
        "ingotp" to ::bindingOtp, "invotp" to ::validateBindingOtp,
        "get-token" to ::getToken, "list-keys" to ::listKeys,
        "get-profile-id" to ::getProfileId, "get-profile-details" to ::getProfileDetails,
        "lap" to ::listProviders, "la" to ::listAccounts, "store-acc-details" to ::storeAccount,
        "check-va" to ::checkVa, "gotp" to ::generateOtp, "register-mobile" to ::registerMobile,
        "set-mpin" to ::setMpin, "set-mpin-reclaim" to ::setMpin, "change-mpin" to ::changeMpin,
        "bal-inq" to ::balance
    ) + moreHandlers()

    fun handle(req: Req): JsonObject = lock.withLock {
        val handler = handlers[req.api] ?: return reply(req, "S006", "Unknown API ${req.api}")
        try {
            handler(req)
        } catch (f: Fail) {
            reply(req, f.code, f.message)
        }
    }

    fun receiveSms(from: String, text: String): Boolean = lock.withLock {
        val words = text.trim().split(Regex("\\s+"))
        if (words.size != 2 || words[0] != KEYWORD || words[1] !in pendingBindings) return false
        smsFrom[words[1]] = from.filter(Char::isDigit).takeLast(10)
        smsArrived.signalAll()
        true
    }

    /** The bank's accounts held by a mobile number (made once per number, the same for the same number). */
    fun accountsOf(mobile: String): List<Account> = accounts.getOrPut(mobile) {
        providers.flatMap { bank ->
            val r = Random(mobile.hashCode() * 31L + bank.id)
            // The first bank also holds a credit card, the third an overdraft (SOD) account.
            val types = when (bank.id) { 1 -> listOf("SAVINGS", "CREDIT"); 3 -> listOf("SAVINGS", "SOD"); else -> listOf("SAVINGS") }
            types.map { type ->
                Account(
                    bank, (100000000000L + Math.floorMod(r.nextLong(), 900000000000L)).toString(), type,
                    "UPI User ${mobile.takeLast(4)}", (100000 + r.nextInt(900000)).toString(),
                    "%02d%02d".format(1 + r.nextInt(12), 28 + r.nextInt(5)), ATM_PIN,
                    BigDecimal(1000 + r.nextInt(99000)).add(BigDecimal(r.nextInt(100)).movePointLeft(2))
                ).apply { if (bank.aadhaarOtp) aadhaar = (200000000000L + Math.floorMod(mobile.hashCode() * 7L, 700000000000L)).toString() }
            }
        }
    }

    // registration and device binding

    private fun generateToken(req: Req): JsonObject {
        val device = req["device-id"].ifEmpty { throw Fail("S027", "Device id missing") }
        val data = hex(16)
        pendingBindings[data] = device
        return reply(req, message = "SMS token generated", data = obj(
            "verification-data" to data, "channel" to req["channel-code"], "verified" to "N",
            "servieProviderNum" to VMN, "to" to VMN, "keyword" to KEYWORD, "priority" to "1", "content" to "$KEYWORD $data"
        ))
    }

    private fun deviceBinding(req: Req): JsonObject {
        val data = req["verification-data"]
        val device = pendingBindings[data] ?: throw Fail("S020", "Verification data unknown or expired")
        if (device != req["device-id"]) throw Fail("S021", "Device id mismatch")
        var wait = TimeUnit.MILLISECONDS.toNanos(SMS_WAIT_MS)
        while (data !in smsFrom && wait > 0) wait = smsArrived.awaitNanos(wait)
        val from = smsFrom[data] ?: throw Fail("S019", "SMS from the customer's mobile not received")
        val mobile = req["channel-customer-id"]
        if (mobile.isNotEmpty() && mobile.filter(Char::isDigit).takeLast(10) != from) throw Fail("S021", "Mobile number mismatch")
        pendingBindings.remove(data)
        smsFrom.remove(data)
        devices[device] = from
        return reply(req, message = "Device binding successful", data = obj("mobile" to from))
    }

    private fun bindingOtp(req: Req): JsonObject {
        val mobile = req["mobile"].ifEmpty { throw Fail("S027", "Mobile number missing") }
        otps[mobile] = OTP
        return reply(req, message = "OTP sent to $mobile")
    }

    private fun validateBindingOtp(req: Req): JsonObject {
        val mobile = req["mobile"]
        if (otps[mobile] == null || otps[mobile] != req["otp"]) throw Fail("1", "Incorrect OTP")
        otps.remove(mobile)
        devices[req["device-id"]] = mobile
        return reply(req, message = "Device binding successful", data = obj("mobile" to mobile))
    }

    // token and keys for the common library

    private fun getToken(req: Req): JsonObject {
        customer(req)
        if (req["challenge"].isEmpty()) throw Fail("S025", "Challenge missing")
        val token = java.util.Base64.getEncoder().encodeToString(ByteArray(32).also(random::nextBytes))
        return reply(req, message = "SUCCESS", data = keyXml("TOKEN", token))
    }

    private fun listKeys(req: Req): JsonObject {
        customer(req)
        return reply(req, message = "SUCCESS", data = keyXml("PKI", java.util.Base64.getEncoder().encodeToString(keys.public.encoded)))
    }

    private fun keyXml(type: String, value: String) =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?><RespListKeys><keyList><key code=\"NPCI\" owner=\"NPCI\" type=\"$type\" ki=\"$ki\">" +
            "<keyValue>$value</keyValue></key></keyList></RespListKeys>"

    // profile

    private fun getProfileId(req: Req): JsonObject {
        val mobile = customer(req)
        if (req["mobile"].isNotEmpty() && req["mobile"] != mobile) throw Fail("S021", "Mobile number mismatch")
        val profile = profiles[mobile] ?: throw Fail("1", "Profile not found")
        return reply(req, message = profile.id, data = profile.id, profile = profile.id)
    }

    private fun getProfileDetails(req: Req): JsonObject {
        val p = profile(req)
        return reply(req, message = "SUCCESS", profile = p.id, data = obj(
            "status" to "ACTIVE", "mobile" to p.mobile,
            "details" to obj("accounts" to JsonArray().apply { p.links.forEach { add(accountJson(it.account, it, p)) } })
        ))
    }

    // banks and accounts

    private fun listProviders(req: Req): JsonObject = reply(req, message = "SUCCESS", data = obj("details" to obj(
        "providers" to JsonArray().apply {
            providers.forEach { add(obj("account-provider" to it.name, "id" to it.id, "iin" to it.iin, "reg-mob-format" to format(it), "aadhar-otp" to yn(it.aadhaarOtp))) }
        })))

    private fun listAccounts(req: Req): JsonObject {
        val mobile = customer(req)
        val bank = provider(req["account-provider"])
        val found = accountsOf(mobile).filter { it.bank == bank && (it.type == "CREDIT") == (req["account-flag"] == "C") }
        if (found.isEmpty()) throw Fail("1", "No accounts found with ${bank.name} for this mobile number")
        val profile = profiles[mobile]
        return reply(req, message = "SUCCESS", data = obj("details" to obj("accounts" to JsonArray().apply {
            found.forEach { a -> add(accountJson(a, profile?.links?.firstOrNull { it.account == a }, profile)) }
        })))
    }

    private fun storeAccount(req: Req): JsonObject {
        val mobile = customer(req)
        val account = account(mobile, req["account-number"].ifEmpty { req["accRefNumber"] })
        val p = link(mobile, req["virtual-address"], account, req["default-debit"], req["default-credit"])
        return reply(req, message = "Account linked successfully", profile = p.id)
    }

    private fun checkVa(req: Req): JsonObject {
        val va = checkVaFormat(req["virtual-address"])
        val owner = owner(va)
        if (owner != null && owner.mobile != devices[req["device-id"]]) throw Fail("1", "VPA is already in use, please choose another")
        return reply(req, message = "VPA is available", data = "VPA is available")
    }

    // OTP and PIN

    private fun generateOtp(req: Req): JsonObject {
        val mobile = customer(req)
        val account = account(mobile, req["account-number"])
        if (req["generate-otp-subtype"] == "BANK-UIDAI" && (account.aadhaar == null || req["aadhaar-no"] != account.aadhaar!!.take(6)))
            throw Fail("1", "Aadhaar number does not match the bank's records")
        otps[mobile] = OTP
        return reply(req, message = "OTP sent to the registered mobile number", data = "SUCCESS")
    }

    /** Action flag R links the account to the VPA and sets its PIN; P sets the PIN of the account. */
    private fun registerMobile(req: Req): JsonObject {
        val mobile = customer(req)
        val account = account(mobile, req["account-number"])
        setPin(mobile, account, req)
        if (req["action-flag"] == "R") {
            val p = link(mobile, req["virtual-address"], account, req["default-debit"], req["default-credit"])
            return reply(req, message = "Account linked and UPI PIN set", profile = p.id)
        }
        return reply(req, message = "UPI PIN set successfully", profile = profiles[mobile]?.id)
    }

    private fun setMpin(req: Req): JsonObject {
        val mobile = customer(req)
        val ref = req["account-number"]
        val account = if (ref.isNotEmpty()) account(mobile, ref) else {
            val va = req["payer-va"].ifEmpty { req["virtual-address"] }
            profiles[mobile]?.links?.firstOrNull {
                it.va == va && it.account.bank.id.toString() == req["account-provider"] &&
                    (req["account-type"].isEmpty() || it.account.type == req["account-type"])
            }?.account ?: throw Fail("1", "No account linked to $va with this bank")
        }
        setPin(mobile, account, req)
        return reply(req, message = "UPI PIN set successfully", profile = profiles[mobile]?.id)
    }

    private fun changeMpin(req: Req): JsonObject {
        val account = linkedAccount(req)
        checkPin(account, req["old-mpin"])
        account.pin = newPin(req["new-mpin"])
        return reply(req, message = "UPI PIN changed successfully")
    }

    private fun balance(req: Req): JsonObject {
        val account = linkedAccount(req)
        checkPin(account, req["mpin"])
        val amount = account.balance.setScale(2).toPlainString()
        return reply(req, message = "Balance enquiry successful", data = "SUCCESS,Balance=$amount,ledgerBalance=$amount", rrn = rrn())
    }

    /** Checks the OTP the bank sent and the debit card (digits and expiry, or ATM PIN), then sets the new PIN. */
    private fun setPin(mobile: String, account: Account, req: Req) {
        val otp = otps[mobile] ?: throw Fail("1", "OTP not generated, please request an OTP")
        if (credential(req["otp"]) != otp) throw Fail("1", "Incorrect OTP")
        val digits = req["card-digits"]
        val atmPin = req["atmpin"]
        val aadhaarOtp = req["aadhaar-otp"]
        if (aadhaarOtp.isNotEmpty() && (account.aadhaar == null || credential(aadhaarOtp) != OTP)) throw Fail("1", "Incorrect Aadhaar OTP")
        if (digits.isEmpty() && atmPin.isEmpty() && aadhaarOtp.isEmpty()) throw Fail("S027", "Debit card details missing")
        if (digits.isNotEmpty() && (digits != account.card || req["expiry-date"].filter(Char::isDigit) != account.expiry))
            throw Fail("1", "Incorrect debit card details")
        if (atmPin.isNotEmpty() && credential(atmPin) != account.atmPin) throw Fail("1", "Incorrect ATM PIN")
        account.pin = newPin(req["mpin"])
        otps.remove(mobile)
    }

    private fun newPin(block: String): String =
        credential(block).takeIf { it.length in 4..6 && it.all(Char::isDigit) } ?: throw Fail("1", "UPI PIN must be 4 to 6 digits")

    fun checkPin(account: Account, block: String) {
        val pin = account.pin ?: throw Fail("1", "UPI PIN not set for this account, please set the UPI PIN")
        if (credential(block) != pin) throw Fail(WRONG_PIN, "Incorrect UPI PIN")
    }

    /** A credential block from the common library: "code,ki,<subtype>|<Base64 RSA-OAEP of the value>". */
    private fun credential(block: String): String {
        val parts = block.split(",", limit = 3)
        if (parts.size < 3 || parts[1] != ki) throw Fail("S012", "Credential block missing or made with another key")
        return try {
            String(rsaDecrypt(keys.private, parts[2].substringAfter('|')))
        } catch (e: Exception) {
            throw Fail("S012", "Credential block could not be decrypted")
        }
    }

    // lookups and links

    /** The mobile number the request's device is bound to. */
    fun customer(req: Req): String = devices[req["device-id"]]
        ?: if (req["mobile"].isNotEmpty() && req["mobile"] in devices.values) throw Fail("1006", "Active device binding record found on another device")
        else throw Fail("UA101", "Device binding not done")

    fun profile(req: Req): Profile {
        val mobile = customer(req)
        val p = if (req["profile-id"].isNotEmpty()) profiles.values.firstOrNull { it.id == req["profile-id"] } else profiles[mobile]
        if (p == null || p.mobile != mobile) throw Fail("1", "Profile not found")
        return p
    }

    fun provider(id: String): Provider = providers.firstOrNull { it.id.toString() == id } ?: throw Fail("1", "Unknown bank $id")

    fun account(mobile: String, ref: String): Account =
        accountsOf(mobile).firstOrNull { it.ref == ref } ?: throw Fail("1", "Account not found")

    /** The request's account (account-number), which must be linked to the customer's profile. */
    fun linkedAccount(req: Req): Account {
        val p = profile(req)
        return p.links.firstOrNull { it.account.ref == req["account-number"] }?.account ?: throw Fail("1", "Account not linked to this profile")
    }

    fun owner(va: String): Profile? = profiles.values.firstOrNull { p -> p.links.any { it.va.equals(va, true) } }

    fun checkVaFormat(va: String): String =
        va.takeIf { Regex("[A-Za-z0-9._-]{3,}@[A-Za-z]+").matches(it) } ?: throw Fail("1", "Invalid VPA $va")

    /** Links an account to a VPA of the customer's profile (made on first link). "D" makes it the VPA's default. */
    fun link(mobile: String, vaIn: String, account: Account, debit: String, credit: String): Profile {
        val va = checkVaFormat(vaIn)
        val owner = owner(va)
        if (owner != null && owner.mobile != mobile) throw Fail("1", "VPA is already in use, please choose another")
        val p = profiles.getOrPut(mobile) { Profile("PRF" + hex(6).uppercase(), mobile) }
        val links = p.links.filter { it.va == va }
        val link = links.firstOrNull { it.account == account } ?: Link(va, account, "N", "N").also { p.links.add(it) }
        if (debit == "D" || links.none { it.debit == "D" }) {
            links.forEach { it.debit = "N" }
            link.debit = "D"
        }
        if (credit == "D" || links.none { it.credit == "D" }) {
            links.forEach { it.credit = "N" }
            link.credit = "D"
        }
        if (p.defaultVa.isEmpty()) p.defaultVa = va
        return p
    }

    fun accountJson(a: Account, link: Link?, p: Profile?): JsonObject = obj(
        "accRefNumber" to a.ref, "account" to a.number, "ifsc" to a.ifsc, "name" to a.holder, "accType" to a.type,
        "mmid" to a.mmid, "acc-provider-id" to a.bank.id.toString(), "acc-provider-name" to a.bank.name,
        "mbeba" to (if (a.pin != null) "Y" else "N"), "aeba" to yn(a.aadhaar != null), "status" to "ACTIVE",
        "reg-mob-format" to format(a.bank), "aadhar-otp" to yn(a.bank.aadhaarOtp), "aadhaarNo" to a.aadhaar?.let { it.take(6) + "XXXXXX" },
        "va" to link?.va, "default-debit" to link?.debit, "default-credit" to link?.credit,
        "default-va" to link?.let { if (it.va == p?.defaultVa) "Y" else "N" },
        "CredsAllowed" to obj("Child" to JsonArray().apply {
            add(cred("PIN", "MPIN", "4"))
            add(cred("PIN", "ATMPIN", "4"))
            add(cred("OTP", "SMS", "6"))
        })
    )

    private fun format(bank: Provider) = if (bank.aadhaarOtp) "FORMAT3" else "FORMAT1"

    private fun yn(flag: Boolean) = if (flag) "Y" else "N"

    private fun cred(type: String, subType: String, length: String) =
        obj("CredsAllowedType" to type, "CredsAllowedSubType" to subType, "dLength" to length, "CredsAllowedDType" to "NUM")

    fun hex(bytes: Int): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun rrn(): String = (100000000000L + Math.floorMod(random.nextLong(), 900000000000L)).toString()

    companion object {
        /** The bank's long code that receives device-binding SMS, and the SMS keyword. */
        const val VMN = "9223000000"
        const val KEYWORD = "UPIBIND"
        const val WRONG_PIN = "ZM"
        const val SMS_WAIT_MS = 5000L
        /** The OTP the bank sends (setting upi.switch.otp) and the ATM PIN of its cards (upi.switch.atmPin). */
        val OTP: String = System.getProperty("upi.switch.otp", "123456")
        val ATM_PIN: String = System.getProperty("upi.switch.atmPin", "1111")
    }
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((key, value) in pairs) when (value) {
        null -> {}
        is JsonElement -> add(key, value)
        is Number -> addProperty(key, value)
        else -> addProperty(key, value.toString())
    }
}

/**
 * The UniversalSDKResponse JSON: response "0" is success. A failing reply's data is its message, as the app's parsers
 * take it whatever the code (device binding's takes a String or an object, never none); generate-token's takes an object.
 */
fun reply(
    req: Req, code: String = "0", message: String? = null, data: Any? = null,
    profile: String? = null, rrn: String? = null, tranlog: String? = null
): JsonObject = obj(
    "Success" to (code == "0").toString(), "response" to code, "message" to message,
    "MobileAppData" to (data ?: if (code == "0") null else if (req.api == "generate-token") obj() else message),
    "SeqNo" to req.seqNo, "UserProfile" to profile, "BankRRN" to rrn, "UpiTranlogId" to tranlog
)
