/*
 * Single-value enum naming the platform a description belongs to.
 */
package z9.om.dev;

/**
 * Device platforms.
 */
public enum DevPlatform
{
	ALLEGION_ENGAGE
}
