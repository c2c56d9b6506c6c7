package z9.platform;

import java.util.Set;

/**
 * Credential capabilities of a platform. The holder names none of the flags or values, so they go
 * by position.
 */
public record CredCapabilities(Set<CredCapabilities.CredReaderCommType> credReaderCommTypes,
	Set<CredCapabilities.CredReaderTamperType> credReaderTamperTypes,
	Set<CredCapabilities.CredReaderLedType> credReaderLedTypes,
	boolean flag1,
	boolean flag2,
	boolean flag3,
	boolean flag4,
	boolean flag5,
	boolean flag6,
	int count,
	Object value1,
	Object value2,
	Object value3)
{
	/**
	 * How a credential reader talks to its controller.
	 */
	public enum CredReaderCommType
	{
	}

	/**
	 * Tamper inputs of a credential reader.
	 */
	public enum CredReaderTamperType
	{
	}

	/**
	 * LED kinds of a credential reader.
	 */
	public enum CredReaderLedType
	{
	}
}
