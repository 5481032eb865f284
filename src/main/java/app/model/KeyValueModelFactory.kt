/*
 * Creates a new, empty KeyValueModel each time it is invoked.
 */
package app.model

object KeyValueModelFactory: () -> KeyValueModel {
    override operator fun invoke(): KeyValueModel = KeyValueModel()
}
