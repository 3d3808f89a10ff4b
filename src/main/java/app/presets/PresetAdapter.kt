/*
 * Shows a fixed list of colour-resource pairs as clickable cards in a RecyclerView. Each bind
 * colours the card from its pair and builds a readable description from the two colour resource
 * names. That description is used both as the accessibility text and as the long-click message. A
 * tap hands the pair to onPresetSelected, which the owner must assign before any card can be
 * tapped.
 */
package app.presets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.upapp.vectorwallpaper.R
import com.upapp.vectorwallpaper.databinding.PresetOptionBinding

class PresetAdapter :
    RecyclerView.Adapter<PresetAdapter.PresetViewHolder>() {
    /**
     * Each pair is (stroke colour, background colour), as onBindViewHolder applies them. Some
     * pairs appear again reversed, for example navy with android_green and android_green with
     * navy, and each ordering shows as its own card.
     */
    val combos =
        listOf<Pair<Int, Int>>(
            R.color.midnight_blue to R.color.ink,
            R.color.dark_navy to R.color.blue_berry,
            R.color.shadow to R.color.mist,
            R.color.crevice to R.color.desert,
            R.color.deep_aqua to R.color.wave,
            R.color.blue_black to R.color.rain,
            R.color.blue_pine to R.color.reflection,
            R.color.ink to R.color.light_blue_berry,
            R.color.navy to R.color.android_blue,
            R.color.navy to R.color.android_green,
            R.color.greece to R.color.plaster,
            R.color.cocoa to R.color.chocolate,
            R.color.slate to R.color.ceramic,
            R.color.chocolate to R.color.toffee,
            R.color.chocolate to R.color.frosting,
            R.color.egg_plant to R.color.lemon_lime,
            R.color.blue_berry to R.color.daffodil,
            R.color.cloud to R.color.moss,
            R.color.blue to R.color.sun,
            R.color.sky to R.color.sunflower,
            R.color.android_green to R.color.navy,
            R.color.android_blue to R.color.navy,
            R.color.ukraine_yellow to R.color.ukraine_azure,
            R.color.sea to R.color.sandstone,
            R.color.stem to R.color.poppy,
            R.color.turquoise to R.color.pink_tulip,
            R.color.branch to R.color.berry,
            R.color.glacier to R.color.ice,
            R.color.ice to R.color.overcast,
            R.color.ceramic to R.color.latte,
            R.color.plaster to R.color.greece,
        )

    /**
     * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException, so
     * a tap before assignment fails.
     */
    lateinit var onPresetSelected: (Pair<Int, Int>) -> Unit

    class PresetViewHolder(
        val binding: PresetOptionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val vt = 0
        }
    }

    /**
     * Inflates preset_option without attaching it to the parent, because RecyclerView adds item
     * views itself, then binds the inflated view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PresetViewHolder =
        PresetViewHolder(
            PresetOptionBinding.bind(
                LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.preset_option,
                        parent,
                        false,
                    )
            )
        )

    override fun onBindViewHolder(
        holder: PresetViewHolder,
        position: Int,
    ) {
        // Looks up the pair by the holder's absoluteAdapterPosition instead of by the position
        // argument.
        val combo = combos[holder.absoluteAdapterPosition]

        // The binding root is a stroked card, so both colours are resolved from resource ids
        // against the current context before they are applied.
        holder.binding.root.apply {
            val res = context.resources
            val backgroundColor = ContextCompat.getColor(context, combo.second)
            val strokeColor = ContextCompat.getColor(context, combo.first)

            setCardBackgroundColor(backgroundColor)
            setStrokeColor(strokeColor)

            // Colour resource names, delimiters swapped and first letter capitalised
            val contentDescription =
                context.getString(
                    R.string.selected_preset,
                    res
                        .getResourceEntryName(combo.first)
                        .replace(
                            oldValue = context.getString(R.string.underscore_delimiter),
                            newValue = context.getString(R.string.space_delimiter),
                        ).replaceFirstChar { str -> str.uppercase() },
                    res
                        .getResourceEntryName(combo.second)
                        .replace(
                            oldValue = context.getString(R.string.underscore_delimiter),
                            newValue = context.getString(R.string.space_delimiter),
                        ).replaceFirstChar { str -> str.uppercase() },
                )

            // The same text is reused below as the long-click message, so the spoken and shown
            // labels always match.
            this.contentDescription = contentDescription

            // Passes the pair itself rather than its index, so the callback receives the resource
            // ids directly.
            setOnClickListener {
                onPresetSelected(combo)
            }

            // A new listener is set on every bind, which replaces any listener left on a recycled
            // card and carries this card's own description.
            setOnLongClickListener(
                ComboLongClickListener(
                    cardView = this,
                    message = contentDescription,
                )
            )
        }
    }

    /**
     * combos is a read-only val, so the count stays at its 31 entries and no change notifications
     * are ever needed.
     */
    override fun getItemCount(): Int = combos.size
}
