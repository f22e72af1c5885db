/*
 * One script of a Script notification, held in a ScriptsContainer; value equality lets scripts be
 * compared or used as keys.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import java.util.List;

/**
 * Command APDUs (hex) for the applet named by target; equal when all three fields are.
 */
public class Script {

    public final String target;
    public final List<String> capdus;
    public final boolean stopOnError;

    public Script(String target, List<String> capdus, boolean stopOnError) {
        this.target = target;
        this.capdus = capdus;
        this.stopOnError = stopOnError;
    }

    public String getTarget() {
        return target;
    }

    public List<String> getCapdus() {
        return capdus;
    }

    public boolean isStopOnError() {
        return stopOnError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Script)) return false;
        Script that = (Script) o;
        // capdus compare as lists, so the same APDUs in another order make a different script, and
        // a null target or capdus matches only null.
        return stopOnError == that.stopOnError && java.util.Objects.equals(target, that.target)
                && java.util.Objects.equals(capdus, that.capdus);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so the two stay consistent.
        return java.util.Objects.hash(target, capdus, stopOnError);
    }
}
