// Stand-in for the Datatransport event store's config constants.
package p4

object e_2 {
    @JvmField
    val a: Any = 10L * 1024 * 1024

    @JvmField
    val b: Any = 200

    @JvmField
    val c: Any = "com.google.android.datatransport.events"
}
