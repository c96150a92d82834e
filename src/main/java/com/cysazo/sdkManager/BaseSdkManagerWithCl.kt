package com.cysazo.sdkManager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.util.Base64
import com.cysazo.api.UniversalSdkApiClient
import com.cysazo.api.model.accountManagement.request.GenerateOtpSubType
import com.cysazo.api.model.registration.request.GetTokenReq
import com.cysazo.api.model.registration.request.ListKeysReq
import com.cysazo.api.model.registration.response.GetTokenMobileAppData
import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.SdkPreferences
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.debugLog
import com.cysazo.helpers.getAppId
import com.cysazo.helpers.getDeviceId
import com.cysazo.helpers.getMobile
import com.cysazo.helpers.getOtpRequest
import com.cysazo.helpers.infoLog
import com.cysazo.helpers.setDeviceBound
import com.cysazo.manager.listener.ResponseListener
import com.cysazo.manager.listener.ServiceConnectionListener
import com.cysazo.manager.listener.TransactionCallback
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.AllowedCredentials
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.network.response.getKeysXmlPayload
import com.cysazo.network.response.getMobileAppData
import com.cysazo.network.response.getResponse
import com.cysazo.network.response.setMessage
import com.cysazo.network.response.setReqCode
import com.cysazo.network.response.setResponse
import com.cysazo.network.response.setSuccess
import com.cysazo.network.security.AesGcmCrypto
import com.cysazo.npciUtils.ConfigBuilder
import com.cysazo.npciUtils.CredentialData
import com.cysazo.npciUtils.CredentialsBuilder
import com.cysazo.npciUtils.CryptoUtils
import com.cysazo.npciUtils.PayInfoBuilder
import com.cysazo.npciUtils.TrustBuilder
import com.cysazo.sdkManager.SdkUtils.getCurrentDate2
import com.cysazo.sdkManager.SdkUtils.getCurrentTime2
import com.cysazo.sdkManager.SdkUtils.toHex
import org.json.JSONException
import org.json.JSONObject
import org.npci.upi.security.services.CLRemoteResultReceiver
import org.npci.upi.security.services.CLServices
import org.npci.upi.security.services.ServiceConnectionStatusNotifier
import java.security.SecureRandom
import java.util.Date

/**
 * mContext is used only to reach the connectivity service in isNetworkAvailable; initCLServices
 * takes its own context argument for binding.
 */
