/*
 * Switches the car's entertainment audio source to external Bluetooth through the CDS data hub,
 * and forwards setup and cleanup to that hub. highFive and mopUp check the hub's ready flag, so
 * repeated calls neither initialise nor clean up twice. switchAutomaticallyToBluetooth writes to
 * the hub when subscribed and does not check readiness itself.
 */
package de.torvatec.connected.lib.a4a.alexa;

import com.sysalio.connected.CarContext;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.a4a.alexa.factory.IEntertainmentStatusFactory;
import de.torvatec.connected.lib.a4a.alexa.model.EntertainmentStatus;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service class responsible for all audio source related behaviour.
 */
public final class AudioSourceService implements IAudioSourceService {

  private final ICdsDataHub cdsDataHub;

  private final IEntertainmentStatusFactory entertainmentStatusFactory;

  private final AudioOutputMonitor audioOutputHandler;

  /**
   * Uses the same "app" logger name as the event parser.
   */
  private final Logger logger = LoggerFactory.getLogger("app");

  /**
   * CDS key written when switching; its value is the JSON form of an EntertainmentStatus.
   */
  private static final String ENTERTAINMENT_STATUS_AVAILABLE_SOURCES_TYPE =
      "entertainment.statusAvailableSources";

  public static final Companion Companion = new Companion(null);

  /**
   * Main constructor.
   *
   * @param cdsDataHub
   * Dependency injection: ICDSDataHub.
   */
  public AudioSourceService(
      final ICdsDataHub cdsDataHub,
      final IEntertainmentStatusFactory entertainmentStatusFactory,
      final AudioOutputMonitor audioOutputHandler
  ) {
    Intrinsics.checkParameterIsNotNull(cdsDataHub, "cdsDataHub");
    Intrinsics.checkParameterIsNotNull(entertainmentStatusFactory, "entertainmentStatusFactory");
    Intrinsics.checkParameterIsNotNull(audioOutputHandler, "audioOutputHandler");

    this.cdsDataHub = cdsDataHub;
    this.entertainmentStatusFactory = entertainmentStatusFactory;
    this.audioOutputHandler = audioOutputHandler;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void highFive(final CarContext carContext) {
    Intrinsics.checkParameterIsNotNull(carContext, "carContext");
    // Skipping an already-ready hub keeps a second highFive from re-initialising it.
    if (!cdsDataHub.isReady()) {
      cdsDataHub.highFive(carContext);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void mopUp() {
    if (cdsDataHub.isReady()) {
      cdsDataHub.mopUp();
    }
  }

  @Override
  public Completable switchAutomaticallyToBluetooth() {
    // defer rebuilds the inner source on every subscription, so the connection type and Bluetooth
    // output state are read at subscribe time, not when this method is called. Each resubscription
    // may write to the hub again.
    Completable c = Completable.defer((Callable<CompletableSource>)new Callable<CompletableSource>() {
      @Override
      public final CompletableSource call() {
        CompletableSource source;
        // Either A4A itself runs over Bluetooth, or phone audio already streams to a Bluetooth
        // output. For example, a USB connection with a connected Bluetooth audio output still
        // switches the source.
        if (A4AConnectionData.getConnectionType() == A4AConnectionData.A4AConnectionType.BLUETOOTH
            || audioOutputHandler.isBluetoothOutputConnected()) {
          logger.debug("Setting audio source to external Bluetooth");
          final EntertainmentStatus status = entertainmentStatusFactory.make(
              EntertainmentStatus.EntertainmentSource.EXTERNAL_BLUETOOTH);
          // setRaw yields an RxJava 1 Single, which is converted to RxJava 2 with its value
          // dropped. The Completable therefore completes or errors together with the write.
          source = (CompletableSource)RxJavaInterop.toV2Single(
              cdsDataHub.setRaw(ENTERTAINMENT_STATUS_AVAILABLE_SOURCES_TYPE, status.toJSON()))
              .ignoreElement();
        } else {
          logger.warn("A4A was not connected over Bluetooth "
              + "and also no Bluetooth audio streaming -> no audio source switching");
          // Completing instead of erroring lets callers chain this without treating a
          // non-Bluetooth setup as a failure.
          source = (CompletableSource)Completable.complete();
        }

        return source;
      }
    });
    // Asserts that the deferred Completable is non-null; the string only labels the failure
    // message.
    Intrinsics.checkExpressionValueIsNotNull(c, "Completable.defer {\n    \u2026Element()\n        }\n    }");
    return c;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
