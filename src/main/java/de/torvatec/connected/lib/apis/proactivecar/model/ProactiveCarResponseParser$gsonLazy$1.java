/*
 * Supplies the parser's shared Gson: the single INSTANCE is handed to the lazy holder, whose first
 * read calls invoke, which builds a Gson with default settings.
 */
package de.torvatec.connected.lib.apis.proactivecar.model;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProactiveCarResponseParser$gsonLazy$1 extends Lambda implements Function0 {
    public static final ProactiveCarResponseParser$gsonLazy$1 INSTANCE = new ProactiveCarResponseParser$gsonLazy$1();

    @Override
    public Object invoke() {
        return createGson();
    }

    public final Gson createGson() {
        return new Gson();
    }

    ProactiveCarResponseParser$gsonLazy$1() {
        super(0);
    }
}
