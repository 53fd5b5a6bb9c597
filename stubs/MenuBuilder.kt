// Stand-ins for Compose's text context menu: its model, items and the builder, which records the entries added.
package unnamed

import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification

class MenuModel(val items: List<Any?>)

class MenuState

class TextMenuItem(val label: String, val iconId: Int, val onClick: (Any?) -> Any?)

class ClassificationItem(val classification: TextClassification, val actionIndex: Int, val icon: Drawable?)

class SeparatorItem

object MenuEntries {
    val SEPARATOR = Any()
}

class MenuBuilder {
    val entries = ArrayList<Any?>()

    class Item(val label: () -> Any?, val icon: ComposableBlock?, val onClick: () -> Any?)

    companion object {
        fun addItem(builder: MenuBuilder, label: () -> Any?, icon: ComposableBlock?, onClick: () -> Any?, mask: Int) {
            builder.entries.add(Item(label, icon, onClick))
        }
    }
}
