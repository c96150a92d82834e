/*
 * Suspends the calling coroutine for 200 milliseconds without blocking its thread.
 */
package ai.syrovio.app.security.main

import kotlinx.coroutines.delay

class DelayLambda {
    suspend fun execute() {
        delay(200)
    }
}
