/*
 * Tests how GatewayControllerState stores and finds its doors. JUnit makes a new test instance per
 * method, so each test starts from an empty controller. The door helper both builds a DoorState
 * and adds it.
 */
package z9.drivers.allegion.engage.websocket

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import z9.xml.ControllerRef
import z9.xml.DoorRef

class GatewayControllerStateTest {
    private val controller = GatewayControllerState(1, ControllerRef(), "GW-1", null, "[GW-1] ")

    private fun door(unid: Int, externalId: String?) =
        DoorState(unid, DoorRef(), externalId, "[GW-1/$unid] ").also { controller.addDoorState(it) }

    @Test
    fun `doors are found by unid and by external or link id in any case`() {
        val front = door(101, "Front")
        val back = door(102, "Back")
        back.linkId = "Link-2"
        assertSame(front, controller.getDoorStateByDoorUnid(101))
        // Lookups by external id and by link id ignore case: 'BACK' finds 'Back' and 'link-2'
        // finds 'Link-2'.
        assertSame(back, controller.getDoorStateByExternalId("BACK"))
        assertSame(back, controller.getDoorStateByLinkId("link-2"))
        assertNull(controller.getDoorStateByDoorUnid(103))
        assertNull(controller.getDoorStateByExternalId("Side"))
    }

    @Test
    fun `a null id never matches and of two doors with one id the earliest added wins`() {
        // This door has a null external id, and the lookups below show that the text 'null' does
        // not match it.
        door(1, null)
        val gate = door(2, "Gate")
        // 'GATE' differs from 'Gate' only in case, so the lookup must return door 2, which was
        // added first.
        door(3, "GATE")
        assertSame(gate, controller.getDoorStateByExternalId("gate"))
        assertNull(controller.getDoorStateByExternalId("null"))
        assertNull(controller.getDoorStateByLinkId("null"))
    }

    @Test
    fun `a door added twice is removed one at a time and a snapshot keeps its contents`() {
        val front = door(101, "Front")
        // The same door added twice is kept twice, so each remove drops one copy and returns true
        // until none remain.
        controller.addDoorState(front)
        val snapshot = controller.doorStatesCopy
        assertTrue(controller.removeDoorState(front))
        assertSame(front, controller.getDoorStateByDoorUnid(101))
        assertTrue(controller.removeDoorState(front))
        assertFalse(controller.removeDoorState(front))
        assertEquals(listOf(front, front), snapshot)
    }
}
