package z9.drivers.allegion.engage.json.enums

/**
 * Lock state a door reports.
 */
enum class LockState_Status { LOCKED, UNLOCKED }
