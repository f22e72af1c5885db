// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Base of the generated value factories: the built-in fields and types (message ids, the
 * exception reply, runtime exceptions) and the lookups over a service's type maps.
 */
public class DefaultValueFactory implements ValueFactory {
    /** The value of a call's reply, or the exception that the far side threw. */
    public static final Field _mf_result = new Field("result");
    public static final Field _mf__messageId = new Field("_messageId");
    public static final Field _mf__inReplyTo = new Field("_inReplyTo");
    /** The text of a runtime exception. */
    public static final Field _mf_msg = new Field("msg");

    private static final String MT_EXCEPTION = "_exception";
    private static final String MT_RUNTIME_EXCEPTION = "_Etch_RuntimeException";

    private final String uri;
    private final TypeMap types;
    private final Class2TypeMap class2type;

    protected DefaultValueFactory(String uri, TypeMap types, Class2TypeMap class2type) {
        this.uri = uri;
        this.types = types;
        this.class2type = class2type;
    }

    /** Adds the built-in types to a service's maps; called before the service adds its own. */
    public static void init(TypeMap types, Class2TypeMap class2type) {
        // Only the exception reply and the runtime exception are built in here; the init of Etch's
        // DefaultValueFactory also adds _Etch_List, _Etch_Map, _Etch_Set, _Etch_Datetime and
        // _Etch_AuthException, so lists, maps, sets and dates have no custom struct type in this
        // runtime.
        Type exception = types.get(MT_EXCEPTION);
        exception.putValidator(_mf_result, Validator_custom.get(Throwable.class, 0, true));
        exception.putValidator(_mf__messageId, Validator_long.get(0));
        exception.putValidator(_mf__inReplyTo, Validator_long.get(0));
        exception.setResponseField(_mf_result);

        final Type runtime = types.get(MT_RUNTIME_EXCEPTION);
        runtime.putValidator(_mf_msg, Validator_string.get(0));
        runtime.setComponentType(RuntimeException.class);
        runtime.setImportExportHelper(new ImportExportHelper() {
            public StructValue exportValue(ValueFactory vf, Object value) {
                StructValue sv = new StructValue(runtime, vf);
                sv.put(_mf_msg, value.toString());
                return sv;
            }

            public Object importValue(StructValue struct) {
                return new RuntimeException((String) struct.get(_mf_msg));
            }
        });
        class2type.put(RuntimeException.class, runtime);
    }

    public String getUri() {
        return uri;
    }

    public Type getType(String name) {
        return types.get(name);
    }

    public Type getCustomStructType(Class<?> c) {
        return class2type.get(c);
    }

    /** A throwable of a class without a type of its own travels as a runtime exception. */
    public StructValue exportCustomValue(Object value) {
        Type t = class2type.get(value.getClass());
        if (t == null && value instanceof Throwable) {
            t = types.get(MT_RUNTIME_EXCEPTION);
        }
        if (t == null || t.getImportExportHelper() == null) {
            return null;
        }
        return t.getImportExportHelper().exportValue(this, value);
    }

    public Object importCustomValue(StructValue struct) {
        ImportExportHelper helper = struct.type().getImportExportHelper();
        return helper == null ? struct : helper.importValue(struct);
    }

    public Type get_mt__exception() {
        return types.get(MT_EXCEPTION);
    }

    public Long getMessageId(Message msg) {
        return (Long) msg.get(_mf__messageId);
    }

    public void setMessageId(Message msg, Long id) {
        msg.put(_mf__messageId, id);
    }

    public Long getInReplyTo(Message msg) {
        return (Long) msg.get(_mf__inReplyTo);
    }

    public void setInReplyTo(Message msg, Long id) {
        msg.put(_mf__inReplyTo, id);
    }
}
