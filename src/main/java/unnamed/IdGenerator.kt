/*
 * Keeps one process-wide AtomicLong counter that starts at zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

object IdGenerator {
    val counter = AtomicLong()
}
