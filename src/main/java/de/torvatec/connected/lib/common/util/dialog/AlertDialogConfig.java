/*
 * Carries the settings for one alert dialog, fixed in the constructor and exposed only through
 * getters, which AlertDialogHelper reads when it builds the dialog view and buttons.
 */
package de.torvatec.connected.lib.common.util.dialog;

public class AlertDialogConfig {

    /**
     * When null or empty, the helper leaves the title view untouched.
     */
    private String title;
    private String message;
    private String positiveText;
    /**
     * When null, the dialog gets no negative button.
     */
    private String negativeText;
    /**
     * When null, no drawable is shown beside the message.
     */
    private Integer iconRes;
    /**
     * May be null, in which case button clicks only dismiss the dialog.
     */
    private AlertDialogListener listener;

    public AlertDialogConfig(String title, String message, String positiveText, String negativeText, Integer iconRes, AlertDialogListener listener) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.iconRes = iconRes;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public AlertDialogListener getListener() {
        return listener;
    }

}
