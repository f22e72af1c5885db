/*
 * Turns Java interfaces into Etch message types by reflection, then drives calls over them. init
 * must run before any message is built. It registers a struct type for each nested class of the
 * holder, a call type for each interface method keyed by key(m), and a result type for each
 * replied call, then locks everything. Each call type carries a StubHelper that unpacks p0 and the
 * fields after it, invokes the method on the receiving object and answers with a result or a
 * failure. call and send look types up by the same service prefix and key, so both sides must
 * build from the same interfaces.
 */
package com.sysalio.messaging;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.apache.etch.bindings.java.msg.AsyncMode;
import org.apache.etch.bindings.java.msg.Direction;
import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.Class2TypeMap;
import org.apache.etch.bindings.java.support.DefaultValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.RemoteBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.bindings.java.support.Validator_custom;
import org.apache.etch.bindings.java.support.Validator_long;
import org.apache.etch.bindings.java.support.Validator_void;
import org.apache.etch.util.core.Who;

/**
 * The message types of a head-unit service, made from its Java interfaces: one call type (and
 * result type) per method, arguments in fields p0, p1, ..., and one struct type per class of its
 * types holder (enums by name, structs and exceptions by their public fields). The value
 * factories of the touch-command and remoting services are built with it, and their proxies and
 * stubs run through it.
 */
public final class ServiceBinding {
    private static final Field NAME = new Field("name");
    /**
     * Holds a Throwable's message, and is written only for exception classes with no copied
     * fields.
     */
    private static final Field MSG = new Field("msg");

    private ServiceBinding() {
    }

    /**
     * Fills the maps: the built-in types, the holder's classes, the calls of toServer (replied to)
     * and of toClient (one-way), then locks them.
     */
    public static void init(TypeMap types, Class2TypeMap class2type, String service, Class<?> holder,
            Class<?> toServer, Class<?> toClient) {
        // Adds the standard types, including the exception type that one-way stubs answer with.
        DefaultValueFactory.init(types, class2type);
        // getClasses yields public member classes, inherited ones included.
        for (Class<?> c : holder.getClasses()) {
            structType(types, class2type, c);
        }
        // toServer runs first, so a method that both interfaces declare is typed as a replied
        // server call.
        for (Method m : toServer.getMethods()) {
            callType(types, service, m, Direction.SERVER, true);
        }
        for (Method m : toClient.getMethods()) {
            callType(types, service, m, Direction.CLIENT, false);
        }
        types.lock();
        for (Type t : types.values()) {
            t.lock();
        }
        class2type.lock();
    }

    /** The key of a method: its name and the simple names of its parameter types. */
    public static String key(Method m) {
        // Example: a method m(int, String) gives m(int,String), so its call type is the service
        // plus .m(int,String) and its result type is the service plus ._result_m(int,String).
        StringBuilder sb = new StringBuilder(m.getName()).append('(');
        Class<?>[] p = m.getParameterTypes();
        for (int i = 0; i < p.length; i++) {
            sb.append(i > 0 ? "," : "").append(p[i].getSimpleName());
        }
        return sb.append(')').toString();
    }

