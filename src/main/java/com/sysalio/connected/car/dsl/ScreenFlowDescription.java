package com.sysalio.connected.car.dsl;

import com.sysalio.connected.car.internal.dsl.ValidationResult;

/**
 * The screen flow of a car application, written as a DOT graph (for example "P->B->I").
 */
public interface ScreenFlowDescription {

    /** @return the flow as a complete DOT digraph */
    String getDotGraph();

    /** @return the outcome of checking the flow against the rules of the screen types */
    ValidationResult getValidationResult();
}
