package z9.xml;

/**
 * Reference to a controller in the configuration.
 */
public final class ControllerRef
{
}
