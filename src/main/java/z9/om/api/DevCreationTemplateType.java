/*
 * Three controller creation templates and one door template, each mapped to a factory class.
 */
package z9.om.api;

/**
 * Templates a device is created from.
 */
public enum DevCreationTemplateType
{
	IO_CONTROLLER_ALLEGION_ENGAGE_GWE,
	IO_CONTROLLER_ALLEGION_ENGAGE_GWE2,
	IO_CONTROLLER_ALLEGION_ENGAGE_INTEGRATION,
	DOOR_ALLEGION_ENGAGE
}
