/*
 * Pairs a search query of any type with the time it was made, as an immutable value. The query may
 * be null; the timestamp may not. The timestamp takes part in equals and hashCode, so repeating
 * the same query at a different time gives a request that is not equal to the earlier one.
 */
package de.torvatec.connected.lib.poi;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class PoiSearchRequest<Q> {

  private final Date timestamp;

  public PoiSearchRequest(Q question, Date timestamp) {
    Intrinsics.checkParameterIsNotNull(timestamp, "timestamp");
    this.query = question;
    this.timestamp = timestamp;
  }

  public final Q getQuery() {
    return this.query;
  }

  public final Date getTimestamp() {
    return this.timestamp;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PoiSearchRequest) {
        PoiSearchRequest request = (PoiSearchRequest) other;
        if (Intrinsics.areEqual(this.query, request.query) && Intrinsics.areEqual(this.timestamp, request.timestamp)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Q question = this.query;
    // A null query counts as 0, so a request with a null query hashes to just its timestamp's
    // hash.
    int result = (question != null ? question.hashCode() : 0) * 31;
    Date time = this.timestamp;
    return result + (time != null ? time.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "PoiSearchRequest(query=" + this.query + ", timestamp=" + this.timestamp + ")";
  }

  private final Q query;
}
