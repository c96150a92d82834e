/*
 * Hosts the UPI SDK screens in one navigation graph and connects them to the process-wide
 * UpiSdkManager and account state held in the companion. The launch intent and later intents both
 * go through onNewIntent: data URIs are stored in preferences and posted to the MessageViewModel,
 * and extras become a NotificationModel sent to the splash screen, while initNavGraph starts the
 * graph with the SDK parameters. A not-exported broadcast receiver shows collect-request dialogs
 * on the home screen while resumed, and parks notifications otherwise until onResume rebroadcasts
 * them. Location requests chain GPS enabling, a one-shot fused location fix, reverse geocoding and
 * a push to the SDK before the caller's listener runs. fetchPendingRequests uses that chain, and
 * onFinish reports newer received collect requests.
 */
package com.cysazo.upi.psp

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cysazo.api.model.mandate.request.PendingRequestReq
import com.cysazo.api.model.payment.response.PendingRequestsMobileAppData
import com.cysazo.helpers.LogHelper
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.manager.manager.UpiSdkManager
import com.cysazo.models.Accounts
import com.cysazo.models.PendingTransaction
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.bomsdk.UISDKConstants
import com.cysazo.upi.psp.bomsdk.UISDKParameters
import com.cysazo.upi.psp.bomsdk.UniversalSDKUI
import com.cysazo.upi.psp.firebase.TokenFetcher
import com.cysazo.upi.psp.model.NotificationModel
import com.cysazo.upi.psp.model.Payee
import com.cysazo.upi.psp.model.Payer
import com.cysazo.upi.psp.session.SessionTimer
import com.cysazo.upi.psp.session.SessionTimeoutListener
import com.cysazo.upi.psp.ui.dialog.CollectRequestDialog
import com.cysazo.upi.psp.ui.fragment.HomeFragment
import com.cysazo.upi.psp.ui.LoadingDialog
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.DateTimeHelper
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showMessageWithOk
import com.cysazo.upi.psp.utils.GpsUtils
import com.cysazo.upi.psp.utils.PrefsHelper
import com.cysazo.extentions.IdentityUtils.getAndroidId
import com.cysazo.upi.psp.utils.PspLogger
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.sendNotificationBroadcast
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.toggleIntentFilterInManifest
import java.io.IOException
import java.util.Locale

/**
 * Serves as the FinishCallback for SDK calls made with this activity, such as getPendingRequests,
 * and as the GPS status listener handed to GpsUtils in onCreate.
 */
class LaunchUiSDKActivity : BaseActivity(), FinishCallback, GpsUtils.OnGpsStatusListener {
    val viewModel: MessageViewModel by viewModels()
    private var loadingDialog: LoadingDialog? = null
    private var locationHelper: GpsUtils? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    /**
     * Set by requestLocation and run once location has been pushed to the SDK or GPS was refused.
     * Only the latest caller is kept, so overlapping requests replace earlier listeners.
     */
    private var locationListener: LocationListener2? = null
    /**
     * True between onResume and onPause. The receiver uses it to decide whether a dialog can be
     * shown right away.
     */
    private var resumed = false
    /**
     * A notification that arrived while paused, which onResume rebroadcasts. Each onReceive clears
     * it first.
     */
    private var pendingNotification: NotificationModel? = null

