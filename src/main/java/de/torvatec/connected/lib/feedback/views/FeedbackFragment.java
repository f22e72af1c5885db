/*
 * Android fragment that shows a rating control and a comment form, passes the result to
 * FeedbackViewModel and tells its host about closing or submitting. onAttach picks up the host,
 * and onCreate fills viewModel and disposables through the feedback injector. onCreateView
 * inflates the layout, binds the views and wires the title, comment field and close button.
 * onViewCreated wires the rating control and submit button and subscribes to form visibility.
 * Choosing any rating makes the view model emit true, which shows the comment container, and
 * onDetach disposes the subscription and clears the feedback injector.
 */
package de.torvatec.connected.lib.feedback.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.segmented_control.SegmentedControl;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.feedback.FeedbackHost;
import de.torvatec.connected.lib.feedback.viewmodel.FeedbackViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FeedbackFragment extends Fragment {

    /**
     * Static holder whose newInstance creates the fragment without any arguments bundle.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set by FeedbackFragmentMembersInjector during onCreate, and it must be set before
     * onViewCreated subscribes to it.
     */
    public FeedbackViewModel viewModel;

    /**
     * Holds the visibility subscription and is cleared in onDetach.
     */
    public CompositeDisposable disposables;

    private LinearLayout feedbackTextFormContainer;
    private SegmentedControl feedbackSegmentedControl;
    private EditText feedbackCommentEditText;
    private Button feedbackSubmitButton;
    private TextView toolbarTitle;
    private ImageButton closeScreenImageButton;
    /**
     * Stays null when the attaching context does not implement FeedbackHost, and then close and
     * submit notify no one.
     */
    private FeedbackHost feedbackHost;
    private final Logger logger;
    private HashMap viewCache;

    public FeedbackFragment() {
        // Every instance logs through the logger named "app".
        logger = LoggerFactory.getLogger("app");
    }

    // Accessors used by the listeners; the view getters fail while the views are not bound yet.
    public static final EditText access$getFeedbackCommentEditText$p(FeedbackFragment $this) {
        EditText feedbackCommentEditText = $this.feedbackCommentEditText;
        if (feedbackCommentEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackCommentEditText");
        }
        return feedbackCommentEditText;
    }

    /**
     * Unlike the view accessors, this one does not check for null, because a missing host is
     * allowed and callers test for it themselves.
     */
    public static final FeedbackHost access$getFeedbackHost$p(FeedbackFragment $this) {
        return $this.feedbackHost;
    }

    public static final SegmentedControl access$getFeedbackSegmentedControl$p(FeedbackFragment $this) {
        SegmentedControl feedbackSegmentedControl = $this.feedbackSegmentedControl;
        if (feedbackSegmentedControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackSegmentedControl");
        }
        return feedbackSegmentedControl;
    }

    public static final LinearLayout access$getFeedbackTextFormContainer$p(FeedbackFragment $this) {
        LinearLayout feedbackTextFormContainer = $this.feedbackTextFormContainer;
        if (feedbackTextFormContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackTextFormContainer");
        }
        return feedbackTextFormContainer;
    }

    public static final Logger access$getLogger$p(FeedbackFragment $this) {
        return $this.logger;
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate has run the injector.
     */
    public final FeedbackViewModel getViewModel() {
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A context that is not a FeedbackHost is accepted silently. The fragment then still works
        // but has nowhere to report closing or submission.
        if (context instanceof FeedbackHost) {
            this.feedbackHost = (FeedbackHost) context;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated reads viewModel and disposables.
        // Without it, subscribeToViewModel throws.
        AppComponentHolder.getInstance().getFeedbackInjector().inject(this);
    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(ResourceIds.layout.fragment_feedback, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // bindViews has to run before setupClickListeners, which reads the bound fields and throws
        // if any of them is still unset.
        bindViews(view);
        setupClickListeners();
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Subscribing here rather than in onCreateView means the view model is observed only once
        // the view exists and the container to toggle is bound.
        subscribeToViewModel();
    }

    @Override
    public void onDetach() {
        CompositeDisposable disposables = this.disposables;
        if (disposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        // clear disposes the current subscriptions but keeps the container usable for a later add.
        disposables.clear();
        // Runs after disposing, so no subscription is still active when the feedback injector is
        // cleared.
        AppComponentHolder.getInstance().clearFeedbackInjector();
        super.onDetach();
    }

    private void bindViews(View view) {
        // Each lookup is checked for null and then cast, so a layout missing one of these ids
        // fails here with an exception naming that lookup.
        View child = view.findViewById(ResourceIds.id.feedback_form_linear_layout);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.f…dback_form_linear_layout)");
        this.feedbackTextFormContainer = (LinearLayout) child;
        child = view.findViewById(ResourceIds.id.feedback_segmented_control);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.feedback_segmented_control)");
        this.feedbackSegmentedControl = (SegmentedControl) child;
        child = view.findViewById(ResourceIds.id.feedback_edit_text);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.feedback_edit_text)");
        this.feedbackCommentEditText = (EditText) child;
        child = view.findViewById(ResourceIds.id.submit_feedback_button);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.submit_feedback_button)");
        this.feedbackSubmitButton = (Button) child;
        child = view.findViewById(ResourceIds.id.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.toolbar_title)");
        this.toolbarTitle = (TextView) child;
        child = view.findViewById(ResourceIds.id.close_screen_image_button);
        Intrinsics.checkExpressionValueIsNotNull(child, "view.findViewById(R.id.close_screen_image_button)");
        this.closeScreenImageButton = (ImageButton) child;
    }

    private void setupClickListeners() {
        TextView textView = this.toolbarTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }

        // The toolbar title is set from the feedback string resource each time the view is
        // created.
        textView.setText(this.getString(ResourceIds.string.feedback));
        textView = this.feedbackCommentEditText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackCommentEditText");
        }

        // Tapping the comment field turns its cursor on, and nothing in this class turns it off
        // again.
        InstrumentationCallbacks.setOnClickListenerCalled(textView, (View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackFragment.access$getFeedbackCommentEditText$p(FeedbackFragment.this).setCursorVisible(true);
            }
        }));
        ImageButton closeScreenImageButton = this.closeScreenImageButton;
        if (closeScreenImageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("closeScreenImageButton");
        }

        // The close button only calls the host's onFeedbackDismissed and submits nothing. Without
        // a host the tap has no effect.
        InstrumentationCallbacks.setOnClickListenerCalled(closeScreenImageButton, (View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackHost feedbackHost = FeedbackFragment.access$getFeedbackHost$p(FeedbackFragment.this);
                if (feedbackHost != null) {
                    feedbackHost.onFeedbackDismissed();
                }
            }
        }));
    }

    private void subscribeToViewModel() {
        SegmentedControl segmentedControl = this.feedbackSegmentedControl;
        if (segmentedControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackSegmentedControl");
        }

        // Any checked change, whichever segment, asks the view model to show the form. The chosen
        // position is not read until submit.
        segmentedControl.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                FeedbackFragment.this.getViewModel().showFeedback();
            }
        }));
        Button submitButton = this.feedbackSubmitButton;
        if (submitButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackSubmitButton");
        }

        InstrumentationCallbacks.setOnClickListenerCalled(submitButton, (View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The comment text and the control's selected position are passed unchanged as
                // comment and rating, so the rating scale is whatever numbering
                // getSelectedOptionPosition uses.
                FeedbackFragment.this.getViewModel().submitFeedback(ViewExtensionsKt.stringValue(FeedbackFragment.access$getFeedbackCommentEditText$p(FeedbackFragment.this)), FeedbackFragment.access$getFeedbackSegmentedControl$p(FeedbackFragment.this).getSelectedOptionPosition());
                // The host is told to go back only after submitFeedback has returned, so the
                // storage and analytics calls run first.
                FeedbackHost feedbackHost = FeedbackFragment.access$getFeedbackHost$p(FeedbackFragment.this);
                if (feedbackHost != null) {
                    feedbackHost.onBack();
                }
            }
        }));
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }

        FeedbackViewModel feedbackViewModel = this.viewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Updates show the comment container for true and hide it for false through showOnlyIf. An
        // error ends this subscription after it is logged, so later emissions are not received.
        compositeDisposable.add(feedbackViewModel.observeFeedbackVisible().subscribe((Consumer) (new Consumer() {
            @Override
            public void accept(Object value) {
                this.onFormVisibilityChanged((Boolean) value);
            }

            public final void onFormVisibilityChanged(Boolean feedbackFormVisible) {
                View view = FeedbackFragment.access$getFeedbackTextFormContainer$p(FeedbackFragment.this);
                Intrinsics.checkExpressionValueIsNotNull(feedbackFormVisible, "feedbackFormVisible");
                ViewExtensionsKt.showOnlyIf$default(view, feedbackFormVisible.booleanValue(), false, 2, null);
            }
        }), (Consumer) (new Consumer() {
            @Override
            public void accept(Object value) {
                this.onSubscribeError((Throwable) value);
            }

            public final void onSubscribeError(Throwable error) {
                // Only a fixed debug message is logged, not the error itself.
                FeedbackFragment.access$getLogger$p(FeedbackFragment.this).debug("Error subscribing to form visibility");
            }
        })));
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The view fields bound in bindViews are not reset here, and they are rebound on the next
        // onCreateView.
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public final FeedbackFragment newInstance() {
            return new FeedbackFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
