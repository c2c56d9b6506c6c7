/*
 * Checks the description that the platform holder, loaded by class name, reports. It expects the
 * same instance on every getInstance call and the device types in order. It also checks the event,
 * sub-code, door-mode and policy-template counts, a null video capability and validator, and one
 * factory class for every creation template type.
 */
package z9.platform

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import z9.brand.z9security.DevCreationTemplateData_ALLEGION_ENGAGE
import z9.om.api.DevCreationTemplateType
import z9.om.dev.DevPlatform
import z9.om.dev.DevType
import z9.om.dev.types.DoorModeType

class DevPlatformInfoHolderTest {
    @Test
    fun `the holder loaded by name gives one description of all the platform has`() {
        val holder = Class.forName("z9.platform.AllegionEngageDevPlatformInfoHolder")
            .getDeclaredConstructor().newInstance() as DevPlatformInfoHolder
        val info = holder.instance
        assertSame(info, holder.instance)
        assertEquals(DevPlatform.ALLEGION_ENGAGE, info.platform())
        assertEquals(listOf(DevType.IO_CONTROLLER, DevType.DOOR), info.devTypes().toList())
        assertEquals(0, info.devSubTypes().size)
        assertEquals(4, info.actionCapabilities().actionTypes().size)
        assertEquals(listOf(24, 13, 6, 8),
            listOf(info.evtCodes().size, info.evtSubCodes().size, info.doorModes().size, info.policyTemplates().size))
        assertTrue(DoorModeType.STATIC_STATE_LOCKED in info.doorModes())
        // Each door mode must have a matching event code; for example, STATIC_STATE_LOCKED needs
        // DOOR_MODE_STATIC_STATE_LOCKED.
        assertTrue(info.doorModes().all { mode -> info.evtCodes().any { it.name == "DOOR_MODE_$mode" } })
        assertNull(info.videoCapabilities())
        assertNull(info.softwareUpdateFileValidatorFactory())
        // Every DevCreationTemplateType value, not a subset, must map to the one Factory class.
        assertEquals(DevCreationTemplateType.values().associateWith { DevCreationTemplateData_ALLEGION_ENGAGE.Factory::class.java },
            info.creationTemplates())
    }
}
