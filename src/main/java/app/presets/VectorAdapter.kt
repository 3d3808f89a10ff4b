/*
 * Shows each drawable resource id of the list as a square image. A tap passes that id to
 * onVectorSelected, and a long press passes it to onVectorLongPressed.
 */
package app.presets

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The vectors to pick from: a tap picks one, a long press tells its name. */
class VectorAdapter(
    private val vectors: List<Int>,
    private val onVectorSelected: (Int) -> Unit,
    private val onVectorLongPressed: (Int) -> Unit,
) : RecyclerView.Adapter<VectorAdapter.VectorViewHolder>() {
    class VectorViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VectorViewHolder {
        /**
         * This is 64 dp in pixels; at density 2.75 that is a 176 px square.
         */
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        return VectorViewHolder(ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: VectorViewHolder, position: Int) {
        val vector = vectors[position]
        holder.imageView.apply {
            setImageResource(vector)
            // Accessibility services read out the resource's entry name, e.g. "square" for
            // R.drawable.square.
            contentDescription = resources.getResourceEntryName(vector)
            // Listeners are set again on every bind, so a recycled view reports the vector it now
            // shows.
            setOnClickListener { onVectorSelected(vector) }
            setOnLongClickListener {
                onVectorLongPressed(vector)
                true
            }
        }
    }

    override fun getItemCount(): Int = vectors.size
}
