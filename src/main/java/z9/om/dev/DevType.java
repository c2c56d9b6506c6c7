/*
 * Controller and door kinds, listed in the order the platform description reports them.
 */
package z9.om.dev;

/**
 * Device types.
 */
public enum DevType
{
	IO_CONTROLLER,
	DOOR
}
