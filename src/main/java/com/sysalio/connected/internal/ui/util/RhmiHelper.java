package com.sysalio.connected.internal.ui.util;

import com.sysalio.connected.internal.util.ByteArrayHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.model.AddressInfo;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.idrive.BMWRemoting;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for communication with RHMI.
 */
public class RhmiHelper {

    private static final Logger mLogger = Logger.getLogger("connected.library.ui");

    /**
     * Running total over all image conversions since class load; never reset and not synchronized.
     */
    private static long mTotalDataSize;

    /**
     * Conversion factor (2^32) from degrees to the car's integer coordinate range.
     */
    private static final double CONVERSION_CONSTANT = 4.294967296E09;

    /**
     * Converts a value, given the {@link CarListItemCell.ItemCellType} to a remoting object.
     * 
     * @param value
     *            the Object to convert.
     * @param cellType
     *            the {@link CarListItemCell.ItemCellType}.
     * @return the converted Object.
     */
    public static Object toRhmiObject(Object value, CarListItemCell.ItemCellType cellType) {
        // Cell types outside the switch pass the value through unchanged.
        Object returnObject = value;

        switch (cellType) {
            case CELLTYPE_IMAGE_ID:
                // The resource id cases cast directly, so a null value throws NullPointerException
                // on unboxing and a non-Integer throws ClassCastException.
                returnObject = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.IMAGEID,
                        (Integer) value);
                break;
            case CELLTYPE_PREINSTALLED_IMAGE_ID:
                returnObject = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.PREINSTIMAGEID,
                        (Integer) value);
                break;
            case CELLTYPE_TEXT_ID:
                returnObject = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.TEXTID, (Integer) value);
                break;
            case CELLTYPE_PREINSTALLED_TEXT_ID:
                returnObject = new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.PREINSTTEXTID,
                        (Integer) value);
                break;
            case CELLTYPE_IMAGE_STREAM:
                // Placeholder so the size accounting below has an array even when conversion fails
                // before assignment.
                byte[] imageBytes = new byte[1];
                try {
                    if (value instanceof InputStream) {
                        imageBytes = ByteArrayHelper.toByteArray((InputStream) value);
                        mLogger.d("Converted InputStream length = %d", imageBytes.length);
                    } else {
                        // Any value that is neither an InputStream nor a byte array throws
                        // ClassCastException here; it is not caught.
                        imageBytes = (byte[]) value;
                        mLogger.d("Bytearray image with length = %d", imageBytes.length);
                    }
                    returnObject = new BMWRemoting.RHMIResourceData(BMWRemoting.RHMIResourceType.IMAGEDATA, imageBytes);
                } catch (IOException x) {
                    mLogger.d(x.getCause(), "Error occured during conversion of InputStream");
                    // On failure the cell gets an empty String instead of image data, so the list
                    // row still has a value.
                    returnObject = new String();
                } catch (NullPointerException x) {
                    mLogger.d(x.getCause(), "InputStream is null. Converted to empty byte array.");
                    returnObject = new String();
                }
                // Null when the value was a null byte array; the placeholder of one byte is still
                // counted after an IOException.
                if (imageBytes != null) {
                    mTotalDataSize += imageBytes.length;
                }
                mLogger.d("Total imageData transferred = %s", mTotalDataSize);
                break;
            default:
                break;
        }

        return returnObject;
    }

    /**
     * Converts the an {@link AddressInfo} object to a string.
     * 
     * @param addressInfo
     *            The {@link AddressInfo} object.
     * @return A ";" separated string format.
     */
    public static String addressInfoToString(AddressInfo addressInfo) {
        // A null address gives an empty string, not seven empty fields.
        StringBuilder sb = new StringBuilder("");
        if (addressInfo != null) {
            // Semicolons inside a field become commas so the field count stays fixed at seven;
            // order is last name, first name, street, house number, zip code, city, country.
            sb.append(addressInfo.lastName == null ? "" : addressInfo.lastName.replace(';', ','));
            sb.append(";");
            sb.append(addressInfo.firstName == null ? "" : addressInfo.firstName.replace(';', ','));
            sb.append(";");
            sb.append(addressInfo.street == null ? "" : addressInfo.street.replace(';', ','));
            sb.append(";");
            sb.append(addressInfo.houseNumber == null ? "" : addressInfo.houseNumber
                    .replace(';', ','));
            sb.append(";");
            sb.append(addressInfo.zipCode == null ? "" : addressInfo.zipCode.replace(';', ','));
            sb.append(";");
            sb.append(addressInfo.city == null ? "" : addressInfo.city.replace(';', ','));
            sb.append(";");
            sb.append(addressInfo.country == null ? "" : addressInfo.country.replace(';', ','));
        }

        return sb.toString();
    }

    /**
     * Converts the string format of an address object to a {@link AddressInfo} object.
     * 
     * @param jsonString
     *            The JSON string.
     * @return The {@link AddressInfo} object.
     */
    public static AddressInfo jsonToAddressInfo(String jsonString) {
        // Returned as an empty AddressInfo if parsing fails, so callers never get null from this
        // method.
        AddressInfo addressInfo = new AddressInfo();

        JSONObject json = null;
        try {
            // Null or malformed input throws JSONException and is only logged.
            json = new JSONObject(jsonString);
            // getJSONObject throws rather than returning null when the key is missing, so the null
            // check below never fires.
            json = json.getJSONObject("LocationInput");
            if (json != null) {
                // Dispatches on which keys are present, not on an explicit type field.
                AddressInfo.SpellerType spellerType = extractSpellerType(json);
                switch (spellerType) {
                    case NORMAL:
                        addressInfo = extractNormalAddress(json);
                        break;
                    case ASIA_MATRIX:
                        addressInfo = extractAsiaMatrixAddress(json);
                        break;
                    case ASIA_ROUND:
                        addressInfo = extractAsiaRoundAddress(json);
                        break;
                }
            }
        } catch (JSONException e) {
            mLogger.e("Address informations are not valid. JSON string = %s", jsonString);
        } catch (NumberFormatException e) {
            mLogger.e("Address informations are not valid. JSON string = %s", jsonString);
        }

        return addressInfo;
    }

    private static AddressInfo extractNormalAddress(JSONObject json) throws JSONException {
        AddressInfo addressInfo = new AddressInfo();

        addressInfo.street = json.has("street") ? json.getString("street") : "";
        addressInfo.houseNumber = json.has("housenumber") ? json.getString("housenumber") : "";
        addressInfo.crossWay = json.has("junction") ? json.getString("junction") : "";
        addressInfo.zipCode = json.has("postalcode") ? json.getString("postalcode") : "";
        addressInfo.city = json.has("town") ? json.getString("town") : "";
        addressInfo.country = json.has("country") ? json.getString("country") : "";
        // A non-numeric string throws NumberFormatException, which the caller catches and logs
        // like a JSONException.
        addressInfo.latitude = json.has("latitude") ? Double.parseDouble(json
                .getString("latitude")) : null;
        addressInfo.longitude = json.has("longitude") ? Double.parseDouble(json
                .getString("longitude")) : null;

        return addressInfo;
    }

    private static AddressInfo extractAsiaMatrixAddress(JSONObject json) throws JSONException {
        AddressInfo addressInfo = new AddressInfo();

        // Matrix layout maps numbered address levels onto the named fields in order: top level to
        // province, then district, city, street, house number, junction, zip code.
        addressInfo.province = json.has("toplevelarea") ? json.getString("toplevelarea") : "";
        addressInfo.district = json.has("firstlevelofaddress") ? json
                .getString("firstlevelofaddress") : "";
        addressInfo.city = json.has("secondlevelofaddress") ? json
                .getString("secondlevelofaddress") : "";
        addressInfo.street = json.has("thirdlevelofaddress") ? json
                .getString("thirdlevelofaddress") : "";
        addressInfo.houseNumber = json.has("fourthlevelofaddress") ? json
                .getString("fourthlevelofaddress") : "";
        addressInfo.crossWay = json.has("fifthlevelofaddress") ? json
                .getString("fifthlevelofaddress") : "";
        addressInfo.zipCode = json.has("sixthlevelofaddress") ? json
                .getString("sixthlevelofaddress") : "";
        addressInfo.latitude = json.has("latitude") ? Double.parseDouble(json
                .getString("latitude")) : null;
        addressInfo.longitude = json.has("longitude") ? Double.parseDouble(json
                .getString("longitude")) : null;

        return addressInfo;
    }

    /**
     * Same keys as the normal layout plus province, district and special city; has no zip code or
     * country.
     */
    private static AddressInfo extractAsiaRoundAddress(JSONObject json) throws JSONException {
        AddressInfo addressInfo = new AddressInfo();

        addressInfo.province = json.has("province") ? json.getString("province") : "";
        addressInfo.district = json.has("district") ? json.getString("district") : "";
        addressInfo.specialcity = json.has("specialcity") ? json.getString("specialcity") : "";
        addressInfo.city = json.has("town") ? json.getString("town") : "";
        addressInfo.street = json.has("street") ? json.getString("street") : "";
        addressInfo.houseNumber = json.has("housenumber") ? json.getString("housenumber") : "";
        addressInfo.crossWay = json.has("junction") ? json.getString("junction") : "";
        addressInfo.latitude = json.has("latitude") ? Double.parseDouble(json
                .getString("latitude")) : null;
        addressInfo.longitude = json.has("longitude") ? Double.parseDouble(json
                .getString("longitude")) : null;

        return addressInfo;
    }

    /**
     * Converts a GPS position (with latitude and longitude values in decimal) to a ";" separated
     * string, needed for map transmitting.
     * 
     * @param latitude
     *            the latitude value in decimal.
     * @param longitude
     *            the longitude value in decimal.
     * @return the concatenated string.
     */
    public static String locationToString(double latitude, double longitude) {

        long lat;
        long lon;

        // Check if latitude and longitude are already converted.
        if ((-90 <= latitude && latitude <= 90) && (-180 <= longitude && longitude <= 180)) {
            // Convert to the car's integer coordinate range.
            lat = (long) (latitude * CONVERSION_CONSTANT / 360);
            // Example: 90 degrees gives 90 * 4294967296 / 360 = 1073741824; fractions are
            // truncated toward zero.
            lon = (long) (longitude * CONVERSION_CONSTANT / 360);
        } else {
            lat = (long) latitude;
            lon = (long) longitude;
        }

        StringBuilder builder = new StringBuilder();
        // Seven separators put latitude in the eighth field and longitude in the ninth.
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(lat); // latitude
        builder.append(";");
        builder.append(lon); // longitude
        return builder.toString();
    }

    /**
     * Converts a GPS position (with latitude and longitude values in decimal) to a ";" separated
     * string (including alias), needed for map transmitting.
     * 
     * @param latitude
     *            the latitude value in decimal
     * @param longitude
     *            the longitude value in decimal
     * @param alias
     *            the alias
     * @return the concatenated string
     */
    public static String locationToString(double latitude, double longitude, String alias) {
        // Alias is appended unescaped as the tenth field; a semicolon inside it adds fields and
        // null appends the text "null".
        return locationToString(latitude, longitude) + ";" + alias;
    }

    /**
     * Converts POI information to a ";" separated string, needed for POI transmitting.
     * 
     * @param poi
     *            the poi information
     * @return the concatenated string
     */
    public static String poiToString(String poi) {
        StringBuilder builder = new StringBuilder();
        // Nine separators put the POI text in the tenth field.
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(";");
        builder.append(poi);
        return builder.toString();
    }

    /**
     * This class is only for conversion between Java and RHMI app.
     * 
     * @see java.util.Calendar
     */
    public static class RhmiCalendarConverter {
        /**
         * Packed layout: year in bits 16 to 31, month (1 to 12) in bits 8 to 15, day in bits 0 to
         * 7.
         */
        private static final int YEAR_MASK = 0xFFFF0000;
        private static final int MONTH_MASK = 0x0000FF00;
        private static final int DAY_MASK = 0x000000FF;

        /**
         * Convert a java date to integer, which the RHMI app can then process.
         * 
         * @param calendar
         *            The Java calendar date to convert.
         * 
         * @return The converted value.
         */
        public static int convertDateToInt(Calendar calendar) {
            // Calendar months are zero based, hence +1. Example: 24 Dec 2012 gives 24 | 12<<8 |
            // 2012<<16 = 131861528.
            int calendarValue = convertDayToInt(calendar)
                    | (calendar.get(Calendar.MONTH) + 1) << 8 | calendar.get(Calendar.YEAR) << 16;
            mLogger.d("Date( %s ) to int: %s", calendar.get(Calendar.DATE) + "."
                    + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR), ""
                    + calendarValue);

            return calendarValue;
        }

        /**
         * Convert a list of java dates to list of integers, which the RHMI app can then process.
         * 
         * @param dates
         *            The List of Java calendar dates to convert.
         * 
         * @return The list of converted value.
         */
        public static List<Integer> convertDateListToIntList(List<Calendar> dates) {
            int calendarValue;
            List<Integer> convertedDates = new ArrayList<Integer>();

            // A null list throws NullPointerException; an empty list returns an empty list.
            for (Calendar date : dates) {
                calendarValue = convertDateToInt(date);
                convertedDates.add(calendarValue);
                mLogger.d("Date( %s ) to int: %s", date.get(Calendar.DATE) + "."
                        + (date.get(Calendar.MONTH) + 1) + "." + date.get(Calendar.YEAR), ""
                        + calendarValue);
            }

            return convertedDates;
        }

        /**
         * Convert a list of java dates to list of integers, which represents the day of month.
         * 
         * @param dates
         *            The List of Java calendar dates to convert.
         * 
         * @return The list of converted value.
         */
        public static List<Integer> convertDayListToIntList(List<Calendar> dates) {
            int calendarValue;
            List<Integer> convertedDates = new ArrayList<Integer>();

            for (Calendar date : dates) {
                calendarValue = convertDayToInt(date);
                convertedDates.add(calendarValue);
                mLogger.d("Date( %s ) to int: %s", date.get(Calendar.DATE) + "."
                        + (date.get(Calendar.MONTH) + 1) + "." + date.get(Calendar.YEAR), ""
                        + calendarValue);
            }

            return convertedDates;
        }

        /**
         * Convert a integer date (as expected by the app), to a java date.
         * 
         * @param intDate
         *            the integer date to convert.
         * @return the converted Java date.
         */
        public static Calendar convertIntToDate(int intDate) {
            int day = (DAY_MASK & intDate);
            // Month is shifted back to zero based for GregorianCalendar.
            int month = ((MONTH_MASK & intDate) >> 8) - 1;
            // Signed shift keeps a sign, so a year of 32768 or more comes back negative.
            int year = (YEAR_MASK & intDate) >> 16;
            // Time is set to noon, presumably keeping the date stable across small time zone
            // shifts.
            return new GregorianCalendar(year, month, day, 12, 0, 0);
        }

        /**
         * Convert Java time to integer (date is ignored), which the RHMI app can then process.
         * 
         * @param calendar
         *            The Java calendar time to convert.
         * @return The converted value.
         */
        public static int convertTimeToInt(Calendar calendar) {
            // Order is the reverse of the date packing: hour in the low byte, minute in bits 8 to
            // 15, second in bits 16 to 23.
            int calendarValue = calendar.get(Calendar.HOUR_OF_DAY)
                    | calendar.get(Calendar.MINUTE) << 8 | calendar.get(Calendar.SECOND) << 16;
            return calendarValue;
        }

        /**
         * Convert a java date to an integer, which represents the day of month.
         * 
         * @param calendar
         *            The Java date to convert.
         * @return The converted value.
         */
        private static int convertDayToInt(Calendar calendar) {
            return calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Extracts the type of the speller.
     * 
     * @param root
     *            The JSON speller format object.
     * @return The type of the speller.
     */
    private static AddressInfo.SpellerType extractSpellerType(JSONObject root) {
        AddressInfo.SpellerType spellerType = AddressInfo.SpellerType.NORMAL;
        // Top level area wins when both keys are present; inputs with neither are read as the
        // normal layout.
        if (root.has("toplevelarea")) {
            spellerType = AddressInfo.SpellerType.ASIA_MATRIX;
        } else if (root.has("province")) {
            spellerType = AddressInfo.SpellerType.ASIA_ROUND;
        }
        return spellerType;
    }
}
