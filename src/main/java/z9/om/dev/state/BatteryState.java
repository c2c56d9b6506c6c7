/*
 * Whether a lock's battery replacement indication is active or inactive.
 */
package z9.om.dev.state;

/**
 * Battery states a lock reports.
 */
public enum BatteryState
{
	REPLACE_ACTIVE,
	REPLACE_INACTIVE
}
