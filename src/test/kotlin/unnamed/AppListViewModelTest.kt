/*
 * Drives AppListViewModel against a Robolectric package manager filled with four apps, then reads
 * the state it publishes after each refresh. The companion helpers install packages, reset the
 * shared profile map and pump the main looper, and MainActivityTest reuses them. Each test gets a
 * fresh view model created after the apps are installed. It runs refresh and waits on the returned
 * job, so loading, reloading and search are all checked against the same fixed package set.
 */
package unnamed

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.example.execute.Natives.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppListViewModelTest {
    companion object {
        /**
         * A getter reads the current Robolectric application on each access, rather than holding
         * one from an earlier test's environment.
         */
        val app: Application get() = RuntimeEnvironment.getApplication()

        /**
         * Labels go into nonLocalizedLabel, so no string resource is needed. Passing shared sets a
         * sharedUserId, and flags reach ApplicationInfo as given.
         */
        fun install(name: String, label: String, uid: Int, flags: Int = 0, shared: String? = null) =
            shadowOf(app.packageManager).installPackage(PackageInfo().also {
                it.packageName = name
                it.sharedUserId = shared
                it.applicationInfo = ApplicationInfo().also { a -> a.packageName = name; a.uid = uid; a.flags = flags; a.nonLocalizedLabel = label }
            })

        /** Two apps sharing uid 10050, a system app, an app of user 10; the app itself is already there. */
        fun installApps() {
            // The profile map is global state that loadSortsFiltersAndPins fills, so it is emptied
            // first to keep earlier entries from pinning groups.
            DmConfigHelper.profilesByUid.clear()
            install("com.alpha.post", "Mail", 10050, shared = "com.shared")
            install("com.beta.tools", "Tools", 10050, shared = "com.shared")
            install("com.android.sys", "Settings", 1000, ApplicationInfo.FLAG_SYSTEM)
            install("com.other.camera", "Camera", 1010060)
        }

        fun waitFor(done: () -> Boolean) {
            // Each of up to 1000 rounds runs queued main-looper tasks, checks the condition and
            // sleeps 5 ms. That gives background work roughly five seconds before the test fails.
            repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(5) }
            fail("timed out")
        }
    }

    private lateinit var vm: AppListViewModel

    @Before fun setUp() { installApps(); vm = AppListViewModel(app) }

    /**
     * Waits on the job refresh returns, not on the state flags, then takes one snapshot of the
     * published state.
     */
    private fun run(reload: Boolean): AppListUiState { val job = vm.refresh(reload); waitFor { job.isCompleted }; return vm.scope.value }
    private fun AppListUiState.uids(groups: List<AppGroup> = appGroups) = groups.map { it.uid }

    @Test fun loadSortsFiltersAndPins() {
        var s = run(true)
        // The first load hides the system app at uid 1000, so only the user-10 app and the
        // shared-uid group remain, with Camera's group first.
        assertEquals(listOf(1010060, 10050), s.uids())
        assertEquals(listOf("Mail", "Tools"), s.appGroups[1].apps.map { it.label })
        // The two uid-10050 apps form one group whose mark is their sharedUserId.
        assertEquals("com.shared", s.appGroups[1].mark)
        // User ids follow uid / 100000: 10050 and 1000 give 0, and 1010060 gives 10.
        assertEquals(listOf(0, 10), s.userIds)
        assertEquals(listOf(true, false, null), listOf(s.isLoaded, s.isLoading, s.error))
        // No setter exists for the two flags, so they are set on the private state.
        @Suppress("UNCHECKED_CAST")
        val state = AppListViewModel::class.java.getDeclaredField("uiState").apply { isAccessible = true }.get(vm) as MutableStateFlow<AppListUiState>
        state.update { it.copy(showSystemApps = true, primaryUserOnly = true) }
        DmConfigHelper.profilesByUid[10050] = Profile("mail", 10050, true, false, null)
        DmConfigHelper.profilesByUid[1000] = Profile("sys", 1000, false, false, null)
        // With system apps shown and only user 0 kept, the reload is expected to drop 1010060 and
        // add 1000. Both remaining uids have profiles, so both are pinned in the same order.
        s = run(true)
        assertEquals(listOf(10050, 1000), s.uids())
        assertEquals(listOf(10050, 1000), s.uids(s.pinnedGroups))
        // The pairs do not mirror the third and fourth Profile arguments: uid 1000's profile
        // passes false for both, yet it is expected blocked.
        assertEquals(listOf(true to false, false to true), s.pinnedGroups.map { it.canRevoke to it.isBlocked })
    }

    @Test fun refreshNeedsALoadAndReReadsApps() {
        // Every package is removed, the app's own too. The first load therefore sees an empty
        // list, and a later non-reload refresh is expected to report not loaded.
        app.packageManager.getInstalledPackages(0).forEach { shadowOf(app.packageManager).removePackage(it.packageName) }
        run(true)
        assertEquals(false, run(false).isLoaded)
        installApps()
        run(true)
        shadowOf(app.packageManager).removePackage("com.beta.tools")
        // Tools is removed and uid 10050 is reinstalled under a new label with no shared user.
        // This checks that refresh(false) reads the package manager again rather than reusing the
        // earlier list.
        install("com.alpha.post", "Post", 10050)
        val s = run(false)
        assertEquals(listOf("Post"), s.appGroups.single { it.uid == 10050 }.apps.map { it.label })
        assertEquals(listOf(1010060, 10050), s.uids())
        assertEquals(true, s.isLoaded)
    }

    @Test fun searchFindsLabelOrPackageInAnyCase() {
        run(true)
        fun search(q: String): AppListUiState {
            vm.updateSearchState(vm.scope.value.searchState.copy(query = q))
            // Waits until the status leaves LOAD, whichever result it settles on.
            waitFor { vm.scope.value.searchState.status != SearchStatus.LOAD }
            return vm.scope.value
        }
        // "AIL" matches the label Mail regardless of case, and only that package is reported as
        // matched.
        assertEquals(setOf("com.alpha.post"), search("AIL").searchResults.single().matchedPackages)
        // Matching the package name puts Tools ahead of Mail in the result, the reverse of their
        // order in appGroups.
        assertEquals(listOf("Tools", "Mail"), search("BETA.T").searchResults.single().apps.map { it.label })
        var s = search("settings")
        // Search finds the system app even though this fresh view model leaves system apps out of
        // its groups.
        assertEquals(SearchStatus.SHOW to listOf(1000), s.searchState.status to s.uids(s.searchResults))
        s = search("nothing")
        // A query with no match gives EMPTY, while an empty query returns to DEFAULT; both have no
        // results.
        assertEquals(SearchStatus.EMPTY to 0, s.searchState.status to s.searchResults.size)
        s = search("")
        assertEquals(SearchStatus.DEFAULT to 0, s.searchState.status to s.searchResults.size)
    }
}
