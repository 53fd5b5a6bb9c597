package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.drawable.Icon
import com.example.execute.MainActivity
import com.example.execute.R

/** Where the module shortcut's default name comes from. */
enum class bk2 { NAME, ID }

/** The module shortcut screen's state: the edited name, its source and the two source names, the icon, the optional button. */
class yh1(name: String, source: bk2?, moduleName: String?, moduleId: String?, icon: xt0? = null, optional: Boolean = false) {
    @JvmField val b = StateHolder(name)
    @JvmField val c = StateHolder(name)
    @JvmField val d = StateHolder(source)
    @JvmField val g = StateHolder(moduleName)
    @JvmField val h = StateHolder(moduleId)
    @JvmField val i = StateHolder(icon)
    @JvmField val j = StateHolder(optional)

    fun updateName(name: String) {
        b.value = name
        c.value = name
    }
}

/** The bound reference yh1::updateName that the name field calls. */
class nw(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Int) : vo0, (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (receiver as yh1).updateName(value as String)
        return Unit
    }
}

/** Pins the module shortcut with the model's name and icon; the launcher icon when none is chosen. */
class fh1(private val model: yh1, private val context: Context, private val resources: Resources, kind: Int) : vo0, () -> Any? {
    override fun invoke() {
        val name = model.c.value as String
        val launcher = R.drawable.ic_launcher_foreground
        val icon = (model.i.value as xt0?)?.let { Icon.createWithBitmap(it.bitmap) }
            ?: Icon.createWithResource(resources.getResourcePackageName(launcher), launcher)
        val intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
        val shortcut = ShortcutInfo.Builder(context, name).setShortLabel(name).setIcon(icon).setIntent(intent).build()
        context.getSystemService(ShortcutManager::class.java)!!.requestPinShortcut(shortcut, null)
    }
}

/** Kind 0: the name of the chosen source (the other one when it has none); kind 1: the end button's label, the source. */
class xg1(private val model: yh1, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val source = model.d.value as bk2?
        val text = when (kind) {
            0 -> if (source == bk2.ID) model.h.value ?: model.g.value else model.g.value ?: model.h.value
            else -> source?.name
        }
        (second as dp0).emit("Text", text)
        return Unit
    }
}
