/*
 * A dialog fragment that offers a free trial. Its positive button starts TrialWorkingActivity, and
 * its negative button only closes the dialog. newInstance creates it with no arguments.
 */
package com.app.flowlauncher

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.app.flowlauncher.billing.TrialWorkingActivity

/** The promo offer behind "get now": a free trial, started on the trial screen. */
class PromoEntryDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Try premium free for 7 days")
            .setPositiveButton("Start trial") { _, _ -> startActivity(Intent(requireContext(), TrialWorkingActivity::class.java)) }
            .setNegativeButton("Not now", null)
            .create()

    companion object {
        fun newInstance() = PromoEntryDialog()
    }
}
