package z9.drivers.allegion.engage.websocket

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.Volatile

import z9.drivers.allegion.engage.json.EdgeDeviceLinkListResult
import z9.drivers.allegion.engage.json.GatewayDeviceInfoEdgeDeviceFirmwareUpdate
import z9.drivers.allegion.engage.json.enums.GatewayFeature
import z9.xml.ControllerRef

/**
 * Per-controller state read and written from several threads.
 */
class GatewayControllerState(
    val controllerUnid: Int,
    val controllerRef: ControllerRef,
    val serialNumber: String,
    @Volatile var siteKeyBytes: ByteArray?,
    val logPrefix: String,
) {
    @Volatile var connected: Boolean = false

    // Thread-safe list of DoorState objects for this controller.
    // All mutation goes through addDoorState/removeDoorState, which use synchronized.
    // All reads that need consistency outside the lock (iteration, indexed access)
    // go through doorStatesCopy, which returns a snapshot.
    private val doorStates: MutableList<DoorState> = mutableListOf()
    private val doorStatesLock = Any()

    /** Thread-safe snapshot of current doorStates entries. Safe for indexed access and iteration. */
    val doorStatesCopy: List<DoorState> get() { synchronized(doorStatesLock) { return doorStates.toList() } }

    /**
     * There is no duplicate check: adding one DoorState twice keeps both, and each removeDoorState
     * call drops only one.
     */
    fun addDoorState(doorState: DoorState) { synchronized(doorStatesLock) { doorStates.add(doorState) } }
    fun removeDoorState(doorState: DoorState): Boolean { synchronized(doorStatesLock) { return doorStates.remove(doorState) } }

    /** Concurrent set of audit keys already recorded for this controller. */
    val recordedAudits: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile var statusPollTask: ScheduledFuture<*>? = null

    // Most recent edge device link list result; null until one has been stored.
    @Volatile var lastLinkListResult: EdgeDeviceLinkListResult? = null

    // Marks the controller's configuration as needing a refresh.
    val configStale: AtomicBoolean = AtomicBoolean(false)

    // Set while a sync is running for this controller.
    val syncInProgress: AtomicBoolean = AtomicBoolean(false)

    /** Gateway firmware version string. Null until known. */
    @Volatile var firmwareVersion: String? = null

    /** Gateway MAC address. Null until known. */
    @Volatile var macAddress: String? = null

    /** Gateway-level capabilities. Null until known. */
    @Volatile var gatewayFeatures: List<GatewayFeature>? = null

    /** Edge device firmware entries. Null until known. */
    @Volatile var lastEdgeDeviceFwUrls: List<GatewayDeviceInfoEdgeDeviceFirmwareUpdate>? = null

    /**
     * Searches a snapshot, so a door added or removed during the call may or may not be found.
     * Returns null when none matches.
     */
    fun getDoorStateByDoorUnid(doorUnid: Int): DoorState? = doorStatesCopy.firstOrNull { it.doorUnid == doorUnid }

    /**
     * Case-insensitive match. Doors with a null externalId never match. If several doors share an
     * id, the earliest added wins.
     */
    fun getDoorStateByExternalId(externalId: String): DoorState? = doorStatesCopy.firstOrNull { it.externalId?.equals(externalId, ignoreCase = true) == true }

    /**
     * Same rule as the externalId lookup: case-insensitive, a null linkId never matches, and the
     * earliest added wins.
     */
    fun getDoorStateByLinkId(linkId: String): DoorState? = doorStatesCopy.firstOrNull { it.linkId?.equals(linkId, ignoreCase = true) == true }
}
