// Stands in for the NPCI common library's holder of the app's result receiver.
package org.npci.upi.security.services

import android.os.Bundle
import android.os.ResultReceiver

class CLRemoteResultReceiver(private val receiver: ResultReceiver) {
    fun send(resultCode: Int, resultData: Bundle) = receiver.send(resultCode, resultData)
}
