/*
 * Two independent boolean flags, each false when omitted.
 */
package app.model

class ToggleFlags(val flagOne: Boolean = false, val flagTwo: Boolean = false)
