/*
 * Two-method callback contract for start and stop events.
 */
package ai.syrovio.app.security.main

interface LifecycleListener {
    fun onStart()
    fun onStop()
}
