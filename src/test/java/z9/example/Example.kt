/*
 * Exercises the platform description, the controller's door lookups and a gateway connection's
 * request bookkeeping, printing lines tagged J1, J3 and J2. It loads the holder reflectively and
 * builds a controller from the door arguments. It then runs a local Javalin server that sends two
 * numbered requests and matches the echoed replies against the pending ones.
 */
package z9.example

import io.javalin.Javalin
import java.net.URI
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import z9.drivers.allegion.engage.websocket.DoorState
import z9.drivers.allegion.engage.websocket.GatewayConnection
import z9.drivers.allegion.engage.websocket.GatewayControllerState
import z9.drivers.allegion.engage.websocket.PendingRequest
import z9.platform.DevPlatformInfoHolder
import z9.xml.ControllerRef
import z9.xml.DoorRef

/**
 * Does the callers' part of each job. Arguments: a gateway serial number, then one door a
 * `unid:externalId[:linkId]`. The gateway is played by the JDK's WebSocket client, a stand-in
 * that answers each request with its id.
 */
fun main(args: Array<String>) {
    val serial = args[0]
    // Loaded by name through a no-argument constructor; a missing class throws
    // ClassNotFoundException.
    val holder = Class.forName("z9.platform.AllegionEngageDevPlatformInfoHolder")
        .getDeclaredConstructor().newInstance() as DevPlatformInfoHolder
    val info = holder.instance
    println("J1 platform ${info.platform()}, device types ${info.devTypes().toList()}")
    println("J1 actions ${info.actionCapabilities().actionTypes().toList()}")
    println("J1 ${info.evtCodes().size} event codes, ${info.evtSubCodes().size} sub-codes")
    println("J1 door modes ${info.doorModes()}")
    println("J1 policy templates ${info.policyTemplates()}")
    info.creationTemplates().forEach { (type, factory) -> println("J1 creation template $type -> ${factory.name}") }

    val controller = GatewayControllerState(1, ControllerRef(), serial, null, "[$serial] ")
    for (arg in args.drop(1)) {
        val parts = arg.split(":")
        // '101:Front:Link-2' gives unid 101, external id 'Front' and link id 'Link-2'. Without a
        // second field parts[1] throws, and a non-numeric unid fails toInt.
        controller.addDoorState(DoorState(parts[0].toInt(), DoorRef(), parts[1], "[$serial/${parts[0]}] ")
            .apply { linkId = parts.getOrNull(2) })
    }
    // Flips an id's case so the lookups test case-insensitive matching: 'Front' becomes 'FRONT'
    // and 'ABC' becomes 'abc', while an id without letters, such as '12', stays the same.
    val otherCase = { id: String -> if (id == id.uppercase()) id.lowercase() else id.uppercase() }
    for (door in controller.doorStatesCopy) {
        val externalId = otherCase(door.externalId!!)
        println("J3 door ${door.doorUnid}: by unid -> ${controller.getDoorStateByDoorUnid(door.doorUnid)?.doorUnid}" +
            ", by external id '$externalId' -> ${controller.getDoorStateByExternalId(externalId)?.doorUnid}")
        door.linkId?.let { otherCase(it) }?.let {
            println("J3 door ${door.doorUnid}: by link id '$it' -> ${controller.getDoorStateByLinkId(it)?.doorUnid}")
        }
    }
    println("J3 a door by the unknown id 'none-such' -> ${controller.getDoorStateByExternalId("none-such")}")

    // onMessage receives its own context, so the connection is found again by session id. A
    // concurrent map suits handlers that run on server threads.
    val connections = ConcurrentHashMap<String, GatewayConnection>()
    // One count per request sent in onConnect; main waits for both replies before stopping the
    // server.
    val replies = CountDownLatch(2)
    val app = Javalin.create().ws("/gateway/{serial}") { ws ->
        ws.onConnect { ctx ->
            val connection = GatewayConnection(ctx, ctx.pathParam("serial"), ByteArray(0), "gateway")
            connections[ctx.sessionId()] = connection
            repeat(2) {
                val requestId = connection.getNextRequestId()
                // The request is registered before it is sent, so a fast reply always finds it
                // pending.
                connection.pendingRequests[requestId] = PendingRequest()
                connection.session.send("$requestId")
            }
        }
        ws.onMessage { ctx ->
            val connection = connections.getValue(ctx.sessionId())
            val requestId = ctx.message().toInt()
            // remove yields non-null only for an id still pending, so a repeated reply would print
            // false.
            val answered = connection.pendingRequests.remove(requestId) != null
            println("J2 ${connection.logPrefix}reply to request $requestId, was pending: $answered, " +
                "still pending: ${connection.pendingRequests.keys}")
            replies.countDown()
        }
    }.start("127.0.0.1", 0)
    HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI("ws://127.0.0.1:${app.port()}/gateway/$serial"),
        object : WebSocket.Listener {
            override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): Nothing? {
                // Echoes the request id back, then asks for one more message, since the JDK client
                // delivers messages only as they are requested.
                webSocket.sendText(data, true).thenRun { webSocket.request(1) }
                return null
            }
        }).join()
    replies.await()
    app.stop()
}
