/*
 * Holds one calendar entry (id, start and end time, icon id and title) that can be passed through
 * an Android Parcel and sorted. Times are stored as Calendar objects; the Parcel form keeps only
 * their epoch milliseconds. Grouping code in the package can call overlap to find entries whose
 * time spans intersect, and compareTo to order entries within a day by clock time.
 */
package com.sysalio.connected.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CarCalendarAppointment implements Parcelable, Comparable<CarCalendarAppointment> {
    private final String mId;
    private final Calendar mStartTime;
    private final Calendar mEndTime;
    private final int mIconId;
    private final String mTitle;

    public CarCalendarAppointment(String id, Calendar startTime, Calendar endTime, int iconId,
            String title) {
        mId = id;
        mStartTime = startTime;
        mEndTime = endTime;
        mIconId = iconId;
        mTitle = title;
    }

    /**
     * Builds an all-day entry from the year, month and day of the given calendar, running from
     * 00:00 to 23:59 in the default time zone; any time of day on that calendar is ignored.
     */
    public CarCalendarAppointment(String id, Calendar day, int iconId, String title) {
        mId = id;
        mStartTime = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH), 0, 0);
        mEndTime = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH), 23, 59);
        mIconId = iconId;
        mTitle = title;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; each time is rebuilt from its
     * milliseconds into a default-zone GregorianCalendar, so a null time written as 0 comes back
     * as the epoch instead of null.
     */
    protected CarCalendarAppointment(Parcel source) {
        mId = source.readString();
        mStartTime = new GregorianCalendar();
        mStartTime.setTimeInMillis(source.readLong());
        mEndTime = new GregorianCalendar();
        mEndTime.setTimeInMillis(source.readLong());
        mIconId = source.readInt();
        mTitle = source.readString();
    }

    public String getId() {
        return mId;
    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    public Calendar getEndTime() {
        return mEndTime;
    }

    public int getIconId() {
        return mIconId;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        DateFormat df = DateFormat.getTimeInstance();
        StringBuilder buf = new StringBuilder("CarCalendarAppointment [ ");
        buf.append("mId=").append(mId);
        buf.append("n/amStartTime=")
                .append(mStartTime == null ? "n/a" : df.format(mStartTime.getTime()));
        buf.append(", mEndTime=").append(mEndTime == null ? "n/a" : df.format(mEndTime.getTime()));
        buf.append(", mIconId=").append(mIconId);
        buf.append(", mTitle=").append(mTitle);
        buf.append("]");
        return buf.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        // A missing time is written as 0 so the field order stays fixed for the reading
        // constructor.
        dest.writeLong(mStartTime == null ? 0 : mStartTime.getTimeInMillis());
        dest.writeLong(mEndTime == null ? 0 : mEndTime.getTimeInMillis());
        dest.writeInt(mIconId);
        dest.writeString(mTitle);
    }

    public static final Parcelable.Creator<CarCalendarAppointment> CREATOR = new Parcelable.Creator<CarCalendarAppointment>() {
        @Override
        public CarCalendarAppointment[] newArray(int size) {
            return new CarCalendarAppointment[size];
        }

        @Override
        public CarCalendarAppointment createFromParcel(Parcel source) {
            return new CarCalendarAppointment(source);
        }
    };

    /* package */boolean overlap(CarCalendarAppointment app) {
        // Treats each entry as a midpoint with a half-length: spans overlap when their midpoints
        // are closer than the sum of the half-lengths. For example, 10:00-12:00 and 11:00-13:00
        // have midpoints one hour apart and half-lengths summing to two hours, so they overlap;
        // 10:00-11:00 and 11:00-12:00 only touch, giving 1h < 1h, which is false.
        long middle = (mStartTime.getTimeInMillis() + mEndTime.getTimeInMillis()) / 2;
        long middle1 = (app.getStartTime().getTimeInMillis() + app.getEndTime().getTimeInMillis()) / 2;

        long half_diff = (mEndTime.getTimeInMillis() - mStartTime.getTimeInMillis()) / 2;
        long half_diff1 = (app.getEndTime().getTimeInMillis() - app.getStartTime()
                .getTimeInMillis()) / 2;

        return (Math.abs(middle - middle1) < (half_diff + half_diff1));

    }

    /**
     * Uses only the hour and minute of day, never the date. Among entries that start at the same
     * time, the one ending later sorts first: with 9:00-11:00 against 9:00-10:00 the end step
     * gives 10 - 11 = -1. Entries equal in all four steps are ordered by title.
     */
    @Override
    public int compareTo(CarCalendarAppointment another) {
        // first compare by start time hours
        int result = getStartTime().get(Calendar.HOUR_OF_DAY)
                - another.getStartTime().get(Calendar.HOUR_OF_DAY);
        if (result != 0) {
            return result;
        }
        // on equality, compare by start time minutes
        result = getStartTime().get(Calendar.MINUTE) - another.getStartTime().get(Calendar.MINUTE);
        if (result != 0) {
            return result;
        }
        // on equality, compare by end time hours, reversed
        result = another.getEndTime().get(Calendar.HOUR_OF_DAY)
                - getEndTime().get(Calendar.HOUR_OF_DAY);
        if (result != 0) {
            return result;
        }
        // on equality, compare by end time minutes, reversed
        result = another.getEndTime().get(Calendar.MINUTE) - getEndTime().get(Calendar.MINUTE);
        if (result != 0) {
            return result;
        }
        // on equality, compare by title
        return (getTitle().compareTo(another.getTitle()));

    }

}
