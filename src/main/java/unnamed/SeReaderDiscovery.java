/*
 * Finds secure element readers on the service and pairs each one with a SecureElement. Both
 * discovery methods first require the service to be ready, list its readers, and keep only those
 * that report a secure element present. discoverSEReaderByName then keeps readers whose name
 * equals the given element's reader name and maps that one element to them. discoverSEReaders
 * instead builds an element from each reader's name prefix: SIM readers get a UICC element keyed
 * by ICCID, eSE readers get an ESE element keyed by CPLC, and readers that yield no element are
 * dropped.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementDiscovery;
import com.brilavio.deviceagent.SkmsAgentException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class SeReaderDiscovery implements SecureElementDiscovery {
    public static final Companion COMPANION;
    public static final String TAG;
    public final SecureElementRegistry seService;
    public final IccIdProvider iccidProvider;
    public final CplcRetriever cplcProvider;
    /**
     * Name prefixes that choose the identification path in secureElementFor; the match is
     * case-sensitive.
     */
    public static String eseReaderPrefix;
    public static String simReaderPrefix;

    public SeReaderDiscovery(SecureElementRegistry service, IccIdProvider iccid, CplcRetriever cplc) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(service, "seService");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(iccid, "iccid");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cplc, "cplc");
        seService = service;
        iccidProvider = iccid;
        cplcProvider = cplc;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final String getSimReaderPrefix() {
        return simReaderPrefix;
    }

    /**
     * Both discovery paths call this before touching any reader, so an unready service fails with
     * IOException and no reader is queried.
     */
    public final void checkConnected() throws IOException {
        if (!seService.isReady())
            throw new IOException("SEService not connected");
    }

    @Override
    public Map<SecureElement, SecureElementSession> discoverSEReaderByName(SecureElement secureElement) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(secureElement, "secureElement");
        AgentLogger.info(TAG, "Looking for SE readers by name...");
        checkConnected();
        Iterable<SecureElementSession> readers = kotlin.collections.ArraysKt.toList(seService.getReaders());
        ArrayList<SecureElementSession> retrievedReaders = new ArrayList<>();

        for (SecureElementSession reader : readers) {
            if (reader.isSecureElementPresent()) retrievedReaders.add(reader);
        }

        ArrayList<SecureElementSession> filteredReaders = new ArrayList<>();
        for (SecureElementSession reader : retrievedReaders) {
            String readerName = reader.getName();
            AgentLogger.info(TAG, "Found " + readerName + " reader");
            // areEqual compares names with null allowed on either side, so a reader with a null
            // name matches only an element whose reader name is also null.
            if (kotlin.jvm.internal.Intrinsics.areEqual(readerName, secureElement.getReaderName())) {
                filteredReaders.add(reader);
            }
        }
        // Every matching reader is paired with the same element key, so toMap keeps only the last
        // one; two readers with the same name leave a single entry.
        Collection results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filteredReaders, 10));
        for (SecureElementSession reader : filteredReaders) {
            results.add(kotlin.TuplesKt.to(secureElement, reader));
        }
        Map result = kotlin.collections.MapsKt.toMap(results);

        AgentLogger.info(TAG, "Discovered SE: " + result);
        return result;
    }

    @Override
    public Map<SecureElement, SecureElementSession> discoverSEReaders() throws IOException {
        AgentLogger.info(TAG, "Looking for SE readers...");
        checkConnected();
        Iterable<SecureElementSession> readers = kotlin.collections.ArraysKt.toList(seService.getReaders());
        // Logs every reader, with or without a secure element, before the presence filter runs.
        for (SecureElementSession reader : readers)
            AgentLogger.info(TAG, "Found " + reader.getName() + " reader");
        ArrayList<SecureElementSession> retrievedReaders = new ArrayList<>();

        for (SecureElementSession reader : readers) {
            if (reader.isSecureElementPresent()) retrievedReaders.add(reader);
        }

        // Pairs each present reader with its element or with null; the pairs holding null are
        // dropped in the next loop.
        ArrayList<kotlin.Pair> filteredReaders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(retrievedReaders, 10));
        for (SecureElementSession reader : retrievedReaders) {
            filteredReaders.add(kotlin.TuplesKt.to(reader, secureElementFor(reader)));
        }
        ArrayList<kotlin.Pair> identifiedSecureElements = new ArrayList<>();
        for (kotlin.Pair pair : filteredReaders) {
            if (((SecureElement) pair.getSecond()) != null) identifiedSecureElements.add(pair);
        }
        Collection results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(identifiedSecureElements, 10));
        for (kotlin.Pair pair : identifiedSecureElements) {
            SecureElementSession reader = (SecureElementSession) pair.getFirst();
            SecureElement secureElement = (SecureElement) pair.getSecond();
            // This cannot be true after the filter above; it only guards the cast to a non-null
            // element.
            if (secureElement == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            // The map is keyed by element, so if two readers produce equal elements, only the
            // later reader is kept.
            results.add(kotlin.TuplesKt.to(secureElement, reader));
        }
        Map result = kotlin.collections.MapsKt.toMap(results);

        AgentLogger.info(TAG, "Discovered SE: " + result);
        return result;
    }

    /**
     * Returns null for a reader whose name starts with neither prefix, and for a SIM or eSE reader
     * whose identifier cannot be read; the SIM prefix is checked first.
     */
    public final SecureElement secureElementFor(SecureElementSession reader) {
        String readerName = reader.getName();

        AgentLogger.debug(TAG, "Getting secure element for reader: " + readerName);
        if (kotlin.text.StringsKt.startsWith(readerName, simReaderPrefix, false)) {
            // For SIM readers the SIM slot number is passed to the ICCID lookup.
            Integer simId = reader.getSimSlot();
            String iccId = readIccid(simId);

            // For example, a reader named "SIM1" in slot 1 with a readable ICCID becomes a UICC
            // element whose id is that ICCID.
            if (iccId != null) return new SecureElement(SecureElement.Type.UICC, iccId, readerName);
            else {
                AgentLogger.error(TAG, "Failed to retrieve ICCID for SIM reader with ID: " + simId);
                return null;
            }

        }
        else if (kotlin.text.StringsKt.startsWith(readerName, eseReaderPrefix, false)) {
            // An empty CPLC Optional logs an error and yields null; an SkmsAgentException or any
            // other exception while reading is also logged and turned into null, so one failing
            // reader does not abort discovery.
            try {
                // Maps the CPLC to an eSE secure element, logging when none could be read
                com.annimon.stream.Optional cplcOption = (com.annimon.stream.Optional) cplcProvider.getCplc(reader)
                    .map(
                        new com.annimon.stream.function.Function() {
                            public SecureElement toSecureElement(String cplc) {
                                return new SecureElement(SecureElement.Type.ESE, cplc, readerName);
                            }

                            @Override
                            public Object apply(Object t1) { return toSecureElement((String) t1); } })
                            .executeIfAbsent(new Runnable() {

                                @Override
                                public final void run() {
                                    AgentLogger.error(getTag(), "Could not retrieve CPLC for " + readerName);
                                }

                                    });

                return (SecureElement) cplcOption.orElse((Object) null);
            }
            catch (SkmsAgentException ex) {
                AgentLogger.error(TAG, "SKMSAgent failed to retrieve CPLC:" + ex.getMessage());
                return null;
            } catch (Exception ex) {
                AgentLogger.error(TAG, "Failed to retrieve CPLC for reader " + readerName + ": " + ex.getMessage());
                return null;
            }
        } else return null;
    }

    public final String readIccid(Integer simId) {
        // A null slot or a slot below 1 skips the lookup and gives null, so slot 0 is never
        // queried.
        return (simId != null) && (simId.intValue() >= 1) ? iccidProvider.getIccId(simId.intValue()) : null;
    }

    static {
        eseReaderPrefix = "eSE";
        simReaderPrefix = "SIM";

        COMPANION = new Companion(null);

        TAG = SeReaderDiscovery.class.getSimpleName();

        eseReaderPrefix = "eSE";
        simReaderPrefix = "SIM";
    }

    /**
     * Exposes the SIM prefix through the static getter.
     */
    public static final class Companion {
        public Companion() {}

        public final String getSimReaderPrefix() {
            return SeReaderDiscovery.getSimReaderPrefix();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) { this(); }
    }
}
