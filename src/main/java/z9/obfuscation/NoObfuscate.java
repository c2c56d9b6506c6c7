/*
 * Marker annotation kept in class files but not at run time, whose one required element gives a
 * reason.
 */
package z9.obfuscation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type whose name must survive obfuscation.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NoObfuscate
{
	NoObfuscateReason reason();
}
