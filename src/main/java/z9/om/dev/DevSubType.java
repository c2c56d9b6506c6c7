package z9.om.dev;

/**
 * Device subtypes.
 */
public enum DevSubType
{
}
