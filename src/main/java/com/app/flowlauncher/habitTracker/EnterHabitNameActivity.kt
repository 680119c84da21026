/*
 * Screen where the user types a habit name. A live counter shows the trimmed length out of 20. The
 * next button checks the trimmed name and, if it is valid, opens category selection with the name
 * attached. Invalid input shows a toast and keeps the user on this screen.
 */
package com.app.flowlauncher.habitTracker

import android.content.Intent
import android.os.Bundle
import com.app.flowlauncher.BaseActivity
import com.app.flowlauncher.databinding.ActivityHabitNameLayoutBinding

class EnterHabitNameActivity : BaseActivity() {
    private lateinit var binding: ActivityHabitNameLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHabitNameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.habitNameEditText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Counts the trimmed text, so leading and trailing spaces do not count toward the
                // number shown in counterTv. For example, "  run  " shows 3/20.
                val currentLength = s.toString().trim().length
                binding.counterTv.setText("$currentLength/20")
            }
        })


        binding.nextPlayBtn.setOnClickListener {
            val habitName = binding.habitNameEditText.text.toString().trim()
            if (habitName.isNotEmpty()) {
                // A name of exactly 20 characters passes. A name of 21 or more characters falls
                // through to the toast below.
                if (habitName.length <= 20) {
                    val intent = Intent(this, SelectHabitCategoryActivity::class.java)
                    // The trimmed name is sent under the extra key habitName.
                    intent.putExtra("habitName", habitName)
                    startActivity(intent)
                    // Finishing removes this screen from the back stack, so pressing back on
                    // category selection does not return here.
                    finish()
                } else {
                    android.widget.Toast.makeText(
                        this,
                        "Habit name should be less than 20 chars",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // A blank or whitespace-only entry reaches this branch, because trimming leaves it
                // empty.
                android.widget.Toast.makeText(
                    this,
                    "Enter Habit name",
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
