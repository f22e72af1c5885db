/*
 * Mutable DBFlow table row for a recall that holds the same texts and numbers as Recall plus the
 * vehicle identification number. RecallDbModelAdapter creates it with the no-argument constructor
 * and fills it through the setters while reading a cursor. When it binds insert, update and delete
 * statements, it reads the fields back through the getters. The setters for vin, campaignId, title
 * and description reject null, so those columns must be read with a non-null fallback;
 * hotlineNumber and thankYouMessage may be null.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import kotlin.jvm.internal.Intrinsics;

public final class RecallDbModel extends com.raizlabs.android.dbflow.structure.BaseModel {

	/**
	 * vin and id together form the table's primary key. Changing either one on a saved row makes a
	 * later update or delete target the row with the new key.
	 */
	private String vin;

	private int id;

	private String campaignId;

	private int version;

	private String title;

	private String description;

	private String hotlineNumber;

	private String thankYouMessage;

	public final String getVin() {
		return vin;
	}

	public final void setVin(String vin) {
		// "<set-?>" is only the parameter name that appears in the exception message when null is
		// passed.
		Intrinsics.checkParameterIsNotNull(vin, "<set-?>");
		this.vin = vin;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}

	public final void setCampaignId(String campaignId) {
		Intrinsics.checkParameterIsNotNull(campaignId, "<set-?>");
		this.campaignId = campaignId;
	}

	public final String getCampaignId() {
		return campaignId;
	}

	public final void setVersion(int version) {
		this.version = version;
	}

	public final int getVersion() {
		return version;
	}

	public final void setTitle(String title) {
		Intrinsics.checkParameterIsNotNull(title, "<set-?>");
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final void setDescription(String description) {
		Intrinsics.checkParameterIsNotNull(description, "<set-?>");
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final void setHotlineNumber(String hotlineNumber) {
		this.hotlineNumber = hotlineNumber;
	}

	public final String getHotlineNumber() {
		return hotlineNumber;
	}

	public final void setThankYouMessage(String thankYouMessage) {
		this.thankYouMessage = thankYouMessage;
	}

	public final String getThankYouMessage() {
		return thankYouMessage;
	}

	public RecallDbModel(String vin,
				int id,
				String campaignId,
				int version,
				String title,
				String description,
				String hotlineNumber,
				String thankYouMessage) {
		Intrinsics.checkParameterIsNotNull(vin, "vin");
		Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
		Intrinsics.checkParameterIsNotNull(title, "title");
		Intrinsics.checkParameterIsNotNull(description, "description");
		this.vin = vin;
		this.id = id;
		this.campaignId = campaignId;
		this.version = version;
		this.title = title;
		this.description = description;
		this.hotlineNumber = hotlineNumber;
		this.thankYouMessage = thankYouMessage;
	}

	// Defaults: empty texts, zero numbers, no hotline number and no thank-you message
	public RecallDbModel() {
		// RecallDbModelAdapter.newInstance relies on this constructor and overwrites every field
		// afterwards from the cursor.
		this("", 0, "", 0, "", "", null, null);
	}

	@Override
	public String toString() {
		return "RecallDbModel(id=" + id + ", campaignId='" + campaignId + "', version=" + version + ", title='" + title
				+ "', description='" + description + "', hotlineNumber=" + hotlineNumber + ", thankYouMessage=" + thankYouMessage + ")";
	}
}
