/*
 * Lets the user rename a destination in an alert dialog and passes the result to an injected view
 * model. The destination travels in the fragment arguments set by newInstance. onCreate reads it
 * and builds a destination-scoped injector to fill viewModel, and onDestroy clears that injector
 * again. onCreateDialog builds the layout. onStart, which runs once the dialog exists, loads the
 * current name and keeps Done enabled only for a non-blank entry. The buttons then hand the text
 * to setName or call cancel.
 */
package de.torvatec.connected.lib.destinations.views.editname

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.destinations.edit.DestinationNameEditContract
import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import javax.inject.Inject

class EditDestinationNameDialog : DialogFragment() {

    @Inject lateinit var viewModel: DestinationNameEditContract

    private var nameEditText: EditText? = null
    private var positiveButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws when the fragment was not created through newInstance, so the dialog cannot open
        // without a destination.
        val destination = arguments?.getParcelable<Destination>(argsKey)
                ?: throw IllegalArgumentException("Cannot open details if destination is null")
        AppComponentHolder.getInstance().createDestinationsInjector(destination).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity?.layoutInflater
        val view = inflater?.inflate(ResourceIds.layout.dialog_fragment_edit_destination_name,
                null)
        nameEditText = view?.findViewById(ResourceIds.IdResources.destination_name_edit_text)

        val dialog = AlertDialog.Builder(activity)
                .setTitle(getString(ResourceIds.string.location_details_location_name))
                .setView(view)
                .setPositiveButton(getString(ResourceIds.string.location_details_edit_done)) { _, _ -> saveName() }
                .setNegativeButton(getString(ResourceIds.string.cancel)) { _, _ -> cancelEdit() }
                .create()

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Read here rather than in onCreateDialog because super.onStart shows the dialog, after
        // which its buttons can be looked up.
        positiveButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)

        val name = viewModel.getName()
        nameEditText?.setText(name)
        // The watcher below is attached only after setText, so the initial name is checked here
        // directly, without trimming.
        updateSaveButton(name)

        nameEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Because of the trimming, an entry of only spaces such as "  " becomes empty and
                // disables Done.
                updateSaveButton(editable.toString().trim())
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Puts the cursor after the last character, for example at 4 for "Work".
        nameEditText?.setSelection(name.length)
    }

    override fun onDestroy() {
        AppComponentHolder.getInstance().clearDestinationsInjector()
        super.onDestroy()
    }

    /**
     * Enable the positive button when a name is not empty, disable it otherwise.
     */
    private fun updateSaveButton(name: String) {
        positiveButton?.isEnabled = name.isNotEmpty()
    }

    private fun saveName() {
        // Sends the field text as typed, without the trimming used for the button check.
        viewModel.setName(nameEditText?.text.toString())
    }

    private fun cancelEdit() {
        viewModel.cancel()
    }

    companion object {

        private val argsKey = "argsDestination"

        /**
         * This is the way to create the dialog that onCreate expects, since onCreate requires the
         * argument stored here.
         */
        fun newInstance(destination: Destination) = EditDestinationNameDialog().apply {
            val args = Bundle()
            args.putParcelable(argsKey, destination)
            this.arguments = args
        }
    }

}
