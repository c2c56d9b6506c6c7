package z9.xml;

/**
 * Reference to a door in the configuration.
 */
public final class DoorRef
{
}
