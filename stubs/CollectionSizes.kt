// Stand-in for Kotlin's collection helpers under renamed names.
package unnamed

object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

object IterableConversions {
    @JvmStatic
    fun toSet(items: Iterable<*>) = items.toSet()
}
