package z9.drivers.allegion.engage.websocket

/**
 * What is at the other end of a connection.
 */
enum class ConnectionType { GATEWAY, MOBILE_APP }
