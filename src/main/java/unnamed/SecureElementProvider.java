/*
 * Connects to the secure element service asynchronously and reports the outcome through a
 * callback. connect registers with the reader status observer; when the observer delivers a
 * connected service, openSecureElement builds an OmapiSecureElementListener, whose construction
 * runs reader discovery. It then wraps either the listener or an error code in a BackoffPolicy and
 * passes that to the callback.
 */
package unnamed;

import android.content.Context;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.error.DASecureElementError;

import java.io.IOException;

public final class SecureElementProvider {
    public static final String TAG;
    public final Context context;
    public final SkmsClient skmsClient;
    public final HuaweiCplcReader huaweiCplcReader;
    public final ReaderStatusObserver readerStatusObserver;
    public final SecureElement secureElement;

    static {
        new Companion(null);
        TAG = SecureElementProvider.class.getSimpleName();
    }

    /**
     * Every argument except the secure element is null-checked; a null secure element is allowed
     * and makes discovery scan all readers.
     */
    public SecureElementProvider(Context context, SkmsClient skmsService, HuaweiCplcReader huaweiAgentAdapter, ReaderStatusObserver serviceFactory, SecureElement secureElement) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(skmsService, "skmsService");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(huaweiAgentAdapter, "huaweiAgentAdapter");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(serviceFactory, "serviceFactory");
        this.context = context;
        this.skmsClient = skmsService;
        this.huaweiCplcReader = huaweiAgentAdapter;
        this.readerStatusObserver = serviceFactory;
        this.secureElement = secureElement;
    }

    /**
     * Nothing is returned here; the callback runs once for each service the observer delivers.
     */
    public final void connect(com.annimon.stream.function.Consumer<BackoffPolicy> callback) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
        readerStatusObserver.observeReaderStatus(new kotlin.jvm.functions.Function1() {
            public void onServiceConnected(SecureElementRegistry seService) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(seService, "seService");
                openSecureElement(seService, callback);
            }

            @Override
            public Object invoke(Object p1) {
                // Returns Unit after forwarding, so the object fits the one-argument function type
                // the observer expects.
                this.onServiceConnected((SecureElementRegistry) p1);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    public final void openSecureElement(SecureElementRegistry seService, com.annimon.stream.function.Consumer<BackoffPolicy> callback) {
        try {
            OmapiSecureElementListener omapiSecureElement = new OmapiSecureElementListener(
                    context, seService, skmsClient, huaweiCplcReader, secureElement);
            // On success the policy carries the new listener and a null error.
            callback.accept(new BackoffPolicy(omapiSecureElement, null, 2, null));
        } catch (IOException ex) {
            String msg = ex.getMessage();
            AgentLogger.error(TAG, msg);
            callback.accept(new BackoffPolicy(null, DASecureElementError.OMAPI_CONNECTION_FAILED, 1, null));
        } catch (AgentRuntimeException2 ex) {
            String msg = ex.getMessage();
            AgentLogger.error(TAG, msg);
            callback.accept(new BackoffPolicy(null, DASecureElementError.SE_ID_NOT_FOUND, 1, null));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