    /**
     * Argument i travels in the field p followed by i, so p0 is the first parameter; the stubs,
     * call and send all rely on this numbering.
     */
    private static Field arg(int i) {
        return new Field("p" + i);
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) {
            return Integer.class;
        }
        if (c == boolean.class) {
            return Boolean.class;
        }
        if (c == long.class) {
            return Long.class;
        }
        if (c == short.class) {
            return Short.class;
        }
        if (c == byte.class) {
            return Byte.class;
        }
        if (c == double.class) {
            return Double.class;
        }
        if (c == float.class) {
            return Float.class;
        }
        // Only char is left at this point, because callers never pass void: the return type is
        // tested for void before it is boxed.
        return Character.class;
    }

    private static void callType(TypeMap types, String service, final Method m, Direction direction,
            boolean replied) {
        if (m.getDeclaringClass() == Object.class) {
            return;
        }
        final Type t = types.get(service + "." + key(m));
        // A stub helper is the last thing set below, so its presence marks a type as already
        // built.
        if (t.getStubHelper() != null) {
            return; // a call of both sides, made with the first
        }
        t.setDirection(direction);
        t.setAsyncMode(AsyncMode.NONE);
        Class<?>[] p = m.getParameterTypes();
        for (int i = 0; i < p.length; i++) {
            t.putValidator(arg(i), Validator_custom.get(boxed(p[i]), 0, true));
        }
        t.putValidator(DefaultValueFactory._mf__messageId, Validator_long.get(0));
        if (replied) {
            Type r = types.get(service + "._result_" + key(m));
            // The result flows opposite to the call, so a server call's result goes to the client.
            r.setDirection(direction == Direction.SERVER ? Direction.CLIENT : Direction.SERVER);
            r.setResponseField(DefaultValueFactory._mf_result);
            r.putValidator(DefaultValueFactory._mf_result, m.getReturnType() == void.class ? Validator_void.get(0)
                    : Validator_custom.get(boxed(m.getReturnType()), 0, true));
            // A second validator on the result field lets it carry a Throwable in place of the
            // return value, which the stub relies on when it reports a failure.
            r.putValidator(DefaultValueFactory._mf_result, Validator_custom.get(Throwable.class, 0, true));
            r.putValidator(DefaultValueFactory._mf__messageId, Validator_long.get(0));
            r.putValidator(DefaultValueFactory._mf__inReplyTo, Validator_long.get(0));
            r.setTimeout(0);
            t.setResult(r);
        }
        t.setStubHelper(new StubHelper() {
            @Override
            public void run(DeliveryService svc, Object obj, Who sender, Message msg) throws Exception {
                Object[] args = new Object[m.getParameterTypes().length];
                for (int i = 0; i < args.length; i++) {
                    // A missing argument reads as null; for a primitive parameter, invoke then
                    // throws IllegalArgumentException, which leaves run uncaught.
                    args[i] = msg.get(arg(i));
                }
                Object result = null;
                Throwable failure = null;
                try {
                    result = m.invoke(obj, args);
                } catch (InvocationTargetException e) {
                    // Only exceptions thrown by the method itself are caught and answered;
                    // reflection failures propagate out of run.
                    failure = e.getCause();
                }
                if (t.getResult() != null) {
                    Message reply = msg.reply(t.getResult());
                    reply.put(DefaultValueFactory._mf_result, failure != null ? failure : result);
                    svc.transportMessage(sender, reply);
                } else if (failure != null) {
                    Message reply = msg.reply(msg.vf().get_mt__exception());
                    reply.put(DefaultValueFactory._mf_result, failure);
                    svc.transportMessage(sender, reply);
                }
            }
        });
    }

    private static void structType(TypeMap types, Class2TypeMap class2type, final Class<?> c) {
        final Type t = types.get(c.getName());
        // The class-to-type entry lets encoding find a value's struct type from its class; nested
        // classes are named by their binary name, such as Outer$Inner.
        class2type.put(c, t);
        t.setComponentType(c);
        // Enums travel as a single name field; importValue uses Enum.valueOf, so a name the
        // receiver does not know throws IllegalArgumentException.
        if (c.isEnum()) {
            t.putValidator(NAME, Validator_custom.get(String.class, 0, false));
            t.setImportExportHelper(new ImportExportHelper() {
                public StructValue exportValue(ValueFactory vf, Object value) {
                    StructValue sv = new StructValue(t, vf);
                    sv.put(NAME, ((Enum<?>) value).name());
                    return sv;
                }

                @SuppressWarnings({ "unchecked", "rawtypes" })
                public Object importValue(StructValue struct) {
                    return Enum.valueOf((Class) c, (String) struct.get(NAME));
                }
            });
            return;
        }
        final List<java.lang.reflect.Field> fields = new ArrayList<java.lang.reflect.Field>();
        // getFields returns public fields, inherited ones included; static and final fields are
        // skipped, since they hold no per-instance state or cannot be set on import.
        for (java.lang.reflect.Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                fields.add(f);
                t.putValidator(new Field(f.getName()), Validator_custom.get(boxed(f.getType()), 0, true));
            }
        }
        final boolean throwable = Throwable.class.isAssignableFrom(c);
        if (throwable) {
            t.putValidator(MSG, Validator_custom.get(String.class, 0, false));
        }
        t.setImportExportHelper(new ImportExportHelper() {
            public StructValue exportValue(ValueFactory vf, Object value) {
                StructValue sv = new StructValue(t, vf);
                try {
                    for (java.lang.reflect.Field f : fields) {
                        sv.put(new Field(f.getName()), f.get(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (throwable && ((Throwable) value).getMessage() != null && fields.isEmpty()) {
                    sv.put(MSG, ((Throwable) value).getMessage());
                }
                return sv;
            }

            public Object importValue(StructValue struct) {
                try {
                    // The object is constructed first, with the message when one was sent, and
                    // only then are its fields set, so the sent field values replace whatever the
                    // constructor set.
                    Object o = newInstance(c, (String) struct.get(MSG));
                    for (java.lang.reflect.Field f : fields) {
                        f.set(o, struct.get(new Field(f.getName())));
                    }
                    return o;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot make a " + c.getName(), e);
                }
            }
        });
    }

    private static Object newInstance(Class<?> c, String msg) throws ReflectiveOperationException {
        // With a message, a one-String constructor is tried first; otherwise the no-argument
        // constructor is used, and it must exist.
        if (msg != null) {
            try {
                Constructor<?> k = c.getDeclaredConstructor(String.class);
                k.setAccessible(true);
                return k.newInstance(msg);
            } catch (NoSuchMethodException e) {
                // no message constructor: the message is not kept
            }
        }
        Constructor<?> k = c.getDeclaredConstructor();
        k.setAccessible(true);
        return k.newInstance();
    }

    /**
     * Calls a method of the far side and waits for its result. What the far side threw is thrown
     * here as it is: the proxy methods declare the checked exceptions of their calls.
     */
    public static Object call(RemoteBase remote, ValueFactory vf, String service, String key, Object... args) {
        Type t = vf.getType(service + "." + key);
        // Only replied call types are accepted here, because one-way types have no result type.
        if (t == null || t.getResult() == null) {
            throw new IllegalArgumentException("no call " + key + " in " + service);
        }
        Message msg = remote._newMessage(t);
        for (int i = 0; i < args.length; i++) {
            msg.put(arg(i), args[i]);
        }
        try {
            // _begincall sends the message and _endcall waits for a reply of the result type, then
            // returns its result field or throws what that field carries.
            return remote._endcall(remote._begincall(msg), t.getResult());
        } catch (Exception e) {
            // rethrow throws the original exception unchanged; its RuntimeException type argument
            // only spares this method from declaring checked exceptions.
            throw ServiceBinding.<RuntimeException>rethrow(e);
        }
    }

    /** Sends a one-way call (a callback of the far side's client). */
    public static void send(RemoteBase remote, ValueFactory vf, String service, String key, Object... args) {
        // Any known type is accepted, whether replied or not, and no reply is awaited.
        Type t = vf.getType(service + "." + key);
        if (t == null) {
            throw new IllegalArgumentException("no call " + key + " in " + service);
        }
        Message msg = remote._newMessage(t);
        for (int i = 0; i < args.length; i++) {
            msg.put(arg(i), args[i]);
        }
        remote._send(msg);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> E rethrow(Exception e) throws E {
        // The cast is erased at run time, so the exception is thrown as it is, whatever its
        // checked type.
        throw (E) e;
    }
}
