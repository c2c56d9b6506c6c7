package z9.obfuscation;

/**
 * Why a type keeps its name.
 */
public enum NoObfuscateReason
{
	REFLECTION
}
