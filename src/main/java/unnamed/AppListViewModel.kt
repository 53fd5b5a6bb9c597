/*
 * Loads installed packages, groups them by uid and publishes filtered, sorted and searched views
 * of them through one StateFlow. loadApps queries the package manager for every package, while
 * reloadApps re-reads only the cached ones. Both run under loadMutex, store the unfiltered list in
 * the companion's cachedApps and lastResults, and hand filtered groups to publishApps. Search text
 * goes from updateSearchState through searchQuery to applySearchText, which searches lastResults.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AppListViewModel(application: Application) : ViewModel() {

    private val packageManager: PackageManager = application.packageManager
    private val packageName: String = application.packageName
    private val prefs: SharedPreferences = application.getSharedPreferences("execute_superuser", Context.MODE_PRIVATE)
    /**
     * isLoaded starts false, so the UI can tell a list that was never loaded from a loaded list
     * that is empty.
     */
    private val uiState = MutableStateFlow(AppListUiState(
        isLoading = false,
        isLoaded = false,
        appGroups = emptyList(),
        pinnedGroups = emptyList(),
        userIds = emptyList(),
        searchState = SearchBarState(),
        searchResults = emptyList(),
        showSystemApps = false,
        primaryUserOnly = false,
        sortOption = SortOption(SortType.NAME, false),
        error = null
    ))
    val scope: StateFlow<AppListUiState> = uiState.asStateFlow()
    /**
     * Serializes loadApps and reloadApps, so two loads never interleave their writes to
     * cachedApps, lastResults and the state.
     */
    private val loadMutex = Mutex()
    private val searchQuery = MutableStateFlow("")
    private var loadJob: Job? = null
    /**
     * Reset to false only after a successful load or reload; after a failure it keeps its value.
     */
    @JvmField var refreshing = false

    init {
        // collectLatest cancels a still-running applySearchText when newer text arrives, so only
        // the latest query's results reach the state.
        viewModelScope.launch { searchQuery.collectLatest(::applySearchText) }
    }

    /**
     * These fields live in the companion, so they outlive the ViewModel and are shared by every
     * instance; each has its own lock because loads and searches read and write them from several
     * dispatchers.
     */
    companion object {
        private val listLock = Any()
        private var cachedApps: List<AppInfo> = emptyList()
        private val resultLock = Any()
        private var lastResults: List<AppGroup> = emptyList()
    }

    suspend fun applySearchText(text: String) {
        // LOAD is set first so the UI can show progress while the filtering runs on the Default
        // dispatcher.
        uiState.update {
            it.copy(
                searchState = it.searchState.copy(
                    status = if (text.length == 0) SearchStatus.DEFAULT else SearchStatus.LOAD
                )
            )
        }
        if (text.length == 0) {
            uiState.update {
                it.copy(
                    searchState = it.searchState.copy(status = SearchStatus.DEFAULT),
                    searchResults = emptyList()
                )
            }
            return
        }
        // The search runs over lastResults, the unfiltered groups, so it also finds apps hidden by
        // the system-app and user filters; results keep buildAppGroups order, not the sortOption
        // order.
        val results = withContext(Dispatchers.Default) {
            filterBySearch(text, synchronized(resultLock) { lastResults })
        }
        uiState.update {
            it.copy(
                searchState = it.searchState.copy(
                    status = if (results.isEmpty()) SearchStatus.EMPTY else SearchStatus.SHOW
                ),
                searchResults = results
            )
        }
    }

    suspend fun loadApps() {
        loadMutex.withLock {
            // Clears any error left by an earlier failed load before the new attempt.
            uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val list = withContext(Dispatchers.IO) {
                    packageManager.getInstalledPackages(0).map { pkgInfo ->
                        val label = pkgInfo.applicationInfo?.loadLabel(packageManager)?.toString() ?: pkgInfo.packageName
                        AppInfo(label, pkgInfo)
                    }
                }
                // Android gives every user its own block of 100000 uids
                val userIds = list.map { it.uid / 100000 }.distinct().sorted()
                // Filtering reads showSystemApps and primaryUserOnly from the state at this
                // moment, so a later toggle needs another load or refresh to take effect.
                val groups = withContext(Dispatchers.Default) { buildAppGroups(filterApps(list)) }
                synchronized(listLock) {
                    cachedApps = list
                }
                synchronized(resultLock) {
                    lastResults = buildAppGroups(list)
                }
                // A full load always re-sorts by the current sortOption.
                publishApps(groups, resort = true)
                uiState.update {
                    it.copy(isLoading = false, isLoaded = true, userIds = userIds, error = null)
                }
                refreshing = false
            } catch (throwable: Throwable) {
                // A failure still marks the list as loaded, with the error set; any groups
                // published earlier stay in the state.
                uiState.update {
                    it.copy(isLoading = false, isLoaded = true, error = throwable)
                }
            }
        }
    }

    private fun buildAppGroups(list: List<AppInfo>): List<AppGroup> {
        // The collator orders labels by the rules of the default locale, not by raw char codes.
        val collator = Collator.getInstance(Locale.getDefault())
        val comparator = compareBy<AppInfo, String>(collator) { it.label }
        // groupBy keeps uids in the order they first appear, and none of its lists is empty, so
        // first() below cannot throw.
        return list.groupBy { it.uid }.map { (uid, apps) ->
            val sortedApps = apps.sortedWith(comparator)
            val primary = sortedApps.first()
            // Only uids shared by two or more packages get a mark.
            val mark = if (sortedApps.size > 1) UidLabels.sharedLabel(uid, sortedApps) else null
            // A group counts as blocked or revocable if any one of its apps is.
            val isBlocked = sortedApps.any { it.isBlocked }
            val canRevoke = sortedApps.any { it.canRevoke }
            val isKnownUid = KnownUids.isKnown(uid)
            // matchedPackages starts empty and is filled only by filterBySearch.
            AppGroup(uid, sortedApps, primary, isBlocked, canRevoke, isKnownUid, mark, emptySet())
        }
    }

    /**
     * When reload is true, the package manager is queried again. Otherwise the cached list is
     * refreshed and resort is passed on as hasFilteredApps.
     */
    fun refresh(reload: Boolean = false, resort: Boolean = true): Job =
        viewModelScope.launch {
            if (reload) loadApps() else reloadApps(resort)
        }

    suspend fun reloadApps(hasFilteredApps: Boolean) {
        loadMutex.withLock {
            val cached = synchronized(listLock) { cachedApps }
            // An empty cache means no full load has finished yet, so nothing can be re-read and
            // isLoaded stays false.
            if (cached.isEmpty()) {
                uiState.update { it.copy(isLoading = false, isLoaded = false) }
                return
            }
            uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val list = withContext(Dispatchers.IO) { refreshAppInfos(cached) }
                synchronized(listLock) {
                    cachedApps = list
                }
                // The shown groups are filtered as in loadApps; lastResults holds the whole list.
                val groups = withContext(Dispatchers.Default) { buildAppGroups(filterApps(list)) }
                val published = if (hasFilteredApps) {
                    groups
                } else {
                    // Keep the order currently shown and only swap in the refreshed groups
                    val byUid = groups.associateBy { it.uid }
                    // Keeps the shown order and list: uids that are not already shown are not
                    // added, and shown groups missing from the refresh keep their old data but get
                    // isKnownUid recomputed. Example: shown [A, B], refreshed [B', C] gives [A,
                    // B'].
                    uiState.value.appGroups.map { group ->
                        byUid[group.uid] ?: group.copy(isKnownUid = KnownUids.isKnown(group.uid))
                    }
                }
                synchronized(resultLock) {
                    lastResults = buildAppGroups(list)
                }
                // With hasFilteredApps false the list is published without re-sorting, so the
                // order built above survives.
                publishApps(published, hasFilteredApps)
                uiState.update { it.copy(isLoading = false, isLoaded = true, error = null) }
                refreshing = false
            } catch (throwable: Throwable) {
                uiState.update {
                    it.copy(isLoading = false, isLoaded = true, error = throwable)
                }
            }
        }
    }

    /** Reads each cached app again from the package manager; apps no longer installed are dropped. */
    private fun refreshAppInfos(cached: List<AppInfo>): List<AppInfo> = cached.mapNotNull { app ->
        try {
            // One package manager call per cached package; an uninstalled package throws
            // NameNotFoundException and is dropped by mapNotNull.
            val pkgInfo = packageManager.getPackageInfo(app.packageName, 0)
            AppInfo(pkgInfo.applicationInfo?.loadLabel(packageManager)?.toString() ?: pkgInfo.packageName, pkgInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun updateSearchState(state: SearchBarState) {
        val searchText = state.query
        val current = uiState.value.searchState
        uiState.update {
            it.copy(searchState = state)
        }
        if (current.query != searchText) {
            // The query is pushed only when it changed, so updates that touch only the status do
            // not start a new search.
            searchQuery.value = searchText
        }
    }

    fun filterApps(list: List<AppInfo>): List<AppInfo> {
        val value = uiState.value
        return list.filter { app ->
            if (app.packageName == packageName) {
                return@filter false
            }
            // Blocked or revocable apps stay visible whatever the user and system filters say.
            if (app.isBlocked || app.canRevoke) {
                return@filter true
            }
            // The uid divided by 100000 is the user id: uid 1010123 gives user 10 and is hidden
            // when primaryUserOnly is set, while uid 10123 gives user 0 and is kept.
            val show = !(value.primaryUserOnly && app.uid / 100000 != 0)
            // A package without applicationInfo counts as non-system.
            val isSystem = ((app.packageInfo.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) != 0
            // uid 2000 is the shell user, which stays visible
            val hide = app.uid != 2000 && !value.showSystemApps && isSystem
            show && !hide
        }
    }

    suspend fun publishApps(groups: List<AppGroup>, resort: Boolean) {
        // The sort option and query are read before the thread switch, so the work below uses one
        // consistent snapshot.
        val sortOption = uiState.value.sortOption
        val searchText = uiState.value.searchState.query
        val (sorted, results, pinned) = withContext(Dispatchers.Default) {
            val ordered = if (resort) sortOption.sort(groups) else groups
            // Pinned groups are taken from the ordered list, so they follow the same order.
            Triple(ordered, filterBySearch(searchText, ordered), ordered.filter { it.isBlocked || it.canRevoke })
        }
        uiState.update {
            it.copy(
                appGroups = sorted,
                pinnedGroups = pinned,
                searchState = it.searchState.copy(
                    status = if (searchText.length == 0) SearchStatus.DEFAULT
                    else if (results.isEmpty()) SearchStatus.EMPTY
                    else SearchStatus.SHOW
                ),
                searchResults = results
            )
        }
    }

    fun filterBySearch(s: String, list: List<AppGroup>): List<AppGroup> {
        // An empty query matches nothing rather than everything.
        if (s.length == 0) return emptyList()
        return list.mapNotNull { group ->
            val apps = group.apps.filter { it.label.contains(s, ignoreCase = true) || it.packageName.contains(s, ignoreCase = true) }
            val r = LinkedHashSet<String>()
            for (app in apps) {
                r.add(app.packageName)
            }
            if (r.isEmpty()) return@mapNotNull null
            // The sort is stable and false sorts before true, so matching apps move to the front
            // and keep their order. Example: apps [x, y, z] with only z matching gives [z, x, y].
            group.copy(apps = group.apps.sortedWith(compareBy { it.packageName !in r }), matchedPackages = r)
        }
    }
}
