// Stand-ins for Kotlin's Ref boxes (FloatRef, BooleanRef, LongRef, ObjectRef) under renamed names.
package unnamed

class FloatBox(var value: Float = 0f)

class FloatCodec2 {
    var value = false
}

class LongBox(var value: Long)

/** The Int argument (always 0) is unused. */
class ObjectBox(flags: Int) {
    var value: Any? = null
}
