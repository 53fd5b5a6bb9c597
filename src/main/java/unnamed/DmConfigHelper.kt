package unnamed

import com.example.execute.Natives.Profile
import java.util.concurrent.ConcurrentHashMap

/** The saved profile of each uid; a profile is first put as pending, and commit applies the pending ones. */
object DmConfigHelper {
    @JvmField val profilesByUid = ConcurrentHashMap<Int, Profile>()
    @JvmField val pendingByUid = ConcurrentHashMap<Int, Profile>()

    @JvmStatic
    fun commit() {
        for (uid in pendingByUid.keys.toList()) pendingByUid.remove(uid)?.let { profilesByUid[uid] = it }
    }
}
