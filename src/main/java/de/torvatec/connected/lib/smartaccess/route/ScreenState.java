/*
 * Defines a closed set of screen states as SmartAccessState subclasses; the private outer
 * constructor limits the set to the nested classes. States that carry a flag compare and hash by
 * that single boolean. IdleState, CompletedState and DismissedState carry no data and exist only
 * as single instances reached through instance, so comparing them by reference is enough.
 */
package de.torvatec.connected.lib.smartaccess.route;

public abstract class ScreenState extends SmartAccessState{private ScreenState(){}
 /**
  * ShowLoadingIndicatorState equals another state of its kind exactly when shouldShow matches.
  */
 public static final class ShowLoadingIndicatorState extends ScreenState{public final boolean getShouldShow(){return this.shouldShow;}
@Override public boolean equals(Object other){if(this !=other){if(other instanceof ShowLoadingIndicatorState){ShowLoadingIndicatorState showLoadingIndicator=(ShowLoadingIndicatorState)other;if((this.shouldShow==showLoadingIndicator.shouldShow)){return true;}}
return false;}return true;}
/**
 * True hashes to 1 and false to 0, which matches equals.
 */
@Override public int hashCode(){int result=this.shouldShow?1:0;if(result!=0){result=1;}
return result;}
/**
 * The text form uses the label ShowLoadingIndicator rather than the class name.
 */
@Override public String toString(){return "ShowLoadingIndicator(shouldShow="+this.shouldShow+")";}private final boolean shouldShow;
public ShowLoadingIndicatorState(boolean shouldShow){super();this.shouldShow=shouldShow;}
}public static final class ShowCheckRequirementsButtonState extends ScreenState{public final boolean getShouldShowButton(){return this.shouldShowButton;}
/**
 * ShowCheckRequirementsButtonState follows the same one-flag value pattern, using
 * shouldShowButton.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof ShowCheckRequirementsButtonState){ShowCheckRequirementsButtonState showCheckRequirementsButton=(ShowCheckRequirementsButtonState)other;if((this.shouldShowButton==showCheckRequirementsButton.shouldShowButton)){return true;}}
return false;}return true;}
@Override public int hashCode(){int result=this.shouldShowButton?1:0;if(result!=0){result=1;}
return result;}
/**
 * Printed as ShowCheckRequirementsButton(shouldShowButton=true) or with false.
 */
@Override public String toString(){return "ShowCheckRequirementsButton(shouldShowButton="+this.shouldShowButton+")";}private final boolean shouldShowButton;
public ShowCheckRequirementsButtonState(boolean shouldShowButton){super();this.shouldShowButton=shouldShowButton;}
}public static final class IdleState extends ScreenState{public static final IdleState instance;
static{IdleState idleState=new IdleState();instance=idleState;}private IdleState(){super();}
}public static final class CompletedState extends ScreenState{public static final CompletedState instance;
static{CompletedState completedState=new CompletedState();instance=completedState;}private CompletedState(){super();}
}public static final class DismissedState extends ScreenState{public static final DismissedState instance;
static{DismissedState dismissedState=new DismissedState();instance=dismissedState;}private DismissedState(){super();}
}public static final class NfcEnabledState extends ScreenState{public final boolean getEnabled(){return this.enabled;}
/**
 * NfcEnabledState compares by its enabled flag alone.
 */
@Override public boolean equals(Object other){if(this !=other){if(other instanceof NfcEnabledState){NfcEnabledState nfcEnabledState=(NfcEnabledState)other;if((this.enabled==nfcEnabledState.enabled)){return true;}}
return false;}return true;}
@Override public int hashCode(){int result=this.enabled?1:0;if(result!=0){result=1;}
return result;}
/**
 * The text form names the field isEnabled, e.g. NfcEnabledState(isEnabled=false).
 */
@Override public String toString(){return "NfcEnabledState(isEnabled="+this.enabled+")";}private final boolean enabled;
public NfcEnabledState(boolean enabled){super();this.enabled=enabled;}
}}
