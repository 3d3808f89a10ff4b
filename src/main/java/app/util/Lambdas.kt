/*
 * A sentinel: a new object, so only an identity check matches it.
 */
package app.util

object Lambdas {
    /** Stands for "nothing yet": no emitted value is this object. */
    @JvmField
    val NO_VALUE = Any()
}
