/*
 * Models the possible remote status states as a closed hierarchy: loading, empty and populated
 * info. The private constructor limits subclasses to the nested classes, so code that branches on
 * the state only has these three cases. LoadingState is a singleton. EmptyState and InfoState are
 * value types whose equals, hashCode and toString cover every field.
 */
package de.torvatec.connected.lib.alerts.items;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class RemoteStatusState {
    /**
     * Private so that only the nested classes can extend it, which keeps the set of states fixed.
     */
    private RemoteStatusState() {}

    public static final class LoadingState extends RemoteStatusState {
        /**
         * equals is not overridden here, so equality is identity; this works because INSTANCE is
         * the only object that can exist.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
            super();
        }

        @Override
        public String toString() {
            return "Loading";
        }
    }

    public static final class EmptyState extends RemoteStatusState {
        /**
         * The only field, and therefore the sole input to equality and hashing.
         */
        private final boolean showNoLscMessage;

        public EmptyState(boolean showNoLscMessage) {
            super();
            this.showNoLscMessage = showNoLscMessage;
        }

        public final boolean getShowNoLscMessage() {
            return showNoLscMessage;
        }

        @Override
        public boolean equals(Object other) {
            // The same reference is equal at once; otherwise another EmptyState with the same flag
            // is equal, and anything else, including null, is not.
            if (this != other) {
                if (other instanceof EmptyState) {
                    EmptyState that = (EmptyState) other;
                    if (showNoLscMessage == that.showNoLscMessage) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0; the second step leaves both values unchanged, so
            // equal flags always give equal hashes.
            int result = showNoLscMessage ? 1 : 0;
            return result != 0 ? 1 : result;
        }

        @Override
        public String toString() {
            return "Empty(showNoLscMessage=" + showNoLscMessage + ")";
        }
    }

    /**
     * @param vin Vehicle VIN.
     * @param recallInfo List of Recall info.
     * @param remoteSoftwareUpgradeInfo RSU info.
     * @param checkControlMessages List of Check Control Messages.
     * @param conditionBasedServicesInfo List of Condition Based Services.
     * @param scheduleService Schedule Service status.
     */
    public static final class InfoState extends RemoteStatusState {
        /**
         * The constructor checks none of its arguments, so any field may be null; equals and
         * hashCode handle null values.
         */
        private final AlertItem.MileageItem mileage;
        private final AlertItem.VinItem vin;
        private final List<AlertItem.RecallItem> recallInfo;
        private final AlertItem.RsuInfoUpdate remoteSoftwareUpgradeInfo;
        private final List<AlertItem.CcmItem> checkControlMessages;
        private final List<AlertItem.CbsItem> conditionBasedServicesInfo;
        private final AlertItem.ScheduleServiceItem scheduleService;
        private final List<AlertItem.AmhItem> amhSettings;

        /**
         * Lists are stored as passed, without copying, so a caller that later changes a list also
         * changes this state's equality and hash.
         */
        public InfoState(AlertItem.MileageItem mileage,
                         AlertItem.VinItem vin,
                         List<AlertItem.RecallItem> recallInfo,
                         AlertItem.RsuInfoUpdate remoteSoftwareUpgradeInfo,
                         List<AlertItem.CcmItem> checkControlMessages,
                         List<AlertItem.CbsItem> conditionBasedServicesInfo,
                         AlertItem.ScheduleServiceItem scheduleService,
                         List<AlertItem.AmhItem> amhSettings) {
            super();
            this.mileage = mileage;
            this.vin = vin;
            this.recallInfo = recallInfo;
            this.remoteSoftwareUpgradeInfo = remoteSoftwareUpgradeInfo;
            this.checkControlMessages = checkControlMessages;
            this.conditionBasedServicesInfo = conditionBasedServicesInfo;
            this.scheduleService = scheduleService;
            this.amhSettings = amhSettings;
        }

        public final AlertItem.MileageItem getMileage() {
            return mileage;
        }

        public final AlertItem.VinItem getVin() {
            return vin;
        }

        public final List<AlertItem.RecallItem> getRecallInfo() {
            return recallInfo;
        }

        public final AlertItem.RsuInfoUpdate getRemoteSoftwareUpgradeInfo() {
            return remoteSoftwareUpgradeInfo;
        }

        public final List<AlertItem.CcmItem> getCheckControlMessages() {
            return checkControlMessages;
        }

        public final List<AlertItem.CbsItem> getConditionBasedServicesInfo() {
            return conditionBasedServicesInfo;
        }

        public final AlertItem.ScheduleServiceItem getScheduleService() {
            return scheduleService;
        }

        public final List<AlertItem.AmhItem> getAmhSettings() {
            return amhSettings;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof InfoState) {
                    InfoState that = (InfoState) other;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise defers to
                    // equals, so lists are compared element by element.
                    if (Intrinsics.areEqual(mileage, that.mileage) && Intrinsics.areEqual(vin, that.vin)
                            && Intrinsics.areEqual(recallInfo, that.recallInfo)
                            && Intrinsics.areEqual(remoteSoftwareUpgradeInfo, that.remoteSoftwareUpgradeInfo)
                            && Intrinsics.areEqual(checkControlMessages, that.checkControlMessages)
                            && Intrinsics.areEqual(conditionBasedServicesInfo, that.conditionBasedServicesInfo)
                            && Intrinsics.areEqual(scheduleService, that.scheduleService)
                            && Intrinsics.areEqual(amhSettings, that.amhSettings)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each field's hash, or 0 for null, is added and the running total multiplied by 31
            // before the next field; overflow wraps. With only vin non-null and hashing to 5, the
            // result is 5 times 31 to the sixth power.
            int result = (mileage != null ? mileage.hashCode() : 0) * 31;
            result = (result + (vin != null ? vin.hashCode() : 0)) * 31;
            result = (result + (recallInfo != null ? recallInfo.hashCode() : 0)) * 31;
            result = (result + (remoteSoftwareUpgradeInfo != null ? remoteSoftwareUpgradeInfo.hashCode() : 0)) * 31;
            result = (result + (checkControlMessages != null ? checkControlMessages.hashCode() : 0)) * 31;
            result = (result + (conditionBasedServicesInfo != null ? conditionBasedServicesInfo.hashCode() : 0)) * 31;
            result = (result + (scheduleService != null ? scheduleService.hashCode() : 0)) * 31;
            return result + (amhSettings != null ? amhSettings.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints every field, nulls included, under the label Info rather than the class name.
            return "Info(mileage=" + mileage + ", vin=" + vin + ", recallInfo=" + recallInfo
                    + ", remoteSoftwareUpgradeInfo=" + remoteSoftwareUpgradeInfo
                    + ", checkControlMessages=" + checkControlMessages
                    + ", conditionBasedServicesInfo=" + conditionBasedServicesInfo
                    + ", scheduleService=" + scheduleService
                    + ", amhSettings=" + amhSettings + ")";
        }
    }
}
