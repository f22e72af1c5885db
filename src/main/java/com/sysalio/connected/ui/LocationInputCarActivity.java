package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.model.AddressInfo;

/**
 * LocationInputCarActivity is a predefined CarActivity for the LocationInput
 * type CarWidget.
 * <ul>
 * <li>onCreate sets a listener for the input results, e.g. a full address or
 * a partial address, and returns the result, i.e. the address and the
 * geo-coordinate, by calling setCarActivityResult.</li>
 * </ul>
 * Call startCarActivityForResult(Class, int, Bundle) or
 * startCarActivity(Class, Bundle) to switch from the current CarActivity to a
 * specific location input CarActivity.
 */
public class LocationInputCarActivity extends CarActivity {

    // KEYS to access to the address information
    public static final String LOCATION_INPUT_KEY_COUNTRY = "country";
    /**
     * These keys are the bundle names the result listener writes and receivers read; changing one
     * breaks existing readers.
     */
    public static final String LOCATION_INPUT_KEY_PROVINCE = "province";
    public static final String LOCATION_INPUT_KEY_DISTRICT = "district";
    public static final String LOCATION_INPUT_KEY_SPECIALCITY = "specialcity";
    public static final String LOCATION_INPUT_KEY_CITY = "city";
    public static final String LOCATION_INPUT_KEY_STREET = "street";
    public static final String LOCATION_INPUT_KEY_HOUSE_NUMBER = "housenumber";
    public static final String LOCATION_INPUT_KEY_CROSS_WAY = "crossway";
    public static final String LOCATION_INPUT_KEY_LATITUDE = "latitude";
    public static final String LOCATION_INPUT_KEY_LONGITUDE = "longitude";

    /**
     * Key to store the name of the result CarActivity.
     */
    public static final String LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME =
            "LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME";

    /**
     * Instance field despite its s prefix, created per activity with the subclass name.
     */
    private final Logger sLogger = Logger.getLogger("connected.library.ui", getClass()
            .getSimpleName());

    /**
     * The name of the CarActivity the result is delivered to. If no car
     * activity is waiting for a result this is <code>null</code>.
     */
    private String mResultWaitingCarActivity;

    /**
     * Doubles as the widget id of the location input view in onCreate, so it must be set before
     * onCreate runs.
     */
    private int mStateId;

    @Override
    public int getStateId() {
        return mStateId;
    }

    public void setStateId(int stateId) {
        mStateId = stateId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The widget is looked up by the state id itself; if none exists no listener is installed
        // and no result is ever sent.
        CarLocationInputView widget = (CarLocationInputView) findWidgetById(mStateId);
        if (widget != null) {
            widget.setOnInputOkListener(new CarLocationInputView.OnInputOkListener() {
                @Override
                public void onInputOk(AddressInfo addressInfo) {
                    Bundle result = new Bundle();
                    result.putString(LOCATION_INPUT_KEY_COUNTRY,
                            addressInfo.country);
                    result.putString(LOCATION_INPUT_KEY_PROVINCE,
                            addressInfo.province);
                    result.putString(LOCATION_INPUT_KEY_DISTRICT,
                            addressInfo.district);
                    result.putString(LOCATION_INPUT_KEY_SPECIALCITY,
                            addressInfo.specialcity);
                    result.putString(LOCATION_INPUT_KEY_CITY, addressInfo.city);
                    result.putString(LOCATION_INPUT_KEY_STREET,
                            addressInfo.street);
                    result.putString(LOCATION_INPUT_KEY_HOUSE_NUMBER,
                            addressInfo.houseNumber);
                    result.putString(LOCATION_INPUT_KEY_CROSS_WAY,
                            addressInfo.crossWay);
                    result.putDouble(LOCATION_INPUT_KEY_LATITUDE,
                            addressInfo.latitude);
                    result.putDouble(LOCATION_INPUT_KEY_LONGITUDE,
                            addressInfo.longitude);
                    // When a receiver name was given at start, the result goes to that class;
                    // otherwise to the default waiting activity.
                    if (mResultWaitingCarActivity != null) {
                        final Class<? extends CarActivity> resultCarActivityClass =
                                getCarActivityClass();
                        // An unresolvable name falls through to the default delivery instead of
                        // dropping the result.
                        if (resultCarActivityClass != null) {
                            setCarActivityResult(resultCarActivityClass,
                                    LocationInputCarActivity.RESULT_OK, result);
                            // Return so the result is not delivered a second time below.
                            return;
                        }
                    }
                    setCarActivityResult(
                            LocationInputCarActivity.RESULT_OK, result);
                }
            });
        }
    }

    @Override
    public void onStart(Bundle startData) {
        super.onStart(startData);
        // Cleared on every start so a name from an earlier start never leaks into a later one.
        if (startData != null) {
            mResultWaitingCarActivity =
                    startData.getString(LocationInputCarActivity.LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME);
        } else {
            mResultWaitingCarActivity = null;
        }
    }

    private Class<? extends CarActivity> getCarActivityClass() {
        try {
            // Resolves the name to a CarActivity subclass; any unknown or unrelated class yields
            // null after logging.
            return Class.forName(mResultWaitingCarActivity).asSubclass(CarActivity.class);
        } catch (ClassNotFoundException e) {
            sLogger.d("Class name %s not known", mResultWaitingCarActivity);
        } catch (ClassCastException e) {
            sLogger.d("Class name %s not CarActivity class", mResultWaitingCarActivity);
        }
        return null;
    }

}
