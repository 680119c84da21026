/*
 * Two-step editor for the detox schedule. It shows a multi-choice list of the seven weekdays, then
 * two 24-hour time pickers in turn. Each step reads the stored state again and writes back a copy
 * with only its own field changed, so nothing is saved until Next is pressed.
 */
package com.app.flowlauncher.digitalDetox

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.app.flowlauncher.SharedPreferencesHelper
import java.util.Calendar

/** Chooses the detox days, then its start and end times, all kept in the detox state. */
class DetoxDaysDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val helper = SharedPreferencesHelper(requireContext())
        val days = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        val chosen = helper.getDigitalDetoxState().days.toMutableSet()
        // Row i stands for Calendar day SUNDAY + i, since Calendar numbers Sunday as 1 through
        // Saturday as 7. For example, row 1 (Monday) is 2.
        val checked = BooleanArray(7) { Calendar.SUNDAY + it in chosen }
        return AlertDialog.Builder(requireContext())
            .setTitle("Detox days")
            .setMultiChoiceItems(days, checked) { _, which, isChecked ->
                if (isChecked) chosen += Calendar.SUNDAY + which else chosen -= Calendar.SUNDAY + which
            }
            .setPositiveButton("Next") { _, _ ->
                helper.setDigitalDetoxState(helper.getDigitalDetoxState().copy(days = chosen.sorted()))
                // The activity is passed because the dialogs shown next outlive this fragment's
                // dialog.
                pickTime(requireActivity(), helper, true)
            }
            .create()
    }

    /** The end time is picked after this dialog is gone, so the activity is handed on. */
    private fun pickTime(context: Context, helper: SharedPreferencesHelper, start: Boolean) {
        val state = helper.getDigitalDetoxState()
        // Expects "HH:mm", so "22:00" gives 22 and 0. A value without a colon fails to
        // destructure.
        val (hour, minute) = (if (start) state.startTime else state.endTime).split(":").map { it.toInt() }
        TimePickerDialog(context, { _, h, m ->
            val time = "%02d:%02d".format(h, m)
            // Writes back the state read when this picker opened, so the days saved just before
            // are kept.
            helper.setDigitalDetoxState(if (start) state.copy(startTime = time) else state.copy(endTime = time))
            // Only the start picker opens the next one, so the chain stops after the end time.
            // Cancelling a picker saves nothing and opens nothing further.
            if (start) pickTime(context, helper, false)
        }, hour, minute, true).show()
    }
}
