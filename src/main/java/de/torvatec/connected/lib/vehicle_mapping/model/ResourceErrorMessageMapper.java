/*
 * Maps a failure to a localized message by testing its class against a fixed list of gateway
 * exception types and reading the matching Android string resource. The first matching branch
 * wins. A BaseGatewayException not caught earlier gets a generic registration message, and
 * anything else gets a generic retry-later message. The only state is the Resources passed in at
 * construction.
 */
package de.torvatec.connected.lib.vehicle_mapping.model;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.gatewayerrors.AuthorizationException;
import de.torvatec.connected.lib.gatewayerrors.BaseGatewayException;
import de.torvatec.connected.lib.gatewayerrors.ConnectionException2;
import de.torvatec.connected.lib.gatewayerrors.DeploymentException;
import de.torvatec.connected.lib.gatewayerrors.DeviceException;
import de.torvatec.connected.lib.gatewayerrors.NullSafeMessageException;
import de.torvatec.connected.lib.gatewayerrors.ReservationException;
import de.torvatec.connected.lib.gatewayerrors.CertificateException2;
import de.torvatec.connected.lib.gatewayerrors.SlotException;
import de.torvatec.connected.lib.gatewayerrors.ValidationFailedException;
import de.torvatec.connected.lib.gatewayerrors.WorkflowException;

public class ResourceErrorMessageMapper implements ErrorMessageMapper {

    /**
     * Source of localized strings, set once in the constructor and read on every lookup.
     */
    private Resources resources;

    public ResourceErrorMessageMapper(Resources resources) {
        this.resources = resources;
    }

    /**
     * Checks run top to bottom and stop at the first instanceof match, so a type that extends
     * another listed type must stay above it. For example, if one of the specific exceptions
     * extends BaseGatewayException, it gets its own message only because it is tested before that
     * branch. A null throwable fails every instanceof test and falls through to the generic
     * message.
     */
    @Override public String getErrorMessage(Throwable throwable) {
        String errorMessage;

        if (throwable instanceof ReservationException) {
            errorMessage = resources
                    .getString(R.string.vehicle_mapping_vehicle_already_added_to_your_account);
        } else if (throwable instanceof DeploymentException) {
            errorMessage = resources
                    .getString(R.string.vehicle_mapping_another_relationship_order_in_progress_error_message);
        } else if (throwable instanceof DeviceException) {
            errorMessage = resources.getString(R.string.vehicle_mapping_disabled_error_message);
        } else if (throwable instanceof WorkflowException) {
            errorMessage = resources
                    .getString(R.string.vehicle_mapping_secondary_driver_not_allowed_error_message);
        } else if (throwable instanceof AuthorizationException) {
            errorMessage = resources.getString(R.string.vehicle_mapping_invalid_address);
        } else if (throwable instanceof SlotException) {
            errorMessage = resources.getString(R.string.vehicle_mapping_missing_fields_error_message);
        } else if (throwable instanceof ValidationFailedException) {
            errorMessage = resources
                    .getString(
                            R.string.vehicle_mapping_user_has_another_connected_drive_account_error_message);
        } else if (throwable instanceof CertificateException2) {
            errorMessage = resources
                    .getString(R.string.vehicle_mapping_entered_code_incorrect_please_try_again);
        } else if (throwable instanceof ConnectionException2) {
            errorMessage = resources
                    .getString(R.string.vehicle_mapping_confirm_code_max_retry_count_message);
        }  else if (throwable instanceof NullSafeMessageException) {
            errorMessage = resources
                    .getString(R.string.vehicle_mapping_brand_not_matching_error);
        } else if (throwable instanceof BaseGatewayException) {
            errorMessage = resources.getString(R.string.vehicle_mapping_vehicle_cannot_be_registered);
        } else {
            errorMessage = resources.getString(R.string.vehicle_mapping_there_is_a_problem_please_try_again_later);
        }

        return errorMessage;
    }
}
