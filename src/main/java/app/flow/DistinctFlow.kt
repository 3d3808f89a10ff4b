/*
 * Filters an upstream flow so that runs of values with equivalent keys pass only once. Keys come
 * from keySelector and are compared by keyAreEquivalent, and both are fixed to their defaults.
 */
package app.flow

import app.util.Lambdas
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    @JvmField val upstream: Flow<T>,
) : Flow<T> {
    @JvmField
    val keySelector: (T) -> Any? = DefaultKeySelector

    @JvmField
    val keyAreEquivalent: (Any?, Any?) -> Boolean = DefaultAreEquivalent

    // Passes a value on only when its key differs from the previous one
    override suspend fun collect(collector: FlowCollector<T>): Unit = upstream.collect(object : FlowCollector<T> {
        // A new collector is made for each collect call, so every collection starts with no
        // previous key. The NO_VALUE sentinel lets the first value through even when its key is
        // null.
        private var last: Any? = Lambdas.NO_VALUE

        override suspend fun emit(value: T): Unit = keySelector(value).let { key ->
            if (last === Lambdas.NO_VALUE || !keyAreEquivalent(last, key)) {
                last = key
                collector.emit(value)
            }
        }
    })
}
