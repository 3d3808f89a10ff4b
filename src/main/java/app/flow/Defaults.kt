package app.flow

/** DistinctFlow's default key: the value itself. */
val DefaultKeySelector: (Any?) -> Any? = { it }

/** DistinctFlow's default comparison: equal keys are the same. */
val DefaultAreEquivalent: (Any?, Any?) -> Boolean = { old, new -> old == new }
