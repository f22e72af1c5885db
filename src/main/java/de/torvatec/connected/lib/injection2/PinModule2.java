/*
 * Holds the static provider methods for the PIN feature: the attempt limit read from resources,
 * the PIN entry presenter and the PIN service. Each method keeps no state and returns a new object
 * or boxed value on every call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import androidx.work.WorkManager;
import com.jakewharton.rxrelay2.Relay;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.pin.entry.PinEntryPresenter;
import de.torvatec.connected.lib.pin.entry.PinPresenter;
import de.torvatec.connected.lib.pin.managers.LockManager;
import de.torvatec.connected.lib.pin.service.MotoristPinService;
import de.torvatec.connected.lib.pin.service.PinService;
import io.reactivex.disposables.CompositeDisposable;

public class PinModule2
{
  public static Integer provideMaxPinAttempts(Resources resources)
  {
    // Reads the integer resource PIN_CODE_MAX_ATTEMPTS_NUMBER; Resources.getInteger throws
    // Resources.NotFoundException if it is absent, and the value is boxed to fit Factory<Integer>.
    return Integer.valueOf(resources.getInteger(R.integer.PIN_CODE_MAX_ATTEMPTS_NUMBER));
  }
  
  public static PinPresenter providePinManager(LockManager lockManager, Relay<LogoutReason> logoutReasons, Analytics analytics, Integer maxAttempts, Integer retryCount, CompositeDisposable disposables, WorkManager workManager)
  {
    // Each call builds a new PinEntryPresenter, passing on the parameters unchanged and in the
    // same order.
    return new PinEntryPresenter(lockManager, logoutReasons, analytics, maxAttempts, retryCount, disposables, workManager);
  }
  
  public static PinService providePinService(IMotoristApi motoristApi, LoginState loginState, DateFormatter dateFormatter, Integer maxAttempts)
  {
    // The return type is the PinService interface, backed here by MotoristPinService.
    return new MotoristPinService(motoristApi, loginState, dateFormatter, maxAttempts);
  }
}