internal class BaseSdkManagerWithCl(
    private val mContext: Context) {

    /**
     * Null until serviceConnected assigns it and set back to null on disconnect or a failed init;
     * isClServiceBound is exactly this null check.
     */
    private var clServices: CLServices? = null
    /**
     * Becomes true after a successful registerPspApp, when requestChallenge finds no challenge is
     * needed, or through setRegistered; the 1008 error path clears it so the next flow fetches a
     * new token.
     */
    private var registered = false
    private var processing: Boolean = false
    private var lastChallenge: String? = null
    /**
     * Reset to false at the start of every registerPspApp call, so an exception thrown part-way
     * returns false unless registerApp had already succeeded.
     */
    private var appRegistered = false
    /**
     * Single client used for the GetToken, listKeys and generateOtp calls made from the callbacks
     * below.
     */
    private var apiClient = UniversalSdkApiClient()
    /**
     * Holds "initial" and is not reassigned here; it is the subtype handed to requestChallenge and
     * getCurrentChallenge.
     */
    private var subType = "initial"
    /**
     * salt and trust are overwritten on each startCredentialFlow call and passed straight to
     * getCredential; trust becomes an empty string if its generation throws.
     */
    private var salt: String? = null
    private var trust: String? = null
    /**
     * Set to true whenever startCredentialFlow issues a credential request.
     */
    private var receiverPending = false
    /**
     * Replaced with a new object at the start of each parseResult, so keys from an earlier result
     * never carry over into the next one.
     */
    private var responseParams: JSONObject = JSONObject()
    /**
     * Language code and credential key code are passed unchanged to every getCredential call.
     */
    private val languageCode = "en_US"
    private val credentialKeyCode = "NPCI"
    private val logTag = "BaseSDKManagerWithCL"

    fun isUpiLiteSupported(): Boolean? {
        // The service is queried twice, once for the log line and once for the return value; when
        // unbound the method returns false rather than null.
        if (isClServiceBound) {
            infoLog("inside if isUpiLiteSupport():: " + clServices!!.isUpiLiteSupported())
            return clServices!!.isUpiLiteSupported()
        } else infoLog("outside if isUpiLiteSupport()")
        return false
    }

    /**
     * Callers pass the mobile number without a country code and "91" is prepended, so a ten-digit
     * number reaches the service as twelve digits; an empty string means the service is not bound.
     */
    fun checkUpiLiteBound(mobileNo: String, deviceId: String, mobtype: String?): String {
        return if (isClServiceBound) clServices!!.isUpiLiteBound("91$mobileNo", deviceId, mobtype)
        else ""
    }

    /**
     * Same "91" prefixing as the other UPI Lite calls; false is returned both when unbound and
     * when the service refuses.
     */
    fun registerUpiLiteOnboarding(mobileNo: String, deviceId: String, clip: String?, xmlPayload: String): Boolean {
        return if (isClServiceBound) clServices!!.registerUPILiteOnboarding(
            "91$mobileNo",
            deviceId,
            clip,
            xmlPayload
        )
        else false
    }

    /**
     * Returns false without contacting anything if the service is not bound.
     */
    fun registerUpiLiteState(mobileNo: String, deviceId: String, accRefNumber: String, xmlPayload: String): Boolean {
        return if (isClServiceBound) clServices!!.registerUPILiteState("91$mobileNo", deviceId, accRefNumber, xmlPayload)
        else false
    }

    /**
     * Unbinding goes through the CL service with the prefixed number; false when the service is
     * not bound.
     */
    fun unbindDevice(mobileNo: String, deviceId: String, mobtype: String?): Boolean? {
        return if (isClServiceBound) clServices!!.unBindDevice("91$mobileNo", deviceId, mobtype)
        else false
    }

    /**
     * Builds the message by string interpolation, so sendToCl("TRIGGERED_OTP_RESPONSE", "0") sends
     * {"type":"TRIGGERED_OTP_RESPONSE", "data":{"status":"0"}}; the values are not escaped, and
     * callers here pass only fixed types and "0" or "-1". Nothing is sent when unbound.
     */
    private fun sendToCl(responsetype: String, data: String) {
        val response = "{\"type\":\"$responsetype\", \"data\":{\"status\":\"$data\"}}"
        clServices?.execute(response)
    }


    /**
     * getNetworkCapabilities returns null when there is no active network, which yields false;
     * otherwise only the declared internet capability is checked.
     */
    fun isNetworkAvailable(): Boolean {
        val manager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.getNetworkCapabilities(manager.getActiveNetwork())

        return networkInfo != null && networkInfo.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * True when the stored timestamp is missing or was reset, or when more than 85 whole days have
     * passed since it was set; requestChallenge uses this to force a fresh "initial" challenge.
     */
    val isReconfigurationDue: Boolean
        get() {
            val timeCheck = SdkPreferences.getTimestamp()

            // A zero timestamp is written by the failure and 1008 paths, so those always force
            // reconfiguration.
            if (timeCheck <= 0) {
                return true
            }

            val currentDate = Date().time

            // Whole days by Long division over 86,400,000 ms per day: a gap of 86 days and 1 hour
            // gives 86 and returns true, while 85 days and 23 hours gives 85 and returns false.
            val noOfDays = (currentDate - timeCheck) / (1000 * 60 * 60 * 24)

            infoLog("$logTag :: currentDate: $currentDate")
            infoLog("$logTag :: beforeDate: $timeCheck")
            infoLog("$logTag :: No.of days::, $noOfDays")

            return noOfDays > 85
        }

    val isClServiceBound: Boolean
        get() = clServices != null

    val isRegistered: Boolean
        get() = registered


    /**
     * Marks the response with "-1" and the given request code, leaves the success flag untouched,
     * and calls onFailure with no throwable; the request code is whatever flow code the caller is
     * handling.
     */
    fun sendErrorResponse(message: String, requestCode: String, callback: ResponseListener) {
        val response = UniversalSDKResponse()
        response.setResponse("-1")
        response.setReqCode(requestCode)
        response.setMessage(message)
        callback.onFailure(response, null)

        return
    }

    /**
     * Registers with the CL service using the app id and device id from SdkSession plus an
     * encrypted block derived from the token; an empty token or an unbound service returns false
     * without any call.
     */
    fun registerPspApp(token: String, mobile: String): Boolean {
        try {
            appRegistered = false
            if (token.isNotEmpty() == true && clServices != null) {
                var random: String? = null

                // If random generation throws, random stays null and the random!! below throws,
                // which the outer catch turns into a false result.
                try {
                    random = generateRandomString()
                } catch (e: Exception) {
                    infoLog("BaseSDKManagerWithCL : registerPSPApp(): Exception $e")
                }

                infoLog("random generated:: ${random != null}")
                infoLog("Cache_app_id:: " + SdkSession.instance.getAppId())
                infoLog("mobile:: $mobile")
                infoLog("Cache.deviceId:: " + SdkSession.instance.getDeviceId())

                // The same random value is used to build the block and is sent beside it to
                // registerApp; a null block from encryptCredentialBlock throws at !! and also ends
                // in false.
                val encryptedBlock = encryptCredentialBlock(
                    appId = SdkSession.instance.getAppId(),
                    mobile = mobile,
                    token = token,
                    deviceId = SdkSession.instance.getDeviceId(),
                    randomValue = random!!
                )!!
                infoLog("HMAC generated:: ${encryptedBlock.isNotEmpty()}")

                appRegistered = clServices!!.registerApp(
                    SdkSession.instance.getAppId(),
                    mobile,
                    SdkSession.instance.getDeviceId(),
                    encryptedBlock, random
                )

                infoLog("Initialized_version_1.8:: $appRegistered")

                // Only a successful registration refreshes the stored token and timestamp and
                // marks the instance registered.
                if (appRegistered == true) {
                    SdkPreferences.setTokenAndTimestamp(token)
                    registered = true
                }

            }
        } catch (e: Exception) {
            return appRegistered
        }

        return appRegistered
    }

    /**
     * Joins appId, mobile and deviceId with "|", hashes that with the random value as salt,
     * derives a key from a digest of the Base64-decoded token bytes, and encrypts the hash with
     * that key and the random value; any exception yields null.
     */
    private fun encryptCredentialBlock(
        appId: String,
        mobile: String,
        token: String,
        deviceId: String,
        randomValue: String
    ): String? {
        return try {
            val message = appId + "|" + mobile + "|" + deviceId
            val tokenKey = Base64.decode(token, Base64.DEFAULT)
            tokenKey.toString()
            toHex(tokenKey)

            val aes = AesGcmCrypto()

            val hmacKey = AesGcmCrypto().hashWithSalt(message, randomValue)!!

            // Derived key
            val derivedKey = CryptoUtils.deriveKey(CryptoUtils.digest(tokenKey))!!

            // Encrypt
            val encrypted = aes.encrypt(hmacKey, derivedKey, randomValue)!!

            // Base64.DEFAULT wraps the output with line breaks, unlike the NO_WRAP encoding used
            // for the random string.
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: Exception) {
            e.message!!
            null
        }
    }

    fun setProcessing(b: Boolean) {
        this.processing = b
    }

    fun setLastChallenge(challenge: String?) {
        lastChallenge = challenge
    }

    /**
     * Lets outside code override the registration flag; the 1008 path in startCredentialFlow uses
     * it to force a fresh token fetch.
     */
    fun setRegistered(b: Boolean) {
        registered = b
    }

    /**
     * Fills responseParams from the "credBlocks" map in a CL result; when the bundle carries an
     * "error" string, the error is only logged and responseParams stays empty.
     */
    private fun parseResult(resultCode: Int, reqCode: String, callback: ResponseListener, resultData: Bundle,) {
        responseParams = JSONObject()

        val err = resultData.getString("error")
        // A missing or empty "error" string is treated as success.
        if (err == null || err.length == 0) {
            var keyHash: kotlin.collections.MutableIterator<String>?
            var buildString: String?
            val hashMap = resultData.getSerializable("credBlocks") as HashMap<String, String>?
            if (hashMap != null) {
                keyHash = hashMap!!.keys.iterator()
                while (keyHash.hasNext()) {
                    val key = keyHash.next()
                    infoLog("keyHashmap:: $key")
                    val value = hashMap!![key]!!
                    buildString = ""
                    try {
                        val jsonvalue = JSONObject(value)
                        infoLog("jsonvalue:: $jsonvalue")
                        // The outer key is checked in this fixed order; if none matches, cb is
                        // empty, JSONObject("") throws, and the outer catch skips that block
                        // entirely.
                        val cb = if (jsonvalue.has("setMpin")) {
                            jsonvalue.getString("setMpin")
                        } else if (jsonvalue.has("mandate")) {
                            jsonvalue.getString("mandate")
                        } else if (jsonvalue.has("changeMpin")) {
                            jsonvalue.getString("changeMpin")
                        } else if (jsonvalue.has("reqBalEnq")) {
                            jsonvalue.getString("reqBalEnq")
                        } else if (jsonvalue.has("pay")) {
                            jsonvalue.getString("pay")
                        } else if (jsonvalue.has("collect")) {
                            jsonvalue.getString("collect")
                        } else if (jsonvalue.has("binding")) {
                            jsonvalue.getString("binding")
                        } else {
                            ""
                        }
                        val cbJson = JSONObject(cb)
                        val credHashData = cbJson.getJSONObject("data").getString("encryptedBase64String")
                        try {
                            // Joins code, ki and the first two "|" pieces; for code "C", ki "K"
                            // and encryptedBase64String "A|B|X" the result is "C,K,A|B". With
                            // fewer than two pieces the index fails and buildString stays "" but
                            // is still stored below.
                            val hashsplit = credHashData.split("|").toTypedArray()
                            buildString =
                                cbJson.getJSONObject("data").get("code").toString() + "," + cbJson.getJSONObject(
                                    "data"
                                ).get("ki").toString() + "," + hashsplit[0] + "|" + hashsplit[1]
                            infoLog("BuildString:: $buildString")
                        } catch (e: Exception) {
                            infoLog("$logTag:: " + e.message!!)
                        }
                        try {
                            // PIN subtypes are compared ignoring case: NMPIN maps to NMPIN, ATMPIN
                            // keeps the default, and any other PIN subtype is skipped. Non-PIN
                            // subtypes need an exact match: AADHAAR, CARDDETAILS and IDENTITY keep
                            // their names, SIGNATURE becomes ARQC and anything else becomes OTP.
                            var responseKey = "ATMPIN"
                            if (cbJson.getString("type").equals("PIN", ignoreCase = true)) {
                                if (cbJson.getString("subType").equals("NMPIN", ignoreCase = true)) {
                                    responseKey = "NMPIN"
                                } else if (cbJson.getString("subType").equals("MPIN", ignoreCase = true)) {
                                    responseParams.put("MPIN", buildString)
                                    sendNextButtonEvent(resultCode, reqCode, callback, resultData)
                                    // MPIN has already been stored and the next-button event
                                    // fired, so the shared put below is skipped.
                                    continue
                                } else if (!cbJson.getString("subType").equals("ATMPIN", ignoreCase = true)) {
                                    continue
                                }
                            } else if (cbJson.getString("subType") == "AADHAAR") {
                                responseKey = "AADHAAR"
                            } else if (cbJson.getString("subType") == "CARDDETAILS") {
                                responseKey = "CARDDETAILS"
                            } else if (cbJson.getString("subType") == "IDENTITY") {
                                responseKey = "IDENTITY"
                            } else if (cbJson.getString("subType") == "SIGNATURE") {
                                responseKey = "ARQC"
                            } else {
                                responseKey = "OTP"
                            }
                            // JSONObject.put replaces an existing key, so when two blocks map to
                            // the same key the one iterated last wins.
                            responseParams.put(responseKey, buildString)
                        } catch (e: JSONException) {
                            e.message!!
                        }
                    } catch (e: JSONException) {
                        e.message!!
                    }
                }
            }
        } else {
            // The error text is parsed only for logging; a non-JSON error is swallowed.
            try {
                val result = JSONObject(err)
                infoLog("parseResult error:: $result")
            } catch (e: JSONException) {
                e.message!!
            }
        }
    }


    /**
     * Called from parseResult for each MPIN block, before the credential result reaches
     * clCredentialsCallBack. It sends callback.onSuccess with the CL_PAGE_DONE_CLICK code only
     * when its condition holds: a fixed string check, result code 1 and no "error" key in the
     * bundle.
     */
    private fun sendNextButtonEvent(
        resultCode: Int,
        reqCode: String,
        callback: ResponseListener,
        resultData: Bundle,
    ) {
        //handling the next button callback
        if ("EQT_PRODCl_1_8"!!.contains("POSTPAY") && resultCode == 1 && !resultData.containsKey("error")) {
            val response = UniversalSDKResponse()
            response.setSuccess("true")
            response.setReqCode(reqCode)
            response.setResponse(RequestCodes.CL_PAGE_DONE_CLICK.getRequestCode())
            response.setMessage(UniversalSDKException.nextbuttonclick.getError())
            infoLog("onReceiveResult: $response")
            callback.onSuccess(response)
            infoLog("SDKLOG: next_button_call: response after send: callBack.onResponse(response)")
        }
    }

    fun isProcessing(): Boolean {
        return processing
    }

    fun getLastChallenge(): String? {
        return lastChallenge
    }

    /**
     * Asks the CL service each time with the session device id and current subtype; the result is
     * not stored in lastChallenge, and it is null when unbound.
     */
    fun getCurrentChallenge(): String? {
        return getChallenge(
                deviceId =  SdkSession.instance.getDeviceId(),
                subTypeValue =  subType
            )
    }

    /**
     * Returns the current object itself; the next parseResult assigns a new one, so a reference
     * held from earlier keeps the older keys.
     */
    fun getResponseParams(): JSONObject {
        return responseParams
    }

    /**
     * Public entry for a credential request; the parameters are passed unchanged down the token,
     * keys and credential chain, and results reach callBack or clCredentialsCallBack
     * asynchronously.
     */
    fun getCLCredential(
        xmlPayloadString: String,
        credsAllowed: List<AllowedCredentials>,
        data: CredentialData,
        reqCode: String,
        flowName: String,
        callBack: ResponseListener,
        clCredentialsCallBack: TransactionCallback,
        credType: Array<String>,
    ) {
        fetchTokenThenRun(
            xmlPayloadString = xmlPayloadString,
            credAllowed = credsAllowed,
            data = data,
            reqCode = reqCode,
            flowName = flowName,
            callBack = callBack,
            clCredentialsCallBack = clCredentialsCallBack,
            credType = credType
        )
    }

    /**
     * Binds to the CL service and reports through upiManagerCallBack: connected once a challenge
     * is stored or the instance is registered, otherwise a challenge-creation failure.
     */
    fun initCLServices(context: Context?, upiManagerCallBack: ServiceConnectionListener) {
        try {
            CLServices.initService(context, object : ServiceConnectionStatusNotifier {

                    override fun serviceConnected(services: CLServices) {
                        infoLog("Inside CLServices serviceConnected()")

                        // Assigned before requestChallenge, because getChallenge checks
                        // isClServiceBound and would return null without it.
                        clServices = services

                        SdkSession.instance.setDeviceBound(true)
                        try {
                            // requestChallenge calls its lambda synchronously in its first two
                            // cases, so challenge is updated before the check below; in the third
                            // case it keeps the stored value and isRegistered becomes true.
                            var challenge = SdkPreferences.getChallenge()
                            requestChallenge(
                                _subType = subType
                            ) { challengeVal ->
                                challenge = challengeVal
                                SdkPreferences.setChallenge(challengeVal)
                            }

                            if (!challenge.isNullOrEmpty() || isRegistered) {
                                upiManagerCallBack.onServiceConnected()
                            } else {
                                upiManagerCallBack.onFailure(
                                    UniversalSDKException.clChallengeCreationFailed.getError(),
                                    null
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            // A null challenge from the service fails the !! inside
                            // requestChallenge and lands here.
                            upiManagerCallBack.onFailure(
                                    UniversalSDKException.clChallengeCreationFailed.getError(),
                                e
                            )
                        }
                    }

                    // Clearing clServices makes every CL-backed method fall back to its unbound
                    // result until the service connects again.
                    override fun serviceDisconnected() {
                        clServices = null
                        SdkSession.instance.setDeviceBound( false)
                        upiManagerCallBack.onServiceDisconnected()
                    }

                })
        } catch (e: java.lang.Exception) {
            val exceptionMessage = e.message
            // This exception message is treated as an existing binding: the device is marked bound
            // and success reported, while clServices keeps whatever value it already had.
            if (exceptionMessage == "Service already initiated") {
                SdkSession.instance.setDeviceBound(true)
                upiManagerCallBack.onServiceConnected()
                infoLog("Inside CLServices Exception Service already initiated")
            } else {
                clServices = null
                SdkSession.instance.setDeviceBound( false)
                upiManagerCallBack.onFailure(UniversalSDKException.clChallengeCreationFailed.getError(), e)
            }
        }
    }


    private fun buildCredAllowed(credAllowed: List<AllowedCredentials>, data: CredentialData): String {
        return CredentialsBuilder.buildCredsAllowedJson(credAllowed, data)
    }

    /**
     * The salt is built from the credential data, a fresh random string and the credential types,
     * so it differs on every request.
     */
    private fun buildSalt(data: CredentialData, randomString: String, credType: Array<String>): String {
        return TrustBuilder.build(data, randomString, credType).toString()
    }

    private fun buildPayInfo(data: CredentialData): String {
        return PayInfoBuilder().buildPayInfoArray(data).toString()
    }

    /**
     * startCredentialFlow passes encryptionNeeded as the opposite of data.aadharOtp.
     */
    private fun buildConfiguration(data: CredentialData, encryptionNeeded: Boolean): String {
        return ConfigBuilder.build(data, encryptionNeeded)
    }

    /**
     * Sixteen random bytes encode to 24 Base64 characters including "==" padding, with no line
     * breaks because of NO_WRAP.
     */
    fun generateRandomString(): String {
        val random = SecureRandom()
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)

    }

    fun getChallenge(deviceId: String?, subTypeValue: String?): String? {
        return if (isClServiceBound) {
            // The service takes the subtype first and the device id second, the reverse of this
            // method's parameter order.
            clServices!!.getChallenge(subTypeValue, deviceId)
        } else {
            null
        }
    }

    /**
     * Makes sure a keys XML payload exists before startCredentialFlow: a non-empty cached payload
     * skips the network, otherwise listKeys is called and the flow continues only from its
     * callback.
     */
    private fun fetchKeysThenRun(
        xmlPayloadString: String,
        credAllowed: List<AllowedCredentials>,
        data: CredentialData,
        reqCode: String,
        flowName: String,
        callBack: ResponseListener,
        clCredentialsCallBack: TransactionCallback,
        credType: Array<String>,
    ) {
        val listKeysCallback = object : ResponseListener {
            override fun onSuccess(response: UniversalSDKResponse?) {
                // A null response or an empty payload is reported as keysNotReceived, and the flow
                // stops there.
                if (response == null || response.getKeysXmlPayload()
                        .isNullOrEmpty()
                ) {
                    sendErrorResponse(
                        message =  UniversalSDKException.keysNotReceived.getError(),
                        requestCode = reqCode,
                        callback = callBack
                    )
                    return
                }
                // Stored first and then read back, so the fetched payload, not the caller's
                // xmlPayloadString, goes to startCredentialFlow; when a cache already exists the
                // caller's argument is used instead.
                SdkPreferences.setXmlPayload(payload = response.getKeysXmlPayload()!!)
                startCredentialFlow(
                    xmlPayloadString = SdkPreferences.getXmlPayload(),
                    credAllowed = credAllowed,
                    data = data,
                    reqCode = reqCode,
                    flowName = flowName,
                    callBack = callBack,
                    clCredentialsCallBack = clCredentialsCallBack,
                    credType = credType
                )
            }

            override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
                sendErrorResponse(
                    message =  UniversalSDKException.keysNotReceived.getError(),
                    requestCode = reqCode,
                    callback = callBack
                )
            }
        }
        val xmlPayload = SdkPreferences.getXmlPayload()
        if (xmlPayload == null || xmlPayload.length == 0) {
            val request = ListKeysReq()
            apiClient.listKeys(
                RequestCodes.LIST_KEYS.getRequestCode(),
                request.requestParameters,
                listKeysCallback
            )
            return
        }
        startCredentialFlow(
            xmlPayloadString = xmlPayloadString,
            credAllowed = credAllowed,
            data = data,
            reqCode = reqCode,
            flowName = flowName,
            callBack = callBack,
            clCredentialsCallBack = clCredentialsCallBack,
            credType = credType
        )
    }

    /**
     * When not registered, gets a challenge, requests a token with it, registers with that token
     * and only then fetches keys; when already registered it goes straight to fetchKeysThenRun.
     */
    private fun fetchTokenThenRun(
        xmlPayloadString: String,
        credAllowed: List<AllowedCredentials>,
        data: CredentialData,
        reqCode: String,
        flowName: String,
        callBack: ResponseListener,
        clCredentialsCallBack: TransactionCallback,
        credType: Array<String>,
    ) {
        if (!isRegistered) {
            val tokenCallback = object : ResponseListener {
                override fun onSuccess(response: UniversalSDKResponse?) {
                    // A token that is null or empty is reported as tokenNotReceived.
                    val token = response?.getMobileAppData() as GetTokenMobileAppData
                    if (token.token == null || token.token.length <= 0) {
                        sendErrorResponse(
                            message =  UniversalSDKException.tokenNotReceived.getError(),
                            requestCode = reqCode,
                            callback = callBack
                        )
                    } else {
                        // Stored before registration is attempted; a failed registration clears
                        // the timestamp so the next request registers again.
                        SdkPreferences.setTokenAndTimestamp(token.token)
                        // Registration uses the mobile stored in SdkSession, not a parameter of
                        // this flow.
                        if (registerPspApp(token.token, SdkSession.instance.getMobile()) == true) {
                            fetchKeysThenRun(
                                xmlPayloadString = xmlPayloadString,
                                credAllowed = credAllowed,
                                data = data,
                                reqCode = reqCode,
                                flowName = flowName,
                                callBack = callBack,
                                clCredentialsCallBack = clCredentialsCallBack,
                                credType = credType
                            )
                        } else {
                            SdkPreferences.setTimestamp(0L)
                            sendErrorResponse(
                                message =  UniversalSDKException.tokenRegisterationFailed.getError(),
                                requestCode = reqCode,
                                callback = callBack
                            )
                        }
                    }
                }

                override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
                    sendErrorResponse(
                        message =  UniversalSDKException.tokenNotReceived.getError(),
                        requestCode = reqCode,
                        callback = callBack
                    )
                }
            }

            val mSubType = subType
            // This flag works because requestChallenge runs its lambda synchronously, so by the
            // check below it shows whether a GetToken request was sent.
            var challengeRequested = false
            requestChallenge(
                _subType = mSubType,
                challengeVal = {challenge->
                challengeRequested = true
                val request = GetTokenReq()
                request.challenge = challenge
                request.subType = SdkPreferences.getSubType()
                request.seqNo = IdentityUtils.generateId()
                request.txnType = "GetToken"

                apiClient!!.registerApp(
                    RequestCodes.GET_TOKEN.getRequestCode(),
                    request.requestParameters,
                    tokenCallback
                )
            })
            // No challenge was needed, so the instance is registered and goes straight to keys.
            if (!challengeRequested) {
                fetchKeysThenRun(
                    xmlPayloadString = xmlPayloadString,
                    credAllowed = credAllowed,
                    data = data,
                    reqCode = reqCode,
                    flowName = flowName,
                    callBack = callBack,
                    clCredentialsCallBack = clCredentialsCallBack,
                    credType = credType
                )
            }
        } else {
            fetchKeysThenRun(
                xmlPayloadString = xmlPayloadString,
                credAllowed = credAllowed,
                data = data,
                reqCode = reqCode,
                flowName = flowName,
                callBack = callBack,
                clCredentialsCallBack = clCredentialsCallBack,
                credType = credType
            )
        }
    }

    /**
     * Builds the CL input and issues getCredential with a receiver that handles every outcome; a
     * stored token must be non-empty, otherwise tokenRegisterationFailed is reported and nothing
     * is sent.
     */
    private fun startCredentialFlow(
        xmlPayloadString: String,
        credAllowed: List<AllowedCredentials>,
        data: CredentialData,
        reqCode: String,
        flowName: String,
        callBack: ResponseListener,
        clCredentialsCallBack: TransactionCallback,
        credType: Array<String>,
    ) {
        if (SdkPreferences.getToken()!!.length > 0) {
            receiverPending = true

            // Handler() with no argument uses the calling thread's Looper, so this must run on a
            // thread that has one, and the receiver's callbacks run on that thread.
            val handler = Handler()
            val resultReceiver = object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                    super.onReceiveResult(resultCode, resultData)
                    infoLog("remoteResultReceiver: $resultCode: $resultData")
                    val json = JSONObject()
                    // Every bundle entry is wrapped into JSON so that errorCode can be read
                    // regardless of how the value was stored.
                    for (key in resultData.keySet()) {
                        try {
                            json.put(key, JSONObject.wrap(resultData[key]))
                        } catch (e: JSONException) {
                            e.message!!
                        }
                    }
                    try {
                        if (json.has("errorCode")) {
                            val errorCode = json.getInt("errorCode")
                            // On errorCode 1008 all registration state is wiped (flag, challenge,
                            // cached keys XML, timestamps) and the same request restarts from
                            // fetchTokenThenRun; the return skips the result-code handling below.
                            if (errorCode == 1008) {
                                debugLog("Inside if errorCode: $errorCode")
                                setRegistered(false)
                                setLastChallenge(null)
                                val preferencesManager = SdkPreferences
                                preferencesManager.setXmlPayload("")
                                preferencesManager.resetTimestamp()
                                preferencesManager.setTimestamp(0L)
                                fetchTokenThenRun(
                                    xmlPayloadString = xmlPayloadString,
                                    credAllowed = credAllowed,
                                    data = data,
                                    reqCode = reqCode,
                                    flowName = flowName,
                                    callBack = callBack,
                                    clCredentialsCallBack = clCredentialsCallBack,
                                    credType = credType
                                )
                                return
                            }
                        }
                    } catch (e: JSONException) {
                        e.message!!
                    }
                    // Result code 2 asks the backend for a bank OTP, 3 reports forgot-PIN, 4 asks
                    // for an Aadhaar OTP, and every other code is treated as a credential result.
                    when (resultCode) {
                        2 -> {
                                // Without an OTP request stored in SdkSession there is nothing to
                                // send, and the CL service gets no reply.
                                if (SdkSession.instance.getOtpRequest() == null) return
                                val generateOTPReq = SdkSession.instance.getOtpRequest()

                                generateOTPReq?.generateOtpSubtype = GenerateOtpSubType.BANK.subType
                                generateOTPReq?.seqNo = IdentityUtils.generateId()
                                // The timestamp is built from the current date and time with a
                                // fixed +05:30 offset.
                                generateOTPReq?.aadhaarOtpTxnTs = "${getCurrentDate2()}T${getCurrentTime2()}+05:30"

                                apiClient.generateOtp(
                                    reqCode = RequestCodes.GENERATE_OTP.getRequestCode(),
                                    request = generateOTPReq?.getRequestParameters(),
                                    callBack = object : ResponseListener {
                                        override fun onSuccess(response: UniversalSDKResponse?) {
                                            // Only a response code of exactly "0" is passed on as
                                            // "0"; a null response or any other code becomes "-1".
                                            sendToCl(
                                                "TRIGGERED_OTP_RESPONSE",
                                                if (response?.getResponse() != "0") "-1" else "0"
                                            )
                                        }

                                        override fun onFailure(
                                            response: UniversalSDKResponse?,
                                            throwable: Throwable?
                                        ) {
                                            sendToCl("TRIGGERED_OTP_RESPONSE", "-1")
                                        }
                                    }

                                )
                        }

                        // Forgot-PIN goes to callBack.onSuccess rather than to
                        // clCredentialsCallBack.
                        3 -> {
                            val response = UniversalSDKResponse()
                            response.setSuccess("true")
                            response.setReqCode(reqCode)
                            response.setResponse(RequestCodes.FORGOT_PIN_101.getRequestCode())
                            response.setMessage(UniversalSDKException.forgotUPIPin.getError())
                            infoLog("onReceiveResult: $response")
                            callBack.onSuccess(response)
                        }

                        4 -> {
                                // Same flow as the bank OTP, but with the UIDAI subtype and a
                                // reply type of its own.
                                if (SdkSession.instance.getOtpRequest() == null) return
                                val generateOTPReq = SdkSession.instance.getOtpRequest()

                                generateOTPReq?.seqNo = IdentityUtils.generateId()
                                generateOTPReq?.generateOtpSubtype = GenerateOtpSubType.UIDAI.subType
                                generateOTPReq?.aadhaarOtpTxnTs = "${getCurrentDate2()}T${getCurrentTime2()}+05:30"

                                apiClient.generateOtp(
                                    reqCode = RequestCodes.GENERATE_OTP.getRequestCode(),
                                    request = generateOTPReq?.getRequestParameters(),
                                    callBack = object : ResponseListener {
                                        override fun onSuccess(response: UniversalSDKResponse?) {
                                            sendToCl(
                                                "TRIGGERED_AADHAAR_OTP_RESPONSE",
                                                if (response?.getResponse() != "0") "-1" else "0"
                                            )
                                        }

                                        override fun onFailure(response: UniversalSDKResponse?, throwable: Throwable?) {
                                            sendToCl("TRIGGERED_AADHAAR_OTP_RESPONSE", "-1")
                                        }
                                    }
                                )
                        }
                        else -> {
                            // parseResult runs first, so responseParams is filled before onResult
                            // fires. The response gets the GET_CREDENTIAL code, the raw result
                            // code as text, and success false with the error text when the bundle
                            // has "error"; the caller's reqCode goes to onResult separately.
                            if (isNetworkAvailable()) {
                                parseResult(resultCode, reqCode, callBack, resultData)
                                val response = UniversalSDKResponse()
                                response.setSuccess("true")
                                if (resultData.containsKey("error")) {
                                    response.setSuccess("false")
                                    response.setMessage(resultData.getString("error"))
                                }
                                response.setReqCode(RequestCodes.GET_CREDENTIAL.getRequestCode())
                                response.setResponse(resultCode.toString())
                                clCredentialsCallBack.onResult(
                                    response,
                                    reqCode,
                                    flowName,
                                    callBack
                                )
                            } else {
                                // Offline results skip parseResult, so responseParams still holds
                                // whatever the previous parse left.
                                val response = UniversalSDKResponse()
                                response.setSuccess("false")
                                response.setReqCode(reqCode)
                                response.setResponse("-1")
                                response.setMessage(UniversalSDKException.networkNotAvailable.getError())
                                infoLog("onReceiveResult: $response")
                                clCredentialsCallBack.onError(response, null, reqCode, flowName, callBack)
                            }
                        }
                    }
                }
            }
            val remoteResultReceiver = CLRemoteResultReceiver(resultReceiver)

            val credAllowedString = buildCredAllowed(credAllowed, data)
            infoLog("credAllowed:: $credAllowedString")

            // Changes the caller's CredentialData in place, so the "NA" addresses remain after
            // this call.
            if (data.control == 1) {
                data.payeeAddr = "NA"
                data.payerAddr = "NA"
            }

            salt = buildSalt(data, generateRandomString(), credType).also {
                infoLog("salt : $it")
            }
            val payInfo = buildPayInfo(data).also {
                infoLog("PayInfo $it")
            }
            // Produces {"<first credType>":"<trust>"}, for example {"MPIN":"T"} when credType is
            // ["MPIN"] and the trust value is T; an empty credType or a null trust throws and
            // leaves trust as "".
            trust = try {
                "{\"${credType[0]}\":\"" +
                        CryptoUtils.generateTrust(salt!!, SdkPreferences.getToken())!! + "\"}"
            } catch (e: Exception) {
                infoLog("Trust exception:: ${e.message}")
                ""
            }

            infoLog("Trust : $trust")

            val configuration = buildConfiguration(data, !data.aadharOtp)

            // Checked again here because the service may have disconnected while the token or keys
            // were being fetched.
            if (isClServiceBound) {
                debugLog("reqCode: $reqCode")
                debugLog("credentialKeyCode: $credentialKeyCode")
                debugLog("xmlPayloadString: $xmlPayloadString")
                debugLog("credAllowedString: $credAllowedString")
                debugLog("configuration: $configuration")
                debugLog("salt: $salt")
                debugLog("payInfo: $payInfo")
                debugLog("trust: $trust")

                clServices?.getCredential(
                    credentialKeyCode,
                    xmlPayloadString,
                    credAllowedString,
                    configuration,
                    salt,
                    payInfo,
                    trust,
                    languageCode,
                    remoteResultReceiver
                )
            } else {
                sendErrorResponse(
                    message =  UniversalSDKException.clInitializationFailed.getError(),
                    requestCode = reqCode,
                    callback = callBack
                )
            }
        } else {
            sendErrorResponse(
                message =  UniversalSDKException.tokenRegisterationFailed.getError(),
                requestCode = reqCode,
                callback = callBack
            )
        }
    }

    /**
     * Calls challengeVal synchronously only when a new challenge is obtained: with no stored token
     * it uses the given subtype, and when reconfiguration is due it uses "initial". Otherwise it
     * marks the instance registered and never calls challengeVal. A null challenge from an unbound
     * service throws at !!.
     */
    fun requestChallenge(_subType: String, challengeVal: (String) -> Unit) {

        // CASE 1: Fresh registration
        if (!SdkPreferences.hasToken()) {

            val newChallenge = getChallenge(deviceId =  SdkSession.instance.getDeviceId(), subTypeValue =  _subType)!!
            debugLog("Get Challenger: $newChallenge")

            // The subtype is saved so that the GetToken request built in the lambda reads the one
            // this challenge was issued for.
            SdkPreferences.setSubType(_subType)
            SdkPreferences.setChallenge(newChallenge)

            challengeVal(newChallenge)
            return
        }

        // CASE 2: Reconfiguration required
        if (isReconfigurationDue) {

            // IMPORTANT: reconfiguration uses initial
            val newChallenge = getChallenge(deviceId =  SdkSession.instance.getDeviceId(), subTypeValue = "initial")!!
            debugLog("Get Challenger: $newChallenge")

            SdkPreferences.setSubType("initial")
            SdkPreferences.setChallenge(newChallenge)

            challengeVal(newChallenge)
            return
        }

        // CASE 3: Already registered
        registered = true
        // No challenge needed
    }
}

// The property form the CL callbacks read these under
internal val BaseSdkManagerWithCl.responseParams get() = getResponseParams()
