// Stands in for the NPCI common library's service-connection callback.
package org.npci.upi.security.services

interface ServiceConnectionStatusNotifier {
    fun serviceConnected(services: CLServices)

    fun serviceDisconnected()
}