    // --- Broadcast receiver ---
    private val notificationReceiver = object : BroadcastReceiver() {
        // Both stores are cleared first, so only the newest notification is kept. When resumed and
        // the nav host's first child is HomeFragment, a CollectRequestDialog is shown. When
        // resumed on another screen, the model is parked in the companion's notificationModel.
        // When paused, it goes to pendingNotification.
        override fun onReceive(context: Context, intent: Intent?) {
            Log.d("NotificationReceiver", "Received notification broadcast")
            LaunchUiSDKActivity.notificationModel = null
            pendingNotification = null
            // API 33 and above use the typed getSerializableExtra. Older versions read the raw
            // extra and cast it.
            val notificationModel = (if (intent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("notification", NotificationModel::class.java)
                } else {
                    intent.getSerializableExtra("notification") as NotificationModel
                }
            } else {
                null
            }) as? NotificationModel
            if (resumed) {
                val navHost =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val navController = navHost.navController
                // Index 0 is read without a size check, so the nav host must already hold its
                // shown fragment.
                val currentFragment = navHost.childFragmentManager.fragments[0]

                if (currentFragment is HomeFragment) {
                    // The dialog callback gets a type string. It cancels the system notification
                    // by its id, then opens pending collect requests for "COLLECT-REQUEST" or
                    // pending mandates for "MANDATENOTIFICATION", matched ignoring case. Any other
                    // string only cancels the notification.
                    CollectRequestDialog(notificationModel!!, callBack = {
                        val notificationManager =
                            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(notificationModel.notificationId)

                        if (it.equals("COLLECT-REQUEST", true)) {
                            val bundle = Bundle().apply {
                                putBoolean("extra_pending", true)
                            }
                            navController.navigate(R.id.pendingRequestFragment, args = bundle)
                        } else if (it.equals("MANDATENOTIFICATION", true)) {
                            navController.navigate(R.id.pendingMandateFragment)
                        }
                    }
                    ).show(supportFragmentManager, "dialog")
                } else {
                    // Parked in the companion for another screen to read. This receiver does not
                    // show it.
                    LaunchUiSDKActivity.notificationModel = notificationModel
                }
            } else {
                // Redelivered by onResume through sendNotificationBroadcast.
                pendingNotification = notificationModel
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vpaList lives in the companion and so outlives activity instances. Clearing it here
        // drops VPAs left by an earlier launch.
        vpaList.clear()

        // Prevent screen capture, screen recording, and screenshots
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_launch_ui_sdk)
        // The loading dialog cannot be closed by back or an outside touch; only dismissLoading
        // closes it.
        loadingDialog = LoadingDialog(this)
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        // sessionManager is a companion field, so each new activity replaces the timer owner.
        // startSessionTimer does nothing until it is set.
        sessionManager = SessionTimer(this)
        // GpsUtils reports back through onGpsStatus on this activity.
        locationHelper = GpsUtils(this, this)
        if (intent?.data != null) {
            val data = intent?.data
            val uri = if (data.toString().contains("upiglobal", ignoreCase = true)) {
                data
                    .toString()
                    .replace("upiglobal", "upiGlobal", ignoreCase = false)
            } else {
                data.toString()
            }
            // Stored under intentUriKey. The onNewIntent call below writes the same value again
            // and also posts it to the view model.
            PrefsHelper(applicationContext).setString(PrefsHelper.intentUriKey, uri)
            Log.e("UniversalSDK", "Intent uri>>> $uri")
        }
        initNavGraph()
        // Routes the launch intent through the same URI storage, viewModel message and extras
        // handling that later intents use. It runs after initNavGraph, so a data URI overwrites
        // any extra_deep_link stored there.
        onNewIntent(intent)
        // Registered once the graph exists and unregistered in onDestroy.
        registerNotificationReceiver()
        // A token fetch failure is logged and not rethrown, so startup continues.
        try {
            TokenFetcher.fetchFcmToken()
        } catch (e: Exception) {
            PspLogger.logMessage("FCM fetch token exception:" + e)
        }
    }

