// Stand-in for the state a state coroutine reads (a current value, groups of items) and the MutableStateFlow it writes.
package unnamed

class StateSource(@JvmField val current: ValueHolder, @JvmField val groups: Iterable<ItemGroup>)

class ItemGroup(@JvmField val id: Int, @JvmField val members: List<Any?>)

class MutableValue(var value: Any? = null)
