/*
 * Renders sample onboard widgets for a debug screen and reports each result as an enlarged preview
 * bitmap plus a text summary of encoded sizes and timing. The constructor builds six renderers
 * from one SampleWidgetDataFactory and subscribes to each renderer's update stream on the UI
 * scheduler. Every DebugImageView action stamps startTime, then feeds sample data to one renderer.
 * The shared bitmap consumer re-encodes the result, doubles its size and pushes it into
 * bitmapRelay, and pushes the summary into infoRelay. release() clears the shared
 * CompositeDisposable, which cuts the renderers off from both relays.
 */
package de.torvatec.connected.lib.bender.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.BCOWalkingHintWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOInsufficientFuelWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOWalkingHintWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning.BCOInsufficientFuelWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.BCOParticipantsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants.IBCOParticipantsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.BCOTrafficWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.IBCOTrafficWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.BCOTripStatisticsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.BCOWeatherWidgetRenderer;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.IBCOWeatherWidgetRenderer;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.bender.samples.SampleWidgetDataFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class BcoWidgetPresenter implements DebugImageView {
   
   private final Context context;
   /**
    * The same relay instance is handed to every renderer, and setLoading() pushes values into it,
    * so one flag reaches all six renderers.
    */
   private final BehaviorRelay<Boolean> debugModeRelay;
   private final IOnboardTextSupport onboardTextSupport;
   private final SchedulerProvider scheduler;
   /**
    * Holds the six renderer subscriptions made in the constructor; release() clears it.
    */
   private final CompositeDisposable disposeBag;
   private final FeatureFlags storage;
   private final Typeface typeface;

   public BcoWidgetPresenter(Context context,
                             BehaviorRelay<Boolean> debugModeRelay,
                             IOnboardTextSupport onboardTextSupport,
                             SchedulerProvider scheduler,
                             CompositeDisposable disposeBag,
                             FeatureFlags storage,
                             Typeface typeface) {
      this.context = context;
      this.debugModeRelay = debugModeRelay;
      this.onboardTextSupport = onboardTextSupport;
      this.scheduler = scheduler;
      this.disposeBag = disposeBag;
      this.storage = storage;
      this.typeface = typeface;

      // The relays must exist before subscribeRenderers() runs, because the consumers it creates
      // emit into them. createRenderers() must also run first, since subscribeRenderers() reads
      // the renderer fields.
      this.bitmapRelay = PublishRelay.create();
      this.infoRelay = PublishRelay.create();
      createRenderers();
      subscribeRenderers();
   }
   
   /**
    * Written by each trigger method and read by handleBitmap, so the reported time runs from the
    * trigger call to the end of both recodes.
    */
   private long startTime;
   
   private SampleWidgetDataFactory dataProvider;
   
   private IBCOWalkingHintWidgetRenderer walkingHintRenderer;
   private IBCOWeatherWidgetRenderer weatherRenderer;
   private IBCOParticipantsWidgetRenderer participantsRenderer;
   private IBCOTrafficWidgetRenderer trafficRenderer;
   private IBCOInsufficientFuelWidgetRenderer insufficientFuelRenderer;
   private IBCOTripStatisticsWidgetRenderer tripStatisticsRenderer;
   
   /**
    * PublishRelay keeps no history, so subscribers see only bitmaps emitted after they subscribe.
    */
   private final PublishRelay<Bitmap> bitmapRelay;
   private final PublishRelay<String> infoRelay;
   
   /**
    * Each action method follows the same pattern with a different renderer: reset → walking hint,
    * showPreview → weather, hidePreview → participants, takeScreenshot → traffic, startRecording →
    * fuel warning, stopRecording → trip statistics.
    */
   @Override
   public void reset() {
      // The start time is stamped before update() so that the elapsed figure also covers
      // rendering.
      updateStartTime();
      this.walkingHintRenderer.update(this.dataProvider.createWalkingHintWidgetData());
   }
   
   @Override
   public void showPreview() {
      updateStartTime();
      this.weatherRenderer.update(this.dataProvider.createWeatherWidgetData());
   }
   
   @Override
   public void hidePreview() {
      updateStartTime();
      this.participantsRenderer.update(this.dataProvider.createParticipantsWidgetData());
   }

   @Override
   public void takeScreenshot() {
      updateStartTime();
      this.trafficRenderer.update(this.dataProvider.createTrafficWidgetData());
   }
   
   @Override
   public void startRecording() {
      updateStartTime();
      this.insufficientFuelRenderer.update(this.dataProvider.createFuelWarningWidgetData());
   }
   
   @Override
   public void stopRecording() {
      updateStartTime();
      this.tripStatisticsRenderer.update(this.dataProvider.createTripStatisticsWidgetData());
   }
   
   /**
    * Persists the flag in FeatureFlags and also pushes it live to every renderer through the
    * shared relay.
    */
   @Override
   public void setLoading(boolean isLoading) {
      this.storage.setOnboardWidgetDebug(isLoading);
      this.debugModeRelay.call(isLoading);
   }
   
   @Override
   public Observable<Bitmap> observeScreenshot() {
      // Exposes the relay itself through a raw cast, so callers can subscribe but see only
      // emissions made after subscribing.
      return (Observable)this.bitmapRelay;
   }
   
   @Override
   public Observable<String> observeMessage() {
      return (Observable)this.infoRelay;
   }
   
   /**
    * After this call, renderer updates no longer reach bitmapRelay or infoRelay.
    */
   @Override
   public void release() {
      this.disposeBag.clear();
   }
   
   @SuppressLint({"SetTextI18n"})
   private final Consumer<Bitmap> createBitmapConsumer() {
      // A new consumer instance is created for each of the six subscriptions; all of them share
      // the same handling.
      return (Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleBitmap((Bitmap)value);
         }
         
         public final void handleBitmap(Bitmap bitmap) {
            // Both recodes run before elapsed is taken, so their encode and decode time is
            // included in the reported milliseconds.
            Bitmap pngEncodedBitmap = recodeBitmapOf(BcoWidgetPresenter.this, bitmap, Bitmap.CompressFormat.PNG, 100);
            Bitmap jpegEncodedBitmap = recodeBitmapOf(BcoWidgetPresenter.this, bitmap, Bitmap.CompressFormat.JPEG, 90);
            long elapsed = System.currentTimeMillis() - startTime;
            // Doubles each side of the PNG round-trip copy without filtering, so a 540x238 render
            // is emitted as 1080x476.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(pngEncodedBitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, false);
            bitmapRelay.accept(scaledBitmap);
            // Sizes use integer division, so an encoding of 2047 bytes is shown as 1 kb and one
            // under 1024 bytes as 0 kb.
            String info = "Size (PNG): " + encodedSizeOf(BcoWidgetPresenter.this, bitmap, Bitmap.CompressFormat.PNG, 100) / 1024 + " kb\n"
                + "Size (JPG 90%): " + encodedSizeOf(BcoWidgetPresenter.this, bitmap, Bitmap.CompressFormat.JPEG, 90) / 1024 + " kb\n"
                + "Dimensions: " + bitmap.getWidth() + "x" + bitmap.getHeight() + " px\n"
                + "Render & Compress (PNG, JPG): " + elapsed + " ms\n"
                + "-> Displaying PNG, gray with " + 2 + "x scale:";
            infoRelay.accept(info);
            // The source and both decoded copies are recycled after use; scaledBitmap is not
            // recycled, because subscribers of bitmapRelay now hold it.
            bitmap.recycle();
            jpegEncodedBitmap.recycle();
            pngEncodedBitmap.recycle();
         }
      });
   }
   
   private final Consumer<Throwable> createErrorConsumer() {
      return (Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleError((Throwable)value);
         }
         
         // On a render error a 1x1 placeholder bitmap is emitted instead
         public final void handleError(Throwable error) {
            // Under RxJava rules, onError ends that renderer's subscription, so it yields this one
            // placeholder and then no further bitmaps. No info message is pushed.
            Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            bitmapRelay.accept(placeholder);
         }
      });
   }
   
   private final void updateStartTime() {
      this.startTime = System.currentTimeMillis();
   }
   
   private final void createRenderers() {
      this.dataProvider = new SampleWidgetDataFactory(this.context);
      // All six renderers receive identical width, height, typeface, text support and debug relay
      // arguments.
      this.walkingHintRenderer = (IBCOWalkingHintWidgetRenderer)(new BCOWalkingHintWidgetRenderer(this.context, 540, 238, this.typeface, this.onboardTextSupport, this.debugModeRelay));
      this.weatherRenderer = (IBCOWeatherWidgetRenderer)(new BCOWeatherWidgetRenderer(this.context, 540, 238, this.typeface, this.onboardTextSupport, this.debugModeRelay));
      this.participantsRenderer = (IBCOParticipantsWidgetRenderer)(new BCOParticipantsWidgetRenderer(this.context, 540, 238, this.typeface, this.onboardTextSupport, this.debugModeRelay));
      this.trafficRenderer = (IBCOTrafficWidgetRenderer)(new BCOTrafficWidgetRenderer(this.context, 540, 238, this.typeface, this.onboardTextSupport, this.debugModeRelay));
      this.insufficientFuelRenderer = (IBCOInsufficientFuelWidgetRenderer)(new BCOInsufficientFuelWidgetRenderer(this.context, 540, 238, this.typeface, this.onboardTextSupport, this.debugModeRelay));
      this.tripStatisticsRenderer = (IBCOTripStatisticsWidgetRenderer)(new BCOTripStatisticsWidgetRenderer(this.context, 540, 238, this.typeface, this.onboardTextSupport, this.debugModeRelay));
   }
   
   private final void subscribeRenderers() {
      // observeOn moves the consumers onto the UI scheduler, so relay emissions and bitmap
      // handling happen there whatever thread the renderer emits on.
      this.disposeBag.add(this.walkingHintRenderer.walkingHintWidgetUpdate().observeOn(this.scheduler.uiScheduler()).subscribe(this.createBitmapConsumer(), this.createErrorConsumer()));
      this.disposeBag.add(this.weatherRenderer.weatherWidgetUpdate().observeOn(this.scheduler.uiScheduler()).subscribe(this.createBitmapConsumer(), this.createErrorConsumer()));
      this.disposeBag.add(this.participantsRenderer.participantsWidgetUpdate().observeOn(this.scheduler.uiScheduler()).subscribe(this.createBitmapConsumer(), this.createErrorConsumer()));
      this.disposeBag.add(this.trafficRenderer.trafficWidgetUpdate().observeOn(this.scheduler.uiScheduler()).subscribe(this.createBitmapConsumer(), this.createErrorConsumer()));
      this.disposeBag.add(this.insufficientFuelRenderer.fuelWarningWidgetUpdate().observeOn(this.scheduler.uiScheduler()).subscribe(this.createBitmapConsumer(), this.createErrorConsumer()));
      this.disposeBag.add(this.tripStatisticsRenderer.tripStatisticsWidgetUpdate().observeOn(this.scheduler.uiScheduler()).subscribe(this.createBitmapConsumer(), this.createErrorConsumer()));
   }
   
   // Encodes the bitmap with the given format and quality and decodes it again
   private final Bitmap recodeBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Uses the given format and quality. PNG ignores the quality value, and JPEG uses it (90
      // here).
      bitmap.compress(format, quality, (OutputStream)out);
      byte[] encoded = out.toByteArray();
      ByteArrayInputStream input = new ByteArrayInputStream(encoded);
      // The result is a fresh bitmap decoded from the encoded bytes, so it shows any loss
      // introduced by the format.
      return BitmapFactory.decodeStream((InputStream)input);
   }
   
   // Size in bytes of the bitmap encoded with the given format and quality
   private final int encodedSize(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Each call compresses from scratch. handleBitmap therefore encodes the source four times in
      // total: two recodes and two size measurements.
      bitmap.compress(format, quality, (OutputStream)out);
      byte[] encoded = out.toByteArray();
      return encoded.length;
   }

   /**
    * These public static accessors reach private state and helpers. The anonymous consumers call
    * recodeBitmapOf and encodedSizeOf with BcoWidgetPresenter.this.
    */
   public static final long startTimeOf(BcoWidgetPresenter presenter) {
      return presenter.startTime;
   }

   public static final Bitmap recodeBitmapOf(BcoWidgetPresenter presenter, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
      return presenter.recodeBitmap(bitmap, format, quality);
   }

   public static final int encodedSizeOf(BcoWidgetPresenter presenter, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
      return presenter.encodedSize(bitmap, format, quality);
   }

   public static final PublishRelay bitmapRelayOf(BcoWidgetPresenter presenter) {
      return presenter.bitmapRelay;
   }

   public static final PublishRelay infoRelayOf(BcoWidgetPresenter presenter) {
      return presenter.infoRelay;
   }
}
