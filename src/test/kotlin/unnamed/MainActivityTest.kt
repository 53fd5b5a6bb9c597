/*
 * Starts MainActivity through Robolectric and checks the view model it exposes. It uses the same
 * installed apps and wait helper as AppListViewModelTest, so the expected groups match that test's
 * first load.
 */
package unnamed

import com.example.execute.MainActivity
import unnamed.AppListViewModelTest.Companion.installApps
import unnamed.AppListViewModelTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity loads the installed apps; prints what the started app holds. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test fun startLoadsAppGroups() {
        installApps()
        // setup drives the activity through creation to resume before its viewModel field is read.
        val vm = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        waitFor { vm.scope.value.isLoaded }
        val s = vm.scope.value
        println("isLoaded=${s.isLoaded} isLoading=${s.isLoading} error=${s.error} userIds=${s.userIds}")
        for (g in s.appGroups) println("uid=${g.uid} labels=${g.apps.map { it.label }} mark=${g.mark}")
        // Only the user-10 app and the shared-uid group are expected; the system app is absent.
        assertEquals(listOf(1010060, 10050), s.appGroups.map { it.uid })
    }
}
