/*
 * Tests request-id numbering, equality and log prefix of GatewayConnection against real
 * server-side WebSocket contexts. A local Javalin server queues each accepted context, and connect
 * pairs a fresh JDK client handshake with the context it produced.
 */
package z9.drivers.allegion.engage.websocket

import io.javalin.Javalin
import io.javalin.websocket.WsContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class GatewayConnectionTest {
    companion object {
        private val contexts = LinkedBlockingQueue<WsContext>()
        /**
         * Port 0 binds a free ephemeral port, read back through app.port() when clients connect.
         */
        private val app = Javalin.create().ws("/gateway") { ws -> ws.onConnect { contexts.add(it) } }.start("127.0.0.1", 0)

        @JvmStatic
        @AfterAll
        fun stop() {
            app.stop()
        }
    }

    private fun connect(serial: String): GatewayConnection {
        HttpClient.newHttpClient().newWebSocketBuilder()
            .buildAsync(URI("ws://127.0.0.1:${app.port()}/gateway"), object : WebSocket.Listener {}).join()
        // take blocks until onConnect has queued this client's context; connects happen one at a
        // time, so queue order matches.
        return GatewayConnection(contexts.take(), serial, ByteArray(0), "gateway")
    }

    @Test
    fun `request ids run from 1 on each connection and wrap from Int MAX_VALUE to 1`() {
        val first = connect("GW-1")
        assertEquals(listOf(1, 2, 3), List(3) { first.getNextRequestId() })
        val second = connect("GW-2")
        assertEquals(1, second.getNextRequestId())
        val counter = GatewayConnection::class.java.getDeclaredField("requestIdCounter")
        counter.isAccessible = true
        (counter.get(second) as AtomicLong).set(Int.MAX_VALUE - 1L)
        assertEquals(listOf(Int.MAX_VALUE, 1), List(2) { second.getNextRequestId() })
        assertEquals(ConnectionType.GATEWAY, second.connectionType)
        assertEquals("[GW-2] ", second.logPrefix)
    }

    @Test
    fun `connections are equal and hash alike by serial number alone`() {
        val first = connect("GW-1")
        val again = connect("GW-1")
        // Different sessions with one serial still compare equal, so equality ignores the session.
        assertNotEquals(first.session, again.session)
        assertEquals(first, again)
        assertEquals(first.hashCode(), again.hashCode())
        assertNotEquals(first, connect("GW-2"))
    }
}
