/*
 * Wraps TimePickerDialog so the chosen time cannot go past a maximum set through setMaxTime.
 * Reflection reaches the dialog's internal TimePicker and routes its changes to onTimeChanged.
 * That method either accepts the new time or snaps the picker back to the last accepted one, then
 * refreshes the title.
 */
package com.cysazo.upi.psp.utils

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import java.text.DateFormat
import java.util.Calendar

class RangeTimePickerDialog(
    context: Context,
    listener: TimePickerDialog.OnTimeSetListener,
    private var selectedHour: Int,
    private var selectedMinute: Int,
    is24HourView: Boolean
) : TimePickerDialog(context, listener, selectedHour, selectedMinute, is24HourView) {
    /**
     * The defaults lie outside the 0 to 23 hour range, so no time is rejected until setMaxTime is
     * called.
     */
    private var minHour = -1
    private var minMinute = -1
    private var maxHour = 25
    private var maxMinute = 25
    private val calendar = Calendar.getInstance()
    private val timeFormat: DateFormat =
        DateFormat.getTimeInstance(DateFormat.SHORT)

    // Hooks the dialog's internal TimePicker so time changes pass through onTimeChanged
    init {
        // If the field cannot be found, the error is only logged and the dialog works without any
        // limit.
        try {
            val superclass = javaClass.superclass
            val mTimePickerField = superclass.getDeclaredField("mTimePicker")
            mTimePickerField.isAccessible = true
            val mTimePicker = mTimePickerField[this] as TimePicker
            mTimePicker.setOnTimeChangedListener(this)
        } catch (ex: NoSuchFieldException) {
            PspLogger.logMessage("RangeTimePicker::  init(): NoSuchFieldException:"
                    + ex)
        } catch (ex: IllegalArgumentException) {
            PspLogger.logMessage("RangeTimePicker::  init(): IllegalArgumentException:"
                    + ex)
        } catch (ex: IllegalAccessException) {
            PspLogger.logMessage("RangeTimePicker::  init(): IllegalAccessException:"
                    + ex)
        }
    }

    fun setMaxTime(hour: Int, minute: Int) {
        maxHour = hour
        maxMinute = minute
    }

    private fun updateTitle(picker: TimePicker, hour: Int, minute: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        // The title shows the time in the device's short time format.
        setTitle(timeFormat.format(calendar.time))
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        var validTime = true
        // Example: with the maximum at 18:30, moving to 19:00 or 18:45 is rejected and the picker
        // returns to the previous accepted time.
        if (hourOfDay < minHour || hourOfDay == minHour && minute < minMinute) {
            validTime = false
        }
        if (hourOfDay > maxHour || hourOfDay == maxHour && minute > maxMinute) {
            validTime = false
        }
        if (validTime) {
            selectedHour = hourOfDay
            selectedMinute = minute
        }
        updateTime(selectedHour, selectedMinute)
        updateTitle(view, selectedHour, selectedMinute)
    }

}
