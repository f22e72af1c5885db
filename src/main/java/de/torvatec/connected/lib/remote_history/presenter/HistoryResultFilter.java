/*
 * Singleton RxJava predicate that lets a repository result through only when it has items and no
 * network error, so empty or failed loads never reach the history list.
 */
package de.torvatec.connected.lib.remote_history.presenter;

import de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class HistoryResultFilter<T> implements Predicate {
   public static final HistoryResultFilter INSTANCE;

   @Override
   public boolean test(Object o) {
      return test((RemoteHistoryRepositoryImpl.Result) o);
   }

   public final boolean test(RemoteHistoryRepositoryImpl.Result historyResult) {
      Intrinsics.checkParameterIsNotNull(historyResult, "historyResult");
      // An error result from ErrorToResultMapper also has an empty list, so it fails both checks.
      return !historyResult.isNetworkError() && !historyResult.getItems().isEmpty();
   }
   
   static{
      HistoryResultFilter instance = new HistoryResultFilter();
      INSTANCE = instance;
   }
}
