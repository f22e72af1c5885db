/*
 * Turns smart access model values (device statuses, vehicle state, service package types, business
 * error codes, banner types, dates and remaining expiry days) into user-facing text by choosing an
 * Android string resource for each input and returning resources.getString for it. Null or
 * unmatched inputs fall back to a generic unknown, inactive or error text rather than returning
 * nothing. The login state supplies the user's country, and as a second source the account type,
 * for the purchase label and the store URL. The locale provider drives date formatting. The object
 * keeps only four final references set in the constructor, so calls can come in any order.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.genericerrors.RequestException;
import de.torvatec.connected.lib.vehicleerrors.SmartAccessBusinessError.SmartAccessErrorCode;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.smartaccess.model.Country;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.DateFormat;
import java.util.Date;

/**
 * Bundles all string provider functionality.
 * Gets it's strings and its string formatter from constructor arguments.
 *
 */
public final class SmartAccessStringProvider2 implements SmartAccessStringProvider
{

    /**
     * Source of every string and URL returned here. Lookups happen at call time, so a missing
     * resource ID surfaces as the platform's Resources.NotFoundException from the method that
     * asked for it, not at construction.
     */
    private final Resources resources;

    private final DateTimeFormatter dateFormatter;

    /**
     * Queried on every dateText call rather than cached, so a locale change is picked up by the
     * next call without rebuilding this provider.
     */
    private final LocaleProvider localeProvider;

    /**
     * Read by purchaseLabel and storeUrl for the country code. Only purchaseLabel also uses its
     * account type, and only when reading the country throws RequestException.
     */
    private final LoginState userProfile;

