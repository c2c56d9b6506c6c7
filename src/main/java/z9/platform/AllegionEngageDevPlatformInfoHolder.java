/*
 * Describes what the Allegion Engage device platform supports: its device types, device actions,
 * credential options, event codes and subcodes, door modes, policy templates and device-creation
 * templates. All of this is gathered into one DevPlatformInfo through positional
 * DevPlatformInfoBuilder arguments when the class initializes. The result is kept in a static
 * field and handed out by the single accessor, so the class itself holds no per-object state.
 */
package z9.platform;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;

import z9.brand.z9security.DevCreationTemplateData_ALLEGION_ENGAGE;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;
import z9.om.api.DevCreationTemplateType;
import z9.om.dev.DevPlatform;
import z9.om.dev.DevSubType;
import z9.om.dev.DevType;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.types.DoorModeType;
import z9.om.evt.EvtCode;
import z9.om.evt.EvtSubCode;
import z9.om.policy.PolicyTemplateType;

/**
 * Implements DevPlatformInfoHolder only to expose the shared INSTANCE; creating several holders
 * still yields the same description.
 */
@NoObfuscate(reason = NoObfuscateReason.REFLECTION)
public final class AllegionEngageDevPlatformInfoHolder implements DevPlatformInfoHolder
{
    /**
     * Event codes this platform may report, passed to the builder as its event-code set; any code
     * not listed here, for example one not in this enum set, is outside the platform's declared
     * events.
     */
    private static final Set<EvtCode> EVT_CODES = EnumSet.of(EvtCode.CONTROLLER_ONLINE,
        EvtCode.CONTROLLER_OFFLINE,
        EvtCode.DOOR_ONLINE,
        EvtCode.DOOR_OFFLINE,
        EvtCode.DOOR_ACCESS_DENIED,
        EvtCode.DOOR_ACCESS_GRANTED,
        EvtCode.DOOR_FORCED,
        EvtCode.DOOR_HELD,
        EvtCode.DOOR_NOT_FORCED,
        EvtCode.DOOR_NOT_HELD,
        EvtCode.EXIT_REQUESTED,
        EvtCode.KEY_OVERRIDE,
        EvtCode.BATTERY_REPLACE_ACTIVE,
        EvtCode.BATTERY_REPLACE_INACTIVE,
        EvtCode.DEADBOLT_ACTIVE,
        EvtCode.DEADBOLT_INACTIVE,
        EvtCode.EXTERNAL,
        EvtCode.DOOR_MODE_STATIC_STATE_UNLOCKED,
        EvtCode.DOOR_MODE_STATIC_STATE_LOCKED,
        EvtCode.DOOR_MODE_CARD_ONLY,
        EvtCode.DOOR_MODE_EMERGENCY_STATIC_STATE_UNLOCKED,
        EvtCode.DOOR_MODE_EMERGENCY_STATIC_STATE_LOCKED,
        EvtCode.DOOR_MODE_BLOCKED_CARD_ONLY,
        EvtCode.DOOR_MODE_FIRST_CRED_UNLOCK_CARD_ONLY);

