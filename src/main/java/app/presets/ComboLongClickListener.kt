/*
 * Shows the preset's message in a short toast on a long press. Returning true consumes the press,
 * so no click on the same card follows.
 */
package app.presets

import android.view.View
import android.widget.Toast
import com.google.android.material.card.MaterialCardView

/** A long press on a preset's card tells the names of its two colours. */
class ComboLongClickListener(private val cardView: MaterialCardView, private val message: String) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        Toast.makeText(cardView.context, message, Toast.LENGTH_SHORT).show()
        return true
    }
}
