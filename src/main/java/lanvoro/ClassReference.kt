/*
 * Wraps a Java Class so that two wrappers are equal exactly when they hold the same Class.
 */
package lanvoro

class ClassReference(override val jClass: Class<*>) : JavaClassHolder {
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
