/*
 * Exposes canonical names of two imported classes, read once at object initialization.
 */
package app.reflect

import target.PrimaryType
import target.SecondaryType

object ClassNames {

  val primaryTypeName: String = PrimaryType::class.java.canonicalName

  val secondaryTypeName: String = SecondaryType::class.java.canonicalName

}
