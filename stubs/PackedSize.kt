// Stand-ins for Compose's IntSize and MutableIntState, and the scopes and state that ActionLambda's callbacks receive.
package unnamed

class PackedSize(@JvmField val packedValue: Long)

class IntValueHolder {
    var intValue = 0
}

class ActionScope

class Session {
    var closed = false

    fun close() {
        closed = true
    }
}

class DeltaAccumulator {
    @JvmField var pendingDelta = 0f
}
