/*
 * Shows a bottom sheet of widget actions (resize or move, customise, add widgets, remove) and
 * reports the chosen action to an ItemClickListener. The caller hands in the listener and widget
 * id through setItemClickListener, and every click handler reads those two fields when it fires.
 * onCreateView inflates the binding, onViewCreated sets up the labels and handlers, and the show
 * listener from onCreateDialog then places that same binding root in the sheet. Each action has
 * three clickable views that all call the same listener method.
 */
package com.app.flowlauncher.feeds

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.flowlauncher.R
import com.app.flowlauncher.databinding.WidgetEditDialogLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WidgetEditDialog : BottomSheetDialogFragment() {

    private lateinit var binding: WidgetEditDialogLayoutBinding

    private var itemClickListener: ItemClickListener? = null
    /**
     * Stays null until setItemClickListener runs; while null, resize clicks only dismiss the
     * sheet.
     */
    private var widgetId: Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Relies on onCreateView having already set binding, which happens before the dialog
            // is shown.
            dialog.setContentView(binding.root)
            val parent = binding.root.parent as View
            // Makes the sheet's container view behind the layout transparent.
            parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(sheet)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WidgetEditDialogLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a negative id switches the wording to moving; null is treated as 0, so null or any
        // id of 0 or more keeps the resize text. For example, -3 gives "Move Widget".
        if ((widgetId ?: 0) < 0) {
            binding.resizeWidget.text = "Move Widget"
            binding.resizeDetails.text = "Move widget vertically to fit your needs"
        }

        binding.resizeWidget.setOnClickListener {
            widgetId?.let {id ->
                itemClickListener?.resizeClicked(id)
            }
            dismiss()
        }
        binding.resizeDetails.setOnClickListener {
            widgetId?.let {id ->
                itemClickListener?.resizeClicked(id)
            }
            dismiss()
        }
        binding.resizeIv.setOnClickListener {
            widgetId?.let {id ->
                itemClickListener?.resizeClicked(id)
            }
            dismiss()
        }

        // Unlike resize and remove, the customise and add-widget handlers leave the sheet open.
        binding.customiseLauncher.setOnClickListener {
            itemClickListener?.customiseClicked()
        }
        binding.customiseLauncherDesc.setOnClickListener {
            itemClickListener?.customiseClicked()
        }
        binding.customiseLauncherIv.setOnClickListener {
            itemClickListener?.customiseClicked()
        }

        binding.addWidgetsDesc.setOnClickListener {
            itemClickListener?.addWidgetsClicked()
        }
        binding.addWidgetsIv.setOnClickListener {
            itemClickListener?.addWidgetsClicked()
        }
        binding.addWidgets.setOnClickListener {
            itemClickListener?.addWidgetsClicked()
        }

        // The remove action passes no id to the listener.
        binding.removeWidget.setOnClickListener {
            itemClickListener?.removeClicked()
            dismiss()
        }
        binding.removeDetails.setOnClickListener {
            itemClickListener?.removeClicked()
            dismiss()
        }
        binding.removeIv.setOnClickListener {
            itemClickListener?.removeClicked()
            dismiss()
        }
    }

    /**
     * Both values are stored even when the listener is null, so later clicks still dismiss but
     * report nothing.
     */
    fun setItemClickListener(itemClickListener: ItemClickListener?, widgetId: Int) {
        this.itemClickListener = itemClickListener
        this.widgetId = widgetId
    }
}