    public SmartAccessStringProvider2(@NotNull Resources resources,
            @NotNull DateTimeFormatter dateFormatter,
            @NotNull LocaleProvider localeProvider,
            @NotNull LoginState userProfile)
    {

        // Each collaborator is checked up front so that a null argument fails here, with the
        // parameter name in the message, instead of later inside a string lookup.
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        Intrinsics.checkParameterIsNotNull(localeProvider, "localeProvider");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");

        this.resources = resources;
        this.dateFormatter = dateFormatter;
        this.localeProvider = localeProvider;
        this.userProfile = userProfile;
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#deviceStatusText(de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus)
     */
    @Override
    public String deviceStatusText(@Nullable DeviceStatus deviceStatus) {
        String string;
        // A null status and any constant not listed in the switch both end in the status_unknown
        // text, so callers always get displayable text.
        if (deviceStatus != null) {
            switch (deviceStatus) {
                // These four states share the single inactive text, so this label cannot tell them
                // apart; callers that need the exact state must read the DeviceStatus itself.
                case WAIT_FOR_ACCEPT:
                case WAIT_FOR_PERMISSION_ACTIVATION:
                case CREATED:
                case WAIT_FOR_KEY_INSTALLATION:
                    string =
                            resources.getString(StringResources.smart_access_inactive);
                    break;
                case PERMISSION_PRE_DEACTIVATION:
                    string =
                            resources.getString(StringResources.smart_access_pre_deactivation_usage_restriction);
                    break;
                // Emergency mode has its own text, separate from the active and pre-deactivation
                // states around it.
                case PERMISSION_EMERGENCY_MODE_ACTIVATED:
                    string = resources.getString(StringResources.smart_access_emergency_mode_activated);
                    break;
                case PERMISSION_ACTIVE:
                    string = resources.getString(StringResources.smart_access_active);
                    break;
                case PERMISSION_DEACTIVATED:
                    string = resources.getString(StringResources.smart_access_removed);
                    break;
                case PERMISSION_LOCKED:
                    string = resources.getString(StringResources.smart_access_locked);
                    break;
                case PREPARATION_ERROR:
                    string =
                            resources.getString(StringResources.smart_access_preparation_error);
                    break;
                // Catches enum constants without their own case, so a newly added DeviceStatus
                // reads as unknown until it is given a case here.
                default:
                    string = resources.getString(StringResources.status_unknown);
                    break;
            }
        } else {
            string = resources.getString(StringResources.status_unknown);
        }
        return string;
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#vehicleStatusText(de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle, de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus)
     */
    @Override
    public String vehicleStatusText(@NotNull SmartAccessVehicle smartAccessVehicle, @Nullable DeviceStatus deviceStatus) {
        // The device status only matters when all three checks below pass. For example, a vehicle
        // with a service package and dealer authorization but no master slot reads inactive, and
        // so does one lacking the package or the authorization, whatever deviceStatus is passed.
        Intrinsics.checkParameterIsNotNull(smartAccessVehicle, "smartAccessVehicle");

        String statusText;
        if (smartAccessVehicle.hasServicePackage()) {
            if (smartAccessVehicle.isDealerAuthorized()) {
                if (smartAccessVehicle.getMasterSlot() != null) {
                    // Delegates to deviceStatusText, so a null deviceStatus here still yields the
                    // unknown text rather than an exception.
                    statusText = deviceStatusText(deviceStatus);
                } else if (smartAccessVehicle.hasServicePackage()) {
                    statusText = resources.getString(StringResources.smart_access_inactive);
                } else {
                    statusText = resources.getString(StringResources.status_unknown);
                }
            } else {
                // Not dealer-authorized: shown as inactive even though a service package exists.
                statusText = resources.getString(StringResources.smart_access_inactive);
            }
        } else {
            // Without a service package the deviceStatus argument is ignored entirely.
            statusText = resources.getString(StringResources.smart_access_inactive);
        }
        return statusText;
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#servicePackageText(de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle.ServicePackageType)
     */
    @NotNull
    @Override
    public String servicePackageText(@NotNull SmartAccessVehicle.ServicePackageType servicePackageType) {
        Intrinsics.checkParameterIsNotNull(servicePackageType, "servicePackageType");

        // BASIC and ACTIVATION share the digital key label while PRO has its own. The default
        // throws NoWhenBranchMatchedException, so a ServicePackageType constant without a case
        // here fails loudly instead of getting a wrong label.
        switch (servicePackageType) {
            case PRO:
                return resources.getString(StringResources.smart_access_service_package_pro);
            case BASIC:
            case ACTIVATION:
                return resources.getString(StringResources.smart_access_digital_key);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#purchaseLabel()
     */
    @NotNull
    @Override
    public String purchaseLabel() {
        String string;
        try {
            // The stored country code decides the label. US gets the NA variant, while every other
            // known country and any code fromCountryCode cannot map (it returns null) get the
            // standard purchase text.
            Country country = Country.Companion.fromCountryCode(userProfile.getCountry());
            if (country != null) {
                switch (country) {
                    case US:
                        string = resources.getString(StringResources.smart_access_purchase_now_na);
                        break;
                    default:
                        string = resources.getString(StringResources.smart_access_purchase_now);
                        break;
                }
            } else {
                string = resources.getString(StringResources.smart_access_purchase_now);
            }
        } catch (RequestException e) {
            // Reached only when reading the country threw RequestException. The account type
            // stands in for the country: an NA account gets the NA variant and any other account
            // type gets the standard text. Exceptions of other types are not caught and reach the
            // caller.
            switch (userProfile.getAccountType()) {
                case NA:
                    string = resources.getString(StringResources.smart_access_purchase_now_na);
                    break;
                default:
                    string = resources.getString(StringResources.smart_access_purchase_now);
                    break;
            }
        }
        return string;
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#dateText(java.util.Date)
     */
    @NotNull
    @Override
    public String dateText(@Nullable Date date) {
        // The empty-time placeholder is fetched first and is what a null date returns.
        String dateText = resources.getString(StringResources.empty_time);
        if (date != null) {
            // Uses the platform DateFormat in MEDIUM style for the provider's current locale, so
            // the layout follows that locale. A new formatter is built per call, which keeps the
            // method free of shared formatter state.
            dateText = DateFormat.getDateInstance(DateFormat.MEDIUM, localeProvider.getLocale()).format(date);
        }
        return dateText;
    }
    
    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#expiryText(java.lang.Long)
     */
    @Override
    public String expiryText(@Nullable Long remainingExpiryDays) {
        String txt;
        // Null means no remaining day count is known and gives the not-available text. Otherwise
        // only the sign matters: -3 gives the expired text, while 0 and 400 both give the
        // expires-soon text, because any non-negative count takes that branch whatever its size.
        if (remainingExpiryDays == null) {
            txt = resources.getString(StringResources.smart_access_currently_not_available);
        } else if (remainingExpiryDays < 0) {
            txt = resources.getString(StringResources.smart_access_service_package_expired);
        } else if (remainingExpiryDays >= 0) {
            txt = resources.getString(StringResources.smart_access_service_package_expires_soon);
        } else {
            txt = resources.getString(StringResources.smart_access_currently_not_available);
        }
        return txt;
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#slotOwnerText(de.torvatec.connected.lib.smartaccess.model.UserSlot)
     */
    @Override
    public String slotOwnerText(@NotNull UserSlot userSlot) {
        Intrinsics.checkParameterIsNotNull(userSlot, "userSlot");

        // The current device may be null. In that case the comparison below sees null, which is
        // not WAIT_FOR_ACCEPT, so the slot is described with the shared-by text.
        final Device device = userSlot.getCurrentDevice();
        String slotOwnerText;
        if ((device != null ? device.getDeviceStatus() : null) == DeviceStatus.WAIT_FOR_ACCEPT) {
            // Only a current device still in WAIT_FOR_ACCEPT turns the slot into an invitation.
            // Both texts are format strings that receive the owner name as their argument.
            slotOwnerText = resources.getString(StringResources.smart_access_invited_by, userSlot.getOwnerName());
        } else {
            slotOwnerText = resources.getString(StringResources.smart_access_shared_by, userSlot.getOwnerName());
        }
        return slotOwnerText;
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#emergencyPeriodInfo()
     */
    @NotNull
    @Override
    public String emergencyPeriodInfo() {
        // Fixed text with no input, the same on every call.
        return resources.getString(StringResources.smart_access_emergency_period_extra_information);
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#pendingInvitationInfo()
     */
    @NotNull
    @Override
    public String pendingInvitationInfo() {
        // Fixed text with no input, the same on every call.
        return resources.getString(StringResources.smart_access_pending_invitation_information);
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#errorText(de.torvatec.connected.lib.vehicleerrors.SmartAccessBusinessError.SmartAccessErrorCode)
     */
    @NotNull
    @Override
    public String errorText(@Nullable SmartAccessErrorCode errorCode) {
        String errorText;
        // A null code, DIGITAL_KEY_ACTION_FAILED_TEMPORARY and any code not listed all yield the
        // same generic smart_access_error text.
        if (errorCode != null) {
            switch (errorCode) {
            /* Digital key business errors */
            case DIGITAL_KEY_ACTIVATED_ON_ANOTHER_DEVICE:
                // Some codes share a message. The DIGITAL_KEY_ and WF_ codes for another active
                // device map to one resource, and the two codes for another user's active slot map
                // to another.
                errorText = resources.getString(StringResources.smart_access_error_another_device_is_active);
                break;
            case DIGITAL_KEY_DEPLOYED_ON_DEVICE_FROM_ANOTHER_USER:
                errorText = resources.getString(
                        StringResources.smart_access_error_another_user_has_active_slot);
                break;
            case DIGITAL_KEY_ON_DEVICE_IS_IN_DELETION:
                errorText = resources.getString(
                        StringResources.smart_access_error_digital_key_in_deletion);
                break;
            case DIGITAL_KEY_ACTION_FAILED_TEMPORARY:
                errorText = resources.getString(StringResources.smart_access_error);
                break;
            case DIGITAL_KEY_ACTION_FAILED_PERMANENT:
                // A permanent action failure is shown as the critical preparation error. This
                // separates it from the temporary failure above, which only gets the generic error
                // text.
                errorText = resources.getString(
                        StringResources.smart_access_error_critical_preparation_error);
                break;
            case WF_USER_NOT_AUTHORIZED_FOR_VEHICLE:
                errorText = resources.getString(
                        StringResources.smart_access_error_not_authorized_for_vehicle);
                break;
            case WF_USER_HAS_ACTIVE_SLOT_ON_ANOTHER_DEVICE:
                errorText = resources.getString(StringResources.smart_access_error_another_device_is_active);
                break;
            case WF_ANOTHER_USER_HAS_ACTIVE_SLOT_ON_SAME_DEVICE:
                errorText = resources.getString(
                        StringResources.smart_access_error_another_user_has_active_slot);
                break;
            case WF_SERVICE_PACKAGE_USER_QUOTA_REACHED:
                errorText = resources.getString(StringResources.smart_access_error_quota_reached);
                break;
            case WF_SLOT_PREPARATION_IN_PROGRESS:
                errorText = resources.getString(
                        StringResources.smart_access_error_preparation_in_progress);
                break;
            case WF_SLOT_IS_ALREADY_ACTIVATED:
                errorText = resources.getString(
                        StringResources.smart_access_error_user_already_has_permission);
                break;
            case WF_SLOT_IS_ALREADY_DEACTIVATED:
                errorText = resources.getString(
                        StringResources.smart_access_error_user_already_deactivated);
                break;
            // A master device that is not fully prepared is reported with the
            // vehicle-owner-not-active text.
            case WF_MASTER_DEVICE_NOT_FULLY_PREPARED:
                errorText = resources.getString(
                        StringResources.smart_access_error_vehicle_owner_not_active);
                break;
            case WF_MASTER_SLOT_AND_SLAVE_SLOT_ARE_MUTUALLY_EXCLUSIVE:
                errorText = resources.getString(
                        StringResources.smart_access_error_master_slave_mutually_exclusive);
                break;
            case WF_SERVICE_PACKAGE_EXPIRED:
                // Reuses the same expired text that expiryText returns for a negative day count,
                // so both paths show identical wording.
                errorText = resources.getString(StringResources.smart_access_service_package_expired);
                break;
            default:
                errorText = resources.getString(StringResources.smart_access_error);
                break;
            }
        } else {
            errorText = resources.getString(StringResources.smart_access_error);
        }
        return errorText;
    }

    /* (non-Javadoc)
     * @see de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider#bannerActionText(de.torvatec.connected.lib.smartaccess.slots.BannerType)
     */
    @NotNull
    @Override
    public String bannerActionText(@NotNull BannerType type) {
        // Only INVITATION_PENDING gets the accept action. Every other banner type falls to the
        // swap-device action, so a new BannerType shows that action unless it gets its own case.
        Intrinsics.checkParameterIsNotNull(type, "type");
        String string;
        switch (type) {
            case INVITATION_PENDING:
                string =
                        resources.getString(StringResources.smart_access_activation_accept);
                break;
            default:
                string =
                        resources.getString(StringResources.smart_access_swap_device_banner_action);
                break;
        }
        return string;
    }

    @NotNull
    @Override
    public String compatibleDevicesUrl() {
        // The URL comes from a string resource, so like any other string it can vary with the
        // app's resource configuration.
        return resources.getString(StringResources.smart_access_url_compatible_devices);
    }

    @NotNull
    @Override
    public String storeUrl() {

        // Stays null when reading the country throws RequestException. That sends the method to
        // the fallback URL, just as an unrecognised country code does.
        Country country = null;
        try {
            country = Country.Companion.fromCountryCode(userProfile.getCountry());
        } catch (RequestException e) {
            // no country available, the fallback url is used
        }

        String storeUrlSuffix;
        // Shared by every country case that fills the common template. It is read before the null
        // check, so it is fetched even when the fallback is returned.
        String storeUrlPrefix = resources.getString(StringResources.SMART_ACCESS_STORE_URL_PREFIX);
        String storeUrlFullString;

        if (country == null) {
            return resources.getString(StringResources.smart_access_url_connected_store_fallback);
        }

        // Most countries fill one template with two format arguments, the shared prefix and a
        // domain suffix. For example, AU passes the prefix and "com.au", and DE passes the prefix
        // and "de".
        switch (country) {
            case AT:
                storeUrlSuffix = "at";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case AU:
                storeUrlSuffix = "com.au";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case BE:
                storeUrlSuffix = "be";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case CH:
                storeUrlSuffix = "ch";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case CZ:
                storeUrlSuffix = "cz";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case DE:
                storeUrlSuffix = "de";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case DK:
                storeUrlSuffix = "dk";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case ES:
                storeUrlSuffix = "es";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case FI:
                storeUrlSuffix = "fi";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case FR:
                storeUrlSuffix = "fr";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case IE:
                storeUrlSuffix = "ie";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case IT:
                storeUrlSuffix = "it";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case LU:
                storeUrlSuffix = "lu";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case MY:
                storeUrlSuffix = "my";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case NL:
                storeUrlSuffix = "nl";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case NO:
                storeUrlSuffix = "no";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case NZ:
                // The suffix is not always the constant's name in lowercase. AU, NZ and UK use
                // two-part domains, and SW maps to "se".
                storeUrlSuffix = "co.nz";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case PL:
                storeUrlSuffix = "pl";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case PT:
                storeUrlSuffix = "pt";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case SG:
                storeUrlSuffix = "sg";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case SW:
                storeUrlSuffix = "se";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case UK:
                storeUrlSuffix = "co.uk";
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store, storeUrlPrefix, storeUrlSuffix);
                break;
            case US:
                // the US store has its own complete url
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store_temporary_us);
                break;
            default:
                // A Country constant with no case of its own gets the same fallback URL as a
                // missing country.
                storeUrlFullString = resources.getString(StringResources.smart_access_url_connected_store_fallback);
        }

        // Exactly one branch above assigns this variable before the method reaches the return,
        // including the US branch, which uses its own complete resource.
        return storeUrlFullString;
    }

}
