/*
 * Callback contract for lifecycle events, cancellation, and integrity token and public key
 * strings.
 */
package ai.syrovio.app.security.main

interface IntegrityListener {
    fun onCreate()
    fun onDestroy()
    fun onPause()
    fun onIntegrityToken(integrityToken: String)
    fun onResume()
    fun onCancel()
    fun onPublicKey(publicKey: String)
}
