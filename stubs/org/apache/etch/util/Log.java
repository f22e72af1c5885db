// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.util;

import java.util.concurrent.CopyOnWriteArrayList;

/** The runtime's log: entries go to every sink that was added. */
public class Log {
    private static final CopyOnWriteArrayList<Sink> SINKS = new CopyOnWriteArrayList<Sink>();

    public static void addSink(Sink sink) {
        SINKS.add(sink);
    }

    public static Sink[] getSinks() {
        return SINKS.toArray(new Sink[0]);
    }

    /** Reports an entry made of a name and its arguments to the sinks that take it. */
    public static void report(String name, Object... args) {
        Template template = new Template(name);
        Entry entry = new Entry(template, args);
        for (Sink sink : SINKS) {
            if (sink.hasInterest(template)) {
                sink.report(entry);
            }
        }
    }

    public static class Template {
        private final String name;

        Template(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class Entry {
        private final Template template;
        private final Object[] args;

        Entry(Template template, Object[] args) {
            this.template = template;
            this.args = args;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(template.getName());
            for (Object a : args) {
                sb.append(' ').append(a);
            }
            return sb.toString();
        }
    }

    public interface Sink {
        void report(Entry entry);

        String getName();

        void setAcceptCat(String name);

        void setDenyCat(String name);

        void setAcceptName(String name);

        void setDenyName(String name);

        boolean hasInterest(Template template);

        void start() throws Exception;

        boolean isStarted();

        void checkIsStarted();

        void stop() throws Exception;
    }
}
