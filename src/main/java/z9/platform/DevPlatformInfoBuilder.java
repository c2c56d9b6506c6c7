/*
 * Wraps DevPlatformInfo construction: the constructor takes every field in record order and builds
 * the record at once, and build only hands that same instance back.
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
 * Builds a platform's description from all that its holder gives.
 */
public final class DevPlatformInfoBuilder
{
	private final DevPlatformInfo info;

	/**
	 * Arguments go straight into the record in the same order; nothing is checked, copied or
	 * defaulted, so null values stay null.
	 */
	public DevPlatformInfoBuilder(DevPlatform platform,
		DevType[] devTypes,
		DevSubType[] devSubTypes,
		DevActionCapabilities actionCapabilities,
		CredCapabilities credCapabilities,
		Set<EvtCode> evtCodes,
		Set<EvtSubCode> evtSubCodes,
		Set<DoorModeType> doorModes,
		Set<PolicyTemplateType> policyTemplates,
		DevPlatformInfo.VideoCapabilities videoCapabilities,
		DevPlatformInfo.SoftwareUpdateFileValidatorFactory softwareUpdateFileValidatorFactory,
		Map<DevCreationTemplateType, Class<?>> creationTemplates)
	{
		info = new DevPlatformInfo(platform, devTypes, devSubTypes, actionCapabilities, credCapabilities, evtCodes,
			evtSubCodes, doorModes, policyTemplates, videoCapabilities, softwareUpdateFileValidatorFactory,
			creationTemplates);
	}

	/**
	 * Returns the one record made in the constructor, so repeated calls give the identical object.
	 */
	public DevPlatformInfo build()
	{
		return info;
	}
}
