/*
 * Holds one process-wide set of SDK session values: device and app identifiers, tokens, user
 * profile data, linked accounts and location. Device id, profile id and mobile are seeded from
 * SdkPreferences when the object is first touched. The other values start empty and are set by
 * callers, either through the properties or through the get/set extension functions. createRequest
 * builds a UniversalSDKRequest from whatever is set at the time of the call, and reset clears the
 * per-user values.
 */
package com.cysazo.helpers

import com.cysazo.api.model.accountManagement.request.GenerateOTPReq
import com.cysazo.app.AppContextApplication
import com.cysazo.extentions.IdentityUtils
import com.cysazo.extentions.SdkPreferences
import com.cysazo.models.Accounts
import com.cysazo.network.request.UniversalSDKRequest

object SdkSession {
    /**
     * Returns the same object, for callers that expect an instance accessor.
     */
    val instance: SdkSession get() = this

    var sessionKey: ByteArray? = null
    var encryptedPayload: ByteArray? = null

    var secret = ""
    var accessToken = ""
    var refreshToken = ""
    var profileId = ""
    var mobile = ""

    /**
     * Generated once when the object initialises; reset leaves it unchanged, so it stays the same
     * for the life of the process.
     */
    var uuid: String = IdentityUtils.generateId()
    var deviceId: String = ""
    var appId = ""
    var pushToken = ""
    var channelCode: String = "EQTMB"
    var unknownErrorCode: String = "9999"
    // The setting upi.switch.publicKey gives the key of another switch (a run on this machine).
    var publicKey = System.getProperty("upi.switch.publicKey") ?:
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjiD5NLwnESysXDCIF461ipP/ce9BW/D2cTz50lGkziB7i5MFQlID9QQRP9ji3lwCupERJF/u3TqzPj9d+kcSDuxbUYsjGIBlVRTZG+Ut47inTFFM0nw4Ra1ZdxjC3hHGU3nW2iQtZgysJQZla5pK1iceO+JOCamA1JhJqE5Bor88uT7qKJ/f/R1UhCuNxoZV2yIINf72tZ+2j7zv2MYLWjtWxFQY8HT/NNK9d5+C7wGGd8sewJxmAK+YPbiDdCJthGjs1xuAL4OVKqyJRZVp5S1t0E1zDcdtbbt4kmNm997NuPx2oVUbwM6tfkTZfjBZrHRfYaSsFZ0f1kjqWhusCwIDAQAB"

    var deviceBound: Boolean = false
    var enabled: Boolean = true
    var vpa: String = ""
    var customerName: String = ""
    var fixedVpa: String = ""

    /**
     * Runs after the property initialisers above it, so these three preference values replace the
     * empty defaults.
     */
    init {
        deviceId = SdkPreferences.deviceId
        profileId = SdkPreferences.profileId
        mobile = SdkPreferences.mobile
    }

    var otpRequest: GenerateOTPReq? = null
    var deviceFingerprint: String = ""
    var accounts: ArrayList<com.cysazo.models.Accounts> = arrayListOf()
    var geocode: String = ""
    var location: String = ""

    /**
     * Clears user and token state but keeps deviceId, uuid, appId, channelCode, publicKey, enabled
     * and fixedVpa, so a later createRequest still carries device and app identity.
     */
    fun reset() {
        sessionKey = null
        encryptedPayload = null
        secret = ""
        accessToken = ""
        refreshToken = ""
        profileId = ""
        mobile = ""
        deviceBound = false
        pushToken = ""
        customerName = ""
        vpa = ""
        deviceFingerprint = ""
        accounts = arrayListOf()
        geocode = ""
        location = ""
        otpRequest = null
    }

    fun createRequest(): UniversalSDKRequest {
        val request = UniversalSDKRequest()

        request.deviceId = deviceId
        request.mobile = mobile
        request.channelCode = channelCode
        request.appId = appId
        request.os = "android"
        
        val ip = com.cysazo.utils.NetworkUtils.getIpAddress(AppContextApplication.appContext)
        // IP, profile id, geocode and location are copied only when non-empty; with geocode "" the
        // request keeps whatever geocode it was constructed with.
        if (!ip.isNullOrEmpty()) {
            request.ip = ip
        }
        
        if (profileId.isNotEmpty()) {
            request.profileId = profileId
        }

        if (geocode.isNotEmpty()) {
            request.geocode = geocode
        }
        if (location.isNotEmpty()) {
            request.location = location
        }
        

        return request
    }
}

// The getter form some callers use for the session's properties
fun SdkSession.getPublicKey() = publicKey
fun SdkSession.getChannelCode() = channelCode
fun SdkSession.getUnknownErrorCode() = unknownErrorCode
fun SdkSession.getAppId() = appId
fun SdkSession.getDeviceId() = deviceId
fun SdkSession.getMobile() = mobile
fun SdkSession.getOtpRequest() = otpRequest
fun SdkSession.setDeviceBound(value: Boolean) { deviceBound = value }
fun SdkSession.setGeocode(value: String) { geocode = value }
fun SdkSession.setLocation(value: String) { location = value }
