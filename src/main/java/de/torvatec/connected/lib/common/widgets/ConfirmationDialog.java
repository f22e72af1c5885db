/*
 * Shows a bottom sheet asking the user to confirm, with an optional icon, a title, a description
 * and confirm and cancel buttons. Factory.create puts the texts and icon id into the argument
 * bundle and sets the two actions on the instance. onCreateDialog later inflates the layout, reads
 * the bundle back and hands the values to bindContent, which fills the views and wires each button
 * to run its action and then dismiss the sheet. The actions live only in fields, so an instance
 * made without create keeps the no-op defaults.
 */
package de.torvatec.connected.lib.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.torvatec.connected.lib.ResourceIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;

public final class ConfirmationDialog extends BottomSheetDialogFragment {
   /**
    * Single shared factory, reached as ConfirmationDialog.Factory; it holds no state.
    */
   public static final ConfirmationDialog.Factory Factory = new ConfirmationDialog.Factory((DefaultConstructorMarker)null);
   /**
    * Both actions start as no-ops, so a button press has an action to invoke even when create was
    * not used.
    */
   private Function0<Unit> confirmAction = NoOpConfirmAction.INSTANCE;
   private Function0<Unit> cancelAction = NoOpCancelAction.INSTANCE;
   private View contentView;
   private HashMap viewCache;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
      // Inflated without a parent because the view is set directly as the dialog's content below.
      View view = LayoutInflater.from(this.getContext()).inflate(ResourceIds.layout.dialog_base_action_confirmation, null);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026ction_confirmation, null)");
      this.contentView = view;
      View content = this.contentView;
      if (this.contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      dialog.setContentView(content);
      Bundle arguments = this.getArguments();
      // Without arguments the layout is shown as inflated and the buttons get no listeners, so
      // neither action runs.
      if (arguments != null) {
         // Missing keys fall back to -1 for the icon, meaning no icon, and to empty strings for
         // the texts.
         int icon = arguments.getInt("baseConfirmIcon", -1);
         String title = arguments.getString("baseConfirmTitle", "");
         Intrinsics.checkExpressionValueIsNotNull(title, "getString(ARGUMENTS_TITLE_TEXT_KEY, \"\")");
         String description = arguments.getString("baseConfirmDescription", "");
         Intrinsics.checkExpressionValueIsNotNull(description, "getString(ARGUMENTS_DESCRIPTION_TEXT_KEY, \"\")");
         this.bindContent(icon, title, description);
      }

      return dialog;
   }

   private final void bindContent(int iconResId, String title, String description) {
      Drawable drawable = null;
      // -1 marks no icon; it and a fragment with no context both leave drawable null, which clears
      // the ImageView.
      if (iconResId != -1) {
         Context context = this.getContext();
         drawable = context != null ? context.getDrawable(iconResId) : null;
      }

      // Throws if contentView was never set; it is assigned in onCreateDialog, which must run
      // before this.
      if (this.contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      ((ImageView)this.contentView.findViewById(ResourceIds.IdResources.dialog_confirm_icon)).setImageDrawable(drawable);
      if (this.contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      TextView textView = (TextView)this.contentView.findViewById(ResourceIds.IdResources.dialog_confirm_description_text_view);
      Intrinsics.checkExpressionValueIsNotNull(textView, "contentView.dialog_confirm_description_text_view");
      textView.setText((CharSequence)description);
      if (this.contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      textView = (TextView)this.contentView.findViewById(ResourceIds.IdResources.dialog_confirm_title_text_view);
      Intrinsics.checkExpressionValueIsNotNull(textView, "contentView.dialog_confirm_title_text_view");
      textView.setText((CharSequence)title);
      if (this.contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      // Runs the confirm action first, then dismisses; an action that throws leaves the sheet
      // open.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button)this.contentView.findViewById(ResourceIds.IdResources.dialog_confirm_action_button), (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ConfirmationDialog.this.confirmAction.invoke();
            ConfirmationDialog.this.dismiss();
         }
      }));
      if (this.contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("contentView");
      }

      // Cancel mirrors confirm with its own action; a dismissal without a button press, such as a
      // swipe, runs neither action here.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button)this.contentView.findViewById(ResourceIds.IdResources.dialog_confirm_cancel_action_button), (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ConfirmationDialog.this.cancelAction.invoke();
            ConfirmationDialog.this.dismiss();
         }
      }));
   }

   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * Texts and icon id go into the bundle, which the fragment keeps across recreation; the
       * actions are set on this instance only.
       */
      public final ConfirmationDialog create(String title, String description, int iconResId, Function0<Unit> confirm, Function0<Unit> cancel) {
         // A null title, description or either action throws here, before any dialog is built.
         Intrinsics.checkParameterIsNotNull(title, "title");
         Intrinsics.checkParameterIsNotNull(description, "description");
         Intrinsics.checkParameterIsNotNull(confirm, "confirm");
         Intrinsics.checkParameterIsNotNull(cancel, "cancel");
         ConfirmationDialog dialog = new ConfirmationDialog();
         Bundle arguments = new Bundle();
         arguments.putString("baseConfirmTitle", title);
         arguments.putString("baseConfirmDescription", description);
         arguments.putInt("baseConfirmIcon", iconResId);
         dialog.setArguments(arguments);
         dialog.confirmAction = confirm;
         dialog.cancelAction = cancel;
         return dialog;
      }

      // Falls back to a no-op cancel action when the cancel bit is set in the mask
      public static ConfirmationDialog create$default(ConfirmationDialog.Factory factory, String title, String description, int iconResId, Function0 confirm, Function0 cancel, int mask, Object marker) {
         // Bit 16 stands for the fifth parameter: mask 16 swaps in NoOpDefaultAction, mask 0
         // passes the given cancel through.
         if((mask & 16) != 0) {
            cancel = (Function0)NoOpDefaultAction.INSTANCE;
         }

         return factory.create(title, description, iconResId, confirm, cancel);
      }

      /**
       * Called with a null marker by the static field above; the marker is not read.
       */
      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
