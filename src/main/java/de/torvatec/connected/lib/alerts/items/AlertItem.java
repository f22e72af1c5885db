/*
 * Defines the closed set of entry kinds for the alerts list: the private base constructor lets
 * only the nested classes extend AlertItem, so instanceof checks over them cover every case. Each
 * nested class holds private fields read through getters, with equals, hashCode and toString built
 * over them. Several carry a Kotlin click callback whose argument, when it has one, is the item
 * itself or a ClimateFeature. Whether that callback takes part in equality differs by class, and
 * this decides when two entries count as the same.
 */
package de.torvatec.connected.lib.alerts.items;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;
import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * A sealed class representing an entry of the alerts list.
 * Children are the item types nested in this class.
 */
public abstract class AlertItem {

	/**
	 * Simple name of the runtime subclass, set by the base constructor, for example "CbsItem" for
	 * a CbsItem entry.
	 */
	private final String typeName;

	/**
	 * Entry holding the mileage only as a String, with no callback, so equality rests on the text
	 * alone.
	 */
	public static final class MileageItem extends AlertItem {

		private final String mileage;

		/**
		 * Instantiate a new MileageItem with the given mileage
		 * @param mileage The mileage to present
		 */
		public MileageItem(String mileage){
			this.mileage = mileage;
		}

		public String getMileage(){
			return mileage;
		}

		@Override
		public boolean equals(Object obj) {
			if(obj == this){
				return true;
			}
			if(!(obj instanceof MileageItem)) {
				return false;
			}
			MileageItem compare = (MileageItem) obj;
			return mileage.equals(compare.mileage);
		}

