package unnamed

/** An entry created in a scope, with the keys it serves, its factory and its callback. */
class ScopedEntry(val keys: Set<*>, val factory: EntryFactory, val scope: EntryScope, val callback: (Any?) -> Any?)