    /**
     * Marks the SDK as no longer launched and calls the host's onExit handler, on every destroy of
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        UniversalSDKUI.isSdkLaunched = false
        UniversalSDKUI.uiCompletionHandler?.onExit()
        sessionManager?.timer?.cancel()
        // The isInitialized check covers a destroy before any location request was made.
        if (::locationCallback.isInitialized) removeLocationUpdates()
        // unregisterReceiver throws if the receiver is not registered. The catch only logs this.
        try {
            unregisterReceiver(notificationReceiver)
        } catch (e: Exception) {
            PspLogger.logMessage("LaunchUIActivity::  onDestroy(): exception:" + e)
        }
    }

    // Function to update the shared vpaList
    fun refreshVpaList() {
        // Rebuilds the list from getSortedAccounts(""), so vpaList follows the sorted order with
        // default accounts first. fetchPendingRequests relies on vpaList[0]. A VA that is already
        // listed is skipped.
        vpaList.clear()
        getSortedAccounts("").forEach { account ->
            if (!vpaList.contains(account.va)) {
                vpaList.add(account.va.toString())
            }
        }
    }


    // Location listener
    fun interface LocationListener2 {
        fun onReady()
    }

    /**
     * Shared by every screen for the life of the process: the SDK manager, the user's accounts and
     * VPAs, a notification parked by the receiver, and the session timer.
     */
    companion object Accessors {
        var sdkManager: UpiSdkManager? = null
        val vpaList = ArrayList<String>()
        var accountsList: ArrayList<Accounts> = ArrayList()
        var notificationModel: NotificationModel? = null
        private var sessionManager: SessionTimer? = null

        // Other names the screens read sdkManager by.
        @get:JvmName("upiSdkManagerProperty") val upiSdkManager get() = sdkManager
        fun getUpiSdkManager() = sdkManager
        fun getSDKManager() = sdkManager
        fun getInstance2() = sdkManager
        /** Payees a scanned collect (execute) mandate may name: the user's own VPAs. */
        fun allowedPayeeVpas(): List<String> = vpaList
    }

    /**
     * Starts the location chain. GpsUtils asks for GPS, and its answer arrives in onGpsStatus,
     * which either starts a one-shot update or reports an empty location. Either way, the stored
     * listener's onReady runs.
     */
    fun requestLocation(onReceiveLocation: LocationListener2) {
        this.locationListener = onReceiveLocation
        locationHelper?.requestGpsEnable()
    }

    /**
     * Reverse-geocodes one result into a comma-joined line. Thoroughfare and subLocality are
     * added, in that order, only when non-empty, ahead of locality, admin area, country and postal
     * code. For example, an empty thoroughfare with subLocality "Andheri" gives
     * "Andheri,Mumbai,Maharashtra,India,400053". A null part prints as "null". No result, or an
     * IOException (which also shows a toast), returns "".
     */
    private fun getAddressFromLocation2(lat: Double, lng: Double): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        var addresses: MutableList<Address?>?

