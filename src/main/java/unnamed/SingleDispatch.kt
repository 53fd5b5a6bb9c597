package unnamed

import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import kotlinx.coroutines.launch

/** The label of a text menu item (11). */
class SingleDispatch(private val kind: Int, private val item: TextMenuItem) : () -> Any? {
    override fun invoke(): Any? = item.label
}

/** The label of a classification (8) or of one of its actions (9). */
class LabelDispatch(private val kind: Int, private val source: Any?) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? = when (kind) {
        8 -> (source as TextClassification).label
        else -> (source as RemoteAction).title
    }
}

/** Sends the intent of a classification's action (5). */
class ActionDispatch(private val kind: Int, private val action: RemoteAction) : () -> Any? {
    override fun invoke(): Any? {
        action.actionIntent.send()
        return Unit
    }
}

/** Opens a classification's intent from the context (16). */
class ContextDispatch(private val kind: Int, private val context: Context, private val classification: TextClassification) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? {
        classification.intent?.let(context::startActivity)
        return Unit
    }
}

/** The back action of a semantics label (10) and a text menu item's click, given the menu (16). */
class PairDispatch(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> {
            (first as Scope).launch { (second as Navigator).navigateUp() }
            true
        }
        else -> (first as TextMenuItem).onClick.invoke(second)
    }
}

/** A menu item's icon content; it hands on what it shows: the item's drawable resource (2) or a drawable (0, 1). */
class IconDispatch(private val kind: Int, private val icon: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = if (kind == 2) (icon as TextMenuItem).iconId else icon
}
