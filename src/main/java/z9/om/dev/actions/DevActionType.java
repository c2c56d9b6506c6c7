/*
 * Three door actions and one controller resync that a device may be asked for.
 */
package z9.om.dev.actions;

/**
 * Actions a device can be asked to do.
 */
public enum DevActionType
{
	DOOR_MODE_CHANGE,
	DOOR_MOMENTARY_UNLOCK,
	DOOR_RESYNC,
	CONTROLLER_RESYNC
}
