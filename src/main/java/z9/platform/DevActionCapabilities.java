package z9.platform;

import z9.om.dev.actions.DevActionType;

/**
 * Actions a platform's devices can be asked to do.
 */
public record DevActionCapabilities(DevActionType[] actionTypes)
{
}
