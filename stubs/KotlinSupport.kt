// Stand-in for renamed Kotlin runtime helpers (ranges, results, supervisor jobs).
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object KotlinSupport {
    /**
     * Gives a plain Iterable rather than Kotlin's IntRange, so it has no first, last, step or
     * contains.
     */
    @JvmStatic
    fun until(from: Int, to: Int): Iterable<Int> = Iterable { IntRangeIterator(from, to) }

    @JvmStatic
    fun supervisorJob() = JobHandle(SupervisorJob())

    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Result<*>) value.getOrThrow()
    }
}

class JobHandle(@JvmField val job: CompletableJob)

class IntRangeIterator(private var next: Int, private val end: Int) : Iterator<Int> {
    @JvmField var hasMore = next < end

    fun nextInt(): Int {
        if (!hasMore) throw NoSuchElementException()
        hasMore = next + 1 < end
        return next++
    }

    override fun hasNext() = hasMore
    override fun next() = nextInt()
}
