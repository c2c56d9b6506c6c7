/*
 * One-method interface whose implementations supply a platform's DevPlatformInfo on request.
 */
package z9.platform;

/**
 * Gives a platform's description; the server finds each holder by class name.
 */
public interface DevPlatformInfoHolder
{
	DevPlatformInfo getInstance();
}
