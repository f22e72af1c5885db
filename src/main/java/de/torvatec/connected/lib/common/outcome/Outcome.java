/*
 * A closed set of three results: Success carries a SubServiceList, while Absent and Empty hold no
 * state and are reached through their shared INSTANCE. The private constructor limits subclasses
 * to these nested ones.
 */
package de.torvatec.connected.lib.common.outcome;

import de.torvatec.connected.lib.apis.sub_services.model.SubServiceList;

public abstract class Outcome {

    private Outcome() {
    }

    public static final class Success extends Outcome {

        private final SubServiceList list;


        public Success(SubServiceList list) {
            this.list = list;
        }

        public final SubServiceList getList() {
            return list;
        }
    }

    public static final class Absent extends Outcome {

        public static final Absent INSTANCE = new Absent();

        private Absent() {
        }
    }


    public static final class Empty extends Outcome {
        public static final Empty INSTANCE = new Empty();


        private Empty() {
        }
    }
}
