/*
 * Holds the latest known status of one door in nullable volatile fields, with two atomic flags
 * that coordinate database transfers for that door.
 */
package z9.drivers.allegion.engage.websocket

import java.util.concurrent.atomic.AtomicBoolean

import z9.drivers.allegion.engage.json.enums.LockState_Status
import z9.om.dev.state.BatteryState
import z9.xml.DoorRef

/**
 * The constructor fixes the identity fields, and every other field starts null. Since the class
 * has no methods, callers set the fields directly and must treat null as not set yet.
 */
class DoorState(
    val doorUnid: Int,
    val doorRef: DoorRef,
    val externalId: String?,
    val logPrefix: String
) {
    /**
     * Each volatile field is visible across threads on its own. Updates to several fields are not
     * grouped, so a reader can see old and new values mixed.
     */
    @Volatile var linkId: String? = null
    @Volatile var online: Boolean? = null
    @Volatile var signalQuality: Double? = null
    @Volatile var batteryVoltage: Double? = null
    @Volatile var macAddress: String? = null

    /**
     * Nothing here keeps lockState consistent with locked or deadBoltExtended.
     */
    @Volatile var lockState: LockState_Status? = null
    @Volatile var doorOpen: Boolean? = null
    @Volatile var locked: Boolean? = null
    @Volatile var tamperOpen: Boolean? = null
    @Volatile var magTamperDetected: Boolean? = null
    @Volatile var deadBoltExtended: Boolean? = null
    @Volatile var batteryState: BatteryState? = null

    @Volatile var firmwareVersion: String? = null
    @Volatile var credReaderFirmwareVersion: String? = null
    @Volatile var lockFirmwareVersion: String? = null
    @Volatile var mainBootloaderVersion: String? = null
    @Volatile var credReaderBootloaderVersion: String? = null
    @Volatile var bleFirmwareVersion: String? = null
    @Volatile var wifiFirmwareVersion: String? = null

    @Volatile var serialNumber: String? = null

    // Marks that a DB transfer for this door currently owns the transfer slot.
    val dbTransferInProgress = AtomicBoolean(false)

    // Marks that another DB sync was requested while a transfer was in progress.
    val dbSyncPending = AtomicBoolean(false)
}
