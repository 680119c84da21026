/*
 * Shows the category strip as rows of plain text views built in code, one for each entry in the
 * list the adapter holds. Binding paints the selected row's background and passes each tap to the
 * callback given at construction. setData swaps in a copy of a new list and redraws every row.
 */
package com.app.flowlauncher.allApps

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.flowlauncher.R

/** The drawer's category strip; a tap hands the category on, a tap on the selected one hands on null. */
class CategoriesAppsAdapter(
    private var categories: MutableList<AppCategoryModel?>,
    private val onCategoriesClicked: (AppCategoryModel?) -> Unit
) : RecyclerView.Adapter<CategoriesAppsAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Padding and text size are set in code because each row is a bare TextView with no layout
     * file.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16); textSize = 16f })

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry is skipped, so its row gets no text, colour or click listener from this
        // call.
        val category = categories[position] ?: return
        holder.textView.text = category.name
        holder.textView.setBackgroundColor(ContextCompat.getColor(holder.textView.context,
            if (category.isSelected) R.color.serene_sapphire else R.color.transparent))
        holder.textView.setOnClickListener { onCategoriesClicked(if (category.isSelected) null else category) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: MutableList<AppCategoryModel?>) {
        // Copying means later changes to the caller's list do not reach the adapter until setData
        // is called again.
        categories = newList.toMutableList()
        notifyDataSetChanged()
    }
}
