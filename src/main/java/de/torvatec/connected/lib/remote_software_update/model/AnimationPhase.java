/*
 * Maps each stage of the RSU animation to a fixed slice between 0.0 and 1.0, together with a
 * LoopMode and a follow-up phase. Each constant has its own class body, and an instance
 * initializer in that body fills the body's final fields. The four abstract getters at the bottom
 * force every body to expose those values. Callers read a phase's start, end and loop mode, and
 * can ask the phase for the one that follows it.
 */
package de.torvatec.connected.lib.remote_software_update.model;

/**
 * Enumeration used to represent different phases of the RSU animation.
 */
public enum AnimationPhase {
    ACTIVATION {
        private final float start;
        private final float end;
        private final LoopMode loop;
        private AnimationPhase next;

        {
            // Constant bodies are anonymous classes and cannot declare constructors, so this
            // initializer block is where the final fields get their one required assignment;
            // removing an assignment here is a compile error.
            start = 0.0f;
            // ACTIVATION is the only phase that starts at 0.0, and it ends at 0.09; PAUSE starts
            // at 0.1, so neighbouring slices can leave small unclaimed gaps instead of touching.
            end = 0.09f;
            loop = LoopMode.REVERSE;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }

        @Override
        public LoopMode getLoop() {
            return loop;
        }

        @Override
        public AnimationPhase getNext() {
            return next;
        }
    },
    PAUSE {
        private final float start;
        private final float end;
        private final LoopMode loop;
        private AnimationPhase next;

        {
            start = 0.1f;
            end = 0.13f;
            loop = LoopMode.NONE;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }

        @Override
        public LoopMode getLoop() {
            return loop;
        }

        @Override
        public AnimationPhase getNext() {
            return next;
        }
    },
    DOWNLOADING {
        private final float start;
        private final float end;
        private final LoopMode loop;
        private AnimationPhase next;

        {
            // DOWNLOADING repeats its 0.14 to 0.29 slice with RESTART, while ACTIVATION and
            // CAR_ACTIVATION use REVERSE.
            start = 0.14f;
            end = 0.29f;
            loop = LoopMode.RESTART;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }

        @Override
        public LoopMode getLoop() {
            return loop;
        }

        @Override
        public AnimationPhase getNext() {
            return next;
        }
    },
    CAR_ACTIVATION {
        private final float start;
        private final float end;
        private final LoopMode loop;
        private AnimationPhase next;

        {
            // CAR_ACTIVATION's slice, 0.4 to 0.5, lies after DOWNLOAD_SUCCESS's slice even though
            // it is declared before it, so ordinal() order does not match range order.
            start = 0.4f;
            end = 0.5f;
            loop = LoopMode.REVERSE;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }

        @Override
        public LoopMode getLoop() {
            return loop;
        }

        @Override
        public AnimationPhase getNext() {
            return next;
        }
    },
    DOWNLOAD_SUCCESS {
        private final float start;
        private final float end;
        private final LoopMode loop;

        {
            // DOWNLOAD_SUCCESS ends at 0.4, exactly where CAR_ACTIVATION, its fixed successor,
            // begins, so these two slices join without a gap.
            start = 0.3f;
            end = 0.4f;
            loop = LoopMode.NONE;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }

        @Override
        public LoopMode getLoop() {
            return loop;
        }

        @Override
        public AnimationPhase getNext() {
            // Enum constants can't be referenced from an initializer, so it's returned here.
            return CAR_ACTIVATION;
        }
    },
    UPLOADING {
        private final float start;
        private final float end;
        private final LoopMode loop;
        private AnimationPhase next;

        {
            start = 0.6f;
            end = 0.74f;
            loop = LoopMode.RESTART;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }

        @Override
        public LoopMode getLoop() {
            return loop;
        }

        @Override
        public AnimationPhase getNext() {
            return next;
        }
    },
    UPLOAD_SUCCESS {
        private final float start;
        private final float end;
        private final LoopMode loop;
        private AnimationPhase next;

        {
            start = 0.75f;
            end = 0.89f;
            loop = LoopMode.NONE;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }

        @Override
        public LoopMode getLoop() {
            return loop;
        }

        @Override
        public AnimationPhase getNext() {
            return next;
        }
    },
    FAILURE {
        private final float start;
        private final float end;
        private final LoopMode loop;
        private AnimationPhase next;

        {
            start = 0.9f;
            // FAILURE is the only phase whose slice reaches the upper bound of 1.0.
            end = 1.0f;
            loop = LoopMode.NONE;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }

        @Override
        public LoopMode getLoop() {
            return loop;
        }

        @Override
        public AnimationPhase getNext() {
            return next;
        }
    };

    /**
     * Every constant must override all four abstract getters, so a new constant added without a
     * full body fails to compile.
     */
    public abstract float getStart();

    public abstract float getEnd();

    public abstract LoopMode getLoop();

    public abstract AnimationPhase getNext();

    /**
     * Value used to represent the LoopMode type.
     */
    public enum LoopMode {
        /**
         * LoopMode is only a label here; nothing in this enum acts on it.
         */
        NONE,
        RESTART,
        REVERSE
    }
}
