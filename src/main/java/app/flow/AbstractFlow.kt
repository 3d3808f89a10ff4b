/*
 * Runs a flow's block through a SafeCollector bound to the collector's coroutine context, and
 * releases it in finally even when the block throws.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Lets the library-internal SafeCollector be referenced from this module.
 */
@Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
)
abstract class AbstractFlow<T : Any?> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Every subclass is a BlockFlow, so its block runs directly
            (this as BlockFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
