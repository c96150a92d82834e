/*
 * Converts between date strings, Calendars and epoch timestamps with SimpleDateFormat. It also
 * builds date-related UI values: day differences, a relative expiry label and a date picker
 * limited to the next 90 days. All helpers are stateless companion functions that read the current
 * clock where needed, so they can be called in any order. Parse and format failures inside each
 * try block go to ExceptionLogger instead of being thrown.
 */
package com.cysazo.upi.psp.utils

import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.StringIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimeHelper {

    /**
     * Every helper builds its own SimpleDateFormat in the default time zone, so no formatter is
     * shared between threads. The current date and time helpers use Locale.US for the server;
     * the others use the default locale. Failures are logged and the helper returns "" (or null
     * for toCalendar2).
     */
    companion object{
        /**
         * The pattern is fixed and Locale.US is used, so the output does not depend on the device
         * locale.
         */
        fun getCurrentDate3(): String {
            var value = ""
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                value = sdf.format(Date())
            } catch (exception: Exception) {
                ExceptionLogger.logException("DateTimeHelper::  getCurrentDate(): exception:", exception)
            }
            return value
        }

        fun getCurrentTime3(): String {
            var value = ""
            try {
                val sdf = SimpleDateFormat("HH:mm:ss", Locale.US)
                value = sdf.format(Date())
            } catch (exception: Exception) {
                ExceptionLogger.logException("DateTimeHelper::  getCurrentTime(): exception:", exception)
            }
            return value
        }

        fun getTodayDate2(dateFormat: String): String {
            var value = ""
            try {
                val sdf = SimpleDateFormat(dateFormat)
                value = sdf.format(Date())
            } catch (exception: Exception) {
                ExceptionLogger.logException("DateTimeHelper::  getTodayDate(): exception:", exception)
            }
            return value
        }

        /**
         * Returns a Calendar in the default time zone, set to the parsed instant. The pattern is
         * compiled before the try, so a malformed inputFormat throws to the caller instead of
         * returning null.
         */
        fun toCalendar2(value: String, inputFormat: String): Calendar? {
            val sdf = SimpleDateFormat(inputFormat)
            return try {
                val date = sdf.parse(value)
                Calendar.getInstance().apply { time = date }
            } catch (exception: Exception) {
                ExceptionLogger.logException("DateTimeHelper::  toCalendar(): exception:", exception)
                null
            }
        }

        /**
         * Parses with one pattern and formats with another; a parse failure returns "" rather than
         * the input. As in toCalendar2, an invalid pattern throws before the try.
         */
        fun convertDateFormat(value: String, inputFormatStr: String, outputFormatStr: String): String {
            val inputFormat = SimpleDateFormat(inputFormatStr)
            val outputFormat = SimpleDateFormat(outputFormatStr)
            return try {
                val date = inputFormat.parse(value)
                outputFormat.format(date)
            } catch (exception: Exception) {
                ExceptionLogger.logException("DateTimeHelper::  DateConverter(): exception:", exception)
                ""
            }
        }

        fun formatCalendar(calender: Calendar, outputFormat: String): String {
            var value = ""
            try {
                val sdf = SimpleDateFormat(outputFormat)
                value = sdf.format(calender.time)
            } catch (exception: Exception) {
                ExceptionLogger.logException("DateTimeHelper::  formatCalender(): exception:", exception)
            }
            return value
        }

        fun formatTimestamp(timestamps: Long, outputFormat: String): String {
            var value = ""
            try {
                val sdf = SimpleDateFormat(outputFormat)
                // DateFormat.format accepts a Number and treats it as epoch milliseconds.
                value = sdf.format(timestamps)
            } catch (exception: Exception) {
                ExceptionLogger.logException("DateTimeHelper::  formatTimestampToDate(): exception:", exception)
            }
            return value
        }

        fun daysBetween(calendar1: Calendar, calendar2: Calendar): Long {
            // Integer division truncates toward zero: 36 hours apart gives 1, and a calendar2
            // before calendar1 gives a negative count. A day shortened to 23 hours by a
            // daylight-saving change counts as 0.
            return (calendar2.timeInMillis - calendar1.timeInMillis) / (1000 * 60 * 60 * 24)
        }

        fun getExpiryLabel(
            context: Context,
            expiryDateStr: String,
            expiryFormatStr: String,
            isDates: Boolean? = true
        ): String {
            var value = ""
            if (expiryDateStr.isEmpty())
                return value
            val inputFormat = SimpleDateFormat(expiryFormatStr)
            return try {
                val date = inputFormat.parse(expiryDateStr)
                val cal = Calendar.getInstance().apply {
                    timeInMillis = date!!.time
                    // With isDates true (the default), the expiry moves to 23:59 of that day, so a
                    // date-only value stays valid all day; null counts as false.
                    if (isDates == true) {
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                    }
                }
                val now = Calendar.getInstance().apply { time = Date() }
                val diff = cal.timeInMillis - now.timeInMillis
                // Picks the largest unit with a nonzero whole count and truncates: 25 hours left
                // gives "1 days", and 50 minutes left gives "50 minutes". Less than one second
                // left falls to the else branch's literal text, while a past or exact expiry uses
                // the string resource.
                when {
                    diff <= 0 -> value = context.getString(StringIds.expired)
                    diff / (1000 * 60 * 60 * 24) > 0 -> value =
                        "${diff / (1000 * 60 * 60 * 24)} days"
                    diff / (1000 * 60 * 60) > 0 -> value = "${diff / (1000 * 60 * 60)} hours"
                    diff / (1000 * 60) > 0 -> value = "${diff / (1000 * 60)} minutes"
                    diff / 1000 > 0 -> value = "${diff / 1000} seconds"
                    else -> value = "Expired"
                }
                value
            } catch (exception: Exception) {
                ExceptionLogger.logException("DateTimeHelper::  getExpireAfter(): exception:", exception)
                ""
            }
        }

        /**
         * Returns whole minutes from now to selectedDateTime, truncated toward zero and negative
         * for past times; the days and hours are computed only for the log line.
         */
        fun getMinutesUntil(selectedDateTime: Calendar): Long {
            val currentDateTime = Calendar.getInstance()
            val differenceInMillis = selectedDateTime.time.time - currentDateTime.time.time
            val minutesUntil: Long = differenceInMillis / 1000 / 60
            val hoursUntil = minutesUntil / 60
            val days = hoursUntil / 24
            Log.e("EOD Minutes: ","$days : $hoursUntil : $minutesUntil : ${differenceInMillis / 1000} ")
            return minutesUntil
        }

        fun showDatePicker(context: Context, selectedDate: Calendar,
                           dateSetListener: DatePickerDialog.OnDateSetListener) {

            // One second before now, so today's date stays selectable.
            val minDate = System.currentTimeMillis() - 1000

            val maxCalendar = Calendar.getInstance()
            val year = maxCalendar.get(Calendar.YEAR)
            val month = maxCalendar.get(Calendar.MONTH)
            val day = maxCalendar.get(Calendar.DAY_OF_MONTH)

            // Calendar months are zero-based, as DatePickerDialog expects.
            val datePickerDialog = DatePickerDialog(
                context, dateSetListener, year, month, day)

            datePickerDialog.datePicker.minDate= minDate

            // The upper limit is 90 days from now, reached by shifting the same calendar after its
            // fields were read for the initial date.
            maxCalendar.add(Calendar.DAY_OF_MONTH, 90)
            datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis

            // The dialog opens on today first, then moves to selectedDate once the limits are set.
            datePickerDialog.updateDate(selectedDate[Calendar.YEAR],
                selectedDate[Calendar.MONTH],
                selectedDate[Calendar.DAY_OF_MONTH])

            datePickerDialog.show()

        }
    }




}
