package com.brilavio.deviceagent.domain.model;

/**
 * Base of every value a payload carries; the payload type tells which one.
 */
public abstract class PayloadValue {
}
