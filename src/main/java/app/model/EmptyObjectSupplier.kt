/*
 * Supplies an empty string as the default for untyped model properties.
 */
package app.model

object EmptyObjectSupplier: () -> Any {
    override operator fun invoke(): Any = ""
}
