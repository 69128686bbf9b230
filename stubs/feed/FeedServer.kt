// Stand-in for the home feed server: a small HTTP server on this machine that answers every request
// with the feed file it is given (home.json beside this file is the sample feed).
package feed

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Starts serving file on 127.0.0.1:port (0 picks a free port); stop() ends it.
 */
fun startFeedServer(file: File, port: Int): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange ->
        val body = file.readBytes()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    server.start()
    return server
}
