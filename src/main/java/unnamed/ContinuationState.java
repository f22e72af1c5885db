package unnamed;

/**
 * Signals notifications processing state to the caller.
 */
public enum ContinuationState {
  /**
   * Only the last result's state is kept when a batch's results are combined.
   */
  CONTINUE, TIMED_OUT, INTERRUPTED
}