        try {
            addresses = geocoder.getFromLocation(lat, lng, 1)

            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                val line: String =
                    if (address?.thoroughfare.isNullOrEmpty() && address?.subLocality.isNullOrEmpty()) {
                        "${address?.locality},${address?.adminArea},${address?.countryName},${address?.postalCode}"
                    } else if (address?.thoroughfare.isNullOrEmpty() && !address?.subLocality.isNullOrEmpty()) {
                        "${address?.subLocality},${address?.locality},${address?.adminArea},${address?.countryName},${address?.postalCode}"
                    } else if (!address?.thoroughfare.isNullOrEmpty() && address?.subLocality.isNullOrEmpty()) {
                        "${address?.thoroughfare},${address?.locality},${address?.adminArea},${address?.countryName},${address?.postalCode}"
                    } else {
                        "${address?.thoroughfare},${address?.subLocality},${address?.locality},${address?.adminArea},${address?.countryName},${address?.postalCode}"
                    }
                return line
            }
            return ""

        } catch (e: IOException) {
            PspLogger.logMessage("LaunchUIActivity::  getAddressFromLocation(): exception:" + e)
            Toast.makeText(this, "Error getting address", Toast.LENGTH_SHORT).show()
        }
        return ""
    }

    /**
     * Location is refreshed first, so the SDK has it before the pending-requests call. The request
     * uses vpaList[0] with mandateTxn "Y", and the reply arrives in onFinish. If vpaList is empty,
     * nothing is sent.
     */
    fun fetchPendingRequests() {
        requestLocation(object : LocationListener2 {
            override fun onReady() {
                if (LaunchUiSDKActivity.vpaList.size > 0) {
                    val vpa = LaunchUiSDKActivity.vpaList[0]
                    val pendingRequestReq = PendingRequestReq()
                    pendingRequestReq.va = vpa
                    pendingRequestReq.seqNo = seqNumber
                    pendingRequestReq.mandateTxn = "Y"
                    LaunchUiSDKActivity.sdkManager?.getPendingRequests(
                        pendingRequestReq,
                        this@LaunchUiSDKActivity
                    )
                }
            }
        })
    }

    // Location updates
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (::locationCallback.isInitialized) removeLocationUpdates()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // One-shot: the callback removes updates after the first non-empty result. Each call
        // first removes updates for the previous callback, then replaces the client and callback.
        // Location permission must already be granted.
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 100)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(1000)
            .setMaxUpdateDelayMillis(100)
            .build()

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // An empty batch is ignored and updates keep running. The newest fix goes to the
                // SDK as "lat,lng", such as "19.07,72.87", together with its geocoded address.
                // Then the listener runs and updates stop.
                if (locationResult.locations.isNotEmpty()) {
                    notifySdkLocation(
                        "${locationResult.lastLocation?.latitude},${locationResult.lastLocation?.longitude}",
                        getAddressFromLocation2(locationResult.lastLocation?.latitude!!, locationResult.lastLocation?.longitude!!)
                    )
                    locationListener?.onReady()
                    removeLocationUpdates()

                }
            }
        }
        requestLocationUpdates()
    }

    /**
     * Orders accounts as defaultVa "Y" first, then default_debit and default_credit "D", then the
     * rest, each group keeping accountsList order. For A(N,D), B(Y,-), C(N,N) the result is B, A, C. An empty vpa
     * returns the whole sorted list; otherwise it keeps only exact, case-sensitive VA matches.
     */
    fun getSortedAccounts(vpa: String): ArrayList<Accounts> {
        val accountList = ArrayList<Accounts>()
        val defaultDevice = ArrayList<Accounts>()
        val bcList = ArrayList<Accounts>()
        val nonBcList = ArrayList<Accounts>()
        for (account in LaunchUiSDKActivity.accountsList) {
            // defaultVa is matched ignoring case, so "y" also counts as default.
            if (account.defaultVa.equals("Y", true)) {
                defaultDevice.add(account)
            } else {
                bcList.add(account)
            }
        }
        for (account in bcList) {
            // Both flags must be exactly "D"; this comparison is case-sensitive.
            if (account.default_debit == "D" && account.default_credit == "D") {
                defaultDevice.add(account)
            } else {
                nonBcList.add(account)
            }
        }
        defaultDevice.addAll(nonBcList)
        if (vpa.isNotEmpty()) {
            for (account in defaultDevice) {
                if (account.va == vpa) accountList.add(account)
            }
        } else {
            // Returns the ordering list itself. With a vpa, a new filtered list is returned, which
            // may be empty.
            return defaultDevice
        }

        return accountList
    }

    /**
     * Scans accountsList in stored order, not sorted order. VA and account reference are both
     * compared ignoring case. The first match wins, and null means there was no match.
     */
    fun findAccount(vpa: String, accRef: String): Accounts? {
        for (account in LaunchUiSDKActivity.accountsList) {
            if (account.accRefNumber.equals(accRef, true) && account.va
                    .equals(vpa, true)
            ) {
                return account
            }
        }
        return null
    }

    // --- Navigation for notification ---
    fun navigateToNotification(notification: NotificationModel) {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        val bundle = Bundle()
        bundle.putSerializable("extra_notification", notification)
        navController.navigate(R.id.splashFragment, bundle)
    }

    // --- Loading dialog helpers ---
    fun showLoading() {
        // Skips showing when the activity is finishing, since its window is going away.
        if (!isFinishing) {
            loadingDialog?.show()
        }
    }

    fun dismissLoading() {
        if (!isFinishing && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Returns false when there is no active network at all.
     */
    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    // --- Intent/notification helpers ---
    fun bundleToMap(bundle: Bundle?): Map<String, Any?> {
        // Copies every extra. String values under "Payee" and "Payer" are parsed as JSON into
        // Payee and Payer objects, so that when the map is turned into JSON they appear as nested
        // objects, not strings. A malformed value throws JsonSyntaxException, which
        // handleIntentExtras catches.
        val gson = Gson()
        val map = mutableMapOf<String, Any?>()
        bundle?.keySet()?.forEach { key ->
            var value: Any? = bundle[key]
            // Handle JSON strings that should be objects
            if (value is String && (key == "Payee" || key == "Payer")) {
                value = gson.fromJson(value, if (key == "Payee") Payee::class.java else Payer::class.java)
            }
            map[key] = value
        }
        return map
    }

    fun handleIntentExtras(intent: Intent?) {
        val bundle = intent?.extras
        if (bundle != null && !bundle.isEmpty) {
            // A serialized model under "notification" is used as is. Any other non-empty extras
            // are turned into a map, then JSON, then NotificationModel, filled by matching field
            // names; extras that make no titled notification (such as the launch's own extras)
            // are left to initNavGraph.
            if (bundle.containsKey("notification")) {
                // A value of another type gives null, and no navigation happens.
                val notification =
                    intent?.getSerializableExtra("notification") as? NotificationModel
                LogHelper.log("notification intent : $notification")
                notification?.let { navigateToNotification(it) }
            } else {
                try {
                    val map = bundleToMap(bundle)
                    val gson = Gson()
                    val json = gson.toJson(map)
                    val extraNotification = gson.fromJson(json, NotificationModel::class.java)
                    extraNotification?.takeIf { it.title.isNotEmpty() }?.let { navigateToNotification(it) }
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering "NOTIFICATION_RECEIVED" to this
     * receiver.
     */
    fun registerNotificationReceiver() {
        val filter = IntentFilter("NOTIFICATION_RECEIVED")
        registerReceiver(
            notificationReceiver,
            filter, RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * After OK is tapped, clears the in-memory VPAs, accounts and Lite state, and resets
     * preferences except the device id. It also clears SDK data and calls
     * toggleIntentFilterInManifest(false). It then replaces the graph with one starting at
     * welcomeFragment, so navigation restarts from the welcome screen.
     */
    fun showDeviceBindingDialog() {
        showMessageWithOk(
            this,
            getString(R.string.active_device_binding_record_found),
            "EXAMPLE BANK"
        ) {
            dismissLoading()
            vpaList.clear()
            LaunchUiSDKActivity.accountsList.clear()
            HomeFragment.liteDetailsLoaded = false
            HomeFragment.liteStatus = null
            HomeFragment.lrn = null
            HomeFragment.liteDetailsList = ArrayList()
            HomeFragment.balance = 0.0
            viewModel.preferences.resetPreservingDeviceId()
            sdkManager?.clearSdkData()
            toggleIntentFilterInManifest(false)
            val navigationHost = Navigation.findNavController(this, R.id.nav_host_fragment)
            val inflater = navigationHost.navInflater
            val graph = inflater.inflate(R.navigation.nav_graph)
            graph.setStartDestination(R.id.welcomeFragment)
            navigationHost.graph = graph
        }
    }

    /**
     * Does nothing until sdkManager is set. onGpsStatus passes empty strings here when GPS is off.
     */
    private fun notifySdkLocation(latLng: String, address: String) {
        sdkManager?.updateLocation(latLng, address)
    }

    // --- Navigation graph setup ---
    @Suppress("DEPRECATION")
    fun initNavGraph() {
        // With "extra_sdk_data", the graph starts with arguments holding those parameters, the
        // optional scan-QR flag, and library notification data renamed to "extra_notification".
        // Without it, the graph starts with no arguments. Both paths start the session timer.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController

        if (intent.hasExtra("extra_sdk_data")) {
            // The cast requires the extra to be a UISDKParameters.
            val sdkData = intent.getSerializableExtra("extra_sdk_data") as UISDKParameters
            // The device id the SDK is started with is this device's, kept from its first launch.
            PrefsHelper(this).apply { if (getAndroidId().isEmpty()) setAndroidId(this@LaunchUiSDKActivity.getAndroidId()) }
            // An appId is saved only when non-empty, so a null or empty one leaves the stored
            // value as it was.
            if (!sdkData.appId.isNullOrEmpty()) {
                PrefsHelper(this).setAppId(sdkData.appId!!)
            }

            val args = Bundle().apply {
                if (intent.hasExtra("extra_is_scan_qr")) {
                    putBoolean("extra_is_scan_qr", intent.getBooleanExtra("extra_is_scan_qr", false))
                }
                if (intent.hasExtra("extra_lib_notification_data")) {
                    putSerializable(
                        "extra_notification",
                        intent.getSerializableExtra("extra_lib_notification_data") as? NotificationModel
                    )
                }
                if (intent.hasExtra("extra_deep_link")) {
                    PrefsHelper(applicationContext).setString(
                        PrefsHelper.intentUriKey,
                        intent.getStringExtra("extra_deep_link").toString()
                    )
                }
                putSerializable("extra_sdk_data", sdkData)
            }
            navController.setGraph(R.navigation.nav_graph, args)
        } else {
            navController.setGraph(R.navigation.nav_graph)
        }
        startSessionTimer()
    }

    // --- FinishCallback implementation ---
    override fun onFinish(response: UniversalSDKResponse) {
        // Handles SDK replies to calls made with this activity. A response equal to UA102,
        // compared case-sensitively, only hides the loader. For PENDING_TRANSACTIONS, a newer
        // received request shows a dialog once.
        debugErrorLog("UniversalSDK", "onFinish>> $response")
        try {
            if (response.reqCode != null) {
                if (response.response != null && response.response.equals(
                        ErrorCodes.UA102.errorCode,
                        false
                    )
                ) {
                    dismissLoading()
                    debugErrorLog("UniversalSDK", "Error>> ${response.response}")
                } else if (response.reqCode.equals(RequestCodes.PENDING_TRANSACTIONS.requestCode, true) && response.mobileAppData != null) {
                    // The cast is unchecked. A mobileAppData of another type throws and is handled
                    // by the catch below.
                    if ((response.mobileAppData as PendingRequestsMobileAppData).penndingRequests != null) {
                        val list: List<PendingTransaction> =
                            (response.mobileAppData!! as PendingRequestsMobileAppData).penndingRequests!!

                        Log.e("UniversalSDK", "list>>> ${list.size}")
                        val distinctList = list.filter { transaction ->
                            transaction.direction.equals("RECEIVED", true)
                        }

                        if (distinctList.size > 0) {
                            val lastRequestDate =
                                PrefsHelper(applicationContext).getLong(PrefsHelper.Companion.lastRequestDateKey)

                            // Only the first RECEIVED entry's date is checked, parsed as
                            // yyyyMMddHHmmss. A missing or unparsable date gives 0, which never
                            // exceeds a stored value of 0 or more, so no dialog is shown.
                            val reqDateTime = if (distinctList[0].date != null) {
                                (DateTimeHelper.toCalendar2(
                                    distinctList[0].date!!,
                                    "yyyyMMddHHmmss"
                                )?.timeInMillis
                                    ?: 0)
                            } else {
                                0
                            }
                            // The comparison is strictly greater. Stored 1000 and parsed 2000
                            // saves 2000 and shows the dialog. A later reply whose first date
                            // again parses to 2000 shows nothing.
                            if (reqDateTime > (lastRequestDate)) {
                                PrefsHelper(applicationContext).setLong(
                                    PrefsHelper.Companion.lastRequestDateKey, reqDateTime
                                )
                                showMessageDialog(
                                    this,
                                    getString(R.string.you_have_new_pending_collection_request)
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception hides the loader and is only logged.
            dismissLoading()
            PspLogger.logMessage("LaunchUIActivity::  onFinish(): exception:" + e)
        }
    }

    /**
     * Also called directly from onCreate with the launch intent. It applies the same "upiglobal"
     * rewrite, stores the URI, and posts it to viewModel for screens that observe it. Extras are
     * handled after that, and super runs last.
     */
    override fun onNewIntent(intent: Intent?) {
        if (intent?.data != null) {
            val data = intent.data
            val uri = if (data.toString().contains("upiglobal", ignoreCase = true)) {
                data
                    .toString()
                    .replace("upiglobal", "upiGlobal", ignoreCase = false)
            } else {
                data.toString()
            }
            PrefsHelper(applicationContext).setString(PrefsHelper.intentUriKey, uri)
            Log.e("UniversalSDK", "new Intent uri>>> $uri")
            viewModel.setMessage(uri)
        }
        handleIntentExtras(intent)
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // From here on, incoming notifications are parked in pendingNotification.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Re-deliver a notification that arrived while the activity was paused
        pendingNotification?.let {
            // The rebroadcast reaches onReceive while resumed, which clears pendingNotification
            // first, so the notification is delivered once.
            sendNotificationBroadcast(it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment).navigateUp()
    }

    /**
     * Each interaction records the time and restarts the timer, so the timeout is counted from the
     * last touch.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        UISDKConstants.LAST_INTERACTION_TIME = System.currentTimeMillis()
        startSessionTimer()
    }

    private fun startSessionTimer() {
        // A SESSION_TIME below zero disables the timer. Each start hands startTimer a fresh
        // listener.
        if (UISDKConstants.SESSION_TIME > -1) {
            if (sessionManager != null) {
                sessionManager!!.startTimer(
                    UISDKConstants.SESSION_TIME,
                    object : SessionTimeoutListener {
                        override fun onSessionTimeout() {
                            PspLogger.logMessage("LaunchUIActivity:: onSessionTimeout")
                            if ("XMPL_PRODLibrary".contains("XMPL")) {
                                showSessionExpiredDialog()
                            } else {
                                UniversalSDKUI.uiCompletionHandler?.onSessionExpired()
                                finish()
                            }
                        }
                    })
            }

        }
    }

    fun showSessionExpiredDialog() {
        // Skips the dialog if the activity is already finishing or destroyed when the timeout
        // fires. The dialog cannot be cancelled, so OK, which finishes the activity, is the only
        // way out.
        if (!isFinishing && !isDestroyed) {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
            alertDialog.setMessage("Your Session has Expired!")
                .setTitle(R.string.app_name)
                .setPositiveButton("Ok") { _, _ -> finish() }
            val dialog = alertDialog.create()
            dialog.setCancelable(false)
            dialog.show()
        }

    }

    /**
     * startLocationUpdates must already have set fusedLocationClient, locationRequest and
     * locationCallback. A null looper delivers callbacks on the calling thread's looper.
     */
    fun requestLocationUpdates() {
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null
        )
    }

    // Stop tracking the device's movements
    private fun removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onGpsStatus(isGpsEnable: Boolean) {
        Log.e("onGpsStatus ", "onGpsStatus : " + isGpsEnable)
        // When GPS is refused, location consent is saved as false, an empty location goes to the
        // SDK, and onReady still runs, so callers such as fetchPendingRequests continue without a
        // location.
        if (isGpsEnable) {
            startLocationUpdates()
        } else {
            viewModel.preferences.setBoolean(PrefsHelper.Companion.locationConsentKey, false)
            notifySdkLocation("", "")
            locationListener?.onReady()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1004 is forwarded to GpsUtils.handleResolutionResult.
        if (requestCode == 1004)
            locationHelper?.handleResolutionResult(resultCode)
    }

    override fun onBackPressed() {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController

        Log.e("UniversalSDK", "Count:: ${navHost.childFragmentManager.backStackEntryCount}")
        // Back pops normally only when the stack is non-empty and the current screen is not
        // welcome, create-UPI, set-UPI-PIN-reclaim or home. Otherwise the activity finishes, and
        // onDestroy then reports onExit to the host.
        if (navHost.childFragmentManager.backStackEntryCount != 0 && navController.currentDestination?.id != R.id.welcomeFragment && navController.currentDestination?.id != R.id.createUpiFragment && navController.currentDestination?.id != R.id.setUpiPinReclaim && navController.currentDestination?.id != R.id.homeFragment) {
            super.onBackPressed()
        } else {
            finish()
        }
    }
}
