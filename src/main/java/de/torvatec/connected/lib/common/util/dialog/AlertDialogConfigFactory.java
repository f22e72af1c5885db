/*
 * Creates AlertDialogConfig objects from shorter argument lists, leaving omitted fields for the
 * implementation to fill; the overloads without a title or icon cover plain message dialogs.
 */
package de.torvatec.connected.lib.common.util.dialog;

public interface AlertDialogConfigFactory {

    AlertDialogConfig createConfig(String message, String positiveText);

    AlertDialogConfig createConfig(String message, String positiveText, AlertDialogListener listener);

    AlertDialogConfig createConfig(String message, String positiveText, String negativeText, AlertDialogListener listener);

    AlertDialogConfig createConfig(String title, String message, String positiveText, Integer iconRes);

    AlertDialogConfig createConfig(String title, String message, String positiveText, String negativeText, Integer iconRes, AlertDialogListener listener);

}
