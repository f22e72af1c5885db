/*
 * Picks the reader id and name from the execution context's identity pair, using first for the id
 * and second for the name, and falls back to the SKMS cache defaults when that part is null;
 * getDefaultReaderId asks a separate resolver instead.
 */
package unnamed;

public class ReaderIdResolver {
    public final SkmsCache skmsCache;
    public final DefaultReaderResolver defaultResolver;

    public ReaderIdResolver(SkmsCache skmsCache, DefaultReaderResolver defaultResolver) {
        this.skmsCache = skmsCache;
        this.defaultResolver = defaultResolver;
    }

    public String resolveReaderId(ExecutionContext context) {
        String readerId;
        if (context.identity.first == null) {
            readerId = skmsCache.getDefault();
        } else {
            readerId = context.identity.first;
        }
        return readerId;
    }

    public String resolveReaderName(ExecutionContext context) {
        String readerName;
        if (context.identity.second == null) {
            readerName = skmsCache.getDefaultName();
        } else {
            readerName = context.identity.second;
        }
        return readerName;
    }

    public String getDefaultReaderId() {
        return defaultResolver.resolve();
    }

}
