// Stand-in for a coroutines internal: a completion handler.
package se

/** A completion handler: b runs when the job it watches ends. */
fun interface h_2 {
    fun b()
}