		/**
		 * Hashes only the mileage to stay consistent with equals; a null mileage hashes to 0.
		 */
		@Override
		public int hashCode() {
			return (mileage == null) ? 0 : mileage.hashCode();
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Mileage(");
			builder.append("mileage=");
			builder.append(mileage);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * Entry for a CBS service item: a CbsType, a description, an optional warning status and a
	 * no-argument click handler.
	 */
	public static final class CbsItem extends AlertItem {

		/**
		 * The type of CBS warning.
		 */
		public enum CbsType {
			BRAKE_FLUID,
			BRAKE_PADS_FRONT,
			BRAKE_PADS_REAR,
			EMISSION_CHECK,
			OIL,
			VEHICLE_CHECK,
			VEHICLE_INSPECTION
		}

		/**
		 * The status of the warning.
		 */
		public enum CbsWarning {
			OVERDUE,
			PENDING
		}

		private final CbsType type;
		private final String description;
		/**
		 * May be null when there is no due or pending status; equals compares it with ==, so two
		 * null warnings match.
		 */
		private final CbsWarning warning;
		private final Function0<Unit> onClick;

		/**
		 * Instantiate a new CbsItem with the given type and description
		 * @param type The CBS type, see {@link CbsType}
		 * @param description The description entry
		 * @param warning Indicating whether the CBS warns you about a due or pending status
		 * @param onClick The click handler
		 */
		public CbsItem(CbsType type, String description, @Nullable CbsWarning warning, Function0<Unit> onClick){
			this.type = type;
			this.description = description;
			this.warning = warning;
			this.onClick = onClick;
		}

		public CbsType getType() {
			return type;
		}

		public String getDescription() {
			return description;
		}

		public CbsWarning getWarning(){
			return warning;
		}

		public Function0<Unit> getOnClick() {
			return onClick;
		}

		/**
		 * Only type, description and warning are compared; the click handler is left out, so items
		 * differing only in their handler are equal.
		 */
		@Override
		public boolean equals(Object obj) {
			if(obj instanceof CbsItem) {
				CbsItem compare = (CbsItem) obj;
				return (type == compare.type && description.equals(compare.description) && warning == compare.warning);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Computes 31 * (31 * h(type) + h(description)) + h(warning), with h(warning) = 0 when
			// warning is null. Enum.hashCode is identity-based, so this value can differ between
			// runs and must not be persisted.
			int result = type.hashCode();
			result = 31 * result + description.hashCode();
			result = 31 * result + (warning != null ? warning.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("CbsItem");
			sb.append("(");
			sb.append("type=");
			sb.append(type);
			sb.append(", description='");
			sb.append(description);
			sb.append("\'");
			sb.append(", warning=");
			sb.append(warning);
			sb.append(")");
			return sb.toString();
		}
	}

	/**
	 * Entry for a control message with description, details, a warning level and an optional
	 * callback that receives the item itself.
	 */
	public static final class CcmItem extends AlertItem {

		/**
		 * The warning level.
		 */
		public enum CcmWarningLevel {
			WHITE,
			YELLOW,
			RED
		}

		private final String description;
		private final String details;
		private final CcmWarningLevel warning;
		private final Function1<CcmItem, Unit> onClick;

		/**
		 * Instantiate a new CcmItem with the given state
		 * @param description The description entry
		 * @param details The control message details
		 * @param warning The warning level
		 * @param onClick The click callback, taking a {@link CcmItem}.
		 */
		public CcmItem(String description, String details, CcmWarningLevel warning, Function1<? super CcmItem, Unit> onClick){
			this.description = description;
			this.details = details;
			this.warning = warning;
			// A function accepting any supertype of CcmItem can take a CcmItem, so this unchecked
			// cast only narrows the stored type to what getOnClick exposes.
			this.onClick = (Function1<CcmItem, Unit>) onClick;
		}

		/**
		 * Builds an item with a null callback.
		 */
		public CcmItem(String description, String details, CcmWarningLevel warning){
			this(description, details, warning, null);
		}

		public String getDescription() {
			return description;
		}

		public String getDetails(){
			return details;
		}

		public CcmWarningLevel getWarning(){
			return warning;
		}

		public Function1<CcmItem, Unit> getOnClick() {
			return onClick;
		}

		@Override
		public boolean equals(Object obj) {
			if(obj == this){
				return true;
			}
			if(!(obj instanceof  CcmItem)) {
				return false;
			}
			CcmItem compare = (CcmItem) obj;
			// Unlike CbsItem, the callback takes part: Objects.equals makes two null handlers
			// match, otherwise the handler's own equals decides.
			return description.equals(compare.description) && details.equals(compare.details) && warning == compare.warning && Objects.equals(onClick, compare.onClick);
		}

		@Override
		public int hashCode() {
			int result = description.hashCode();
			result = 31 * result + details.hashCode();
			result = 31 * result + (warning != null ? warning.hashCode() : 0);
			result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("CcmItem(");
			builder.append("description=");
			builder.append(description);
			builder.append(", details=");
			builder.append(details);
			builder.append(", warning=");
			builder.append(warning);
			builder.append(", onClick=");
			builder.append(onClick);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * Entry wrapping one Recall and a callback that receives this item.
	 */
	public static final class RecallItem extends AlertItem {

		private final Recall recall;
		private final Function1<RecallItem, Unit> onClick;

		/**
		 * Instantiate a new RecallItem with the given recall
		 * @param recall The state of the recall
		 * @param onClick The click handler
		 */
		public RecallItem(Recall recall, Function1<? super RecallItem, Unit> onClick){
			this.recall = recall;
			// Same narrowing cast as in CcmItem: a handler for any supertype of RecallItem accepts
			// a RecallItem.
			this.onClick = (Function1<RecallItem, Unit>) onClick;
		}

		public Recall getRecall() {
			return recall;
		}

		public Function1<RecallItem, Unit> getOnClick() {
			return onClick;
		}

		@Override
		public boolean equals(Object obj) {
			if(obj == this){
				return true;
			}
			if(!(obj instanceof  RecallItem)) {
				return false;
			}
			RecallItem compare = (RecallItem) obj;
			// Needs an equal Recall and an equal handler, so the same recall paired with a
			// different handler object is a different entry.
			return recall.equals(compare.recall) && Objects.equals(onClick, compare.onClick);
		}

		@Override
		public int hashCode() {
			int result = recall.hashCode();
			result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
			return result;
		}


		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("RecallItem(");
			builder.append("recall=");
			builder.append(recall);
			builder.append(", onClick=");
			builder.append(onClick);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * An entry holding the VIN of the vehicle.
	 */
	public static final class VinItem extends AlertItem {

		private final String vin;

		public VinItem(String vin){
			this.vin = vin;
		}

		public String getVin() {
			return vin;
		}

		@Override
		public boolean equals(Object obj) {
			if(obj == this){
				return true;
			}
			if(!(obj instanceof  VinItem)) {
				return false;
			}
			VinItem compare = (VinItem) obj;
			return vin.equals(compare.vin);
		}

		@Override
		public int hashCode() {
			return (vin == null) ? 0 : vin.hashCode();
		}


		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Vin(");
			builder.append("vin=");
			builder.append(vin);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * An entry without alert content, holding an optional message.
	 */
	public static final class EmptyItem extends AlertItem {

		/**
		 * The only field used by equals, hashCode and toString; it starts as null, and two items
		 * with null messages are equal through Objects.equals.
		 */
		private String message;

		protected EmptyItem(){
		}

		public String getMessage(){
			return message;
		}

		@Override
		public boolean equals(Object obj) {
			if(obj == this){
				return true;
			}
			if(!(obj instanceof  EmptyItem)) {
				return false;
			}
			EmptyItem compare = (EmptyItem) obj;
			return Objects.equals(message, compare.message);
		}

		@Override
		public int hashCode() {
			return (message == null) ? 0 : message.hashCode();
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Empty(");
			builder.append("message=");
			builder.append(message);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * An AMH item presenting a current climate state.
	 * The onClick callback provides a {@link ClimateFeature}.
	 */
	public static final class AmhItem extends AlertItem {

		private final int name;
		private final String value;
		private final int icon;
		/**
		 * Climate feature this item shows; it is also the argument type of the click callback.
		 */
		private final ClimateFeature type;
		private final Function1<ClimateFeature, Unit> onClick;

		public AmhItem(@StringRes int name, String value, @DrawableRes int icon, ClimateFeature type,
			Function1<? super ClimateFeature, Unit> onClick) {
			this.name = name;
			this.value = value;
			this.icon = icon;
			this.type = type;
			// Same narrowing cast: a handler for any supertype of ClimateFeature accepts a
			// ClimateFeature.
			this.onClick = (Function1<ClimateFeature, Unit>) onClick;
		}

		public int getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public int getIcon() {
			return icon;
		}

		public ClimateFeature getType() {
			return type;
		}

		public Function1<ClimateFeature, Unit> getOnClick() {
			return onClick;
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof AmhItem)) {
				return false;
			}
			final AmhItem compare = (AmhItem) other;
			// All five fields must match; value and type use equals, the ids use ==, and onClick
			// uses Objects.equals, so a null handler matches only another null handler.
			return (compare.name == name && compare.value.equals(value) && compare.icon == icon
					&& compare.type.equals(type)
					&& Objects.equals(this.onClick, compare.onClick));
		}

		@Override
		public int hashCode() {
			// Starts from the name id, then for value, icon, type and onClick does result = 31 *
			// result + part, using the icon id as is and 0 for a null handler.
			int result = name;
			result = 31 * result + value.hashCode();
			result = 31 * result + icon;
			result = 31 * result + type.hashCode();
			result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("AmhItem");
			sb.append("(");
			sb.append("name=");
			sb.append(name);
			sb.append(", value=");
			sb.append(value);
			sb.append(", icon=");
			sb.append(icon);
			sb.append(", type=");
			sb.append(type);
			sb.append(", onClick=");
			sb.append(onClick);
			sb.append(")");
			return sb.toString();
		}
	}

	/**
	 * An item representing a remote software update.
	 */
	public static final class RsuInfoUpdate extends AlertItem {

		private final RsuUpdateState content;
		// Nullable
		private final Function0<Unit> onViewDetailsClick;

		/**
		 * Either argument may be null; equals and hashCode accept both being null.
		 */
		public RsuInfoUpdate(RsuUpdateState rsuUpdateState, Function0<Unit> onViewDetailsClick) {
			content = rsuUpdateState;
			this.onViewDetailsClick = onViewDetailsClick;
		}

		public RsuInfoUpdate(RsuUpdateState rsuUpdateState) {
			this(rsuUpdateState, null);
		}

		public RsuUpdateState getContent() {
			return content;
		}

		public Function0<Unit> getOnViewDetailsClick() {
			return onViewDetailsClick;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof RsuInfoUpdate)) {
				return false;
			}
			RsuInfoUpdate compare = (RsuInfoUpdate) obj;
			// Requires an equal update state and a handler equal by Objects.equals, so two items
			// made with null handlers match on content alone.
			return Objects.equals(content, compare.content) && Objects
					.equals(onViewDetailsClick, compare.onViewDetailsClick);
		}

		@Override
		public int hashCode() {
			// A null content contributes 0; with both fields null the hash is 31 * 0 + 0 = 0.
			int result = content != null ? content.hashCode() : 0;
			result = 31 * result + (onViewDetailsClick != null ? onViewDetailsClick.hashCode() : 0);
			return result;
		}


		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("RsuInfoUpdate(");
			builder.append("content=");
			builder.append(content);
			builder.append(", onViewDetailsClick=");
			builder.append(onViewDetailsClick);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * Entry whose only state is an optional handler for scheduling a service.
	 */
	public static final class ScheduleServiceItem extends AlertItem {

		private final Function0<Unit> onScheduleServiceClick;

		public ScheduleServiceItem(Function0<Unit> onScheduleServiceClick) {
			this.onScheduleServiceClick = onScheduleServiceClick;
		}

		/**
		 * With a null handler, all such items are equal to each other and hash to 0.
		 */
		public ScheduleServiceItem() {
			this(null);
		}

		public Function0<Unit> getOnScheduleServiceClick() {
			return onScheduleServiceClick;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ScheduleServiceItem)) {
				return false;
			}
			ScheduleServiceItem compare = (ScheduleServiceItem) obj;
			return Objects.equals(onScheduleServiceClick, compare.onScheduleServiceClick);
		}

		@Override
		public int hashCode() {
			return (onScheduleServiceClick == null) ? 0 : onScheduleServiceClick.hashCode();
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("ScheduleService(");
			builder.append("onScheduleServiceClick=");
			builder.append(onScheduleServiceClick);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * Private, so only classes nested in AlertItem can call it; getClass() gives the runtime
	 * subclass, so typeName becomes e.g. "VinItem", not "AlertItem".
	 */
	private AlertItem(){
		typeName = getClass().getSimpleName();
	}

}
