package z9.drivers.allegion.engage.json

/**
 * A gateway's list of the edge devices linked to it.
 */
class EdgeDeviceLinkListResult
