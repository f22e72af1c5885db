/*
 * A value object that SecureElementDiscovery uses as a map key. readerName is carried along but
 * left out of equality, so the same element seen through two readers counts once.
 */
package com.brilavio.deviceagent;

/**
 * A secure element of the device: its type, its id (CPLC of an eSE, ICCID of a UICC) and the
 * reader it sits in. Two elements are equal when type and id are.
 */
public class SecureElement {

    public enum Type { ESE, UICC, SMC }

    public final Type type;
    public final String id;
    public final String readerName;

    public SecureElement(Type type, String id, String readerName) {
        this.type = type;
        this.id = id;
        this.readerName = readerName;
    }

    public SecureElement(Type type, String id) {
        this(type, id, null);
    }

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getReaderName() {
        return readerName;
    }

    /**
     * Type is compared by identity, which is enough for enum constants, and a null id matches only
     * a null id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SecureElement)) return false;
        SecureElement that = (SecureElement) o;
        return type == that.type && (id == null ? that.id == null : id.equals(that.id));
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: readerName is not mixed in and a null id adds 0, but
        // type.hashCode() needs a non-null type.
        return 31 * type.hashCode() + (id == null ? 0 : id.hashCode());
    }

    @Override
    public String toString() {
        return "SecureElement{type=" + type + ", id=" + id + ", readerName=" + readerName + '}';
    }
}
