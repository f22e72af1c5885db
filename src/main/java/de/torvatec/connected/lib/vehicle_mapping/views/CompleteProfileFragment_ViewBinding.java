/*
 * Connects the fragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each required view by resource id, checks it against the field's type and
 * stores it directly in the fragment's package-private fields. unbind sets all nineteen of those
 * fields and its own target reference to null. The constructor must run before unbind, and unbind
 * works only once.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableSpinnerEditText;

public class CompleteProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the fields were already released.
   */
  private CompleteProfileFragment target;

  /**
   * source is the inflated root view and every lookup searches its hierarchy. The quoted field
   * text names the field in the exception thrown when a view is missing or of another type, so a
   * layout change that drops an id fails here at bind time rather than later.
   */
  public CompleteProfileFragment_ViewBinding(CompleteProfileFragment target, View source) {
    this.target = target;

    target.formContainer = findRequiredViewAsType(source, R.id.complete_profile_form_container, "field 'formContainer'", ViewGroup.class);
    target.firstNameEditText = findRequiredViewAsType(source, R.id.first_name_edit_text, "field 'firstNameEditText'", VerifiableAndClearableEditText.class);
    target.lastNameEditText = findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'lastNameEditText'", VerifiableAndClearableEditText.class);
    target.titleSpinnerEditText = findRequiredViewAsType(source, R.id.title_spinner_edit_text, "field 'titleSpinnerEditText'", VerifiableSpinnerEditText.class);
    target.addressEditText = findRequiredViewAsType(source, R.id.address_edit_text, "field 'addressEditText'", VerifiableAndClearableEditText.class);
    target.cityEditText = findRequiredViewAsType(source, R.id.city_edit_text, "field 'cityEditText'", VerifiableAndClearableEditText.class);
    // Types must match the layout, for example state_edit_text has to be a
    // VerifiableSpinnerEditText or the type check fails.
    target.stateSpinnerEditText = findRequiredViewAsType(source, R.id.state_edit_text, "field 'stateSpinnerEditText'", VerifiableSpinnerEditText.class);
    target.stateSpinnerEditTextLayout = findRequiredViewAsType(source, R.id.state_edit_text_layout, "field 'stateSpinnerEditTextLayout'", TextInputLayout.class);
    target.zipCodeEditText = findRequiredViewAsType(source, R.id.zip_code_edit_text, "field 'zipCodeEditText'", VerifiableAndClearableEditText.class);
    target.phoneNumberEditText = findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phoneNumberEditText'", VerifiableAndClearableEditText.class);
    target.birthDateEditText = findRequiredViewAsType(source, R.id.birth_date_edit_text, "field 'birthDateEditText'", VerifiableAndClearableEditText.class);
    target.birthCityEditText = findRequiredViewAsType(source, R.id.birth_city_edit_text, "field 'birthCityEditText'", VerifiableAndClearableEditText.class);
    target.birthProvinceSpinner = findRequiredViewAsType(source, R.id.birth_province_spinner_edit_text, "field 'birthProvinceSpinner'", VerifiableSpinnerEditText.class);
    target.birthCountryEditText = findRequiredViewAsType(source, R.id.birth_country_edit_text, "field 'birthCountryEditText'", VerifiableAndClearableEditText.class);
    target.birthDateTextInputLayout = findRequiredViewAsType(source, R.id.birth_date_text_input_layout, "field 'birthDateTextInputLayout'", TextInputLayout.class);
    target.birthCityTextInputLayout = findRequiredViewAsType(source, R.id.birth_city_text_input_layout, "field 'birthCityTextInputLayout'", TextInputLayout.class);
    target.birthProvinceTextInputLayout = findRequiredViewAsType(source, R.id.birth_province_text_input_layout, "field 'birthProvinceTextInputLayout'", TextInputLayout.class);
    target.birthCountryTextInputLayout = findRequiredViewAsType(source, R.id.birth_country_text_input_layout, "field 'birthCountryTextInputLayout'", TextInputLayout.class);
    target.continueButton = findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
  }

  /**
   * Because of the null check below, a second call throws IllegalStateException instead of
   * silently doing nothing.
   */
  @Override
  public void unbind() {
    CompleteProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the released views be collected while the fragment instance lives
    // on.
    target.formContainer = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.titleSpinnerEditText = null;
    target.addressEditText = null;
    target.cityEditText = null;
    target.stateSpinnerEditText = null;
    target.stateSpinnerEditTextLayout = null;
    target.zipCodeEditText = null;
    target.phoneNumberEditText = null;
    target.birthDateEditText = null;
    target.birthCityEditText = null;
    target.birthProvinceSpinner = null;
    target.birthCountryEditText = null;
    target.birthDateTextInputLayout = null;
    target.birthCityTextInputLayout = null;
    target.birthProvinceTextInputLayout = null;
    target.birthCountryTextInputLayout = null;
    target.continueButton = null;

    // Marks this binding as spent, which the check at the top of unbind relies on.
    this.target = null;
  }
}
