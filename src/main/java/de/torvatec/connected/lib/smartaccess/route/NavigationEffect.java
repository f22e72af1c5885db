/*
 * Defines a closed family of navigation effects as SmartAccessState. The private constructor lets
 * only nested classes extend it, and its single nested effect carries a url with value equality.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationEffect extends SmartAccessState{private NavigationEffect(){}
 public static final class CompatibleDevicesWebsiteNavigation extends NavigationEffect{public final String getUrl(){return this.url;}
@Override public boolean equals(Object other){if(this !=other){if(other instanceof CompatibleDevicesWebsiteNavigation){CompatibleDevicesWebsiteNavigation compatibleDevicesWebsiteNavigation=(CompatibleDevicesWebsiteNavigation)other;if(Intrinsics.areEqual(this.url,compatibleDevicesWebsiteNavigation.url)){return true;}}
return false;}return true;}
@Override public int hashCode(){String urlStr=this.url;return urlStr!=null?urlStr.hashCode():0;}
/**
 * The text form uses the label NavigateToCompatibleDevicesWebsite rather than the class name, so
 * searching output by class name will not find it.
 */
@Override public String toString(){return "NavigateToCompatibleDevicesWebsite(url="+this.url+")";}private final String url;
/**
 * A null url is rejected.
 */
public CompatibleDevicesWebsiteNavigation(String url){super();Intrinsics.checkParameterIsNotNull(url,"url");this.url=url;}
}}
