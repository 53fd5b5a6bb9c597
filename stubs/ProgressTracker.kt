// Stand-ins for the progress tracker, result holder and list copy that a finished lookup reports through.
package unnamed

open class ProgressSource

class ProgressTracker : ProgressSource() {
    val reported = ArrayList<Int>()

    fun report(code: Int) {
        reported.add(code)
    }
}

class ResultHolder(val onResult: (Any?) -> Any?)

object Lists {
    fun normalize(list: List<*>): Any? = list.toList()
}
