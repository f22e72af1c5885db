// Replacement for the accessors that the Kotlin Android Extensions compiler plugin (kotlinx.android.synthetic)
// generated from the layout fragment_smart_access_activation.xml; the plugin is not to be had for Kotlin 2.1. Only the ids that the
// app's code reads are here, each typed as the layout declares it, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_smart_access_activation

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.widgets.banner.RequestPermissionBanner
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.EnableNfcBanner
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.NoDigitalKeyUsageBanner
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.NoNfcAvailableDeviceNotSupportedBanner
import de.torvatec.connected.lib.smartaccess.widgets.SmartAccessMasterActivationWidget
import de.torvatec.connected.lib.smartaccess.widgets.SmartAccessSlaveActivationWidget
import de.torvatec.connected.lib.smartaccess.widgets.SmartAccessSwappingActivationWidget

/**
 * Unlike the plugin's accessors, which cached each view and gave null when the fragment had no
 * view or the id was missing, these look the view up on every access. They throw
 * IllegalStateException from requireView when there is no view, and NullPointerException from !!
 * when the id is missing.
 */
val Fragment.smart_access_activation_parent_layout: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.smart_access_activation_parent_layout)!!

val Fragment.smart_access_activation_steps_widget: SmartAccessMasterActivationWidget
    get() = requireView().findViewById<SmartAccessMasterActivationWidget>(R.id.smart_access_activation_steps_widget)!!

val Fragment.smart_access_slave_activation_steps_widget: SmartAccessSlaveActivationWidget
    get() = requireView().findViewById<SmartAccessSlaveActivationWidget>(R.id.smart_access_slave_activation_steps_widget)!!

val Fragment.smart_access_swapping_activation_steps_widget: SmartAccessSwappingActivationWidget
    get() = requireView().findViewById<SmartAccessSwappingActivationWidget>(R.id.smart_access_swapping_activation_steps_widget)!!

val Fragment.smart_access_enable_nfc_banner: EnableNfcBanner
    get() = requireView().findViewById<EnableNfcBanner>(R.id.smart_access_enable_nfc_banner)!!

val Fragment.smart_access_nfc_not_supported_banner: NoNfcAvailableDeviceNotSupportedBanner
    get() = requireView().findViewById<NoNfcAvailableDeviceNotSupportedBanner>(R.id.smart_access_nfc_not_supported_banner)!!

val Fragment.smart_access_no_digital_key_usage_banner: NoDigitalKeyUsageBanner
    get() = requireView().findViewById<NoDigitalKeyUsageBanner>(R.id.smart_access_no_digital_key_usage_banner)!!

val Fragment.smart_access_phone_state_permission_banner: RequestPermissionBanner
    get() = requireView().findViewById<RequestPermissionBanner>(R.id.smart_access_phone_state_permission_banner)!!
