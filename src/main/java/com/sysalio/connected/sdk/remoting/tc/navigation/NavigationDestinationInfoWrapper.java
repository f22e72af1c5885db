/*
 * Carries destination guidance data between the messaging NavigationDestinationInfo and a mutable
 * serializable object: delay, travel time, arrival time, formatted distance, direction and
 * position. Scalar fields are copied directly. The three structured fields are held as their own
 * wrapper types and converted in both directions: the constructor wraps each non-null sub-message,
 * and unwrap calls unwrap on each non-null sub-wrapper. equals and hashCode cover the same seven
 * fields, so a field added here needs adding to the constructor, unwrap, toString, equals and
 * hashCode together.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.GuidanceStatus;
import com.sysalio.messaging.HeadUnitTypes.NavigationDestinationInfo;

import java.io.Serializable;

public class NavigationDestinationInfoWrapper implements Serializable{

	private Long delayTime;
	private GuidanceStatus delayStatus;
	private Long travelTime;
	/**
	 * Held as a wrapper rather than the message type, and converted in the constructor and again
	 * in unwrap.
	 */
	private NavigationArrivalTimeWrapper estimatedArrivalTime;
	private NavigationFormattedDistanceWrapper formattedDistance;
	private Double directionToDestination;
	private Navigation3dCoordinateWrapper position;

	public NavigationDestinationInfoWrapper() {
		super();
	}

	/**
	 * A null source leaves every field null, the same as the no-argument constructor.
	 */
	public NavigationDestinationInfoWrapper(NavigationDestinationInfo source) {
		if (source != null) {
			this.delayTime = source.delayTime;
			this.delayStatus = source.delayStatus;
			this.travelTime = source.travelTime;
			// Sub-messages that are null stay null here instead of becoming empty wrappers, so
			// unwrap skips them later.
			if (source.estimatedArrivalTime != null) {
				this.estimatedArrivalTime = new NavigationArrivalTimeWrapper(source.estimatedArrivalTime);
			}
			if (source.formattedDistance != null) {
				this.formattedDistance = new NavigationFormattedDistanceWrapper(source.formattedDistance);
			}
			this.directionToDestination = source.directionToDestination;
			if (source.position != null) {
				this.position = new Navigation3dCoordinateWrapper(source.position);
			}
		}
	}

	@Override
	public String toString() {
		// Nested wrappers appear through their own toString, so the output shows the whole nested
		// structure.
		return String
		      .format(
		            "NavigationDestinationInfo(delayTime=%s; delayStatus=%s; travelTime=%s; estimatedArrivalTime=%s; formattedDistance=%s; directionToDestination=%s; position=%s)",
		            this.delayTime, this.delayStatus, this.travelTime, this.estimatedArrivalTime,
		            this.formattedDistance, this.directionToDestination, this.position);
	}

	public Long getDelayTime() {
		return this.delayTime;
	}

	public void setDelayTime(Long delayTime) {
		this.delayTime = delayTime;
	}

	public GuidanceStatus getDelayStatus() {
		return this.delayStatus;
	}

	public void setDelayStatus(GuidanceStatus delayStatus) {
		this.delayStatus = delayStatus;
	}

	public Long getTravelTime() {
		return this.travelTime;
	}

	public void setTravelTime(Long travelTime) {
		this.travelTime = travelTime;
	}

	public NavigationArrivalTimeWrapper getEstimatedArrivalTime() {
		return this.estimatedArrivalTime;
	}

	public void setEstimatedArrivalTime(NavigationArrivalTimeWrapper estimatedArrivalTime) {
		this.estimatedArrivalTime = estimatedArrivalTime;
	}

	public NavigationFormattedDistanceWrapper getFormattedDistance() {
		return this.formattedDistance;
	}

	public void setFormattedDistance(NavigationFormattedDistanceWrapper formattedDistance) {
		this.formattedDistance = formattedDistance;
	}

	public Double getDirectionToDestination() {
		return this.directionToDestination;
	}

	public void setDirectionToDestination(Double directionToDestination) {
		this.directionToDestination = directionToDestination;
	}

	public Navigation3dCoordinateWrapper getPosition() {
		return this.position;
	}

	public void setPosition(Navigation3dCoordinateWrapper position) {
		this.position = position;
	}
	
	/**
	 * Builds a new message on each call; fields that are null are not set, so the message keeps
	 * its starting value for them. Nested wrappers are converted through their own unwrap methods.
	 */
	public NavigationDestinationInfo unwrap() {
        NavigationDestinationInfo navigationDestinationInfo = new NavigationDestinationInfo();
        if (this.delayTime != null) {
            navigationDestinationInfo.setDelayTime(this.delayTime);
        }
        if (this.delayStatus != null) {
            navigationDestinationInfo.setDelayStatus(this.delayStatus);
        }
        if (this.travelTime != null) {
            navigationDestinationInfo.setTravelTime(this.travelTime);
        }
        if (this.estimatedArrivalTime != null) {
            navigationDestinationInfo.setEstimatedArrivalTime(this.estimatedArrivalTime.unwrap());
        }
        if (this.formattedDistance != null) {
            navigationDestinationInfo.setFormattedDistance(this.formattedDistance.unwrap());
        }
        if (this.directionToDestination != null) {
            navigationDestinationInfo.setDirectionToDestination(this.directionToDestination);
        }
        if (this.position != null) {
            navigationDestinationInfo.setPosition(this.position.unwrap());
        }
        return navigationDestinationInfo;
    }

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		if (!(o instanceof NavigationDestinationInfoWrapper)) {
			return false;
		}
		NavigationDestinationInfoWrapper other = (NavigationDestinationInfoWrapper) o;
		// The single & evaluates every comparison, even after a mismatch; the result is true only
		// if all seven fields match.
		return EqualsUtil.equals(this.delayTime, this, other.getDelayTime(), other) & EqualsUtil
		      .equals(this.delayStatus, this, other.getDelayStatus(), other)
		       & EqualsUtil.equals(this.travelTime, this, other.getTravelTime(), other)
		       & EqualsUtil.equals(this.estimatedArrivalTime, this, other.getEstimatedArrivalTime(), other)
		       & EqualsUtil.equals(this.formattedDistance, this, other.getFormattedDistance(), other)
		       & EqualsUtil.equals(this.directionToDestination, this, other.getDirectionToDestination(), other)
		       & EqualsUtil.equals(this.position, this, other.getPosition(), other);
	}

	@Override
	public int hashCode() {
		// Starts from 17 and folds in each of the seven fields that equals compares, one call per
		// field, each call taking the running value.
		int hashCode = 17;
		hashCode = HashCodeUtil.hash(hashCode, this.delayTime, this);
		hashCode = HashCodeUtil.hash(hashCode, this.delayStatus, this);
		hashCode = HashCodeUtil.hash(hashCode, this.travelTime, this);
		hashCode = HashCodeUtil.hash(hashCode, this.estimatedArrivalTime, this);
		hashCode = HashCodeUtil.hash(hashCode, this.formattedDistance, this);
		hashCode = HashCodeUtil.hash(hashCode, this.directionToDestination, this);
		hashCode = HashCodeUtil.hash(hashCode, this.position, this);
		return hashCode;
	}
}