    /**
     * Event subcodes passed right after EVT_CODES; most are ACCESS_DENIED variants, plus DOOR_USED
     * and DOOR_NOT_USED.
     */
    private static final Set<EvtSubCode> EVT_SUB_CODES = EnumSet.of(EvtSubCode.DOOR_NOT_USED,
        EvtSubCode.DOOR_USED,
        EvtSubCode.ACCESS_DENIED_DOOR_MODE_STATIC_LOCKED,
        EvtSubCode.ACCESS_DENIED_EXPIRED,
        EvtSubCode.ACCESS_DENIED_INCORRECT_FACILITY_CODE,
        EvtSubCode.ACCESS_DENIED_INCORRECT_ISSUE_CODE,
        EvtSubCode.ACCESS_DENIED_NOT_EFFECTIVE,
        EvtSubCode.ACCESS_DENIED_OUTSIDE_SCHED,
        EvtSubCode.ACCESS_DENIED_UNKNOWN_CRED_NUM,
        EvtSubCode.ACCESS_DENIED_UNKNOWN_CRED_NUM_FORMAT,
        EvtSubCode.ACCESS_DENIED_DEADBOLT,
        EvtSubCode.ACCESS_DENIED_DOOR_MODE_EMERGENCY_STATIC_LOCKED,
        EvtSubCode.ACCESS_DENIED_DOOR_MODE_BLOCKED);

    
    /**
     * The arguments are positional, so their order must match the builder's parameters. Subtypes
     * are an empty array, and there are four supported actions. Credential capabilities declare no
     * reader comm, tamper or LED types, six flags (third and sixth true), a count of 1 and three
     * nulls. Six door modes and eight command-credential policy templates follow. Creation
     * templates are built from the innermost call outward: an empty HashMap first gets
     * DOOR_ALLEGION_ENGAGE, then INTEGRATION, GWE2 and GWE, each using the same factory class.
     */
    private static final DevPlatformInfo INSTANCE =
    	new DevPlatformInfoBuilder(DevPlatform.ALLEGION_ENGAGE,
    			new DevType[] {DevType.IO_CONTROLLER, DevType.DOOR},
    			new DevSubType[] {},
    			new DevActionCapabilities(new DevActionType[] {
    					DevActionType.DOOR_MODE_CHANGE,
    					DevActionType.DOOR_MOMENTARY_UNLOCK,
    					DevActionType.DOOR_RESYNC,
    					DevActionType.CONTROLLER_RESYNC
    			}),
    			new CredCapabilities(DevPlatformInfo.NO_CRED_READER_COMM_TYPES,
    					DevPlatformInfo.NO_CRED_READER_TAMPER_TYPES,
    					DevPlatformInfo.NO_CRED_READER_LED_TYPES,
    					false,
    					false,
    					true,
    					false,
    					false,
    					true,
    					1,
    					null,
    					null,
    					null),
    			EVT_CODES,
    			EVT_SUB_CODES,
    			EnumSet.of(
    					DoorModeType.STATIC_STATE_UNLOCKED,
    					DoorModeType.CARD_ONLY,
    					DoorModeType.STATIC_STATE_LOCKED,
    					DoorModeType.EMERGENCY_STATIC_STATE_UNLOCKED,
    					DoorModeType.EMERGENCY_STATIC_STATE_LOCKED,
    					DoorModeType.FIRST_CRED_UNLOCK_CARD_ONLY),
    			EnumSet.of(
    					PolicyTemplateType.COMMAND_CRED_DOOR_MODE_BLOCKED_CARD_ONLY,
    					PolicyTemplateType.COMMAND_CRED_DOOR_MODE_BLOCKED_CARD_ONLY_RESET,
    					PolicyTemplateType.COMMAND_CRED_DOOR_MODE_EMERGENCY_STATIC_STATE_UNLOCKED,
    					PolicyTemplateType.COMMAND_CRED_DOOR_MODE_EMERGENCY_STATIC_STATE_UNLOCKED_RESET,
    					PolicyTemplateType.COMMAND_CRED_DOOR_MODE_EMERGENCY_STATIC_STATE_LOCKED,
    					PolicyTemplateType.COMMAND_CRED_DOOR_MODE_EMERGENCY_STATIC_STATE_LOCKED_RESET,
    					PolicyTemplateType.COMMAND_CRED_NETWORK_JOIN,
    					PolicyTemplateType.COMMAND_CRED_TEST),
    			DevPlatformInfo.NO_VIDEO_CAPABILITIES,
    			DevPlatformInfo.NO_SOFTWARE_UPDATE_FILE_VALIDATOR_FACTORY,
    			DevPlatformInfo.add(
    					DevCreationTemplateType.IO_CONTROLLER_ALLEGION_ENGAGE_GWE,
    					DevCreationTemplateData_ALLEGION_ENGAGE.Factory.class,
    					DevPlatformInfo.add(
    	    					DevCreationTemplateType.IO_CONTROLLER_ALLEGION_ENGAGE_GWE2,
    	    					DevCreationTemplateData_ALLEGION_ENGAGE.Factory.class,
    	    					DevPlatformInfo.add(
    	    	    					DevCreationTemplateType.IO_CONTROLLER_ALLEGION_ENGAGE_INTEGRATION,
    	    	    					DevCreationTemplateData_ALLEGION_ENGAGE.Factory.class,
    	    	    					DevPlatformInfo.add(
    	    	    							DevCreationTemplateType.DOOR_ALLEGION_ENGAGE,
    	    	    							DevCreationTemplateData_ALLEGION_ENGAGE.Factory.class,
    	    	    							new HashMap<>())))))
    	.build();

	

	/**
	 * Returns the object built once at class initialization, so every caller shares one
	 * DevPlatformInfo.
	 */
	@Override
	public DevPlatformInfo getInstance() {
		return INSTANCE;
	}
 

}
