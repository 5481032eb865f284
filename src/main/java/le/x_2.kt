package le

/** A coroutine dispatcher, as the executor components hand it out. */
typealias x_2 = kotlinx.coroutines.CoroutineDispatcher
