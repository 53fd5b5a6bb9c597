// Stand-ins for Compose's owners by key and its scatter set of owners.
package unnamed

class ContentOwner

class OwnerRegistry(val owners: Map<Any?, Any?>)

/**
 * Owners laid out as a scatter set: capacity 2^n - 1, slot i's control byte is byte i % 8 of
 * metadata[i / 8], 0 when full and 0x80 when empty; the owners fill the first slots.
 */
class OwnerSet(owners: List<ContentOwner>) {
    val elements: Array<Any?>
    val metadata: LongArray

    init {
        var capacity = 7
        while (capacity < owners.size) capacity = capacity * 2 + 1
        elements = arrayOfNulls(capacity)
        metadata = LongArray((capacity + 15) / 8) { -0x7f7f7f7f7f7f7f80L }
        owners.forEachIndexed { i, owner ->
            elements[i] = owner
            metadata[i shr 3] = metadata[i shr 3] and (0x80L shl ((i and 7) shl 3)).inv()
        }
    }
}
