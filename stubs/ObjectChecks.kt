// Stand-ins for renamed Kotlin runtime intrinsics (equality, collection arrays, throwers, message building).
package unnamed

interface MutableListMarker

open class ObjectChecks {
    companion object {
        @JvmStatic fun areEqual(first: Any?, second: Any?) = first == second
    }
}

object CollectionArrays {
    @JvmStatic fun toArray(collection: Collection<*>) = collection.iterator().let { i -> Array(collection.size) { i.next() } }
    @JvmStatic fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> = ArrayList(collection).toArray(array)
}

object IndexErrors {
    @JvmStatic fun outOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}

open class Errors {
    companion object {
        @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
    }
}

/** The same thrower as [Errors] under SpringFloatSpec's name. */
class Requirements : Errors()

object MessageFormats {
    @JvmStatic fun concat(first: String, second: Int, third: String, fourth: Int) = "$first$second$third$fourth"
}
