/*
 * Plays the RSU Lottie animation in an ImageView as a chain of AnimationPhase segments. Each
 * loadComposition call reads rsu_animation.json from assets asynchronously and installs a new
 * LottieDrawable in the container. playSegment then sets the loop mode and progress range and
 * starts it. When a segment ends, its listener calls loadComposition for the phase's next segment,
 * so the chain runs until a phase has no next. The drawable field is the shared state that each
 * load replaces and release stops.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;

import de.torvatec.connected.lib.remote_software_update.model.AnimationPhase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RsuAnimationController
{

    private final ImageView animationContainer;
    private final Context context;

    private final Logger logger = LoggerFactory.getLogger("rsu");
    private final String animationPath = "rsu_animation.json";
    /**
     * Replaced on every successful load; the initial instance means release and the first swap
     * never see null.
     */
    private LottieDrawable drawable = new LottieDrawable();

    public final void loadComposition(AnimationPhase animationSegment)
    {
        // Playback waits for the asynchronous load. Calling playSegment directly would configure
        // the drawable the load is about to replace.
        loadAnimationThen(() -> {
            playSegment(animationSegment);
            return Unit.INSTANCE;
        });
    }

    public final void release()
    {
        // Same listener-then-stop order as in the load callback; recycleBitmaps then frees the
        // drawable's decoded images.
        drawable.removeAllAnimatorListeners();
        drawable.stop();
        drawable.recycleBitmaps();
    }

    private final void loadAnimationThen(Function0<Unit> callback)
    {
        LottieComposition.Factory.fromAssetFileName(context, animationPath, new OnCompositionLoadedListener() {
            @Override
            public final void onCompositionLoaded(LottieComposition composition)
            {
                
                // A null composition means the asset could not be loaded or parsed. The current
                // drawable and its listener are left as they are, and no segment plays.
                if (composition == null) {
                    logger.error("Unable to load RSU animation from: assets/" + animationPath);
                    return;
                }

                // Swap in a fresh drawable for the newly loaded composition.
                drawable.removeAllAnimatorListeners();
                drawable.stop();
                // The old drawable's listeners are removed before it is stopped, since stopping
                // notifies them of the end and would chain its segment's next phase.
                drawable = new LottieDrawable();

                // The new drawable is attached before it gets its image folder and composition;
                // images the composition refers to are looked up under the remote_software_update
                // assets folder.
                animationContainer.setImageDrawable(drawable);
                drawable.setImagesAssetsFolder("remote_software_update");
                drawable.setComposition(composition);
                // Invoked only after the composition is set, so playSegment works on a fully
                // prepared drawable.
                callback.invoke();
            }

        });
    }

    private final void playSegment(final AnimationPhase animationSegment)
    {
        // Loop mode: NONE plays once, RESTART and REVERSE repeat without end, restarting or
        // reversing each pass.
        switch (animationSegment.getLoop()) {
            case NONE:
                drawable.setRepeatCount(0);
                break;

            case RESTART:
                drawable.setRepeatCount(LottieDrawable.INFINITE);
                drawable.setRepeatMode(LottieDrawable.RESTART);
                break;

            case REVERSE:
                drawable.setRepeatCount(LottieDrawable.INFINITE);
                drawable.setRepeatMode(LottieDrawable.REVERSE);
                break;

            // Any other loop value keeps the repeat settings of the freshly created drawable.
            default:
                break;
        }

        // Start and end are progress fractions of the whole composition; for example, 0.25 and 0.5
        // limit playback to its second quarter.
        drawable.setMinAndMaxProgress(animationSegment.getStart(), animationSegment.getEnd());
        // For a NONE segment the end callback fires after a single pass. A looping segment does
        // not end by itself, so it does not advance to its next phase on its own.
        setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator)
            {
                
                logger.debug("Animation: ended " + animationSegment.name());
                AnimationPhase nextSegment = animationSegment.getNext();
                if (nextSegment != null) {
                    logger.debug("Animation: setting up next segment: " + nextSegment.name());
                    // The next segment reloads the asset and gets a fresh drawable rather than
                    // reusing the current one.
                    loadComposition(nextSegment);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator)
            {
                
            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {
                
            }

            @Override
            public void onAnimationStart(Animator animator)
            {
                
            }

        } );
        drawable.start();
    }

    private final void setAnimationListener(Animator.AnimatorListener listener)
    {
        // Clearing first leaves exactly one listener, so one end event starts at most one
        // follow-up load.
        drawable.removeAllAnimatorListeners();
        drawable.addAnimatorListener(listener);
    }


    /**
     * Nothing is loaded until loadComposition is called.
     */
    public RsuAnimationController(Context context, ImageView animationContainer)
    {

        this.context = context;
        this.animationContainer = animationContainer;
    }
}
