package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow whose values are those its block emits; AbstractFlow runs the block on a collector that
 * checks each emission stays in the collecting coroutine's context.
 */
class BlockFlow<T>(val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
