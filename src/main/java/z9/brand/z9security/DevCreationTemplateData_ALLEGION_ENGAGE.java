package z9.brand.z9security;

/**
 * Creation template data of this platform's devices.
 */
public final class DevCreationTemplateData_ALLEGION_ENGAGE
{
	/**
	 * Makes the template data; the platform description refers to it by class.
	 */
	public static final class Factory
	{
	}
}
