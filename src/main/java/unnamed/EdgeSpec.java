/*
 * Holds a pair of edge flags that may not both be set, plus a bounds check for an end index
 * measured from a start of zero.
 */
package unnamed;

public class EdgeSpec {

    public static final NoneSpec NONE = new NoneSpec(-1, false, false);
    public final boolean atStart;
    public final boolean atEnd;

    static {
        new EdgeSpec(-1, true, false);
        new EdgeSpec(76, false, true);
        new EdgeSpec(64, false, true);
    }

    /**
     * Passing true for both atStart and atEnd is rejected with an illegal-argument error.
     */
    public EdgeSpec(int i, boolean atStart, boolean atEnd) {
        this.atStart = atStart;
        this.atEnd = atEnd;
        if (atStart && atEnd) {
            Errors.throwIllegalArgument("Failed requirement.");
            throw null;
        }
    }

    // Validates that 0 <= endIndex <= size.
    public static void checkEndIndex(int size, int endIndex) {
        // An end past size reports index out of bounds, e.g. size 5 with endIndex 6; a negative
        // end such as -1 reports an illegal argument instead.
        if (endIndex <= size) {
            if (endIndex >= 0) {
                return;
            }
            Errors.throwIllegalArgument(CommonUtils.concat("startIndex: 0 > endIndex: ", endIndex));
            return;
        }
        Errors.throwIndexOutOfBounds(MessageFormats.concat("startIndex: 0, endIndex: ", endIndex, ", size: ", size));
    }
}
