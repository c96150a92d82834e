/*
 * Builds a Retrofit implementation of UniversalSDKAPI on a fresh OkHttp client each call. The
 * client uses 60-second timeouts, HTTP/1.1 only, no retry on connection failure, and an optional
 * certificate pin chosen from a fixed label string. The base URL comes from a system property,
 * with a default. Replies are parsed with Gson and handed to callbacks on the main thread.
 */
package com.cysazo.api

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.cysazo.network.retrofit.UniversalSDKAPI

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.TlsVersion

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class ApiServiceFactory {
    /**
     * The companion inherits from the class, so callers can write ApiServiceFactory.createApi()
     * without an instance.
     */
    companion object : ApiServiceFactory() {
        private var gson = Gson()
    }

    fun createApi(): UniversalSDKAPI {
        //add others cipers also
        val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .cipherSuites(
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
            )
            .build()

        // With retryOnConnectionFailure(false), a dropped or refused connection fails the call at
        // once instead of being tried again silently.
        val httpClient = OkHttpClient.Builder()

            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(false)

        // The when takes the first branch whose label the fixed string contains, so branch order
        // matters. For "BANKD_PRODCl_1_8", only "BANKD_PROD" matches, because "BANKD_PREPROD" is
        // not a substring, so api.bankd.example is pinned. The result is an unbuilt Builder, or
        // null when nothing matches.
        val certificatePinner = when {
            "BANKD_PRODCl_1_8".contains("BANKA_UAT") ->
                CertificatePinner.Builder()
                    .add("upiuat2.banka.example","sha256/9U9PcQgN+KwvsCOFOYLUGe6RW2JW59nmRKt3sFpBfwY=")
            "BANKD_PRODCl_1_8".contains("BANKA_PROD") ->
                CertificatePinner.Builder()
                    .add("upi2.banka.example","sha256//0R0Uc+txDchdQAaXE8sF/Zgic2lt4nBswpO0CEexFQ=")
            "BANKD_PRODCl_1_8".contains("BANKB_UAT") ->
                CertificatePinner.Builder()
                    .add("uat-upi.bankb.example","sha256/pyS8IpVBvojXZivBM2jRkU3nmkgp6KqCL2m2MkxyaV8=")
            "BANKD_PRODCl_1_8".contains("BANKB_PROD")->
                CertificatePinner.Builder()
                    .add("UPI.bankb.example","sha256/pyS8IpVBvojXZivBM2jRkU3nmkgp6KqCL2m2MkxyaV8=")
            "BANKD_PRODCl_1_8".contains("POSTPAY_PROD") ->
                CertificatePinner.Builder()
                    .add("pp-upi.bankc.example", "sha256/Lr+2j9ttSFrRAw6QRERr+hwu91jhG2zcOJwWv4KjTYQ=")
            "BANKD_PRODCl_1_8".contains("BANKC_UAT") ->
                CertificatePinner.Builder()
                    .add("uat.vendor.example", "sha256/9VLI7tiO2gIWQnNv86aqd2xajQqLssdccelY715uGBI=")
            "BANKD_PRODCl_1_8".contains("BANKD_PREPROD") ->
                CertificatePinner.Builder()
                    .add("uat.vendor.example", "sha256/9VLI7tiO2gIWQnNv86aqd2xajQqLssdccelY715uGBI=")
            "BANKD_PRODCl_1_8".contains("BANKD_PROD") ->
                CertificatePinner.Builder()
                    .add("api.bankd.example", "sha256/9wrSoEuEAF7g8Mm1OTsKrc6nOnpCJDOK0kZ/g3nQ5rg=")

            "BANKD_PRODCl_1_8".contains("LENDER_UAT") ->
                CertificatePinner.Builder()
                    .add("upi-uat.vendor.example", "sha256/9VLI7tiO2gIWQnNv86aqd2xajQqLssdccelY715uGBI=")
            else->
                null
        }


        // When no label matched, no pin is set, and the client relies only on the platform's
        // normal certificate checks.
        if (certificatePinner!=null) {
            httpClient.certificatePinner(certificatePinner.build())
        }

        // Retrofit requires the base URL to end with "/", and endpoint paths resolve against it.
        // The setting upi.switch.url points it at another switch (a run on this machine).
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("upi.switch.url") ?: "https://api.bankd.example/upi-switch/secure/")
            .addConverterFactory(GsonConverterFactory.create())
            // Replies reach the callbacks on the main thread, as Retrofit delivers them on Android.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .client(httpClient.build())
            .build()

        // Every call builds a new OkHttpClient, so APIs from separate calls share no connection
        // pool or settings.
        return retrofit.create(UniversalSDKAPI::class.java)
    }
}
