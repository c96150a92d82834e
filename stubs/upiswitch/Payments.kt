// Stands in for the bank's UPI switch: payments, collect requests, mandates, complaints, UPI numbers, beneficiaries, blocks and profile upkeep.
package upiswitch

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class Txn(
    val id: String, val kind: String, val payerVa: String, val payerName: String, val payeeVa: String, val payeeName: String,
    val amount: BigDecimal, val note: String, var payerAccount: Account?, val payeeAccount: Account?
) {
    var date: Date = Date()
    var status = "PENDING"
    var code = "91"
    var message = "Transaction pending"
    var rrn = ""
    var expires: Date? = null
    var umn = ""
}

class Mandate(
    val umn: String, val payerVa: String, val payerName: String, val payeeVa: String, val payeeName: String, val initiatedBy: String,
    var amount: BigDecimal, val amountRule: String, val frequency: String, val start: String, var end: String, val name: String, val note: String
) {
    var status = "INITIATED"
    var payerAccount: Account? = null
    var pauseStart = ""
    var pauseEnd = ""
    val created: Date = Date()
    val executions = mutableListOf<Txn>()
}

class Complaint(val ref: String, val txn: Txn, val reason: String, val remark: String) {
    val date: Date = Date()
    var status = "PENDING"
}

class UpiNumber(val number: String, var va: String, var status: String)

private val REASONS = listOf(
    Triple("U008", "Amount debited but not credited to the beneficiary", "U2"),
    Triple("U010", "Transaction failed but amount debited", "U3"),
    Triple("U009", "Payment made to a wrong account", "U5")
)

fun Bank.moreHandlers(): Map<String, (Req) -> JsonObject> = mapOf(
    "validate-address" to ::validateAddress, "common-pay-request" to ::pay,
    "collect-request" to ::collectRequest, "get-pending-request" to ::pendingRequests, "collect-auth" to ::collectAuth,
    "transaction-status" to ::transactionStatus, "get-transaction-history" to ::history,
    "manage-mandate" to ::manageMandate, "get-all-mandates" to { r -> mandateList(r, false) },
    "get-pending-mandates" to { r -> mandateList(r, true) }, "approve-pending-mandates" to { r -> approveMandate(r) },
    "get-mandate-history" to ::mandateHistory, "initiate-mandate-collect" to ::executeMandate,
    "raise-complaint" to ::raiseComplaint, "get-complaint-list" to ::complaintList,
    "get-complaint-reason-codes" to ::complaintReasons, "check-txn-disput-status" to ::disputeStatus,
    "list-upi-number" to ::listUpiNumbers, "get-upi-number-status" to ::upiNumberStatus, "manage-upi-number" to ::manageUpiNumber,
    "list-beneficiary" to ::listBeneficiaries, "manage-beneficiary" to ::manageBeneficiary,
    "list-blocked-vpa" to ::listBlocked, "unblock-payee-vpa" to ::unblock,
    "set-fcm-token" to { r -> profile(r).fcmToken = r["token-id"]; reply(r, message = "FCM token saved") },
    "capture-consent" to { r -> profile(r).consent = r["consent"]; reply(r, message = "Consent captured") },
    "set-default-vpa" to ::setDefaultVpa, "change-primary-account" to ::changePrimaryAccount,
    "remove-acc-details" to ::removeAccount, "deregister-profile" to ::deregister
)

/** Two merchants of the bank, so that merchant payments and mandates have payees. */
internal fun Bank.seedMerchants() {
    for ((mobile, va, name, mcc) in listOf(listOf("8000000001", "grocer@sdbk", "Corner Grocery Store", "5411"), listOf("8000000002", "power@sdbk", "City Power Utility", "4900"))) {
        link(mobile, va, accountsOf(mobile).first(), "D", "D").also { it.name = name; it.mcc = mcc }
    }
}

/** The largest amount of one payment. */
private val LIMIT = BigDecimal(100000)

private fun now(pattern: String = "yyyy-MM-dd  HH:mm:ss", date: Date = Date()) = SimpleDateFormat(pattern).format(date)

private fun amount(value: String): BigDecimal =
    value.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }?.setScale(2, java.math.RoundingMode.HALF_UP) ?: throw Fail("1", "Invalid amount $value")

/** The profile and the account a VPA pays into; a UPI number stands for its VPA. */
private fun Bank.resolve(vaIn: String): Pair<Profile, Link> {
    val va = upiNumbers[vaIn.substringBefore('@')]?.takeIf { it.status == "ACTIVE" }?.va ?: vaIn
    val p = owner(va) ?: throw Fail("ZH", "Invalid VPA $vaIn")
    val links = p.links.filter { it.va.equals(va, true) }
    return p to (links.firstOrNull { it.credit == "D" } ?: links.first())
}

private fun Bank.nameOf(p: Profile, link: Link) = p.name ?: link.account.holder

