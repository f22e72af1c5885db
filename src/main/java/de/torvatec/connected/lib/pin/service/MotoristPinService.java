/*
 * Implements PinService by wrapping a PIN in a ConnectedPin record, serializing it to JSON with
 * Gson and putting it to the api under the current user's id. The request and the user id are read
 * eagerly when syncPin is called. The Completable the api returns is passed through subscribeOnIO
 * before it is handed back. The attempts count comes from the constructor, so every request
 * carries the same number.
 */
package de.torvatec.connected.lib.pin.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.torvatec.connected.lib.account.state.LoginState;

import de.torvatec.connected.lib.apis.motorist.IMotoristApi;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import de.torvatec.connected.lib.common.util.time.DateFormatter;

import de.torvatec.connected.lib.pin.model.ConnectedPin;
import de.torvatec.connected.lib.pin.model.ConnectedPinRequest;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class MotoristPinService implements PinService {
   private final IMotoristApi motoristApi;
   private final LoginState userProfile;
   private final DateFormatter dateUtils;
   private final int remainingAttempts;

   @Override
   public Completable syncPin(String pinCode) {
      Intrinsics.checkParameterIsNotNull(pinCode, "pinCode");
      return RxUtilsKt.subscribeOnIO(this.motoristApi.putPin(this.userProfile.getUserId(), this.buildPinRequest(pinCode)));
   }

   private final ConnectedPinRequest buildPinRequest(String pinCode) {
      Gson gson = (new GsonBuilder()).create();
      int attempts = this.remainingAttempts;
      String now = this.dateUtils.formatNowIso();
      Intrinsics.checkExpressionValueIsNotNull(now, "dateUtils.currentDateAsStringInISO8601Format");
      // The pin is always sent with enabled set to false and stamped with the current time. Its
      // JSON text, for example a value of 1234 with 3 attempts serialized under the field names
      // value, remainingAttempts, enabled and lastUpdated, becomes the string value of the request
      // rather than a nested object.
      String pinJson = gson.toJson((new ConnectedPin(pinCode, attempts, false, now)));
      Intrinsics.checkExpressionValueIsNotNull(pinJson, "GsonBuilder().create().t…t\n            )\n        )");
      return new ConnectedPinRequest("Connected.Pin", pinJson);
   }

   public MotoristPinService(IMotoristApi motoristApi, LoginState userProfile, DateFormatter dateUtils, int remainingAttempts) {
      Intrinsics.checkParameterIsNotNull(motoristApi, "motoristApi");
      Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
      Intrinsics.checkParameterIsNotNull(dateUtils, "dateUtils");
      this.motoristApi = motoristApi;
      this.userProfile = userProfile;
      this.dateUtils = dateUtils;
      this.remainingAttempts = remainingAttempts;
   }
}
