/*
 * Holds the app's settings as an immutable data class whose defaults are the starting settings,
 * with a companion copy that builds a new instance one property at a time from a bitmask. For each
 * property, the mask picks either the value already in the given settings or the value passed in,
 * so callers can pass placeholders for the properties they keep. ColorSettings has no members and
 * appears here as the value of the colorSettings property.
 */
package unnamed

class ColorSettings

/** The app's settings. Only colorSettings (2) and themeStyle (7) are named by their use; pN is the Nth property. */
data class AppSettings(
    val p0: Boolean = false, val p1: Boolean = false, val colorSettings: ColorSettings? = null, val p3: Boolean = false,
    val p4: Int = 0, val p5: Any? = null, val p6: Any? = null, val themeStyle: ThemeStyle = ThemeStyle.Material,
    val p8: Boolean = false, val p9: Boolean = false, val p10: Int = 0, val p11: Boolean = false, val p12: Boolean = false,
    val p13: Boolean = false, val p14: Boolean = false, val p15: Float = 0f, val p16: Boolean = false, val p17: Int = 0,
    val p18: Boolean = false, val p19: Boolean = false, val p20: Boolean = false, val p21: Boolean = false,
    val p22: Boolean = false, val p23: Boolean = false, val p24: Boolean = false, val p25: Boolean = false,
) {
    companion object {
        /**
         * Shifts the mask right by the property's index and tests the lowest bit: a set bit keeps
         * old, a clear bit takes new. With mask 132 (binary 10000100), bits 2 and 7 are set, so
         * colorSettings and themeStyle come from s and every other property comes from the
         * arguments.
         */
        private fun <T> keep(mask: Int, bit: Int, old: T, new: T) = if (mask shr bit and 1 != 0) old else new

        /** Bit i of the mask keeps property i of s. */
        @JvmStatic
        fun copy(
            s: AppSettings, p0: Boolean, p1: Boolean, colorSettings: ColorSettings?, p3: Boolean, p4: Int, p5: Any?, p6: Any?,
            themeStyle: ThemeStyle, p8: Boolean, p9: Boolean, p10: Int, p11: Boolean, p12: Boolean, p13: Boolean, p14: Boolean,
            p15: Float, p16: Boolean, p17: Int, p18: Boolean, p19: Boolean, p20: Boolean, p21: Boolean, p22: Boolean,
            p23: Boolean, p24: Boolean, p25: Boolean, mask: Int,
        ) = AppSettings(
            keep(mask, 0, s.p0, p0), keep(mask, 1, s.p1, p1), keep(mask, 2, s.colorSettings, colorSettings),
            keep(mask, 3, s.p3, p3), keep(mask, 4, s.p4, p4), keep(mask, 5, s.p5, p5), keep(mask, 6, s.p6, p6),
            keep(mask, 7, s.themeStyle, themeStyle), keep(mask, 8, s.p8, p8), keep(mask, 9, s.p9, p9),
            keep(mask, 10, s.p10, p10), keep(mask, 11, s.p11, p11), keep(mask, 12, s.p12, p12), keep(mask, 13, s.p13, p13),
            keep(mask, 14, s.p14, p14), keep(mask, 15, s.p15, p15), keep(mask, 16, s.p16, p16), keep(mask, 17, s.p17, p17),
            keep(mask, 18, s.p18, p18), keep(mask, 19, s.p19, p19), keep(mask, 20, s.p20, p20), keep(mask, 21, s.p21, p21),
            keep(mask, 22, s.p22, p22), keep(mask, 23, s.p23, p23), keep(mask, 24, s.p24, p24), keep(mask, 25, s.p25, p25),
        )
    }
}
