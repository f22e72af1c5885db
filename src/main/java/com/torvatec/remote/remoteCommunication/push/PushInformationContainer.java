/*
 * Wraps push registration data in a single JSON object keyed "pushInformation" for Gson
 * serialization. The outer container holds one nullable PushInformation, and the nested class
 * carries five required strings under their JSON names. Both types compare by value. Their equals
 * and hashCode treat two null fields as equal, so two empty containers are equal and both hash to
 * 0.
 */
package com.torvatec.remote.remoteCommunication.push;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushInformationContainer {

    /**
     * May be null: equals, hashCode and toString each handle null, so an empty container is still
     * usable and comparable.
     */
    @SerializedName("pushInformation")
    private PushInformation pushInformation;

    public PushInformationContainer(PushInformation pushInformation) {
        this.pushInformation = pushInformation;
    }

    /**
     * Builds a container whose pushInformation is null; Gson by default omits null fields, so such
     * a container serializes to an empty JSON object.
     */
    public PushInformationContainer() {
        this(null);
    }

    /**
     * Default-argument constructor: when bit 0 of i is set the passed pushInformation is ignored
     * and null is stored instead. For example, i = 1 gives the same result as the no-argument
     * constructor, while i = 0 keeps the argument.
     */
    public PushInformationContainer(PushInformation pushInformation, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? (PushInformation) null : pushInformation);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise the other object must be a container whose
        // pushInformation is equal, and two nulls count as equal.
        if (this != obj) {
            return (obj instanceof PushInformationContainer) && Intrinsics.areEqual(this.pushInformation, ((PushInformationContainer) obj).pushInformation);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        PushInformation pushInformation = this.pushInformation;
        // Delegates to the inner object's hash so that equal containers hash equally; a null
        // payload maps to 0.
        if (pushInformation != null) {
            return pushInformation.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return "PushInformationContainer(pusInfo=" + this.pushInformation + ")";
    }

    /**
     * Five-string payload describing one push registration; every field is required when it is
     * built through the constructor.
     */
    public static final class PushInformation {

        @SerializedName("appId")
        private String appId;

        @SerializedName("deviceType")
        private String deviceType;

        @SerializedName("pushToken")
        private String pushToken;

        @SerializedName("pushType")
        private String pushType;

        @SerializedName("uuid")
        private String uuid;

        /**
         * Every argument is checked before any assignment, and a null one raises an exception. An
         * object built here therefore starts with no null field, although its field order differs
         * from the parameter order.
         */
        public PushInformation(String uuid, String deviceType, String pushToken, String pushType, String appId) {
            Intrinsics.checkParameterIsNotNull(uuid, "uuid");
            Intrinsics.checkParameterIsNotNull(deviceType, "deviceType");
            Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
            Intrinsics.checkParameterIsNotNull(pushType, "pushType");
            Intrinsics.checkParameterIsNotNull(appId, "appId");
            this.uuid = uuid;
            this.deviceType = deviceType;
            this.pushToken = pushToken;
            this.pushType = pushType;
            this.appId = appId;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal only when all five strings match pairwise, each compared null-safely.
                return (obj instanceof PushInformation) && Intrinsics.areEqual((Object) this.uuid, (Object) ((PushInformation) obj).uuid) && Intrinsics.areEqual((Object) this.deviceType, (Object) ((PushInformation) obj).deviceType) && Intrinsics.areEqual((Object) this.pushToken, (Object) ((PushInformation) obj).pushToken) && Intrinsics.areEqual((Object) this.pushType, (Object) ((PushInformation) obj).pushType) && Intrinsics.areEqual((Object) this.appId, (Object) ((PushInformation) obj).appId);
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String uuid = this.uuid;
            int i = 0;
            // Folds uuid, deviceType, pushToken, pushType and appId in that order, multiplying by
            // 31 and counting null as 0. For example, all five null gives 0. If only appId is "a",
            // the result is 97, because appId is added last without a further multiply.
            int uuidHash = (uuid != null ? uuid.hashCode() : 0) * 31;
            String deviceType = this.deviceType;
            int deviceTypeHash = (uuidHash + (deviceType != null ? deviceType.hashCode() : 0)) * 31;
            String pushToken = this.pushToken;
            int pushTokenHash = (deviceTypeHash + (pushToken != null ? pushToken.hashCode() : 0)) * 31;
            String pushType = this.pushType;
            int pushTypeHash = (pushTokenHash + (pushType != null ? pushType.hashCode() : 0)) * 31;
            String appId = this.appId;
            if (appId != null) {
                i = appId.hashCode();
            }
            return pushTypeHash + i;
        }

        @Override // java.lang.Object
        public String toString() {
            return "PushInformation(uuid=" + this.uuid + ", deviceType=" + this.deviceType + ", pushToken=" + this.pushToken + ", pushType=" + this.pushType + ", appId=" + this.appId + ")";
        }
    }
}
