package z9.drivers.allegion.engage.websocket

/**
 * A request sent on a connection and not yet answered.
 */
class PendingRequest