private fun Bank.mine(p: Profile, va: String): String = va.takeIf { it in p.vpas } ?: throw Fail("1", "VPA $va does not belong to this profile")

private fun Bank.validateAddress(req: Req): JsonObject {
    val va = req["virtual-address"]
    if (va.endsWith(".ifsc.npci", true)) {
        val (ref, ifsc) = va.substringBefore(".ifsc.npci").split('@', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val account = accounts.values.flatten().firstOrNull { it.ref == ref && it.ifsc.equals(ifsc, true) } ?: throw Fail("ZH", "Invalid account or IFSC")
        return reply(req, message = "SUCCESS", data = "SUCCESS,Mask Name=${account.holder},type=PERSON,code=0000,upiNumber=,upiNumberVpa=,verifiedMerchant=N,Mid=,Sid=,Tid=,MerchantGenre=,OnBoardingType=")
    }
    val (p, link) = resolve(va)
    val number = upiNumbers.values.firstOrNull { it.va == link.va && it.status == "ACTIVE" }?.number.orEmpty()
    val merchant = p.mcc != null
    return reply(req, message = "SUCCESS", data = "SUCCESS,Mask Name=${nameOf(p, link)},type=${if (merchant) "ENTITY" else "PERSON"}," +
        "code=${p.mcc ?: "0000"},upiNumber=$number,upiNumberVpa=${if (number.isEmpty()) "" else link.va}," +
        "verifiedMerchant=${if (merchant) "Y" else "N"},Mid=,Sid=,Tid=,MerchantGenre=${if (merchant) "OFFLINE" else ""},OnBoardingType=${if (merchant) "BANK" else ""}")
}

/** Moves the amount and settles the transaction; a refusal leaves it failed with the refusal's code. */
private fun Bank.settle(txn: Txn, pinBlock: String?): Txn {
    txns[txn.id] = txn
    try {
        val from = txn.payerAccount ?: throw Fail("1", "Payer account missing")
        val to = txn.payeeAccount ?: throw Fail("ZH", "Invalid payee")
        if (pinBlock != null) checkPin(from, pinBlock)
        if (from == to) throw Fail("1", "Payer and payee accounts are the same")
        if (txn.amount > LIMIT) throw Fail("Z8", "Amount exceeds the transaction limit of Rs $LIMIT")
        if (from.balance < txn.amount) throw Fail("Z9", "Insufficient funds in the account")
        from.balance -= txn.amount
        to.balance += txn.amount
        txn.status = "SUCCESS"
        txn.code = "0"
        txn.message = "Transaction successful"
        txn.rrn = rrn()
    } catch (f: Fail) {
        txn.status = "FAILURE"
        txn.code = f.code
        txn.message = f.message.orEmpty()
        throw f
    }
    return txn
}

private fun Bank.pay(req: Req): JsonObject {
    val p = profile(req)
    val from = linkedAccount(req)
    val payerVa = mine(p, req["payer-va"].ifEmpty { p.links.first { it.account == from }.va })
    val payee: Pair<String, Account>
    val payeeName: String
    if (req["payee-account"].isNotEmpty()) {
        val account = accounts.values.flatten().firstOrNull {
            (it.ref == req["payee-account"] || it.number == req["payee-account"]) && (req["payee-ifsc"].isEmpty() || it.ifsc == req["payee-ifsc"])
        } ?: throw Fail("1", "Payee account not found")
        payee = req["payee-va"].ifEmpty { "${account.ref}@${account.ifsc}.ifsc.npci" } to account
        payeeName = account.holder
    } else {
        val (owner, link) = resolve(req["payee-va"])
        payee = link.va to link.account
        payeeName = nameOf(owner, link)
    }
    val txn = Txn(req.seqNo, req["txn-type"].ifEmpty { "PAY" }, payerVa, from.holder, payee.first, payeeName,
        amount(req["amount"]), req["note"], from, payee.second)
    settle(txn, req["mpin"])
    return reply(req, message = txn.message, data = txn.message, rrn = txn.rrn, tranlog = txn.id)
}

private fun Bank.collectRequest(req: Req): JsonObject {
    val p = profile(req)
    val payeeVa = mine(p, req["payee-va"])
    val (payer, payerLink) = resolve(req["payer-va"])
    if (payer.blocked.containsKey(payeeVa)) throw Fail("1", "The payer has blocked requests from $payeeVa")
    val link = p.links.first { it.va == payeeVa && it.credit == "D" }
    val txn = Txn(req.seqNo, "COLLECT", payerLink.va, nameOf(payer, payerLink), payeeVa, p.name ?: link.account.holder,
        amount(req["amount"]), req["note"], null, link.account)
    val minutes = req["expire-after"].ifEmpty { "30" }.toLongOrNull()?.takeIf { it in 5..45 * 24 * 60 } ?: throw Fail("1", "Expiry must be 5 minutes to 45 days")
    txn.expires = Date(System.currentTimeMillis() + 60_000L * minutes)
    txns[txn.id] = txn
    return reply(req, message = "Collect request sent to ${txn.payerVa}", data = "Collect request sent to ${txn.payerVa}", tranlog = txn.id)
}

/** Collect requests to (RECEIVED) and from (INITIATED) the VPAs, newest first; mandateTxn Y: mandates awaiting the payer. */
private fun Bank.pendingRequests(req: Req): JsonObject {
    val p = profile(req)
    val vas = if (req["virtual-address"].isNotEmpty()) listOf(req["virtual-address"]) else p.vpas
    txns.values.filter { it.status == "PENDING" && it.expires?.before(Date()) == true }.forEach { it.status = "EXPIRED"; it.code = "U69" }
    val rows = if (req["mandateTxn"] == "Y") mandates.values.filter { it.status == "INITIATED" && it.initiatedBy == "PAYEE" && it.payerVa in vas }.map { m ->
        obj("amount" to m.amount.toPlainString(), "payeeVa" to m.payeeVa, "payeeName" to m.payeeName, "payerVa" to m.payerVa, "status" to m.status,
            "seqNo" to m.umn, "upiTranlogId" to m.umn, "umn" to m.umn, "direction" to "RECEIVED", "type" to "MANDATE",
            "date" to now("yyyyMMddHHmmss", m.created), "expireAfter" to now("yyyy-MM-ddHH:mm:ss", Date(m.created.time + 86_400_000L)), "note" to m.note)
    } else txns.values.filter { it.kind == "COLLECT" && it.status == "PENDING" && (it.payerVa in vas || it.payeeVa in vas) }.map { t ->
        obj("amount" to t.amount.toPlainString(), "payeeVa" to t.payeeVa, "payeeName" to t.payeeName, "payerVa" to t.payerVa,
            "status" to t.status, "seqNo" to t.id, "upiTranlogId" to t.id, "direction" to if (t.payerVa in vas) "RECEIVED" else "INITIATED",
            "type" to t.kind, "date" to now("yyyyMMddHHmmss", t.date), "expireAfter" to now("yyyy-MM-ddHH:mm:ss", t.expires!!),
            "note" to t.note, "payeeVerifiedMerchant" to if (owner(t.payeeVa)?.mcc != null) "Y" else "N")
    }
    if (rows.isEmpty()) return reply(req, message = "No pending requests", data = obj("details" to "No pending requests"))
    return reply(req, message = "SUCCESS", data = obj("details" to obj("pending" to JsonArray().apply { rows.reversed().forEach { add(it) } })))
}

/** Action A pays the request; R declines it; S declines it as spam; any other declines it and blocks the payee. */
private fun Bank.collectAuth(req: Req): JsonObject {
    val p = profile(req)
    mandates[req["upi-tranlog-id"]]?.let { return approveMandate(req, it) }
    val txn = txns[req["upi-tranlog-id"]]?.takeIf { it.kind == "COLLECT" && it.payerVa in p.vpas } ?: throw Fail("1", "Collect request not found")
    if (txn.status != "PENDING") throw Fail("1", "Collect request is ${txn.status.lowercase()}")
    if (req["action"] == "A") {
        txn.payerAccount = linkedAccount(req)
        settle(txn, req["mpin"])
        return reply(req, message = txn.message, rrn = txn.rrn, tranlog = txn.id)
    }
    txn.status = "DECLINED"
    txn.code = "ZA"
    txn.message = "Transaction declined by the payer"
    if (req["action"] != "R" && req["action"] != "S") p.blocked[txn.payeeVa] = now()
    return reply(req, txn.code, if (req["action"] == "R" || req["action"] == "S") "Collect request declined" else "Collect request declined and ${txn.payeeVa} blocked", tranlog = txn.id)
}

private fun Bank.myTxn(p: Profile, id: String): Txn =
    txns[id]?.takeIf { it.payerVa in p.vpas || it.payeeVa in p.vpas } ?: throw Fail("1", "Transaction $id not found")

private fun Bank.transactionStatus(req: Req): JsonObject {
    val umn = req["umn"].ifEmpty { req["ori-seq-no"] }
    if (req["mandate-txn-flag"] == "Y" || mandates.containsKey(umn)) myMandate(profile(req), umn).let { m ->
        val code = if (m.status == "ACTIVE") "0" else "U69"
        return reply(req, message = "Mandate ${m.status.lowercase()}", data = obj("original-txn-message" to "${m.status}|Mandate ${m.status.lowercase()}",
            "original-txn-response-code" to code, "payee-resp-code" to code, "payer-resp-code" to code))
    }
    val txn = myTxn(profile(req), req["ori-seq-no"])
    return reply(req, message = txn.message, rrn = txn.rrn, tranlog = txn.id, data = obj(
        "original-txn-message" to "${txn.status}|${txn.message}", "original-txn-response-code" to txn.code,
        "original-txn-rrn" to txn.rrn, "payee-resp-code" to txn.code, "payer-resp-code" to txn.code))
}

private fun Bank.history(req: Req): JsonObject {
    val p = profile(req)
    val vas = if (req["payer-va"].isNotEmpty()) listOf(mine(p, req["payer-va"])) else p.vpas
    val within = { t: Txn -> now("yyyyMMddHHmmss", t.date).let { d -> d >= req["start-time"] && (req["end-time"].isEmpty() || d <= req["end-time"]) } }
    val list = txns.values.filter { (it.payerVa in vas || it.payeeVa in vas) && within(it) }.reversed()
        .drop(req["offset"].toIntOrNull() ?: 0).take(req["limit"].toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE)
    return reply(req, message = "SUCCESS", data = obj("details" to obj("transaction_list" to JsonArray().apply {
        list.forEach { t ->
            add(obj("amount" to t.amount.toPlainString(), "currency" to "INR", "date" to now("yyyyMMddHHmmss", t.date), "error-code" to t.code,
                "note" to t.note, "payeeVa" to t.payeeVa, "payeeName" to t.payeeName, "payeeIfsc" to t.payeeAccount?.ifsc,
                "payeeMaskedAccount" to t.payeeAccount?.number, "payeeAccountProvider" to t.payeeAccount?.bank?.name,
                "payerVa" to t.payerVa, "payerName" to t.payerName, "payerIfsc" to t.payerAccount?.ifsc,
                "payerMaskedAccount" to t.payerAccount?.number, "payerAccountProvider" to t.payerAccount?.bank?.name,
                "payee-type" to if (owner(t.payeeVa)?.mcc != null) "ENTITY" else "PERSON", "payer-type" to "PERSON",
                "reason" to t.message, "rrn" to t.rrn, "seqNo" to t.id, "status" to t.status, "type" to t.kind,
                "txn-type" to if (t.payerVa in vas) "DEBIT" else "CREDIT", "lite-txn" to "N"))
        }
    })))
}

// mandates

/** A mandate date as the requests give it (ddMMyyyy) in the form the lists show (yyyy-MM-dd). */
private fun isoDay(day: String) = runCatching { SimpleDateFormat("yyyy-MM-dd").format(SimpleDateFormat("ddMMyyyy").parse(day)) }.getOrDefault(day)

/** A mandate's creation time as the lists and the detail read it (ISO, UTC). */
private val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

private fun mandateJson(m: Mandate) = obj(
    "umn" to m.umn, "id" to m.umn, "txnId" to m.umn, "payerVA" to m.payerVa, "payerName" to m.payerName, "payeeVA" to m.payeeVa,
    "payeeName" to m.payeeName, "amount" to m.amount.toPlainString(), "amountRule" to m.amountRule, "frequency" to m.frequency,
    "validityStart" to isoDay(m.start), "validityEnd" to isoDay(m.end), "mandateName" to m.name, "note" to m.note, "mandateStatus" to m.status,
    "initiatedBy" to m.initiatedBy, "createdDate" to utc.format(m.created), "payerAccount" to m.payerAccount?.ref,
    "payerIFSC" to m.payerAccount?.ifsc, "revokeable" to "Y", "blockFund" to "N", "shareToPayee" to "Y",
    "mandateMode" to when (m.status) { "ACTIVE" -> "Active"; "SUSPENDED" -> "Suspend"; else -> m.status },
    "pauseStart" to m.pauseStart, "pauseEnd" to m.pauseEnd
)

private fun Bank.myMandate(p: Profile, umn: String): Mandate =
    mandates[umn]?.takeIf { it.payerVa in p.vpas || it.payeeVa in p.vpas } ?: throw Fail("1", "Mandate $umn not found")

private fun Bank.manageMandate(req: Req): JsonObject {
    val p = profile(req)
    val action = req["action"]
    val m = if (action == "CREATE") {
        val payerVa = req["payer-va"]
        val payerIsMe = payerVa in p.vpas
        val (payer, payerLink) = if (payerIsMe) p to p.links.first { it.va == payerVa } else resolve(payerVa)
        val (payee, payeeLink) = if (payerIsMe) resolve(req["payee-va"]) else p to p.links.first { it.va == mine(p, req["payee-va"]) }
        Mandate("UMN" + hex(8).uppercase() + "@" + payerLink.va.substringAfter('@'), payerLink.va, nameOf(payer, payerLink),
            payeeLink.va, nameOf(payee, payeeLink), if (payerIsMe) "PAYER" else "PAYEE", amount(req["amount"]),
            req["amount-rule"].ifEmpty { "MAX" }, req["frequency"].ifEmpty { "ONETIME" }, req["start-date"], req["end-date"],
            req["mandate-name"], req["note"]).also { if (!payerIsMe) it.payerAccount = payerLink.account }
    } else myMandate(p, req["umn"])
    val allowed = mapOf("CREATE" to "INITIATED", "UPDATE" to "ACTIVE", "SUSPEND" to "ACTIVE", "REACTIVATE" to "SUSPENDED", "REVOKE" to "ACTIVE SUSPENDED")
    if (m.status !in allowed[action].orEmpty().split(" ") || (action == "SUSPEND" && m.frequency == "ONETIME"))
        throw Fail("1", "A ${m.status.lowercase()} ${m.frequency.lowercase()} mandate cannot take $action")
    val day = SimpleDateFormat("ddMMyyyy").apply { isLenient = false }
    if (action == "CREATE" && runCatching { day.parse(m.start) < day.parse(m.end) }.getOrNull() != true) throw Fail("1", "Mandate validity must end after it starts")
    if (m.payerVa in p.vpas && req["mpin"].isNotEmpty()) {
        m.payerAccount = linkedAccount(req).also { checkPin(it, req["mpin"]) }
    } else if (m.payerVa in p.vpas && action != "REVOKE") throw Fail("1", "UPI PIN required")
    when (action) {
        "CREATE" -> { mandates[m.umn] = m; if (m.initiatedBy == "PAYER") m.status = "ACTIVE" }
        "UPDATE" -> {
            if (req["amount"].isNotEmpty()) m.amount = amount(req["amount"])
            if (req["end-date"].isNotEmpty()) m.end = req["end-date"]
        }
        "SUSPEND" -> { m.status = "SUSPENDED"; m.pauseStart = req["start-date"]; m.pauseEnd = req["end-date"] }
        "REACTIVATE" -> m.status = "ACTIVE"
        "REVOKE" -> m.status = "REVOKED"
        else -> throw Fail("S027", "Unknown mandate action $action")
    }
    return reply(req, message = "Mandate ${action.lowercase()} SUCCESS", rrn = rrn(), data = obj("details" to obj("mandate" to mandateJson(m))))
}

/**
 * All the profile's mandates, or those a payee initiated that wait for its approval as payer. In the payee's rows a
 * mandate the payer approved counts as the payer's (initiatedBy PAYER): the payee's My mandates list those to execute.
 */
private fun Bank.mandateList(req: Req, pendingOnly: Boolean): JsonObject {
    val p = profile(req)
    val list = mandates.values.filter { it.payerVa in p.vpas || it.payeeVa in p.vpas }
        .filter { !pendingOnly || (it.status == "INITIATED" && it.initiatedBy == "PAYEE" && it.payerVa in p.vpas) }
    if (list.isEmpty()) return reply(req, message = "No mandates found", data = obj("details" to obj("mandate" to "No mandates found")))
    fun arr(ms: List<Mandate>, payee: Boolean = false) = JsonArray().apply {
        ms.forEach { add(mandateJson(it).apply { if (payee && it.status !in listOf("INITIATED", "REJECTED")) addProperty("initiatedBy", "PAYER") }) }
    }
    return reply(req, message = "SUCCESS", data = obj("details" to obj("mandate" to obj(
        "UserAsPayer" to arr(list.filter { it.payerVa in p.vpas }), "UserAsPayee" to arr(list.filter { it.payeeVa in p.vpas }, true)))))
}

private fun Bank.approveMandate(req: Req, pending: Mandate? = null): JsonObject {
    val p = profile(req)
    val m = (pending ?: myMandate(p, req["umn"])).takeIf { it.status == "INITIATED" && it.payerVa in p.vpas } ?: throw Fail("1", "No pending mandate ${req["umn"]}")
    if (req["action"] == "A") {
        m.payerAccount = linkedAccount(req)
        checkPin(m.payerAccount!!, req["mpin"])
        m.status = "ACTIVE"
        return reply(req, message = "Mandate approved", rrn = rrn())
    }
    m.status = "REJECTED"
    if (req["action"] != "R" && req["action"] != "S") p.blocked[m.payeeVa] = now()
    return reply(req, "ZA", "Mandate declined")
}

/** Steps between a frequency's debits; ONETIME has one debit, ASPRESENTED at most one a day. */
private val PERIODS = mapOf("DAILY" to (Calendar.DATE to 1), "ASPRESENTED" to (Calendar.DATE to 1), "WEEKLY" to (Calendar.DATE to 7),
    "FORTNIGHTLY" to (Calendar.DATE to 14), "MONTHLY" to (Calendar.MONTH to 1), "BIMONTHLY" to (Calendar.MONTH to 2),
    "QUARTERLY" to (Calendar.MONTH to 3), "HALFYEARLY" to (Calendar.MONTH to 6), "YEARLY" to (Calendar.YEAR to 1))

/** The debits that a mandate's validity holds at its frequency. */
private fun scheduled(m: Mandate): Int {
    val (field, step) = PERIODS[m.frequency] ?: return 1
    val day = SimpleDateFormat("ddMMyyyy")
    val (start, end) = runCatching { day.parse(m.start) to day.parse(m.end) }.getOrNull() ?: return 1
    return generateSequence(0) { it + 1 }.takeWhile { k -> !Calendar.getInstance().apply { time = start; add(field, k * step) }.time.after(end) }.count()
}

private fun Bank.mandateHistory(req: Req): JsonObject {
    val m = myMandate(profile(req), req["umn"])
    val json = mandateJson(m).apply {
        addProperty("TotalScheduledExecution", scheduled(m).toString())
        addProperty("remainingMandates", (scheduled(m) - m.executions.count { it.status == "SUCCESS" }).coerceAtLeast(0).toString())
        add("transactionDetails", JsonArray().apply {
            m.executions.forEach { t -> add(obj("date" to now(date = t.date), "type" to "DEBIT", "txn-type" to "MANDATE", "rrn" to t.rrn,
                "txnId" to t.id, "note" to t.note, "amount" to t.amount.toPlainString(), "payer" to t.payerVa, "payee" to t.payeeVa, "status" to t.status)) }
        })
        add("executedMandates", obj("TotalExecuted" to m.executions.size.toString(), "Success" to m.executions.count { it.status == "SUCCESS" }.toString(),
            "failure" to m.executions.count { it.status == "FAILURE" }.toString(),
            "TotalAmount" to m.executions.filter { it.status == "SUCCESS" }.sumOf { it.amount }.toPlainString()))
    }
    return reply(req, message = "SUCCESS", data = obj("details" to obj("mandate" to json)))
}

/** The payee executes an active mandate: the payer's account is debited within the mandate's amount. */
private fun Bank.executeMandate(req: Req): JsonObject {
    val p = profile(req)
    val m = myMandate(p, req["umn"]).takeIf { it.payeeVa in p.vpas } ?: throw Fail("1", "Only the payee executes a mandate")
    if (m.status != "ACTIVE") throw Fail("1", "Mandate is ${m.status.lowercase()}")
    val value = amount(req["amount"])
    if (if (m.amountRule == "EXACT") value != m.amount else value > m.amount) throw Fail("1", "Amount exceeds the mandate amount")
    val link = p.links.first { it.va == m.payeeVa }
    val txn = Txn(req.seqNo, "MANDATE", m.payerVa, m.payerName, m.payeeVa, m.payeeName, value, req["note"], m.payerAccount, link.account)
    txn.umn = m.umn
    m.executions.add(txn)
    settle(txn, null)
    if (m.frequency == "ONETIME") m.status = "COMPLETED"
    return reply(req, message = "Mandate executed SUCCESS", rrn = txn.rrn, tranlog = txn.id, data = obj("details" to obj("mandate" to mandateJson(m))))
}

// complaints

private fun Bank.raiseComplaint(req: Req): JsonObject {
    val txn = myTxn(profile(req), req["ori-seq-no"])
    complaints.firstOrNull { it.txn == txn }?.let { throw Fail("1", "A complaint (${it.ref}) is already raised for this transaction") }
    val c = Complaint("CMP" + rrn(), txn, req["reason-code"], req["remark"]).also { complaints.add(it) }
    return reply(req, message = "Complaint raised", data = obj("details" to obj(
        "complaintRefNo" to c.ref, "original-txn-amount" to txn.amount.toPlainString(), "original-txn-date" to now(date = txn.date),
        "original-txn-message" to txn.message, "original-txn-payee-mcc" to (owner(txn.payeeVa)?.mcc ?: "0000"),
        "original-txn-payee-name" to txn.payeeName, "original-txn-payeeva" to txn.payeeVa,
        "original-txn-payer-account" to txn.payerAccount?.number.orEmpty(), "original-txn-payer-ifsc" to txn.payerAccount?.ifsc.orEmpty(),
        "original-txn-payer-name" to txn.payerName, "original-txn-payerva" to txn.payerVa, "original-txn-rrn" to txn.rrn, "original-txn-txnid" to txn.id)))
}

private fun Bank.complaintList(req: Req): JsonObject {
    val p = profile(req)
    return reply(req, message = "SUCCESS", data = obj("details" to obj("complaintList" to JsonArray().apply {
        complaints.filter { it.txn.payerVa in p.vpas || it.txn.payeeVa in p.vpas }.forEach { c ->
            add(obj("registeredDate" to c.date.time.toString(), "orgTxnStatus" to c.txn.status, "complaintRefNo" to c.ref, "payerva" to c.txn.payerVa,
                "payeeva" to c.txn.payeeVa, "txnType" to c.txn.kind, "txnDate" to c.txn.date.time.toString(), "remarks" to c.remark,
                "txnId" to c.txn.id, "status" to c.status))
        }
    })))
}

private fun Bank.complaintReasons(req: Req): JsonObject = reply(req, message = "SUCCESS", data = obj("details" to obj("reasons" to JsonArray().apply {
    REASONS.forEachIndexed { i, (code, text, flag) ->
        add(obj("id" to (i + 1).toString(), "reasonCode" to code, "description" to text, "flag" to flag, "tatDays" to "5", "txnType" to "PAY"))
    }
})))

private fun Bank.disputeStatus(req: Req): JsonObject {
    val txn = myTxn(profile(req), req["ori-seq-no"])
    val list = complaints.filter { it.txn == txn }
    if (list.isEmpty()) throw Fail("1", "No complaint raised for this transaction")
    return reply(req, message = "SUCCESS", data = obj("details" to obj("Dispute" to JsonArray().apply {
        list.forEach { c ->
            add(obj("DisputeInfo" to obj("TxnType" to txn.kind, "Custrefno" to txn.rrn, "TxnID" to txn.id, "payerVa" to txn.payerVa,
                "payeeVa" to txn.payeeVa, "orgTxnStatus" to txn.status, "Remarks" to c.remark, "disputeStatus" to c.status,
                "complaintRefNo" to c.ref, "Adjamount" to txn.amount.toPlainString(), "ReqAdjcode" to c.reason)))
        }
    })))
}

// UPI numbers

private fun Bank.listUpiNumbers(req: Req): JsonObject {
    val p = profile(req)
    val list = upiNumbers.values.filter { it.va in p.vpas && (req["virtual-address"].isEmpty() || it.va == req["virtual-address"]) }
        .filter { req["status"].isEmpty() || it.status == req["status"] }
    return reply(req, message = "SUCCESS", data = obj("result" to if (list.isEmpty()) "No UPI numbers" else "SUCCESS",
        "upiNumberList" to JsonArray().apply { list.forEach { add(obj("upiNumber" to it.number, "vpa" to it.va, "status" to it.status)) } }))
}

/**
 * CHECK: a free number (or one of the customer's own numbers deleted earlier) is NEW; the customer's own number is
 * mapped as it is; the customer's mobile number mapped to a UPI ID of another profile is refused with MM18, and
 * PORT then names that UPI ID. Any other number in use is refused.
 */
private fun Bank.upiNumberStatus(req: Req): JsonObject {
    val p = profile(req)
    val number = req["upi-number"]
    val entry = upiNumbers[number]
    val type = req["type"].ifEmpty { "CHECK" }
    val status = when {
        entry == null || (entry.va in p.vpas && entry.status == "DEREGISTERED") -> "NEW"
        entry.va in p.vpas -> entry.status
        number != p.mobile -> throw Fail("1", "UPI number $number is not available")
        type == "PORT" -> "ACTIVE"
        else -> throw Fail("MM18", "UPI number $number is mapped to another UPI ID")
    }
    return reply(req, message = "SUCCESS", data = obj("result" to "SUCCESS", "upiNumberStatus" to JsonArray().apply {
        add(obj("upiNumber" to number, "vpa" to entry?.va.orEmpty(), "status" to status, "type" to type))
    }))
}

/**
 * ADD maps a number (the own mobile number, or 8 to 9 digits not starting with 0 and not ending in three equal
 * digits) to a VPA; MODIFY sets its status (DEREGISTER leaves it DEREGISTERED, to be reclaimed) or ports the own
 * mobile number from previous-vpa; DELETE removes it.
 */
private fun Bank.manageUpiNumber(req: Req): JsonObject {
    val p = profile(req)
    val number = req["upi-number"]
    val va = mine(p, req["virtual-address"])
    val entry = upiNumbers[number]
    when (req["operation"]) {
        "ADD" -> {
            if (entry != null && entry.va !in p.vpas) throw Fail("1", "UPI number $number is already in use")
            if (!(number == p.mobile || (number.length in 8..9 && number.all(Char::isDigit) && number[0] != '0' && number.takeLast(3).toSet().size > 1)))
                throw Fail("1", "UPI number must be the registered mobile number or 8 to 9 digits")
            upiNumbers[number] = UpiNumber(number, va, "ACTIVE")
        }
        "MODIFY" -> {
            val port = entry != null && number == p.mobile && entry.va == req["previous-vpa"]
            if (entry == null || (entry.va !in p.vpas && !port)) throw Fail("1", "UPI number $number not found")
            entry.va = va
            entry.status = req["req-status"].let { if (it == "DEREGISTER") "DEREGISTERED" else it.ifEmpty { entry.status } }
        }
        "DELETE" -> if (entry?.va in p.vpas) upiNumbers.remove(number) else throw Fail("1", "UPI number $number not found")
        else -> throw Fail("S027", "Unknown operation ${req["operation"]}")
    }
    return reply(req, message = "SUCCESS", data = obj("result" to "SUCCESS: UPI number ${upiNumbers[number]?.status?.lowercase() ?: "deleted"}"))
}

// beneficiaries and blocked VPAs

private fun Bank.listBeneficiaries(req: Req): JsonObject = reply(req, message = "SUCCESS",
    data = obj("details" to obj("beneList" to JsonArray().apply { profile(req).beneficiaries.forEach { add(it) } })))

/** An action naming delete or remove deletes; any other adds (a VPA, checked, or an account with IFSC). */
private fun Bank.manageBeneficiary(req: Req): JsonObject {
    val p = profile(req)
    val va = req["bene-vpa"]
    val account = req["account-number"]
    val same = { b: JsonObject -> if (va.isNotEmpty()) b.get("beneVpa")?.asString == va else b.get("account")?.asString == account }
    if (Regex("DEL|REMOVE", RegexOption.IGNORE_CASE).containsMatchIn(req["action"])) {
        if (!p.beneficiaries.removeIf(same)) throw Fail("1", "Beneficiary not found")
        return reply(req, message = "Beneficiary deleted")
    }
    if (p.beneficiaries.any(same)) throw Fail("1", "Beneficiary already added")
    val name = if (va.isNotEmpty()) resolve(va).let { (o, link) -> nameOf(o, link) } else {
        if (account.isEmpty() || req["ifsc"].isEmpty()) throw Fail("S027", "VPA or account number with IFSC required")
        req["bene-name"]
    }
    p.beneficiaries.add(obj("beneVpa" to va.ifEmpty { null }, "beneName" to req["bene-name"].ifEmpty { name },
        "ifsc" to req["ifsc"].ifEmpty { null }, "account" to account.ifEmpty { null }, "beneNickName" to req["bene-nick-name"]))
    return reply(req, message = "Beneficiary added")
}

private fun Bank.listBlocked(req: Req): JsonObject {
    val p = profile(req)
    if (p.blocked.isEmpty()) return reply(req, message = "No blocked VPAs", data = "No blocked VPAs")
    return reply(req, message = "SUCCESS", data = obj("details" to JsonArray().apply {
        p.blocked.forEach { (va, date) ->
            add(obj("blockedVpa" to va, "blockedDate" to date, "blockedVpaName" to owner(va)?.let { o -> nameOf(o, o.links.first { it.va == va }) }.orEmpty()))
        }
    }))
}

private fun Bank.unblock(req: Req): JsonObject {
    val va = req["payee-va"]
    profile(req).blocked.remove(va) ?: throw Fail("1", "$va is not blocked")
    return reply(req, message = "$va unblocked", data = "$va unblocked successfully")
}

// profile upkeep

private fun Bank.setDefaultVpa(req: Req): JsonObject {
    val p = profile(req)
    p.defaultVa = mine(p, req["virtual-address"])
    return reply(req, message = "Default VPA set", data = "${p.defaultVa} is now the default VPA")
}

private fun Bank.changePrimaryAccount(req: Req): JsonObject {
    val p = profile(req)
    val va = mine(p, req["virtual-address"])
    val links = p.links.filter { it.va == va }
    val link = links.firstOrNull { it.account.ref == req["account-number"] } ?: throw Fail("1", "Account not linked to $va")
    links.forEach { it.debit = "N"; it.credit = "N" }
    link.debit = "D"
    link.credit = "D"
    return reply(req, message = "Primary account changed")
}

private fun Bank.removeAccount(req: Req): JsonObject {
    val p = profile(req)
    val va = req["virtual-address"]
    val link = p.links.firstOrNull { it.account.ref == req["account-number"] && (va.isEmpty() || it.va == va) } ?: throw Fail("1", "Account not linked")
    p.links.remove(link)
    p.links.filter { it.va == link.va }.takeIf { rest -> rest.none { it.debit == "D" } }?.firstOrNull()?.let { it.debit = "D"; it.credit = "D" }
    if (p.defaultVa !in p.vpas) p.defaultVa = p.vpas.firstOrNull().orEmpty()
    upiNumbers.values.removeIf { it.va !in p.vpas && it.va == link.va }
    return reply(req, message = "Account removed")
}

/** With delete-va-flag "true" only that UPI ID (not the default one) goes; otherwise the whole profile. */
private fun Bank.deregister(req: Req): JsonObject {
    val p = profile(req)
    if (req["delete-va-flag"] == "true") {
        val va = mine(p, req["virtual-address"])
        if (va == p.defaultVa) throw Fail("1", "The default UPI ID cannot be deleted")
        p.links.removeIf { it.va == va }
        upiNumbers.values.removeIf { it.va == va }
        return reply(req, message = "UPI ID $va deleted")
    }
    profiles.remove(p.mobile)
    upiNumbers.values.removeIf { it.va in p.vpas }
    devices.remove(req["device-id"])
    return reply(req, message = "Profile deregistered")
}
