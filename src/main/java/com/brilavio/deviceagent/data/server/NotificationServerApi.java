/*
 * Retrofit interface for the notification server: three ways to fetch incoming notifications, one
 * to post outgoing ones, and one to send a Tencent registration. Each method returns a Call that
 * does nothing until it is executed or enqueued.
 */
package com.brilavio.deviceagent.data.server;

import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface NotificationServerApi {
	/**
	 * The trailing slash is part of the relative path, so it resolves against the base URL with
	 * the slash kept.
	 */
	@GET("pull/notification/")
	Call<NotificationsContainer<IncomingNotification>> getNotifications(@Header("Origin-URI") String originAid);

	@GET("pull/notification/{messageId}")
	Call<NotificationsContainer<IncomingNotification>> getNotificationWithMessageId(@Path("messageId") String messageId, @Header("Origin-URI") String originAid);

	/**
	 * The address comes entirely from the url argument, letting a caller follow a given link
	 * instead of a fixed path.
	 */
	@GET
	Call<NotificationsContainer<IncomingNotification>> getNotificationFromUrl(@Url String url, @Header("Origin-URI") String originAid);

	@POST("pull/notification/")
	Call<Void> sendNotifications(@Header("Origin-URI") String originAid, @Body NotificationsContainer<OutgoingNotification> notificationsContainer);

	/**
	 * Unlike every other call here, no Origin-URI header is sent.
	 */
	@POST("tencent/registration/")
	Call<Void> sendTencentRegistration(@Body OutgoingNotification notification);
}
