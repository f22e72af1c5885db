package de.torvatec.connected.lib.vehicle_mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.vehicle_list.VehicleListTest;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** Adding a vehicle from the vehicle list's add card: its VIN, the profile and the car's confirmation code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class VehicleMappingTest {

    static final String NEW_VIN = "WBA31DK0000K12345";

    /** Logged in with two cars, a third one, its code shown in the car, can be added: the VIN screen is open. */
    static VehicleMappingActivity enterVin(GatewayStandIn gateway) {
        // The entry keyed by the VIN holds the vehicle and the code '482913' the tests type; it
        // must exist before login so that the gateway offers the car. Its removal (or not) is what
        // the tests check afterwards.
        gateway.data("vehicles").add(NEW_VIN, JsonParser.parseString("{vehicle: {vin:'" + NEW_VIN
                + "', model:'X5 30d', brand:'BMW', driveTrain:'CONV', lscType:'LSC_BASIS'}, code:'482913'}"));
        VehicleListActivity list = VehicleListTest.openList(AppStart.login("max@example.com", "secret1"));
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.vehicle_list_recycler_view)).scrollToPosition(2);
        // With the two seeded cars at positions 0 and 1, the add card sits at position 2, and its
        // view exists only once the recycler has laid it out after the scroll.
        AppStart.await(() -> list.findViewById(R.id.add_vehicle_card_button) != null);
        list.findViewById(R.id.add_vehicle_card_button).performClick();
        // The activity that the add card's click started, as AppStart.next gives it.
        return AppStart.next();
    }

    /** The new car's VIN entered, verified and the car confirmed: the next screen opens. */
    static void verifyVin(VehicleMappingActivity mapping) {
        ((EditText) mapping.findViewById(R.id.last_seven_of_vin_number_view)).setText("0K12345");
        // The button is enabled only for seven characters (six leave it disabled, as the length
        // test shows).
        mapping.findViewById(R.id.verify_vin_button).performClick();
        // The continue button appears only after the gateway has answered the verification, so it
        // is awaited before the click.
        AppStart.await(() -> mapping.findViewById(R.id.map_vehicle_continue_button) != null);
        mapping.findViewById(R.id.map_vehicle_continue_button).performClick();
    }

    /** The profile already complete, the new car's VIN verified: the screen asks for the code the car shows. */
    static VehicleMappingActivity confirmCode(GatewayStandIn gateway) {
        // A stored profile means no profile form comes up after verification, so the helper can
        // wait straight for the code input.
        gateway.accounts().get("max@example.com").add("vehicleProfile", JsonParser.parseString("{customer: {firstName:'Max', lastName:'Muster'}}"));
        VehicleMappingActivity mapping = enterVin(gateway);
        verifyVin(mapping);
        AppStart.await(() -> mapping.findViewById(R.id.confirm_code_input_view) != null);
        return mapping;
    }

    /**
     * Polls until the latest dialog is a showing AlertDialog whose view texts contain the message,
     * then returns it so the caller can press a button; a dialog with any other text keeps it
     * waiting.
     */
    static AlertDialog dialog(String message) {
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void addsAVehicleByItsVinWithTheProfileAndTheConfirmationCode() {
        GatewayStandIn gateway = VehicleOverviewTest.twoCars();
        VehicleMappingActivity mapping = enterVin(gateway);

        verifyVin(mapping);
        // the profile: name and title
        AppStart.await(() -> mapping.findViewById(R.id.first_name_edit_text) != null);
        ((EditText) mapping.findViewById(R.id.first_name_edit_text)).setText("Max");
        ((EditText) mapping.findViewById(R.id.last_name_edit_text)).setText("Muster");
        // The title field opens a list dialog, and the latest dialog is that list; item 0 is
        // picked through the adapter's own view for that position.
        mapping.findViewById(R.id.title_spinner_edit_text).performClick();
        ListView titles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        titles.performItemClick(titles.getAdapter().getView(0, null, titles), 0, 0);
        // the profile is sent, the access token refreshed (the device runs the app's refresh job), the vehicle mapped
        mapping.findViewById(R.id.continue_button).performClick();
        // The flow goes on to the code screen only after this dialog's positive button is pressed.
        dialog(mapping.getString(R.string.complete_profile_account_and_vehicle_updated)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the code the car shows
        AppStart.await(() -> mapping.findViewById(R.id.confirm_code_input_view) != null);
        ((EditText) mapping.findViewById(R.id.confirm_code_input_view)).setText("482913");
        mapping.findViewById(R.id.confirm_code_button).performClick();
        // Confirming the success dialog is what makes the screen finish, which the next line waits
        // for.
        dialog(mapping.getString(R.string.vehicle_mapping_vehicle_successfully_registered)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppStart.await(mapping::isFinishing);
        // The backend now holds the car under NEW_VIN with the model seeded in enterVin.
        assertEquals("X5 30d", gateway.backend().vehicle(NEW_VIN).getAsJsonObject("vehicle").get("model").getAsString());
        // The code was used up: the car is no longer offered for adding.
        assertFalse(gateway.data("vehicles").has(NEW_VIN));
        assertEquals("Muster", gateway.accounts().get("max@example.com").getAsJsonObject("vehicleProfile")
                .getAsJsonObject("customer").get("lastName").getAsString());
    }

    @Test
    public void aVinOfTheWrongLengthCannotBeVerifiedAndAnUnknownOneIsRefused() {
        GatewayStandIn gateway = VehicleOverviewTest.twoCars();
        VehicleMappingActivity mapping = enterVin(gateway);
        EditText vin = mapping.findViewById(R.id.last_seven_of_vin_number_view);

        // Six characters, one short of seven, keep verification disabled, so no request is made.
        vin.setText("0K1234");
        assertFalse(mapping.findViewById(R.id.verify_vin_button).isEnabled());

        vin.setText("9Z99999");
        assertTrue(mapping.findViewById(R.id.verify_vin_button).isEnabled());
        mapping.findViewById(R.id.verify_vin_button).performClick();
        String refused = mapping.getString(R.string.vehicle_mapping_vehicle_cannot_be_registered);
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(refused));
        // After the refusal the VIN screen stays in place.
        assertTrue(mapping.findViewById(R.id.verify_vin_button).isShown());
        // The refused VIN never reached the mapping step: no request path ends in /mappable.
        assertTrue(gateway.received().stream().noneMatch(r -> r.path.endsWith("/mappable")));
    }

    @Test
    public void aWrongConfirmationCodeIsRefusedAndTheCarIsNotAdded() {
        GatewayStandIn gateway = VehicleOverviewTest.twoCars();
        VehicleMappingActivity mapping = confirmCode(gateway);

        ((EditText) mapping.findViewById(R.id.confirm_code_input_view)).setText("111111");
        mapping.findViewById(R.id.confirm_code_button).performClick();

        String incorrect = mapping.getString(R.string.vehicle_mapping_entered_code_incorrect_please_try_again);
        AppStart.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(incorrect));
        // A wrong code leaves the car on offer and gives the backend's record no "vehicle" member,
        // which the enter-key test checks for after success.
        assertTrue(gateway.data("vehicles").has(NEW_VIN));
        assertFalse(gateway.backend().vehicle(NEW_VIN).has("vehicle"));
    }

    @Test
    public void theEnterKeyConfirmsAValidCode() {
        GatewayStandIn gateway = VehicleOverviewTest.twoCars();
        VehicleMappingActivity mapping = confirmCode(gateway);

        ((EditText) mapping.findViewById(R.id.confirm_code_input_view)).setText("482913");
        // Enter is pressed only once the confirm button is enabled, so the key meets the same
        // state a click would.
        AppStart.await(() -> mapping.findViewById(R.id.confirm_code_button).isEnabled());
        // The key goes straight to the activity's onKeyUp rather than through a focused view.
        mapping.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        dialog(mapping.getString(R.string.vehicle_mapping_vehicle_successfully_registered));
        assertTrue(gateway.backend().vehicle(NEW_VIN).has("vehicle"));
    }
}
