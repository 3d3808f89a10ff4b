/*
 * Suspends a producer coroutine until its send channel closes, then runs the cleanup block, which
 * also runs if the wait is cancelled.
 */
package app.channels

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

@ExperimentalCoroutinesApi
suspend fun SendChannel<*>.awaitClose(block: () -> Unit) {
    // The channel must itself be the calling coroutine's Job, as the scope of a produce builder
    // is.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> {
            invokeOnClose { _ -> it.resume(Unit) }
        }
    } finally {
        block()
    }
}
