/*
 * Contract for turning a Retrofit response into a Completable outcome.
 */
package de.torvatec.connected.lib.apis.gcdm.errors;

import io.reactivex.Completable;

import retrofit2.Response;

public interface ErrorMapper {
    Completable mapError(Response response);
}
