/*
 * Defines the closed set of screens the alerts feature can switch to, with the private base
 * constructor limiting subclasses to the nested ones. ListScreen and DetailScreen hold no data and
 * have one instance each. The other screens carry what is needed to open them (a details text, a
 * vin with a VehicleAlertSelection, or a ClimateFeature) and compare by that data.
 */
package de.torvatec.connected.lib.alerts.items;

import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertSelection;

/**
 * A class representing one of the screens to show based on user events. Children
 * are the screens nested in this class.
 */
public abstract class AlertScreen {

	public static final class ListScreen extends AlertScreen {

		/**
		 * The private constructor makes this the only instance, and with no equals override,
		 * identity comparison is what matches it.
		 */
		public static final ListScreen INSTANCE = new ListScreen();

		private ListScreen(){
		}
	}

	public static final class DetailScreen extends AlertScreen {

		/**
		 * Same single-instance pattern as ListScreen.
		 */
		public static final DetailScreen INSTANCE = new DetailScreen();

		private DetailScreen(){
		}
	}

	/**
	 * Screen for a control message; two are equal when their details strings are equal.
	 */
	public static final class ControlMessageAlert extends AlertScreen {

		private final String details;

		public ControlMessageAlert(String details){
			this.details = details;
		}

		public String getDetails(){
			return details;
		}

		@Override
		public boolean equals(Object obj) {
			if(obj == this){
				return true;
			}
			if(!(obj instanceof ControlMessageAlert)){
				return false;
			}
			ControlMessageAlert compare = (ControlMessageAlert) obj;
			return details.equals(compare.details);
		}

		@Override
		public int hashCode() {
			return (details == null) ? 0 : details.hashCode();
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("ControlMessageAlert(");
			builder.append("details=");
			builder.append(details).append(")");
			return builder.toString();
		}
	}

	public static final class VehicleAlertsScreen extends AlertScreen {

		private final String vin;
		private final VehicleAlertSelection selection;

		public VehicleAlertsScreen(String vin, VehicleAlertSelection selection) {
			this.vin = vin;
			this.selection = selection;
		}

		public String getVin() {
			return vin;
		}

		public VehicleAlertSelection getSelection() {
			return selection;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof VehicleAlertsScreen)) {
				return false;
			}
			VehicleAlertsScreen compare = (VehicleAlertsScreen) obj;
			// Both vin and selection must be equal; the hash is 31 * h(vin) + h(selection).
			return vin.equals(compare.vin) && selection.equals(compare.selection);
		}

		@Override
		public int hashCode() {
			int result = vin.hashCode();
			result = 31 * result + selection.hashCode();
			return result;
		}

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("VehicleAlertsScreen");
			sb.append("(");
			sb.append("vin=");
			sb.append(vin);
			sb.append(", selection=");
			sb.append(selection);
			sb.append(")");
			return sb.toString();
		}
	}

	/**
	 * Settings screen for one ClimateFeature; equality and hash depend on that feature alone.
	 */
	public static final class AmhSettingsScreen extends AlertScreen {

		private final ClimateFeature type;

		public AmhSettingsScreen(ClimateFeature type) {
			this.type = type;
		}

		public ClimateFeature getType(){
			return type;
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof AmhSettingsScreen)) {
				return false;
			}
			AmhSettingsScreen compare = (AmhSettingsScreen) other;
			return type.equals(compare.type);
		}

		@Override
		public int hashCode() {
			return (type == null) ? 0 : type.hashCode();
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("AmhSettingsScreen(");
			builder.append("type=");
			builder.append(type);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * Private, so the nested screens are the only possible subclasses.
	 */
	private AlertScreen(){
	}
}
