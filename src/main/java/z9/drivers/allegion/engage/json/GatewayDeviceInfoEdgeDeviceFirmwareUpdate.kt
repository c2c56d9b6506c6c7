package z9.drivers.allegion.engage.json

/**
 * One edge device firmware entry that a gateway reports.
 */
class GatewayDeviceInfoEdgeDeviceFirmwareUpdate
