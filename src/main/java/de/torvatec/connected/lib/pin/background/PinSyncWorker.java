/*
 * Background job that pushes a PIN code through PinService and maps the outcome onto WorkManager
 * results. The constructor fills pinService from the app-wide injector, so it must be set before
 * createWork runs. createWork reads the code from the input data key pinCode. A missing code ends
 * as a permanent failure and a completed sync as success. Any sync error is logged and reported as
 * retry, so WorkManager schedules the job again.
 */
package de.torvatec.connected.lib.pin.background;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import de.torvatec.connected.lib.pin.service.PinService;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PinSyncWorker extends RxWorker {
   /**
    * Public and unset until injection in the constructor; createWork throws if it is still null
    * when the work starts.
    */
   public PinService pinService;
   private final Logger logger = LoggerFactory.getLogger("app");

   public PinSyncWorker(Context ctx, WorkerParameters params) {
      super(ctx, params);
      Intrinsics.checkParameterIsNotNull(ctx, "ctx");
      Intrinsics.checkParameterIsNotNull(params, "params");
      AppComponentHolder.getInstance().getPinInjector().inject(this);
   }

   @Override
   public Single<ListenableWorker.Result> createWork() {
      this.logger.info("Starting pin sync work");
      String pinCode = this.getInputData().getString("pinCode");
      // Without a code a retry could never succeed, so the job fails outright instead of retrying.
      if(pinCode != null) {
         PinService service = this.pinService;
         if(service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pinService");
         }

         Completable sync = service.syncPin(pinCode);
         Callable onSuccess = (Callable)(new Callable() {
            public final ListenableWorker.Result syncSuccess() {
               PinSyncWorker.this.logger.info("Pin sync successful");
               return ListenableWorker.Result.success();
            }

            @Override
            public Object call() {
               return this.syncSuccess();
            }
         });
         Function onError = (Function)(new Function() {
            public final ListenableWorker.Result onSyncError(Throwable throwable) {
               Intrinsics.checkParameterIsNotNull(throwable, "throwable");
               PinSyncWorker.this.logger.error("Pin sync failed", throwable);
               return ListenableWorker.Result.retry();
            }

            @Override
            public Object apply(Object error) {
               return this.onSyncError((Throwable)error);
            }
         });
         // Completion of the sync maps to success through onSuccess, and onErrorReturn turns each
         // sync error into a retry value, so sync errors do not surface as an error of the
         // returned Single.
         Single result = sync.toSingle(onSuccess).onErrorReturn(onError);
         Intrinsics.checkExpressionValueIsNotNull(result, "pinService.syncPin(pinCo\u2026retry()\n                }");
         return result;
      }

      Single failure = Single.just(ListenableWorker.Result.failure());
      Intrinsics.checkExpressionValueIsNotNull(failure, "Single.just(Result.failure())");
      return failure;
   }
}
