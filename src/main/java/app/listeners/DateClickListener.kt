package app.listeners

import android.app.DatePickerDialog
import android.content.Context
import android.view.View

import com.example.dogrigtonesandwallpapers.activities.togetherbeen

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Opens a date picker at calendar's date. The picked day (from its midnight) is stored as
 * "selectedDate" in "MyPrefs", shown as dd-MM-yyyy and counted up to calendar.
 */
class DateClickListener(
    val target: Any,
    val calendar: Calendar,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                val activity = target as togetherbeen
                DatePickerDialog(activity, { _, year, month, day ->
                    val picked = Calendar.getInstance()
                    picked.clear()
                    picked.set(year, month, day)
                    activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                        .putLong("selectedDate", picked.timeInMillis).apply()
                    activity.binding!!.dateText.text = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(picked.time)
                    activity.showElapsedTime(calendar, picked)
                }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
            }
        }
    }
}
