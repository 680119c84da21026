/*
 * Dialog fragment whose source string travels in its arguments, so it survives being recreated. It
 * must be built through newInstance, because onCreateDialog requires arguments. "Go premium"
 * passes the source on to PremiumActivity as an extra, and "Later" only dismisses.
 */
package com.app.flowlauncher.widgets

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.app.flowlauncher.PremiumActivity

/** Tells an unpaid user that the feature is premium and leads to the premium screen. */
class WidgetPremiumNudgeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val source = requireArguments().getString("source")
        return AlertDialog.Builder(requireContext())
            .setTitle("This is a premium feature")
            .setPositiveButton("Go premium") { _, _ ->
                startActivity(Intent(requireContext(), PremiumActivity::class.java).putExtra("source", source))
            }
            .setNegativeButton("Later", null)
            .create()
    }

    companion object {
        fun newInstance(source: String) = WidgetPremiumNudgeDialog().apply {
            // Storing the source in the arguments rather than a field lets the fragment manager
            // restore it.
            arguments = Bundle().apply { putString("source", source) }
        }
    }
}
