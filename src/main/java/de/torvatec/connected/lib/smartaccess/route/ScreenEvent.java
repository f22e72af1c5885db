/*
 * Defines a closed set of one-off screen events; each one is a nested subclass, because the outer
 * constructor is private. Most of them carry one value and build equals, hashCode and toString
 * from it, so two events with the same value compare equal. DismissScreenEvent and
 * ResetScreenEvent carry no value and exist only as shared instances. Several toString texts use
 * labels that differ from the class names.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

/**
 * InviteFriendErrorRoute carries an int message id. Equality is a plain int comparison, and the
 * hash is Integer.hashCode, which is the int itself.
 */
public abstract class ScreenEvent{private ScreenEvent(){}public static final class InviteFriendErrorRoute extends ScreenEvent{public final int getErrorMessageStringId(){return this.errorMessageStringId;}
@Override public boolean equals(Object other){if(this !=other){if(other instanceof InviteFriendErrorRoute){InviteFriendErrorRoute inviteFriendErrorRoute=(InviteFriendErrorRoute)other;if((this.errorMessageStringId==inviteFriendErrorRoute.errorMessageStringId)){return true;}}
return false;}return true;}
@Override public int hashCode(){return Integer.hashCode(this.errorMessageStringId);}
/**
 * The text form is labelled InviteFriendError, e.g. InviteFriendError(errorMessageStringId=5).
 */
@Override public String toString(){return "InviteFriendError(errorMessageStringId="+this.errorMessageStringId+")";}private final int errorMessageStringId;
public InviteFriendErrorRoute(int errorMessageStringId){super();this.errorMessageStringId=errorMessageStringId;}
 // Bit 0 of the mask selects the default id 0.
 public InviteFriendErrorRoute(int errorMessageStringId,int defaultsMask){this((defaultsMask &1)!=0?0:errorMessageStringId);}
/**
 * The no-argument form passes mask 1, so (1 & 1) != 0 picks id 0. With mask 2 instead, 2 & 1 is 0
 * and the given id is kept.
 */
public InviteFriendErrorRoute(){this(0,1);}
 }public static final class DismissScreenEvent extends ScreenEvent{public static final DismissScreenEvent instance;
static{DismissScreenEvent dismissScreenEvent=new DismissScreenEvent();instance=dismissScreenEvent;}private DismissScreenEvent(){super();}
}public static final class ResetScreenEvent extends ScreenEvent{public static final ResetScreenEvent instance;
static{ResetScreenEvent resetScreenEvent=new ResetScreenEvent();instance=resetScreenEvent;}private ResetScreenEvent(){super();}
}public static final class SafeShareKeyVisibilityRoute extends ScreenEvent{public final boolean getSafeShareKeyVisible(){return this.safeShareKeyVisible;}
/**
 * SafeShareKeyVisibilityRoute carries one visibility flag; two events are equal exactly when their
 * flags match.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof SafeShareKeyVisibilityRoute){SafeShareKeyVisibilityRoute safeShareKeyVisibilityRoute=(SafeShareKeyVisibilityRoute)other;if((this.safeShareKeyVisible==safeShareKeyVisibilityRoute.safeShareKeyVisible)){return true;}}
return false;}return true;}
/**
 * Any nonzero value is mapped to 1, so true hashes to 1 and false hashes to 0, which matches
 * equals.
 */
@Override public int hashCode(){int result=this.safeShareKeyVisible?1:0;if(result!=0){result=1;}
return result;}
/**
 * The text form uses the label IsSafeShareKeyVisible for both the type and the field.
 */
@Override public String toString(){return "IsSafeShareKeyVisible(isSafeShareKeyVisible="+this.safeShareKeyVisible+")";}private final boolean safeShareKeyVisible;
public SafeShareKeyVisibilityRoute(boolean safeShareKeyVisible){super();this.safeShareKeyVisible=safeShareKeyVisible;}
}public static final class AddConnectedDriveIdChangedListenerRoute extends ScreenEvent{public final boolean getAddListener(){return this.addListener;}
/**
 * AddConnectedDriveIdChangedListenerRoute carries one flag, addListener, and equality compares
 * that flag alone.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof AddConnectedDriveIdChangedListenerRoute){AddConnectedDriveIdChangedListenerRoute addConnectedDriveIdChangedListenerRoute=(AddConnectedDriveIdChangedListenerRoute)other;if((this.addListener==addConnectedDriveIdChangedListenerRoute.addListener)){return true;}}
return false;}return true;}
/**
 * Uses the same boolean hash as the other flag events: true gives 1 and false gives 0.
 */
@Override public int hashCode(){int result=this.addListener?1:0;if(result!=0){result=1;}
return result;}
@Override public String toString(){return "AddConnectedDriveIdChangedListenerRoute(addListener="+this.addListener+")";}private final boolean addListener;
public AddConnectedDriveIdChangedListenerRoute(boolean addListener){super();this.addListener=addListener;}
}public static final class OpenCompatibleDevicesLinkRoute extends ScreenEvent{public final String getUrl(){return this.url;}
/**
 * OpenCompatibleDevicesLinkRoute compares urls with null-safe equality, so separate objects
 * holding the same url string are equal.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof OpenCompatibleDevicesLinkRoute){OpenCompatibleDevicesLinkRoute openCompatibleDevicesLinkRoute=(OpenCompatibleDevicesLinkRoute)other;if(Intrinsics.areEqual(this.url,openCompatibleDevicesLinkRoute.url)){return true;}}
return false;}return true;}
/**
 * A null url would hash to 0, but the constructor rejects null, so the hash is the url string's
 * hash.
 */
@Override public int hashCode(){String urlStr=this.url;return urlStr!=null?urlStr.hashCode():0;}
@Override public String toString(){return "OpenCompatibleDevicesLinkRoute(url="+this.url+")";}private final String url;
public OpenCompatibleDevicesLinkRoute(String url){super();Intrinsics.checkParameterIsNotNull(url,"url");this.url=url;}
}public static final class ShowSlotLimitConfirmationDialogRoute extends ScreenEvent{public final boolean getSafeShareKey(){return this.safeShareKey;}
/**
 * ShowSlotLimitConfirmationDialogRoute carries a safeShareKey flag and equals another event of its
 * kind only when the flags match.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof ShowSlotLimitConfirmationDialogRoute){ShowSlotLimitConfirmationDialogRoute showSlotLimitConfirmationDialogRoute=(ShowSlotLimitConfirmationDialogRoute)other;if((this.safeShareKey==showSlotLimitConfirmationDialogRoute.safeShareKey)){return true;}}
return false;}return true;}
@Override public int hashCode(){int result=this.safeShareKey?1:0;if(result!=0){result=1;}
return result;}
/**
 * The label ShowNumberOfUsedSlotsApproachLimitConfirmationDialog and the field name isSafeShareKey
 * both differ from the names used in this class.
 */
@Override public String toString(){return "ShowNumberOfUsedSlotsApproachLimitConfirmationDialog(isSafeShareKey="+this.safeShareKey+")";}private final boolean safeShareKey;
public ShowSlotLimitConfirmationDialogRoute(boolean safeShareKey){super();this.safeShareKey=safeShareKey;}
}public static final class ShareAKeyScreenVehicleErrorRoute extends ScreenEvent{public final Throwable getError(){return this.error;}
/**
 * ShareAKeyScreenVehicleErrorRoute delegates equality to the throwables' equals. Unless a
 * throwable's class overrides equals, two events are equal only when they hold the same throwable
 * object.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof ShareAKeyScreenVehicleErrorRoute){ShareAKeyScreenVehicleErrorRoute shareAKeyScreenVehicleErrorRoute=(ShareAKeyScreenVehicleErrorRoute)other;if(Intrinsics.areEqual(this.error,shareAKeyScreenVehicleErrorRoute.error)){return true;}}
return false;}return true;}
/**
 * The hash follows the throwable's hashCode, consistent with equals; null would give 0, but the
 * constructor rejects it.
 */
@Override public int hashCode(){Throwable th=this.error;return th!=null?th.hashCode():0;}
/**
 * Embeds the throwable's own toString, which for a plain Throwable is its class name and message.
 */
@Override public String toString(){return "ShareAKeyScreenVehicleErrorRoute(error="+this.error+")";}private final Throwable error;
public ShareAKeyScreenVehicleErrorRoute(Throwable error){super();Intrinsics.checkParameterIsNotNull(error,"error");this.error=error;}
}public static final class ShowInvitationLoadingIndicatorRoute extends ScreenEvent{public final boolean getShowIndicator(){return this.showIndicator;}
/**
 * ShowInvitationLoadingIndicatorRoute carries showIndicator; two events are equal when they share
 * the same flag value.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof ShowInvitationLoadingIndicatorRoute){ShowInvitationLoadingIndicatorRoute showInvitationLoadingIndicatorRoute=(ShowInvitationLoadingIndicatorRoute)other;if((this.showIndicator==showInvitationLoadingIndicatorRoute.showIndicator)){return true;}}
return false;}return true;}
/**
 * The hash is 1 when showIndicator is true and 0 otherwise.
 */
@Override public int hashCode(){int result=this.showIndicator?1:0;if(result!=0){result=1;}
return result;}
@Override public String toString(){return "ShowInvitationLoadingIndicatorRoute(showIndicator="+this.showIndicator+")";}private final boolean showIndicator;
public ShowInvitationLoadingIndicatorRoute(boolean showIndicator){super();this.showIndicator=showIndicator;}
}public static final class UpdateScreenTitleRoute extends ScreenEvent{public final String getVehicleModel(){return this.vehicleModel;}
/**
 * UpdateScreenTitleRoute holds a vehicle model string and compares it with null-safe equality.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof UpdateScreenTitleRoute){UpdateScreenTitleRoute updateScreenTitleRoute=(UpdateScreenTitleRoute)other;if(Intrinsics.areEqual(this.vehicleModel,updateScreenTitleRoute.vehicleModel)){return true;}}
return false;}return true;}
/**
 * The hash is the model string's hash, so equal models hash alike.
 */
@Override public int hashCode(){String vehicleModelStr=this.vehicleModel;return vehicleModelStr!=null?vehicleModelStr.hashCode():0;}
@Override public String toString(){return "UpdateScreenTitleRoute(vehicleModel="+this.vehicleModel+")";}private final String vehicleModel;
/**
 * A null model is rejected, so getVehicleModel never returns null.
 */
public UpdateScreenTitleRoute(String vehicleModel){super();Intrinsics.checkParameterIsNotNull(vehicleModel,"vehicleModel");this.vehicleModel=vehicleModel;}
}}
