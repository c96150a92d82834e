// Stands in for the app-protection SDK's backend (licence and rule server): HTTP on 127.0.0.1 that refuses every call.
package syrovioserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** Answers every request with 403 and a JSON body naming the refused path; hands out no token and no rules. */
class SyrovioServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { ex ->
            ex.requestBody.readBytes()
            val body = """{"status":"refused","path":"${ex.requestURI.path}"}""".toByteArray()
            ex.sendResponseHeaders(403, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    /** Base URL for the SDK's setting syrovio.backend.url. */
    val url: String = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)
}
