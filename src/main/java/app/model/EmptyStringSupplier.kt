/*
 * Supplies an empty string as the default for string model properties.
 */
package app.model

object EmptyStringSupplier: () -> String {
    override operator fun invoke(): String = ""
}
