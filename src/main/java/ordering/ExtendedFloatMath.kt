/*
 * Open subclass of FloatMath that adds no members.
 */
package ordering

internal open class ExtendedFloatMath : FloatMath() {}
