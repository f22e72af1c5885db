/*
 * Generic payload made of a type string and an untyped value.
 */
package com.brilavio.deviceagent.data.serialization.model;

public class PayloadJson {
	public String type;
	public Object value;
}
