/*
 * Holds a ProactiveCarResponseParser as the bound receiver and exposes its parseResponse as a
 * one-argument Kotlin function, which FunctionAdapter then hands to RxJava map. Each call casts
 * the value to Result, rejects null, and returns the parser's ProactiveCarDetails. The remaining
 * overrides report the method's name, owning class and JVM signature for Kotlin reflection.
 */
package de.torvatec.connected.lib.activity_screen.proactive;

import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarResponseParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import retrofit2.adapter.rxjava2.Result;

final class MapTheftProtectionResponse extends FunctionReference implements Function1 {
  @Override
  public Object invoke(Object o) {
    return mapResponse((Result) o);
  }

  public final ProactiveCarDetails mapResponse(Result<? extends ProactiveCarDetails> p1) {
    // A null Result stops here with an exception naming p1, so parseResponse is never reached with
    // null.
    Intrinsics.checkParameterIsNotNull(p1, "p1");
    return ((ProactiveCarResponseParser)this.receiver).parseResponse(p1);
  }

  @Override
  public final String getName() {
    return "mapResponse";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ProactiveCarResponseParser.class);
  }

  @Override
  public final String getSignature() {
    return "mapResponse(Lretrofit2/adapter/rxjava2/Result;)Lde/torvatec/connected/lib/apis/proactivecar/model/ProactiveCarDetails;";
  }

  MapTheftProtectionResponse(ProactiveCarResponseParser parser) {
    super(1,parser);
  }
}
