/*
 * Immutable record bundling everything a platform holder reports: identity, device kinds, actions,
 * credential abilities, event codes, door modes, policy templates and creation templates. The NO_
 * constants give holders named values for absent capabilities. The add method lets a holder build
 * the template map inline by nesting calls.
 */
package z9.platform;

import java.util.Map;
import java.util.Set;

import z9.om.api.DevCreationTemplateType;
import z9.om.dev.DevPlatform;
import z9.om.dev.DevSubType;
import z9.om.dev.DevType;
import z9.om.dev.types.DoorModeType;
import z9.om.evt.EvtCode;
import z9.om.evt.EvtSubCode;
import z9.om.policy.PolicyTemplateType;

/**
 * What a device platform is and can do, as its holder describes it.
 */
public record DevPlatformInfo(DevPlatform platform,
	DevType[] devTypes,
	DevSubType[] devSubTypes,
	DevActionCapabilities actionCapabilities,
	CredCapabilities credCapabilities,
	Set<EvtCode> evtCodes,
	Set<EvtSubCode> evtSubCodes,
	Set<DoorModeType> doorModes,
	Set<PolicyTemplateType> policyTemplates,
	VideoCapabilities videoCapabilities,
	SoftwareUpdateFileValidatorFactory softwareUpdateFileValidatorFactory,
	Map<DevCreationTemplateType, Class<?>> creationTemplates)
{
	/**
	 * Shared immutable empty sets; Set.of() rejects any later add with
	 * UnsupportedOperationException.
	 */
	public static final Set<CredCapabilities.CredReaderCommType> NO_CRED_READER_COMM_TYPES = Set.of();
	public static final Set<CredCapabilities.CredReaderTamperType> NO_CRED_READER_TAMPER_TYPES = Set.of();
	public static final Set<CredCapabilities.CredReaderLedType> NO_CRED_READER_LED_TYPES = Set.of();
	/**
	 * Absent video support and an absent validator factory are null rather than empty objects, so
	 * callers must check before use.
	 */
	public static final VideoCapabilities NO_VIDEO_CAPABILITIES = null;
	public static final SoftwareUpdateFileValidatorFactory NO_SOFTWARE_UPDATE_FILE_VALIDATOR_FACTORY = null;

	/**
	 * Video a platform's devices can give.
	 */
	public interface VideoCapabilities
	{
	}

	/**
	 * Makes the validator of a platform's software update files.
	 */
	public interface SoftwareUpdateFileValidatorFactory
	{
	}

	/**
	 * Puts the factory class of one creation template type into the map and returns that map.
	 */
	public static Map<DevCreationTemplateType, Class<?>> add(DevCreationTemplateType type,
		Class<?> factoryClass,
		Map<DevCreationTemplateType, Class<?>> map)
	{
		// Mutates and returns the same map, so calls nest: add(A, F, add(B, F, new HashMap<>()))
		// yields both entries. A repeated type overwrites the earlier factory, and an immutable
		// map throws.
		map.put(type, factoryClass);
		return map;
	}
}
