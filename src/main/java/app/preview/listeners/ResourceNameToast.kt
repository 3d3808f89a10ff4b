/*
 * Function object that turns a resource id into a readable title and shows it in a long toast.
 */
package app.preview.listeners

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.upapp.vectorwallpaper.R
import com.upapp.vectorwallpaper.ui.MainActivity
import java.util.Locale

class ResourceNameToast(private val recyclerView: RecyclerView, private val activity: MainActivity) : (Int) -> Unit {

    override fun invoke(vector: Int) {
        val resources = recyclerView.resources
        // Throws for an id not found in the app's resources.
        val resourceEntryName = resources.getResourceEntryName(vector)
        val resourceName = resourceEntryName.replace(activity.getString(R.string.underscore_delimiter), activity.getString(R.string.space_delimiter))
        // Only the first character is uppercased, using root-locale rules, so "star" becomes
        // "Star"; an empty name stays empty.
        val formattedName = if (resourceName.isNotEmpty()) resourceName[0].toString().uppercase(Locale.ROOT) + resourceName.substring(1) else resourceName
        Toast.makeText(activity, formattedName, Toast.LENGTH_LONG).show()
    }
}
