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
enum class NameSource { NAME, ID }

/** The module shortcut screen's state: the edited name, its source and the two source names, the icon, the optional button. */
class ModuleShortcutModel(name: String, source: NameSource?, moduleName: String?, moduleId: String?, icon: xt0? = null, optional: Boolean = false) {
    @JvmField val fieldText = StateHolder(name)
    @JvmField val name = StateHolder(name)
    @JvmField val source = StateHolder(source)
    @JvmField val moduleName = StateHolder(moduleName)
    @JvmField val moduleId = StateHolder(moduleId)
    @JvmField val icon = StateHolder(icon)
    @JvmField val optional = StateHolder(optional)

    fun updateName(name: String) {
        fieldText.value = name
        this.name.value = name
    }
}

/** The bound reference ModuleShortcutModel::updateName that the name field calls. */
class UpdateNameReference(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Int) : vo0, (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (receiver as ModuleShortcutModel).updateName(value as String)
        return Unit
    }
}

/** Pins the module shortcut with the model's name and icon; the launcher icon when none is chosen. */
class PinShortcutAction(private val model: ModuleShortcutModel, private val context: Context, private val resources: Resources, kind: Int) : vo0, () -> Any? {
    override fun invoke() {
        val name = model.name.value as String
        val launcher = R.drawable.ic_launcher_foreground
        val icon = (model.icon.value as xt0?)?.let { Icon.createWithBitmap(it.bitmap) }
            ?: Icon.createWithResource(resources.getResourcePackageName(launcher), launcher)
        val intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
        val shortcut = ShortcutInfo.Builder(context, name).setShortLabel(name).setIcon(icon).setIntent(intent).build()
        context.getSystemService(ShortcutManager::class.java)!!.requestPinShortcut(shortcut, null)
    }
}

/** Kind 0: the name of the chosen source (the other one when it has none); kind 1: the end button's label, the source. */
class ShortcutText(private val model: ModuleShortcutModel, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val source = model.source.value as NameSource?
        val text = when (kind) {
            0 -> if (source == NameSource.ID) model.moduleId.value ?: model.moduleName.value else model.moduleName.value ?: model.moduleId.value
            else -> source?.name
        }
        (second as ComposerImpl).emit("Text", text)
        return Unit
    }
}
