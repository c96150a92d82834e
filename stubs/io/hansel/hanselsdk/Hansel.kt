// Stands in for io.hansel.hanselsdk.Hansel (Hansel SDK): no Hansel servers here, so the SDK counts as initialised at once with nothing synced; nudge actions and deep links reach the listeners through performAction/openDeeplink.
package io.hansel.hanselsdk

import io.hansel.core.logger.HSLLogLevel

object Hansel {
    private val user = HanselUser()
    private val actionListeners = HashMap<String, () -> Unit>()
    private var deeplinkListener: ((String?) -> Unit)? = null

    var screen: String? = null
        private set

    @JvmStatic
    fun getUser() = user

    @JvmStatic
    fun enableDebugLogs() {
        HSLLogLevel.debug.setEnabled(true)
    }

    /** The nudges the user has interacted with: none without the servers. */
    @JvmStatic
    fun getInteractionMaps() = HashMap<String, Any>()

    @JvmStatic
    fun onSetScreen(screenName: String) {
        screen = screenName
    }

    @JvmStatic
    fun onUnsetScreen() {
        screen = null
    }

    /** Initialisation has already happened, so the listener is told at once. */
    @JvmStatic
    fun setHanselInitializationListener(listener: () -> Unit) {
        listener()
    }

    /** Every sync succeeds at once, there being nothing to fetch. */
    @JvmStatic
    fun setHanselSyncStateListener(type: HanselRequestType, listener: (Boolean) -> Unit) {
        listener(true)
    }

    @JvmStatic
    fun registerHanselActionListener(action: String, listener: () -> Unit) {
        actionListeners[action] = listener
    }

    @JvmStatic
    fun registerHanselDeeplinkListener(listener: (String?) -> Unit) {
        deeplinkListener = listener
    }

    /** A nudge's button performs [action]. */
    fun performAction(action: String) {
        actionListeners[action]?.invoke()
    }

    /** A nudge opens [url]. */
    fun openDeeplink(url: String?) {
        deeplinkListener?.invoke(url)
    }
}
