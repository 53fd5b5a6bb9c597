/*
 * Lists the two theme styles; Material is the default in AppSettings.
 */
package unnamed

enum class ThemeStyle {
    Material, Miuix;

    companion object
}
