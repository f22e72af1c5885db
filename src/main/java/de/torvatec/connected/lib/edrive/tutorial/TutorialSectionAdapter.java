/*
 * Lists one row per EdriveTipType constant, in declaration order, and reports which one is tapped.
 * The adapter position is the index into EdriveTipType.values(), both when binding the row title
 * and when a click is turned back into a constant, so reordering the enum reorders the rows. Each
 * holder looks up the localized section name from a string resource chosen for its constant.
 * Clicks go to the onSectionClick callback passed to the constructor.
 */
package de.torvatec.connected.lib.edrive.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.edrive.info.EdriveTipType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialSectionAdapter extends RecyclerView.Adapter {
  private final Function1<EdriveTipType, Unit> onSectionClick;

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindSectionHolder((TutorialSectionAdapter.TutorialSectionViewHolder) holder, position);
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return (RecyclerView.ViewHolder) this.createSectionHolder(parent, viewType);
  }

  /**
   * Every enum constant becomes a row, so getSectionName must handle each one.
   */
  public int getItemCount() {
    return EdriveTipType.values().length;
  }

  /**
   * All rows share one layout, and viewType is ignored.
   */
  public TutorialSectionAdapter.TutorialSectionViewHolder createSectionHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_edrive_tutorial_section, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026l_section, parent, false)");
    return new TutorialSectionAdapter.TutorialSectionViewHolder(view);
  }

  public void bindSectionHolder(TutorialSectionAdapter.TutorialSectionViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    holder.bind(EdriveTipType.values()[position]);
  }

  public TutorialSectionAdapter(Function1<? super EdriveTipType, Unit> onSectionClick) {
    super();
    Intrinsics.checkParameterIsNotNull(onSectionClick, "onSectionClick");
    this.onSectionClick = (Function1<EdriveTipType, Unit>) onSectionClick;
  }

  public final class TutorialSectionViewHolder extends RecyclerView.ViewHolder {
    private TextView sectionNameTextView;

    public final void bind(EdriveTipType tutorialSection) {
      Intrinsics.checkParameterIsNotNull(tutorialSection, "tutorialSection");
      this.sectionNameTextView.setText((CharSequence) this.getSectionName(tutorialSection));
    }

    /**
     * Maps four constants to string resources. Any other constant throws
     * NoWhenBranchMatchedException, so a new enum value needs a case here.
     */
    private final String getSectionName(EdriveTipType section) {
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      Context context = itemView.getContext();
      int nameResource;
      switch (section) {
        case DRIVING_STYLE:
          nameResource = ResourceIds.StringResources.edrive_efficient_driving_style;
          break;
        case DRIVING_MODE_ECO_PRO:
          nameResource = ResourceIds.StringResources.edrive_eco_pro;
          break;
        case RANGE:
          nameResource = ResourceIds.StringResources.car_area_range_title;
          break;
        case ENERGY_MANAGEMENT:
          nameResource = ResourceIds.StringResources.edrive_energy_management;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

      String name = context.getString(nameResource);
      Intrinsics.checkExpressionValueIsNotNull(name, "itemView.context.getStri\u2026          }\n            )");
      return name;
    }

    private final void notifyClick() {
      // RecyclerView reports -1 (NO_POSITION) while a row is being removed or is not yet laid out.
      // Such clicks are dropped instead of indexing values() with -1.
      int adapterPosition = this.getAdapterPosition();
      if (adapterPosition != -1) {
        TutorialSectionAdapter.this.onSectionClick.invoke(EdriveTipType.values()[adapterPosition]);
      }

    }

    public TutorialSectionViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      View view = itemView.findViewById(ResourceIds.IdResources.section_name_text_view);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.section_name_text_view)");
      this.sectionNameTextView = (TextView) view;
      // The listener for the whole row is passed through the AppDynamics instrumentation callback;
      // each click runs notifyClick.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(itemView, (View.OnClickListener) (new View.OnClickListener() {
        public final void onClick(View clickedView) {
          TutorialSectionAdapter.TutorialSectionViewHolder.this.notifyClick();
        }
      }));
    }
  }
}
