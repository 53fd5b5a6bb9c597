package unnamed

import android.content.pm.PackageInfo
import android.os.Process
import java.text.Collator
import java.util.Locale

data class AppListUiState(
    val isLoading: Boolean,
    val isLoaded: Boolean,
    val appGroups: List<AppGroup>,
    val pinnedGroups: List<AppGroup>,
    val userIds: List<Int>,
    val searchState: SearchBarState,
    val searchResults: List<AppGroup>,
    val showSystemApps: Boolean,
    val primaryUserOnly: Boolean,
    val sortOption: SortOption,
    val error: Throwable?,
)

class AppInfo(val label: String, val packageInfo: PackageInfo) {
    val packageName: String = packageInfo.packageName
    val uid: Int = packageInfo.applicationInfo?.uid ?: -1
    private val profile = DmConfigHelper.profilesByUid[uid]
    // A saved profile that grants root can be revoked; one that denies it blocks the app.
    val isBlocked = profile != null && !profile.allowSu
    val canRevoke = profile?.allowSu == true
}

/** The apps of one uid; mark is the shared label of a uid with several apps. */
data class AppGroup(
    val uid: Int,
    val apps: List<AppInfo>,
    val primary: AppInfo,
    val isBlocked: Boolean,
    val canRevoke: Boolean,
    val isKnownUid: Boolean,
    val mark: String?,
    val matchedPackages: Set<String>,
)

enum class SortType { NAME }

/** Orders groups by their primary app's label; reverse turns the order round. */
class SortOption(val type: SortType, val reverse: Boolean) {
    fun sort(groups: List<AppGroup>): List<AppGroup> {
        val sorted = when (type) {
            SortType.NAME -> groups.sortedWith(compareBy(Collator.getInstance(Locale.getDefault())) { it.primary.label })
        }
        return if (reverse) sorted.reversed() else sorted
    }
}

object UidLabels {
    /** The sharedUserId that the apps of the uid declare, if any. */
    @JvmStatic
    fun sharedLabel(uid: Int, apps: List<AppInfo>): String? = apps.firstNotNullOfOrNull { it.packageInfo.sharedUserId }
}

object KnownUids {
    /** Below 10000 within each user's block lie Android's fixed system uids (root, system, shell...). */
    @JvmStatic
    fun isKnown(uid: Int): Boolean = uid % 100000 < Process.FIRST_APPLICATION_UID
}
