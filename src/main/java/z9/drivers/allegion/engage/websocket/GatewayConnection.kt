package z9.drivers.allegion.engage.websocket

import io.javalin.websocket.WsContext

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Represents an active WebSocket connection from a gateway or mobile app.
 *
 * Thread Safety:
 * - Mutable fields are volatile for proper memory visibility across threads
 * - requestIdCounter is thread-safe via AtomicLong
 *
 * @property session Javalin WebSocket context for sending messages to this connection
 * @property serialNumber Serial number identifying this connection
 * @property siteKeyBytes Cached bytes of the site key for this connection
 * @property connectionName Identifier for logs and debugging
 * @property connectionType Type of connection
 * @property subscriptionSent Whether the subscribe message has been sent to this connection
 * @property lastActivity Epoch millis of last activity on this connection
 * @property pendingRequests Map of requestId -> PendingRequest for request/response correlation
 * @property lastPingSent Epoch millis of last ping sent to this connection
 * @property outstandingPings Number of pings without pong response
 * @property connectedAt Epoch millis when this connection was established
 */
data class GatewayConnection(
    val session: WsContext,
    val serialNumber: String,
    val siteKeyBytes: ByteArray,
    val connectionName: String,
    val connectionType: ConnectionType = ConnectionType.GATEWAY,
    @Volatile var subscriptionSent: Boolean = false,
    @Volatile var lastActivity: Long = System.currentTimeMillis(),
    val pendingRequests: ConcurrentHashMap<Int, PendingRequest> = ConcurrentHashMap(),
    @Volatile var lastPingSent: Long = 0L,
    @Volatile var outstandingPings: Int = 0,
    val connectedAt: Long = System.currentTimeMillis(),
    @Volatile var logPrefix: String = "[$serialNumber] "
) {
    // Generate unique request ID for this connection using thread-safe AtomicLong
    // Wraps around at Int.MAX_VALUE back to 1
    private val requestIdCounter = AtomicLong(0)
    /**
     * Yields 1, 2, ... Int.MAX_VALUE, then 1 again, and never 0 or a negative value. The lambda
     * may rerun under contention, so it must stay free of side effects.
     */
    fun getNextRequestId(): Int {
        // Generate next ascending request ID
        val nextId = requestIdCounter.updateAndGet { current ->
            if (current >= Int.MAX_VALUE) 1L else current + 1
        }
        // Cannot overflow, since the counter stays within 1..Int.MAX_VALUE.
        return nextId.toInt()
    }

    // equals/hashCode only compare serialNumber
    // All other fields are mutable state that changes during connection lifetime
    override fun equals(other: Any?): Boolean {
        // Two connections with the same serial number are equal even with different sessions or
        // keys, so a set or map keyed by connection holds one per serial.
        if (this === other) return true
        if (other !is GatewayConnection) return false
        return serialNumber == other.serialNumber
    }

    /**
     * Hashes only serialNumber so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return serialNumber.hashCode()
    }
}
