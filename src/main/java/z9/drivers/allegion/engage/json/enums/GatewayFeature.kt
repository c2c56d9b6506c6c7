package z9.drivers.allegion.engage.json.enums

/**
 * Gateway-level capabilities.
 */
enum class GatewayFeature
