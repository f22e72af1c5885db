/*
 * Shows a date-and-time picker in a dialog and reports the chosen moment through a callback, but
 * only if it is not in the past. The constructor builds the picker options, optionally seeded from
 * a default date, creates the listener, sets the picker as content and only then initializes it
 * with those options and the listener. A past choice passes an error message to SnackbarHelper
 * with SHORT duration and keeps the dialog open; a valid one goes to the callback and closes the
 * dialog.
 */
package de.torvatec.connected.lib.common.widgets.datetime;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.select_date_time.SelectDateTimeListener;
import com.appeaser.sublimepickerlibrary.select_date_time.SelectDateTimePicker;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateTimePickerDialog extends AppCompatDialog {
   private final SelectDateTimePicker picker;
   private final SublimeOptions pickerSettings;
   private final SelectDateTimeListener listener;

   public DateTimePickerDialog(Context context, final kotlin.jvm.functions.Function1<? super Calendar, Unit> onDateTimeSelectedCallback, Date defaultDate) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(onDateTimeSelectedCallback, "onDateTimeSelectedCallback");
      this.picker = new SelectDateTimePicker(context);
      SublimeOptions settings = new SublimeOptions();
      // With a null date the options stay at their defaults; otherwise the date and its hour of
      // day and minute (Calendar fields 11 and 12) seed the picker, keeping the options' 24-hour
      // setting.
      if(defaultDate != null) {
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(defaultDate);
         settings.setDateParams(calendar);
         settings.setTimeParams(calendar.get(11), calendar.get(12), settings.is24HourView());
      }

      this.pickerSettings = settings;
      this.listener = new SelectDateTimeListener() {
         @Override
         public void onDateTimeSelected(Calendar selectedDateTime, int hour, int minutes) {
            Intrinsics.checkParameterIsNotNull(selectedDateTime, "selectedDateTime");
            // Rebuilds the moment from year, month and day of the picked calendar (fields 1, 2 and
            // 5) plus the separate hour and minutes, with seconds set to 0 in the default time
            // zone.
            GregorianCalendar returnedDate = new GregorianCalendar(selectedDateTime.get(1), selectedDateTime.get(2), selectedDateTime.get(5), hour, minutes, 0);
            Date currentDatTime = new Date();
            Date returnDate = returnedDate.getTime();
            // Compared with now: picking 09:30 today at 09:30:20 gives 09:30:00, which is before
            // now, so the current minute fails once any seconds have passed.
            if(returnDate.before(currentDatTime)) {
               DateTimePickerDialog.this.showTimeInPastError();
            } else {
               // The callback runs before dismiss and receives the GregorianCalendar built above.
               onDateTimeSelectedCallback.invoke(returnedDate);
               DateTimePickerDialog.this.dismiss();
            }

         }

         @Override
         public void onCancelled() {
            DateTimePickerDialog.this.dismiss();
         }
      };
      this.setContentView((View)this.picker);
      this.picker.initializePicker(this.pickerSettings, this.listener);
   }

   /** Opens on the picker's own default date. */
   public DateTimePickerDialog(Context context, kotlin.jvm.functions.Function1<? super Calendar, Unit> onDateTimeSelectedCallback) {
      this(context, onDateTimeSelectedCallback, null);
   }

   public DateTimePickerDialog(Context context, kotlin.jvm.functions.Function1 onDateTimeSelectedCallback, Date defaultDate, int mask, DefaultConstructorMarker constructorMarker) {
      // Bit 4 marks defaultDate as omitted: mask 4 replaces it with null, mask 0 keeps the given
      // date.
      this(context, onDateTimeSelectedCallback, (mask & 4) != 0 ? (Date)null : defaultDate);
   }

   private final void showTimeInPastError() {
      View pickerView = (View)this.picker;
      String message = this.getContext().getString(ResourceIds.StringResources.scheduled_time_in_the_past_error);
      Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri\u2026d_time_in_the_past_error)");
      SnackbarHelper.show(pickerView, message, SnackbarDuration.SHORT);
   }
}
