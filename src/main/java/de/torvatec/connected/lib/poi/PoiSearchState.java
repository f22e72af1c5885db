/*
 * Describes a place search as one of exactly two states, ResultAvailable or NoResult; the private
 * constructor keeps out other subclasses. Both states report whether loading is in progress and
 * may hold an error request. ResultAvailable also holds results keyed by id, a selected id,
 * metadata and the request they answer. States are immutable, so a change means building a new one
 * through copy, which takes every field.
 */
package de.torvatec.connected.lib.poi;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class PoiSearchState<P extends Place, M, Q> {

  /**
   * Each state backs this with its own field; the base class holds no state.
   */
  public abstract boolean isLoadingInProgress();

  public static final class ResultAvailable<P extends Place, M, Q> extends PoiSearchState<P, M, Q> {

    private final boolean loadingInProgress;

    /**
     * Keying by id string means one entry per id. selectedItemId is stored separately, is not
     * checked against these keys, and may be null.
     */
    private final Map<String, PoiSearchResultItem<P>> itemsById;
    private final String selectedItemId;
    private final M metaData;

    private final PoiSearchRequest<Q> request;
    /**
     * error has the same type as request but may be null, while request is required.
     */
    private final PoiSearchRequest<Q> error;

    @Override
    public final boolean isLoadingInProgress() {
      return this.loadingInProgress;
    }

    public final Map<String, PoiSearchResultItem<P>> getItemsById() {
      return this.itemsById;
    }

    public final String getSelectedItemId() {
      return this.selectedItemId;
    }

    public final M getMetaData() {
      return this.metaData;
    }

    public final PoiSearchRequest<Q> getRequest() {
      return this.request;
    }

    public final PoiSearchRequest<Q> getError() {
      return this.error;
    }

    public ResultAvailable(boolean loadingInProgress, Map<String, PoiSearchResultItem<P>> itemsById, String selectedItemId, M metaData, PoiSearchRequest<Q> request, PoiSearchRequest<Q> error) {
      super();
      Intrinsics.checkParameterIsNotNull(itemsById, "itemsById");
      Intrinsics.checkParameterIsNotNull(request, "request");
      this.loadingInProgress = loadingInProgress;
      this.itemsById = itemsById;
      this.selectedItemId = selectedItemId;
      this.metaData = metaData;
      this.request = request;
      this.error = error;
    }

    /**
     * copy has no defaults, so changing one field still means passing the rest through. For
     * example, copy(true, s.getItemsById(), s.getSelectedItemId(), s.getMetaData(),
     * s.getRequest(), s.getError()) only marks loading.
     */
    public final PoiSearchState.ResultAvailable<P, M, Q> copy(boolean loadingInProgress, Map<String, PoiSearchResultItem<P>> itemsById, String selectedItemId, M metaData, PoiSearchRequest<Q> request, PoiSearchRequest<Q> error) {
      Intrinsics.checkParameterIsNotNull(itemsById, "itemsById");
      Intrinsics.checkParameterIsNotNull(request, "request");
      return new PoiSearchState.ResultAvailable(loadingInProgress, itemsById, selectedItemId, metaData, request, error);
    }

    @Override
    public boolean equals(Object other) {
      if(this != other) {
        if(other instanceof PoiSearchState.ResultAvailable) {
          PoiSearchState.ResultAvailable state = (PoiSearchState.ResultAvailable)other;
          // All six fields must match for two states to be equal.
          if(this.isLoadingInProgress() == state.isLoadingInProgress() && Intrinsics.areEqual(this.itemsById, state.itemsById) && Intrinsics.areEqual(this.selectedItemId, state.selectedItemId) && Intrinsics.areEqual(this.metaData, state.metaData) && Intrinsics.areEqual(this.request, state.request) && Intrinsics.areEqual(this.error, state.error)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      int loading = this.isLoadingInProgress() ? 1 : 0;
      int loadingHash = loading;
      if(loading != 0) {
        loadingHash = 1;
      }

      // Each field is folded in with a multiply by 31: ((((loading*31 + items)*31 + selected)*31 +
      // meta)*31 + request)*31 + error, where nulls count as 0.
      int result = loadingHash * 31;
      Map items = this.itemsById;
      result = (result + (items != null?items.hashCode():0)) * 31;
      String selected = this.selectedItemId;
      result = (result + (selected != null?selected.hashCode():0)) * 31;
      M meta = this.metaData;
      result = (result + (meta != null?meta.hashCode():0)) * 31;
      PoiSearchRequest searchRequest = this.request;
      result = (result + (searchRequest != null?searchRequest.hashCode():0)) * 31;
      PoiSearchRequest failedRequest = this.error;
      return result + (failedRequest != null?failedRequest.hashCode():0);
    }

    @Override
    public String toString() {
      return "ResultAvailable(loadingInProgress=" + this.isLoadingInProgress() + ", itemsById=" + this.itemsById + ", selectedItemId=" + this.selectedItemId + ", metaData=" + this.metaData + ", request=" + this.request + ", error=" + this.error + ")";
    }
  }

  /**
   * Holds only the loading flag and an optional error, with no items, selection or metadata. The
   * constructor accepts a null error.
   */
  public static final class NoResult<P extends Place, M, Q> extends PoiSearchState<P, M, Q> {

    private final boolean loadingInProgress;
    private final PoiSearchRequest<Q> error;

    @Override
    public final boolean isLoadingInProgress() {
      return this.loadingInProgress;
    }

    public final PoiSearchRequest<Q> getError() {
      return this.error;
    }

    public NoResult(boolean loadingInProgress, PoiSearchRequest<Q> error) {
      super();
      this.loadingInProgress = loadingInProgress;
      this.error = error;
    }

    public final PoiSearchState.NoResult<P, M, Q> copy(boolean loadingInProgress, PoiSearchRequest<Q> error) {
      return new PoiSearchState.NoResult(loadingInProgress, error);
    }

    @Override
    public boolean equals(Object other) {
      if(this != other) {
        if(other instanceof PoiSearchState.NoResult) {
          PoiSearchState.NoResult state = (PoiSearchState.NoResult)other;
          if(this.isLoadingInProgress() == state.isLoadingInProgress() && Intrinsics.areEqual(this.error, state.error)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      int loading = this.isLoadingInProgress() ? 1 : 0;
      int loadingHash = loading;
      if(loading != 0) {
        loadingHash = 1;
      }

      PoiSearchRequest failedRequest = this.error;
      // With no error, the hash is 31 while loading and 0 otherwise.
      return loadingHash * 31 + (failedRequest != null?failedRequest.hashCode():0);
    }

    @Override
    public String toString() {
      return "NoResult(loadingInProgress=" + this.isLoadingInProgress() + ", error=" + this.error + ")";
    }
  }

  private PoiSearchState() {
  }
}
