// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.etch.bindings.java.support.StubHelper;

/** A message or struct type: its fields' validators, its result type and how it is run. */
public class Type {
    private final String name;
    private final Map<Field, Validator> validators = new LinkedHashMap<Field, Validator>();
    private Type result;
    private Direction direction = Direction.BOTH;
    private AsyncMode asyncMode = AsyncMode.NONE;
    private int timeout;
    private Field responseField;
    private StubHelper stubHelper;
    private Class<?> componentType;
    private ImportExportHelper helper;
    private boolean locked;

    public Type(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** A second validator for the same field widens it: a value that either accepts is valid. */
    public void putValidator(final Field field, final Validator v) {
        checkNotLocked();
        final Validator old = validators.get(field);
        validators.put(field, old == null ? v : new Validator() {
            public boolean validate(Object value) {
                return old.validate(value) || v.validate(value);
            }
        });
    }

    /** The field of this type with the name (the one its validator was put with), or a new one. */
    public Field getField(String name) {
        for (Field f : validators.keySet()) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        // A name without a validator gets a fresh Field that this type does not keep, even after
        // lock; Etch's own Type adds new fields to its field map and gives null for an unknown
        // name once locked.
        return new Field(name);
    }

    public Validator getValidator(Field field) {
        return validators.get(field);
    }

    public boolean hasValidators() {
        return !validators.isEmpty();
    }

    public Type getResult() {
        return result;
    }

    public void setResult(Type result) {
        checkNotLocked();
        this.result = result;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        checkNotLocked();
        this.direction = direction;
    }

    public AsyncMode getAsyncMode() {
        return asyncMode;
    }

    public void setAsyncMode(AsyncMode asyncMode) {
        checkNotLocked();
        this.asyncMode = asyncMode;
    }

    /** Milliseconds a caller waits for a message of this (result) type; 0 waits without end. */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        checkNotLocked();
        this.timeout = timeout;
    }

    public Field getResponseField() {
        return responseField;
    }

    public void setResponseField(Field responseField) {
        checkNotLocked();
        this.responseField = responseField;
    }

    public StubHelper getStubHelper() {
        return stubHelper;
    }

    /** Stub helpers may be set after the type is locked (stubs load after value factories). */
    public void setStubHelper(StubHelper stubHelper) {
        if (this.stubHelper != null) {
            throw new IllegalStateException("stub helper already set for " + name);
        }
        this.stubHelper = stubHelper;
    }

    public Class<?> getComponentType() {
        return componentType;
    }

    public void setComponentType(Class<?> componentType) {
        checkNotLocked();
        this.componentType = componentType;
    }

    public ImportExportHelper getImportExportHelper() {
        return helper;
    }

    public void setImportExportHelper(ImportExportHelper helper) {
        checkNotLocked();
        this.helper = helper;
    }

    public void lock() {
        locked = true;
    }

    private void checkNotLocked() {
        if (locked) {
            throw new IllegalStateException("type is locked: " + name);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Type && ((Type) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
