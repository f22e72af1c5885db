/*
 * Builds the full Apache Etch message schema for the CeGateway protocol. It defines named message
 * and struct types, the fields they carry, a validator for each field, the pairing of each call
 * with its reply, and converters between Protocol value classes and StructValue. All of this lives
 * in static maps and fields that one static initializer fills in a fixed order: base Etch types,
 * then this protocol's types, operation settings, fields and response fields, validators, and
 * finally the class-to-type mappings and converters. After that the maps and every registered type
 * are locked. Instances hold no schema of their own; each passes the same static maps to
 * DefaultValueFactory, so every factory built from this class shares one frozen schema.
 */
package com.sysalio.cegateway;

import java.util.Map;

import org.apache.etch.bindings.java.msg.AsyncMode;
import org.apache.etch.bindings.java.msg.Direction;
import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.Class2TypeMap;
import org.apache.etch.bindings.java.support.DefaultValueFactory;
import org.apache.etch.bindings.java.support.Validator_RuntimeException;
import org.apache.etch.bindings.java.support.Validator_boolean;
import org.apache.etch.bindings.java.support.Validator_byte;
import org.apache.etch.bindings.java.support.Validator_custom;
import org.apache.etch.bindings.java.support.Validator_int;
import org.apache.etch.bindings.java.support.Validator_long;
import org.apache.etch.bindings.java.support.Validator_string;
import org.apache.etch.bindings.java.support.Validator_void;

/**
 * Declared final and holds only static schema state, so two instances differ only in the string
 * given to the constructor.
 */
final public class CeGatewayValueFactory extends DefaultValueFactory
{

    /**
     * Registry from type name to Type, shared by every instance. loadTypes reads from it and the
     * end of the static block locks it, so all protocol types must be obtained before that point.
     */
    private static final TypeMap typeMap = new TypeMap();
    /**
     * Maps each Protocol Java class to the Type that carries it, so exporting an object of that
     * class finds its struct type and its converter. Entries are added in the static block before
     * this map is locked.
     */
    private static final Class2TypeMap classTypeMap = new Class2TypeMap();

    /**
     * Protocol types, each assigned once in loadTypes. configureOperations pairs an operation type
     * X with XResultType. Struct and enum types also get a component class and a converter in the
     * static block. These are non-final statics, so their values exist only once class
     * initialization has run loadTypes.
     */
    public static Type getCapabilitiesType;
    public static Type getCapabilitiesResultType;
    public static Type requestHeaderType;
    public static Type responseHeaderType;
    public static Type pingResponseType;
    public static Type echoResponseType;
    public static Type fetchResponseType;
    public static Type broadcastDataType;
    public static Type pingType;
    public static Type pingResultType;
    public static Type echoType;
    public static Type echoResultType;
    public static Type fetchType;
    public static Type fetchResultType;
    public static Type startBroadcastType;
    public static Type startBroadcastResultType;
    public static Type stopBroadcastType;
    public static Type stopBroadcastResultType;
    public static Type onData1Type;
    public static Type onData2Type;
    public static Type onData3Type;
    public static Type onData4Type;
    public static Type onData5Type;
    public static Type rsuServiceExceptionReasonType;
    public static Type rsuTransferChunkExceptionReasonType;
    public static Type rsuAbortTransferExceptionReasonType;
    public static Type rsuServiceExceptionType;
    public static Type rsuTransferChunkExceptionType;
    public static Type rsuAbortTransferExceptionType;
    public static Type registerSourceType;
    public static Type registerSourceResultType;
    public static Type transferChunkType;
    public static Type transferChunkResultType;
    public static Type abortTransferType;
    public static Type abortTransferResultType;
    public static Type onRequestFileType;
    public static Type onAbortRequestFileType;
    public static Type onReceivedFileType;
    public static Type onPreparationFinishedType;
    public static Type unregisterSourceType;
    public static Type unregisterSourceResultType;
    public static Type dlServiceExceptionReasonType;
    public static Type dlServiceExceptionType;
    public static Type connectType;
    public static Type connectResultType;
    public static Type disconnectType;
    public static Type disconnectResultType;
    public static Type sendDataType;
    public static Type sendDataResultType;
    public static Type sendDataAcknowledgedType;
    public static Type sendDataAcknowledgedResultType;
    public static Type onReceiveDataType;
    public static Type onDisconnectType;
    public static Type onDataAcknowledgedType;
    public static Type sdlLevelType;
    public static Type sdlOpenLinkResultType;
    public static Type sdlServiceExceptionReasonType;
    public static Type sdlServiceExceptionType;
    public static Type sdlServiceType;
    public static Type announceServiceType;
    public static Type announceServiceResultType;
    public static Type declineServiceType;
    public static Type declineServiceResultType;
    public static Type sdlSendDataType;
    public static Type sdlSendDataResultType;
    public static Type closeLinkType;
    public static Type closeLinkResultType;
    public static Type linkUpdateType;
    public static Type linkUpdateResultType;
    public static Type onOpenLinkType;
    public static Type onOpenLinkResultType;
    public static Type onCloseLinkType;
    public static Type sdlOnReceiveDataType;
    public static Type sdlOnReceiveDataResultType;
    public static Type onAcknowledgeType;
    public static Type onAcknowledgeResultType;


    /**
     * Field keys, created in createFields. One instance, such as invalidArgumentField or
     * dataField, is reused by several types. The enum converters compare struct keys to these
     * exact instances with ==, so each static must keep the object createFields assigned.
     */
    public static Field requestNumberField;
    public static Field requestTimeField;
    public static Field halfWayTimeField;
    public static Field receivedDataSizeField;
    public static Field echoedDataField;
    public static Field generatedDataField;
    public static Field serialNumberField;
    public static Field currentTimeField;
    public static Field dataField;
    public static Field requestHeaderField;
    public static Field dataSizeField;
    public static Field typeField;
    public static Field intervalMsField;
    public static Field anotherSourceActiveField;
    public static Field abortedField;
    public static Field invalidArgumentField;
    public static Field internalErrorField;
    public static Field permissionDeniedField;
    public static Field reasonField;
    public static Field transferIdField;
    public static Field offsetField;
    public static Field fileNameField;
    public static Field fileHashField;
    public static Field fileSizeField;
    public static Field dataSizeExceededField;
    public static Field alreadyInUseField;
    public static Field unknownOapAppField;
    public static Field oapIdField;
    public static Field ceIdField;
    public static Field handleField;
    public static Field keyField;
    public static Field identifierField;
    public static Field minimumField;
    public static Field lowerField;
    public static Field lowField;
    public static Field mediumField;
    public static Field highField;
    public static Field higherField;
    public static Field maximumField;
    public static Field acceptLinkField;
    public static Field rejectBusyField;
    public static Field rejectInvalidArgumentField;
    public static Field inadequateEntitlementField;
    public static Field invalidLinkField;
    public static Field invalidServiceField;
    public static Field bannedForLifecycleField;
    public static Field exceedsBufferSizeField;
    public static Field deviceNameField;
    public static Field deviceIdField;
    public static Field appNameField;
    public static Field serviceNameField;
    public static Field allowedBandwidthField;
    public static Field priorityField;
    public static Field severityField;
    public static Field bufferSizeField;
    public static Field capacityField;
    public static Field serviceObjectField;
    public static Field entitlementField;
    public static Field serviceIdField;
    public static Field linkIdField;
    public static Field channelField;
    public static Field consumerIdField;
    public static Field consumerNameField;
    public static Field sequenceIdField;
    public static Field maySendField;

    /**
     * Hands the given string to DefaultValueFactory with the two static maps. Class initialization
     * completes before any constructor runs, so every instance starts with the finished and locked
     * schema.
     */
    public CeGatewayValueFactory( String mimeName )
    {
        super( mimeName, typeMap, classTypeMap );
    }

    static {
        // Adds Etch's built-in types to the shared maps before this protocol's own types are
        // looked up in them.
        DefaultValueFactory.init( typeMap, classTypeMap );
        // loadTypes must come first: configureOperations, createFields and addValidators all
        // dereference the Type statics it assigns and would throw NullPointerException before it.
        loadTypes();
        configureOperations();
        // Runs before addValidators because every validator is keyed by a Field static created
        // here. It also sets the response field of each result type, which needs those types
        // already loaded.
        createFields();
        // Declares the value form each field may hold. The converters installed below read values
        // back with Integer, Long, byte[] and enum casts that correspond to these declarations.
        addValidators();

    // Each block from here has three steps for one Protocol class. First, map the class to its
    // Type so export can find the type. Second, set the Type's component class so import knows
    // what it produces. Third, install an ImportExportHelper that does the conversion. Every step
    // writes to a Type, so all blocks must stay above the lock at the end of this initializer.
    classTypeMap.put( Protocol.KpiRequestHeader.class, requestHeaderType );
    requestHeaderType.setComponentType( Protocol.KpiRequestHeader.class );
// The anonymous helpers read the Field and Type statics only when their methods run, not when the
// helper object is created. They therefore see the values loadTypes and createFields assigned
// above.
requestHeaderType.setImportExportHelper( new ImportExportHelper()
{

    // Builds a struct of requestHeaderType from the header's requestNumber and requestTime. The
    // argument is cast without a check, so an object of any other class throws ClassCastException.
    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( requestHeaderType, vf );
        final Protocol.KpiRequestHeader obj = (Protocol.KpiRequestHeader) object;
                struct.put( requestNumberField, obj.requestNumber );
                struct.put( requestTimeField, obj.requestTime );
        return struct;
    }

    // Creates a fresh header and fills it from the struct. A key absent from the struct makes get
    // return null, and the Integer and Long casts pass that null through unchanged.
    public final Object importValue( StructValue struct )
    {
        final Protocol.KpiRequestHeader obj = new Protocol.KpiRequestHeader();
        // The Integer cast matches Validator_int registered for requestNumberField on this type;
        // requestTime is cast to Long to match its Validator_long.
        obj.requestNumber = (Integer) struct.get( requestNumberField );
        obj.requestTime = (Long) struct.get( requestTimeField );
        return obj;
    }
} );    classTypeMap.put( Protocol.KpiResponseHeader.class, responseHeaderType );
    // The response header repeats the request header's two values and adds halfWayTime, which is
    // declared as a long in addValidators.
    responseHeaderType.setComponentType( Protocol.KpiResponseHeader.class );
responseHeaderType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( responseHeaderType, vf );
        final Protocol.KpiResponseHeader obj = (Protocol.KpiResponseHeader) object;
                struct.put( requestNumberField, obj.requestNumber );
                struct.put( requestTimeField, obj.requestTime );
                struct.put( halfWayTimeField, obj.halfWayTime );
        return struct;
    }

    // Reverses exportValue key for key. A key written under a different Field on export would come
    // back here as null.
    public final Object importValue( StructValue struct )
    {
        final Protocol.KpiResponseHeader obj = new Protocol.KpiResponseHeader();
        obj.requestNumber = (Integer) struct.get( requestNumberField );
        obj.requestTime = (Long) struct.get( requestTimeField );
        obj.halfWayTime = (Long) struct.get( halfWayTimeField );
        return obj;
    }
} );    classTypeMap.put( Protocol.KpiPingResponse.class, pingResponseType );
    // The ping response carries the three response-header values plus receivedDataSize, an int.
    // These are written as flat keys on the struct, not as a nested header.
    pingResponseType.setComponentType( Protocol.KpiPingResponse.class );
pingResponseType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( pingResponseType, vf );
        final Protocol.KpiPingResponse obj = (Protocol.KpiPingResponse) object;
                struct.put( requestNumberField, obj.requestNumber );
                struct.put( requestTimeField, obj.requestTime );
                struct.put( halfWayTimeField, obj.halfWayTime );
                struct.put( receivedDataSizeField, obj.receivedDataSize );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // Reads the four keys back with casts that match the int and long validators of
        // pingResponseType.
        final Protocol.KpiPingResponse obj = new Protocol.KpiPingResponse();
        obj.requestNumber = (Integer) struct.get( requestNumberField );
        obj.requestTime = (Long) struct.get( requestTimeField );
        obj.halfWayTime = (Long) struct.get( halfWayTimeField );
        obj.receivedDataSize = (Integer) struct.get( receivedDataSizeField );
        return obj;
    }
} );    classTypeMap.put( Protocol.KpiEchoResponse.class, echoResponseType );
    // The echo response ends with echoedData, which is declared as a one-dimensional byte array,
    // so the importer casts it to byte[].
    echoResponseType.setComponentType( Protocol.KpiEchoResponse.class );
echoResponseType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( echoResponseType, vf );
        final Protocol.KpiEchoResponse obj = (Protocol.KpiEchoResponse) object;
                struct.put( requestNumberField, obj.requestNumber );
                struct.put( requestTimeField, obj.requestTime );
                struct.put( halfWayTimeField, obj.halfWayTime );
                struct.put( echoedDataField, obj.echoedData );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // Rebuilds the echo response. The byte array is taken as stored in the struct; no copy is
        // made here.
        final Protocol.KpiEchoResponse obj = new Protocol.KpiEchoResponse();
        obj.requestNumber = (Integer) struct.get( requestNumberField );
        obj.requestTime = (Long) struct.get( requestTimeField );
        obj.halfWayTime = (Long) struct.get( halfWayTimeField );
        obj.echoedData = (byte[]) struct.get( echoedDataField );
        return obj;
    }
} );    classTypeMap.put( Protocol.KpiFetchResponse.class, fetchResponseType );
    // The fetch response has the same layout as the echo response, with its byte payload under
    // generatedData instead.
    fetchResponseType.setComponentType( Protocol.KpiFetchResponse.class );
fetchResponseType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( fetchResponseType, vf );
        final Protocol.KpiFetchResponse obj = (Protocol.KpiFetchResponse) object;
                struct.put( requestNumberField, obj.requestNumber );
                struct.put( requestTimeField, obj.requestTime );
                struct.put( halfWayTimeField, obj.halfWayTime );
                struct.put( generatedDataField, obj.generatedData );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // The cast order and types follow fetchResponseType's validators: int, long, long, byte
        // array.
        final Protocol.KpiFetchResponse obj = new Protocol.KpiFetchResponse();
        obj.requestNumber = (Integer) struct.get( requestNumberField );
        obj.requestTime = (Long) struct.get( requestTimeField );
        obj.halfWayTime = (Long) struct.get( halfWayTimeField );
        obj.generatedData = (byte[]) struct.get( generatedDataField );
        return obj;
    }
} );    classTypeMap.put( Protocol.KpiBroadcastData.class, broadcastDataType );
    // Broadcast data has no request header. It carries serialNumber (int), currentTime (long) and
    // the data bytes. onData1 to onData5 each take one of these structs in their data field.
    broadcastDataType.setComponentType( Protocol.KpiBroadcastData.class );
broadcastDataType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( broadcastDataType, vf );
        final Protocol.KpiBroadcastData obj = (Protocol.KpiBroadcastData) object;
                struct.put( serialNumberField, obj.serialNumber );
                struct.put( currentTimeField, obj.currentTime );
                struct.put( dataField, obj.data );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // Rebuilds a broadcast item from its three keys.
        final Protocol.KpiBroadcastData obj = new Protocol.KpiBroadcastData();
        obj.serialNumber = (Integer) struct.get( serialNumberField );
        obj.currentTime = (Long) struct.get( currentTimeField );
        obj.data = (byte[]) struct.get( dataField );
        return obj;
    }
} );    classTypeMap.put( Protocol.SourceErrorReason.class, rsuServiceExceptionReasonType );
    // The enum converters start here. Each encodes a constant as a struct holding exactly one
    // boolean field named after the constant and set to true. For example, ANOTHER_SOURCE_ACTIVE
    // becomes a struct of rsuServiceExceptionReasonType with the single entry
    // ANOTHER_SOURCE_ACTIVE mapped to true.
    rsuServiceExceptionReasonType.setComponentType( Protocol.SourceErrorReason.class );
rsuServiceExceptionReasonType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( rsuServiceExceptionReasonType, vf );
        final Protocol.SourceErrorReason obj = (Protocol.SourceErrorReason) object;
        // Switching on a null enum reference throws NullPointerException, so null cannot be
        // exported. A constant with no case would leave the struct empty, and importValue turns an
        // empty struct back into null.
        switch (obj) {
        case ANOTHER_SOURCE_ACTIVE:
                struct.put( anotherSourceActiveField, true);;
            break;
        }
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // An empty struct decodes to null. Otherwise only the first key from the key set is
        // examined, because export writes exactly one; that key's boolean value is never read.
        if (struct.isEmpty()) return null;
        final Field field = (struct.keySet().iterator().next());
        // The key is compared by identity against the static Field. A key matching no constant
        // yields null rather than an exception.
        if (field == anotherSourceActiveField) {
            return Protocol.SourceErrorReason.ANOTHER_SOURCE_ACTIVE;
        }
        return null;
    }
} );    classTypeMap.put( Protocol.FileTransferErrorReason.class, rsuTransferChunkExceptionReasonType );
    // Four constants map to four boolean fields. The INVALID_ARGUMENT and PERMISSION_DENIED fields
    // are the same Field instances other reason types use; the Type this helper is attached to
    // decides which enum class comes back.
    rsuTransferChunkExceptionReasonType.setComponentType( Protocol.FileTransferErrorReason.class );
rsuTransferChunkExceptionReasonType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( rsuTransferChunkExceptionReasonType, vf );
        final Protocol.FileTransferErrorReason obj = (Protocol.FileTransferErrorReason) object;
        switch (obj) {
        case ABORTED:
                struct.put( abortedField, true);;
            break;
        case INVALID_ARGUMENT:
                struct.put( invalidArgumentField, true);;
            break;
        case INTERNAL_ERROR:
                struct.put( internalErrorField, true);;
            break;
        case PERMISSION_DENIED:
                struct.put( permissionDeniedField, true);;
            break;
        }
        return struct;
    }

    // Example: a struct holding INTERNAL_ERROR mapped to true fails the aborted and
    // invalid-argument checks and returns INTERNAL_ERROR at the third test.
    public final Object importValue( StructValue struct )
    {
        if (struct.isEmpty()) return null;
        final Field field = (struct.keySet().iterator().next());
        if (field == abortedField) {
            return Protocol.FileTransferErrorReason.ABORTED;
        }
        if (field == invalidArgumentField) {
            return Protocol.FileTransferErrorReason.INVALID_ARGUMENT;
        }
        if (field == internalErrorField) {
            return Protocol.FileTransferErrorReason.INTERNAL_ERROR;
        }
        if (field == permissionDeniedField) {
            return Protocol.FileTransferErrorReason.PERMISSION_DENIED;
        }
        return null;
    }
} );    classTypeMap.put( Protocol.AccessErrorReason.class, rsuAbortTransferExceptionReasonType );
    // This reason type has only two constants, and only their two fields receive boolean
    // validators on rsuAbortTransferExceptionReasonType.
    rsuAbortTransferExceptionReasonType.setComponentType( Protocol.AccessErrorReason.class );
rsuAbortTransferExceptionReasonType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( rsuAbortTransferExceptionReasonType, vf );
        final Protocol.AccessErrorReason obj = (Protocol.AccessErrorReason) object;
        switch (obj) {
        case INVALID_ARGUMENT:
                struct.put( invalidArgumentField, true);;
            break;
        case PERMISSION_DENIED:
                struct.put( permissionDeniedField, true);;
            break;
        }
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // Same single-key decoding as the other reason types. Any key other than the two known
        // fields gives null.
        if (struct.isEmpty()) return null;
        final Field field = (struct.keySet().iterator().next());
        if (field == invalidArgumentField) {
            return Protocol.AccessErrorReason.INVALID_ARGUMENT;
        }
        if (field == permissionDeniedField) {
            return Protocol.AccessErrorReason.PERMISSION_DENIED;
        }
        return null;
    }
} );    classTypeMap.put( Protocol.SourceException.class, rsuServiceExceptionType );
    // The exception converters each wrap one reason field. Its value is the matching reason enum,
    // whose own Type and converter were mapped above through classTypeMap.
    rsuServiceExceptionType.setComponentType( Protocol.SourceException.class );
rsuServiceExceptionType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( rsuServiceExceptionType, vf );
        final Protocol.SourceException obj = (Protocol.SourceException) object;
                struct.put( reasonField, obj.reason );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // The reason value is cast directly to the enum class, so it must already be an enum when
        // read. An absent key leaves obj.reason null.
        final Protocol.SourceException obj = new Protocol.SourceException();
        obj.reason = (Protocol.SourceErrorReason) struct.get( reasonField );
        return obj;
    }
} );    classTypeMap.put( Protocol.FileTransferException.class, rsuTransferChunkExceptionType );
    // Same single-field layout as SourceException, with a FileTransferErrorReason as the reason.
    rsuTransferChunkExceptionType.setComponentType( Protocol.FileTransferException.class );
rsuTransferChunkExceptionType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( rsuTransferChunkExceptionType, vf );
        final Protocol.FileTransferException obj = (Protocol.FileTransferException) object;
                struct.put( reasonField, obj.reason );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // Rebuilds the exception with only its reason; no other state is carried across.
        final Protocol.FileTransferException obj = new Protocol.FileTransferException();
        obj.reason = (Protocol.FileTransferErrorReason) struct.get( reasonField );
        return obj;
    }
} );    classTypeMap.put( Protocol.AccessException.class, rsuAbortTransferExceptionType );
    // Same pattern again, with an AccessErrorReason as the reason.
    rsuAbortTransferExceptionType.setComponentType( Protocol.AccessException.class );
rsuAbortTransferExceptionType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( rsuAbortTransferExceptionType, vf );
        final Protocol.AccessException obj = (Protocol.AccessException) object;
                struct.put( reasonField, obj.reason );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        final Protocol.AccessException obj = new Protocol.AccessException();
        obj.reason = (Protocol.AccessErrorReason) struct.get( reasonField );
        return obj;
    }
} );    classTypeMap.put( Protocol.DataErrorReason.class, dlServiceExceptionReasonType );
    // Data-link reasons: five constants, each with its own boolean field. INVALID_ARGUMENT,
    // ALREADY_IN_USE and PERMISSION_DENIED share Field instances with other reason types.
    dlServiceExceptionReasonType.setComponentType( Protocol.DataErrorReason.class );
dlServiceExceptionReasonType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( dlServiceExceptionReasonType, vf );
        final Protocol.DataErrorReason obj = (Protocol.DataErrorReason) object;
        switch (obj) {
        case INVALID_ARGUMENT:
                struct.put( invalidArgumentField, true);;
            break;
        case DATA_SIZE_EXCEEDED:
                struct.put( dataSizeExceededField, true);;
            break;
        case ALREADY_IN_USE:
                struct.put( alreadyInUseField, true);;
            break;
        case PERMISSION_DENIED:
                struct.put( permissionDeniedField, true);;
            break;
        case UNKNOWN_OAP_APP:
                struct.put( unknownOapAppField, true);;
            break;
        }
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // Example: a struct holding UNKNOWN_OAP_APP mapped to true misses the first four tests and
        // returns UNKNOWN_OAP_APP at the last.
        if (struct.isEmpty()) return null;
        final Field field = (struct.keySet().iterator().next());
        if (field == invalidArgumentField) {
            return Protocol.DataErrorReason.INVALID_ARGUMENT;
        }
        if (field == dataSizeExceededField) {
            return Protocol.DataErrorReason.DATA_SIZE_EXCEEDED;
        }
        if (field == alreadyInUseField) {
            return Protocol.DataErrorReason.ALREADY_IN_USE;
        }
        if (field == permissionDeniedField) {
            return Protocol.DataErrorReason.PERMISSION_DENIED;
        }
        if (field == unknownOapAppField) {
            return Protocol.DataErrorReason.UNKNOWN_OAP_APP;
        }
        return null;
    }
} );    classTypeMap.put( Protocol.DataException.class, dlServiceExceptionType );
    // Data-link exception carrying a DataErrorReason in the shared reasonField.
    dlServiceExceptionType.setComponentType( Protocol.DataException.class );
dlServiceExceptionType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( dlServiceExceptionType, vf );
        final Protocol.DataException obj = (Protocol.DataException) object;
                struct.put( reasonField, obj.reason );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        final Protocol.DataException obj = new Protocol.DataException();
        obj.reason = (Protocol.DataErrorReason) struct.get( reasonField );
        return obj;
    }
} );    classTypeMap.put( Protocol.ServicePriority.class, sdlLevelType );
    // Seven priority levels, each encoded as its own boolean field. SdlService uses this converter
    // for both its priority and severity values.
    sdlLevelType.setComponentType( Protocol.ServicePriority.class );
sdlLevelType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( sdlLevelType, vf );
        final Protocol.ServicePriority obj = (Protocol.ServicePriority) object;
        switch (obj) {
        case MINIMUM:
                struct.put( minimumField, true);;
            break;
        case LOWER:
                struct.put( lowerField, true);;
            break;
        case LOW:
                struct.put( lowField, true);;
            break;
        case MEDIUM:
                struct.put( mediumField, true);;
            break;
        case HIGH:
                struct.put( highField, true);;
            break;
        case HIGHER:
                struct.put( higherField, true);;
            break;
        case MAXIMUM:
                struct.put( maximumField, true);;
            break;
        }
        return struct;
    }

    // Example: a struct holding HIGH mapped to true fails the MINIMUM through MEDIUM tests and
    // returns HIGH at the fifth comparison.
    public final Object importValue( StructValue struct )
    {
        if (struct.isEmpty()) return null;
        final Field field = (struct.keySet().iterator().next());
        if (field == minimumField) {
            return Protocol.ServicePriority.MINIMUM;
        }
        if (field == lowerField) {
            return Protocol.ServicePriority.LOWER;
        }
        if (field == lowField) {
            return Protocol.ServicePriority.LOW;
        }
        if (field == mediumField) {
            return Protocol.ServicePriority.MEDIUM;
        }
        if (field == highField) {
            return Protocol.ServicePriority.HIGH;
        }
        if (field == higherField) {
            return Protocol.ServicePriority.HIGHER;
        }
        if (field == maximumField) {
            return Protocol.ServicePriority.MAXIMUM;
        }
        return null;
    }
} );    classTypeMap.put( Protocol.LinkResponse.class, sdlOpenLinkResultType );
    // LinkResponse is the declared result of onOpenLink, so a client's answer to that call is
    // encoded through this converter as one of three boolean fields.
    sdlOpenLinkResultType.setComponentType( Protocol.LinkResponse.class );
sdlOpenLinkResultType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( sdlOpenLinkResultType, vf );
        final Protocol.LinkResponse obj = (Protocol.LinkResponse) object;
        switch (obj) {
        case ACCEPT_LINK:
                struct.put( acceptLinkField, true);;
            break;
        case REJECT_BUSY:
                struct.put( rejectBusyField, true);;
            break;
        case REJECT_INVALID_ARGUMENT:
                struct.put( rejectInvalidArgumentField, true);;
            break;
        }
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // An empty struct or an unrecognised key decodes to null rather than one of the three
        // responses.
        if (struct.isEmpty()) return null;
        final Field field = (struct.keySet().iterator().next());
        if (field == acceptLinkField) {
            return Protocol.LinkResponse.ACCEPT_LINK;
        }
        if (field == rejectBusyField) {
            return Protocol.LinkResponse.REJECT_BUSY;
        }
        if (field == rejectInvalidArgumentField) {
            return Protocol.LinkResponse.REJECT_INVALID_ARGUMENT;
        }
        return null;
    }
} );    classTypeMap.put( Protocol.SdlErrorReason.class, sdlServiceExceptionReasonType );
    // SDL reasons: eight constants. Three of their fields (INVALID_ARGUMENT, ALREADY_IN_USE and
    // PERMISSION_DENIED) are shared with other reason types, and five belong only to this one.
    sdlServiceExceptionReasonType.setComponentType( Protocol.SdlErrorReason.class );
sdlServiceExceptionReasonType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( sdlServiceExceptionReasonType, vf );
        final Protocol.SdlErrorReason obj = (Protocol.SdlErrorReason) object;
        switch (obj) {
        case INVALID_ARGUMENT:
                struct.put( invalidArgumentField, true);;
            break;
        case ALREADY_IN_USE:
                struct.put( alreadyInUseField, true);;
            break;
        case PERMISSION_DENIED:
                struct.put( permissionDeniedField, true);;
            break;
        case INADEQUATE_ENTITLEMENT:
                struct.put( inadequateEntitlementField, true);;
            break;
        case INVALID_LINK:
                struct.put( invalidLinkField, true);;
            break;
        case INVALID_SERVICE:
                struct.put( invalidServiceField, true);;
            break;
        case BANNED_FOR_LIFECYCLE:
                struct.put( bannedForLifecycleField, true);;
            break;
        case EXCEEDS_BUFFER_SIZE:
                struct.put( exceedsBufferSizeField, true);;
            break;
        }
        return struct;
    }

    // Tests the eight fields in the same order the export switch lists them. At most one key is
    // expected, so the order of tests does not change the result.
    public final Object importValue( StructValue struct )
    {
        if (struct.isEmpty()) return null;
        final Field field = (struct.keySet().iterator().next());
        if (field == invalidArgumentField) {
            return Protocol.SdlErrorReason.INVALID_ARGUMENT;
        }
        if (field == alreadyInUseField) {
            return Protocol.SdlErrorReason.ALREADY_IN_USE;
        }
        if (field == permissionDeniedField) {
            return Protocol.SdlErrorReason.PERMISSION_DENIED;
        }
        if (field == inadequateEntitlementField) {
            return Protocol.SdlErrorReason.INADEQUATE_ENTITLEMENT;
        }
        if (field == invalidLinkField) {
            return Protocol.SdlErrorReason.INVALID_LINK;
        }
        if (field == invalidServiceField) {
            return Protocol.SdlErrorReason.INVALID_SERVICE;
        }
        if (field == bannedForLifecycleField) {
            return Protocol.SdlErrorReason.BANNED_FOR_LIFECYCLE;
        }
        if (field == exceedsBufferSizeField) {
            return Protocol.SdlErrorReason.EXCEEDS_BUFFER_SIZE;
        }
        return null;
    }
} );    classTypeMap.put( Protocol.SdlException.class, sdlServiceExceptionType );
    // SDL exception wrapping an SdlErrorReason in reasonField.
    sdlServiceExceptionType.setComponentType( Protocol.SdlException.class );
sdlServiceExceptionType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( sdlServiceExceptionType, vf );
        final Protocol.SdlException obj = (Protocol.SdlException) object;
                struct.put( reasonField, obj.reason );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        final Protocol.SdlException obj = new Protocol.SdlException();
        obj.reason = (Protocol.SdlErrorReason) struct.get( reasonField );
        return obj;
    }
} );    classTypeMap.put( Protocol.SdlService.class, sdlServiceType );
    // The largest struct: four strings, three longs and two ServicePriority values. Because
    // ServicePriority is mapped in classTypeMap, priority and severity each travel as their own
    // nested one-field struct.
    sdlServiceType.setComponentType( Protocol.SdlService.class );
sdlServiceType.setImportExportHelper( new ImportExportHelper()
{

    public final StructValue exportValue( ValueFactory vf,
        Object object )
    {
        final StructValue struct = new StructValue( sdlServiceType, vf );
        final Protocol.SdlService obj = (Protocol.SdlService) object;
                struct.put( deviceNameField, obj.deviceName );
                struct.put( deviceIdField, obj.deviceId );
                struct.put( appNameField, obj.appName );
                struct.put( serviceNameField, obj.serviceName );
                struct.put( allowedBandwidthField, obj.allowedBandwidth );
                struct.put( priorityField, obj.priority );
                struct.put( severityField, obj.severity );
                struct.put( bufferSizeField, obj.bufferSize );
                struct.put( capacityField, obj.capacity );
        return struct;
    }

    public final Object importValue( StructValue struct )
    {
        // Reads back all nine keys. The longs come back as Long, and priority and severity arrive
        // as enums already converted by the ServicePriority helper.
        final Protocol.SdlService obj = new Protocol.SdlService();
        obj.deviceName = (String) struct.get( deviceNameField );
        obj.deviceId = (String) struct.get( deviceIdField );
        obj.appName = (String) struct.get( appNameField );
        obj.serviceName = (String) struct.get( serviceNameField );
        obj.allowedBandwidth = (Long) struct.get( allowedBandwidthField );
        obj.priority = (Protocol.ServicePriority) struct.get( priorityField );
        obj.severity = (Protocol.ServicePriority) struct.get( severityField );
        obj.bufferSize = (Long) struct.get( bufferSizeField );
        obj.capacity = (Long) struct.get( capacityField );
        return obj;
    }
} );

        // Locking the type map, then each Type, then the class map ends setup. Etch rejects later
        // changes through these objects, so all registration has to stay above this point.
        typeMap.lock();
        for (Type type : typeMap.values())
            type.lock();
        classTypeMap.lock();
    }

    /**
     * Looks up each protocol type by its fully qualified message name. Etch identifies a type by
     * its name, so both peers must use these exact strings.
     */
    private static void loadTypes()
    {
        // Operations come in pairs: the call named X and its reply named _result_X.
        getCapabilitiesType = typeMap.get( "com.sysalio.cegateway.CeGateway.SI_getCapabilities" );
        getCapabilitiesResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SI_getCapabilities" );
        // KPI group: five struct types, then the ping, echo, fetch and broadcast call/reply pairs,
        // then the five onData messages.
        requestHeaderType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_RequestHeader" );
        responseHeaderType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_ResponseHeader" );
        pingResponseType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_PingResponse" );
        echoResponseType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_EchoResponse" );
        fetchResponseType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_FetchResponse" );
        broadcastDataType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_BroadcastData" );
        pingType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_ping" );
        pingResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_KPI_ping" );
        echoType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_echo" );
        echoResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_KPI_echo" );
        fetchType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_fetch" );
        fetchResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_KPI_fetch" );
        startBroadcastType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_startBroadcast" );
        startBroadcastResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_KPI_startBroadcast" );
        stopBroadcastType = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_stopBroadcast" );
        stopBroadcastResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_KPI_stopBroadcast" );
        onData1Type = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_onData1" );
        onData2Type = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_onData2" );
        onData3Type = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_onData3" );
        onData4Type = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_onData4" );
        onData5Type = typeMap.get( "com.sysalio.cegateway.CeGateway.KPI_onData5" );
        // RSU group: three reason enums, three exceptions, the source and transfer calls with
        // replies, and four callbacks.
        rsuServiceExceptionReasonType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_ServiceExceptionReason" );
        rsuTransferChunkExceptionReasonType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_TransferChunkExceptionReason" );
        rsuAbortTransferExceptionReasonType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_AbortTransferExceptionReason" );
        rsuServiceExceptionType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_ServiceException" );
        rsuTransferChunkExceptionType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_TransferChunkException" );
        rsuAbortTransferExceptionType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_AbortTransferException" );
        registerSourceType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_registerSource" );
        registerSourceResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_RSU_registerSource" );
        transferChunkType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_transferChunk" );
        transferChunkResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_RSU_transferChunk" );
        abortTransferType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_abortTransfer" );
        abortTransferResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_RSU_abortTransfer" );
        onRequestFileType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_onRequestFile" );
        onAbortRequestFileType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_onAbortRequestFile" );
        onReceivedFileType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_onReceivedFile" );
        onPreparationFinishedType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_onPreparationFinished" );
        unregisterSourceType = typeMap.get( "com.sysalio.cegateway.CeGateway.RSU_unregisterSource" );
        unregisterSourceResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_RSU_unregisterSource" );
        // DL group: one reason enum and exception, four calls with replies, and three callbacks.
        dlServiceExceptionReasonType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_ServiceExceptionReason" );
        dlServiceExceptionType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_ServiceException" );
        connectType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_connect" );
        connectResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_DL_connect" );
        disconnectType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_disconnect" );
        disconnectResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_DL_disconnect" );
        sendDataType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_sendData" );
        sendDataResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_DL_sendData" );
        sendDataAcknowledgedType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_sendDataAcknowledged" );
        sendDataAcknowledgedResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_DL_sendDataAcknowledged" );
        onReceiveDataType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_onReceiveData" );
        onDisconnectType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_onDisconnect" );
        onDataAcknowledgedType = typeMap.get( "com.sysalio.cegateway.CeGateway.DL_onDataAcknowledged" );
        // SDL group: level, open-link result, reason, exception and service struct types, followed
        // by calls and callbacks.
        sdlLevelType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_Level" );
        sdlOpenLinkResultType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_OpenLinkResult" );
        sdlServiceExceptionReasonType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_ServiceExceptionReason" );
        sdlServiceExceptionType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_ServiceException" );
        sdlServiceType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_Service" );
        announceServiceType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_announceService" );
        announceServiceResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SDL_announceService" );
        declineServiceType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_declineService" );
        declineServiceResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SDL_declineService" );
        sdlSendDataType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_sendData" );
        sdlSendDataResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SDL_sendData" );
        closeLinkType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_closeLink" );
        closeLinkResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SDL_closeLink" );
        linkUpdateType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_linkUpdate" );
        linkUpdateResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SDL_linkUpdate" );
        onOpenLinkType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_onOpenLink" );
        onOpenLinkResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SDL_onOpenLink" );
        onCloseLinkType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_onCloseLink" );
        sdlOnReceiveDataType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_onReceiveData" );
        sdlOnReceiveDataResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SDL_onReceiveData" );
        onAcknowledgeType = typeMap.get( "com.sysalio.cegateway.CeGateway.SDL_onAcknowledge" );
        onAcknowledgeResultType = typeMap.get( "com.sysalio.cegateway.CeGateway._result_SDL_onAcknowledge" );
    }

    /**
     * For each operation, sets which side receives the call, the dispatch mode, which type is its
     * reply, the reply timeout, and the reply's direction. Direction.SERVER marks a message the
     * server receives and Direction.CLIENT one the client receives. AsyncMode.NONE is used
     * throughout.
     */
    private static void configureOperations()
    {
        // getCapabilities goes to the server and its reply goes back to the client.
        getCapabilitiesType.setDirection( Direction.SERVER );
        getCapabilitiesType.setAsyncMode( AsyncMode.NONE );
        getCapabilitiesType.setResult( getCapabilitiesResultType );
        getCapabilitiesResultType.setTimeout( 0 );
        getCapabilitiesResultType.setDirection( Direction.CLIENT );
        pingType.setDirection( Direction.SERVER );
        pingType.setAsyncMode( AsyncMode.NONE );
        pingType.setResult( pingResultType );
        // KPI replies get a timeout of 10000 milliseconds. Every other result type in this method
        // is given 0.
        pingResultType.setTimeout( 10000 );
        pingResultType.setDirection( Direction.CLIENT );
        echoType.setDirection( Direction.SERVER );
        echoType.setAsyncMode( AsyncMode.NONE );
        echoType.setResult( echoResultType );
        echoResultType.setTimeout( 10000 );
        echoResultType.setDirection( Direction.CLIENT );
        fetchType.setDirection( Direction.SERVER );
        fetchType.setAsyncMode( AsyncMode.NONE );
        fetchType.setResult( fetchResultType );
        fetchResultType.setTimeout( 10000 );
        fetchResultType.setDirection( Direction.CLIENT );
        startBroadcastType.setDirection( Direction.SERVER );
        startBroadcastType.setAsyncMode( AsyncMode.NONE );
        startBroadcastType.setResult( startBroadcastResultType );
        startBroadcastResultType.setTimeout( 10000 );
        startBroadcastResultType.setDirection( Direction.CLIENT );
        stopBroadcastType.setDirection( Direction.SERVER );
        stopBroadcastType.setAsyncMode( AsyncMode.NONE );
        stopBroadcastType.setResult( stopBroadcastResultType );
        stopBroadcastResultType.setTimeout( 10000 );
        stopBroadcastResultType.setDirection( Direction.CLIENT );
        // onData1 to onData5 go to the client and have no result type set, so no reply is defined
        // for them.
        onData1Type.setDirection( Direction.CLIENT );
        onData1Type.setAsyncMode( AsyncMode.NONE );
        onData2Type.setDirection( Direction.CLIENT );
        onData2Type.setAsyncMode( AsyncMode.NONE );
        onData3Type.setDirection( Direction.CLIENT );
        onData3Type.setAsyncMode( AsyncMode.NONE );
        onData4Type.setDirection( Direction.CLIENT );
        onData4Type.setAsyncMode( AsyncMode.NONE );
        onData5Type.setDirection( Direction.CLIENT );
        onData5Type.setAsyncMode( AsyncMode.NONE );
        registerSourceType.setDirection( Direction.SERVER );
        registerSourceType.setAsyncMode( AsyncMode.NONE );
        registerSourceType.setResult( registerSourceResultType );
        // The RSU calls follow the same pattern as getCapabilities: server-bound call,
        // client-bound reply, timeout 0.
        registerSourceResultType.setTimeout( 0 );
        registerSourceResultType.setDirection( Direction.CLIENT );
        transferChunkType.setDirection( Direction.SERVER );
        transferChunkType.setAsyncMode( AsyncMode.NONE );
        transferChunkType.setResult( transferChunkResultType );
        transferChunkResultType.setTimeout( 0 );
        transferChunkResultType.setDirection( Direction.CLIENT );
        abortTransferType.setDirection( Direction.SERVER );
        abortTransferType.setAsyncMode( AsyncMode.NONE );
        abortTransferType.setResult( abortTransferResultType );
        abortTransferResultType.setTimeout( 0 );
        abortTransferResultType.setDirection( Direction.CLIENT );
        // The four RSU callbacks go to the client, with no reply type.
        onRequestFileType.setDirection( Direction.CLIENT );
        onRequestFileType.setAsyncMode( AsyncMode.NONE );
        onAbortRequestFileType.setDirection( Direction.CLIENT );
        onAbortRequestFileType.setAsyncMode( AsyncMode.NONE );
        onReceivedFileType.setDirection( Direction.CLIENT );
        onReceivedFileType.setAsyncMode( AsyncMode.NONE );
        onPreparationFinishedType.setDirection( Direction.CLIENT );
        onPreparationFinishedType.setAsyncMode( AsyncMode.NONE );
        unregisterSourceType.setDirection( Direction.SERVER );
        unregisterSourceType.setAsyncMode( AsyncMode.NONE );
        unregisterSourceType.setResult( unregisterSourceResultType );
        unregisterSourceResultType.setTimeout( 0 );
        unregisterSourceResultType.setDirection( Direction.CLIENT );
        // DL calls: connect, disconnect, sendData and sendDataAcknowledged, each with a reply back
        // to the client.
        connectType.setDirection( Direction.SERVER );
        connectType.setAsyncMode( AsyncMode.NONE );
        connectType.setResult( connectResultType );
        connectResultType.setTimeout( 0 );
        connectResultType.setDirection( Direction.CLIENT );
        disconnectType.setDirection( Direction.SERVER );
        disconnectType.setAsyncMode( AsyncMode.NONE );
        disconnectType.setResult( disconnectResultType );
        disconnectResultType.setTimeout( 0 );
        disconnectResultType.setDirection( Direction.CLIENT );
        sendDataType.setDirection( Direction.SERVER );
        sendDataType.setAsyncMode( AsyncMode.NONE );
        sendDataType.setResult( sendDataResultType );
        sendDataResultType.setTimeout( 0 );
        sendDataResultType.setDirection( Direction.CLIENT );
        sendDataAcknowledgedType.setDirection( Direction.SERVER );
        sendDataAcknowledgedType.setAsyncMode( AsyncMode.NONE );
        sendDataAcknowledgedType.setResult( sendDataAcknowledgedResultType );
        sendDataAcknowledgedResultType.setTimeout( 0 );
        sendDataAcknowledgedResultType.setDirection( Direction.CLIENT );
        // The three DL callbacks are client-bound with no reply.
        onReceiveDataType.setDirection( Direction.CLIENT );
        onReceiveDataType.setAsyncMode( AsyncMode.NONE );
        onDisconnectType.setDirection( Direction.CLIENT );
        onDisconnectType.setAsyncMode( AsyncMode.NONE );
        onDataAcknowledgedType.setDirection( Direction.CLIENT );
        onDataAcknowledgedType.setAsyncMode( AsyncMode.NONE );
        // SDL calls from client to server: announceService, declineService, sendData, closeLink
        // and linkUpdate.
        announceServiceType.setDirection( Direction.SERVER );
        announceServiceType.setAsyncMode( AsyncMode.NONE );
        announceServiceType.setResult( announceServiceResultType );
        announceServiceResultType.setTimeout( 0 );
        announceServiceResultType.setDirection( Direction.CLIENT );
        declineServiceType.setDirection( Direction.SERVER );
        declineServiceType.setAsyncMode( AsyncMode.NONE );
        declineServiceType.setResult( declineServiceResultType );
        declineServiceResultType.setTimeout( 0 );
        declineServiceResultType.setDirection( Direction.CLIENT );
        sdlSendDataType.setDirection( Direction.SERVER );
        sdlSendDataType.setAsyncMode( AsyncMode.NONE );
        sdlSendDataType.setResult( sdlSendDataResultType );
        sdlSendDataResultType.setTimeout( 0 );
        sdlSendDataResultType.setDirection( Direction.CLIENT );
        closeLinkType.setDirection( Direction.SERVER );
        closeLinkType.setAsyncMode( AsyncMode.NONE );
        closeLinkType.setResult( closeLinkResultType );
        closeLinkResultType.setTimeout( 0 );
        closeLinkResultType.setDirection( Direction.CLIENT );
        linkUpdateType.setDirection( Direction.SERVER );
        linkUpdateType.setAsyncMode( AsyncMode.NONE );
        linkUpdateType.setResult( linkUpdateResultType );
        linkUpdateResultType.setTimeout( 0 );
        linkUpdateResultType.setDirection( Direction.CLIENT );
        // onOpenLink reverses the roles: the server sends it to the client, and the client's reply
        // travels back with Direction.SERVER.
        onOpenLinkType.setDirection( Direction.CLIENT );
        onOpenLinkType.setAsyncMode( AsyncMode.NONE );
        onOpenLinkType.setResult( onOpenLinkResultType );
        onOpenLinkResultType.setTimeout( 0 );
        onOpenLinkResultType.setDirection( Direction.SERVER );
        onCloseLinkType.setDirection( Direction.CLIENT );
        onCloseLinkType.setAsyncMode( AsyncMode.NONE );
        // sdlOnReceiveData uses the same reversed pattern as onOpenLink, but its reply is declared
        // void in addValidators.
        sdlOnReceiveDataType.setDirection( Direction.CLIENT );
        sdlOnReceiveDataType.setAsyncMode( AsyncMode.NONE );
        sdlOnReceiveDataType.setResult( sdlOnReceiveDataResultType );
        sdlOnReceiveDataResultType.setTimeout( 0 );
        sdlOnReceiveDataResultType.setDirection( Direction.SERVER );
        // onAcknowledge also expects a reply from the client, again void or an exception.
        onAcknowledgeType.setDirection( Direction.CLIENT );
        onAcknowledgeType.setAsyncMode( AsyncMode.NONE );
        onAcknowledgeType.setResult( onAcknowledgeResultType );
        onAcknowledgeResultType.setTimeout( 0 );
        onAcknowledgeResultType.setDirection( Direction.SERVER );
    }

    /**
     * Creates each Field from its wire name string. Etch identifies a field by that string, not by
     * the Java variable name.
     */
    private static void createFields()
    {
        requestNumberField = new Field( "requestNumber" );
        requestTimeField = new Field( "requestTime" );
        halfWayTimeField = new Field( "halfWayTime" );
        receivedDataSizeField = new Field( "receivedDataSize" );
        echoedDataField = new Field( "echoedData" );
        generatedDataField = new Field( "generatedData" );
        serialNumberField = new Field( "serialNumber" );
        currentTimeField = new Field( "currentTime" );
        dataField = new Field( "data" );
        requestHeaderField = new Field( "requestHeader" );
        dataSizeField = new Field( "dataSize" );
        typeField = new Field( "type" );
        intervalMsField = new Field( "intervalMs" );
        // The upper-case fields are enum constant names. They serve as the single boolean keys
        // that the enum converters write and test.
        anotherSourceActiveField = new Field( "ANOTHER_SOURCE_ACTIVE" );
        abortedField = new Field( "ABORTED" );
        // This single instance is used by four reason types, as is PERMISSION_DENIED. Only the
        // enclosing type tells the meanings apart.
        invalidArgumentField = new Field( "INVALID_ARGUMENT" );
        internalErrorField = new Field( "INTERNAL_ERROR" );
        permissionDeniedField = new Field( "PERMISSION_DENIED" );
        reasonField = new Field( "reason" );
        transferIdField = new Field( "transferId" );
        offsetField = new Field( "offset" );
        fileNameField = new Field( "fileName" );
        fileHashField = new Field( "fileHash" );
        fileSizeField = new Field( "fileSize" );
        dataSizeExceededField = new Field( "DATA_SIZE_EXCEEDED" );
        alreadyInUseField = new Field( "ALREADY_IN_USE" );
        unknownOapAppField = new Field( "UNKNOWN_OAP_APP" );
        oapIdField = new Field( "oapId" );
        ceIdField = new Field( "ceId" );
        handleField = new Field( "handle" );
        keyField = new Field( "key" );
        identifierField = new Field( "identifier" );
        minimumField = new Field( "MINIMUM" );
        lowerField = new Field( "LOWER" );
        lowField = new Field( "LOW" );
        mediumField = new Field( "MEDIUM" );
        highField = new Field( "HIGH" );
        higherField = new Field( "HIGHER" );
        maximumField = new Field( "MAXIMUM" );
        acceptLinkField = new Field( "ACCEPT_LINK" );
        rejectBusyField = new Field( "REJECT_BUSY" );
        rejectInvalidArgumentField = new Field( "REJECT_INVALID_ARGUMENT" );
        inadequateEntitlementField = new Field( "INADEQUATE_ENTITLEMENT" );
        invalidLinkField = new Field( "INVALID_LINK" );
        invalidServiceField = new Field( "INVALID_SERVICE" );
        bannedForLifecycleField = new Field( "BANNED_FOR_LIFECYCLE" );
        exceedsBufferSizeField = new Field( "EXCEEDS_BUFFER_SIZE" );
        deviceNameField = new Field( "deviceName" );
        deviceIdField = new Field( "deviceId" );
        appNameField = new Field( "appName" );
        serviceNameField = new Field( "serviceName" );
        allowedBandwidthField = new Field( "allowedBandwidth" );
        priorityField = new Field( "priority" );
        severityField = new Field( "severity" );
        bufferSizeField = new Field( "bufferSize" );
        capacityField = new Field( "capacity" );
        serviceObjectField = new Field( "serviceObject" );
        entitlementField = new Field( "entitlement" );
        serviceIdField = new Field( "serviceId" );
        linkIdField = new Field( "linkId" );
        channelField = new Field( "channel" );
        consumerIdField = new Field( "consumerId" );
        consumerNameField = new Field( "consumerName" );
        // The wire name is "sequenceID" with capital ID, while the Java variable says Id. Peers
        // must use the string exactly as written here.
        sequenceIdField = new Field( "sequenceID" );
        maySendField = new Field( "maySend" );
        // Every result type paired in configureOperations carries its returned value, or the
        // thrown exception, in _mf_result, the result field inherited from DefaultValueFactory.
        getCapabilitiesResultType.setResponseField( _mf_result );
        pingResultType.setResponseField( _mf_result );
        echoResultType.setResponseField( _mf_result );
        fetchResultType.setResponseField( _mf_result );
        startBroadcastResultType.setResponseField( _mf_result );
        stopBroadcastResultType.setResponseField( _mf_result );
        registerSourceResultType.setResponseField( _mf_result );
        transferChunkResultType.setResponseField( _mf_result );
        abortTransferResultType.setResponseField( _mf_result );
        unregisterSourceResultType.setResponseField( _mf_result );
        connectResultType.setResponseField( _mf_result );
        disconnectResultType.setResponseField( _mf_result );
        sendDataResultType.setResponseField( _mf_result );
        sendDataAcknowledgedResultType.setResponseField( _mf_result );
        announceServiceResultType.setResponseField( _mf_result );
        declineServiceResultType.setResponseField( _mf_result );
        sdlSendDataResultType.setResponseField( _mf_result );
        closeLinkResultType.setResponseField( _mf_result );
        linkUpdateResultType.setResponseField( _mf_result );
        onOpenLinkResultType.setResponseField( _mf_result );
        sdlOnReceiveDataResultType.setResponseField( _mf_result );
        onAcknowledgeResultType.setResponseField( _mf_result );
    }

    /**
     * Registers the value form each field of each type may hold. Etch keeps all validators put for
     * the same field on a type, so repeated puts on _mf_result widen what that field accepts
     * rather than replacing the earlier one.
     */
    private static void addValidators()
    {
        // Each call type accepts a long _mf__messageId. Each result type additionally accepts a
        // long _mf__inReplyTo, which ties the reply to its call.
        getCapabilitiesType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // getCapabilities returns a Map. The Validator_RuntimeException put on the same field two
        // lines later lets the reply carry a runtime exception instead.
        getCapabilitiesResultType.putValidator( _mf_result, Validator_custom.get( Map.class, 0, true ) );
        getCapabilitiesResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        getCapabilitiesResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        getCapabilitiesResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        // In Validator_int.get(0), Validator_long.get(0) and similar, the argument is the number
        // of array dimensions, so 0 means a single scalar value.
        requestHeaderType.putValidator( requestNumberField, Validator_int.get( 0 ) );
        requestHeaderType.putValidator( requestTimeField, Validator_long.get( 0 ) );
        responseHeaderType.putValidator( requestNumberField, Validator_int.get( 0 ) );
        responseHeaderType.putValidator( requestTimeField, Validator_long.get( 0 ) );
        responseHeaderType.putValidator( halfWayTimeField, Validator_long.get( 0 ) );
        pingResponseType.putValidator( requestNumberField, Validator_int.get( 0 ) );
        pingResponseType.putValidator( requestTimeField, Validator_long.get( 0 ) );
        pingResponseType.putValidator( halfWayTimeField, Validator_long.get( 0 ) );
        pingResponseType.putValidator( receivedDataSizeField, Validator_int.get( 0 ) );
        echoResponseType.putValidator( requestNumberField, Validator_int.get( 0 ) );
        echoResponseType.putValidator( requestTimeField, Validator_long.get( 0 ) );
        echoResponseType.putValidator( halfWayTimeField, Validator_long.get( 0 ) );
        // Validator_byte.get(1) declares a one-dimensional byte array, matching the byte[] casts
        // in the importers above.
        echoResponseType.putValidator( echoedDataField, Validator_byte.get( 1 ) );
        fetchResponseType.putValidator( requestNumberField, Validator_int.get( 0 ) );
        fetchResponseType.putValidator( requestTimeField, Validator_long.get( 0 ) );
        fetchResponseType.putValidator( halfWayTimeField, Validator_long.get( 0 ) );
        fetchResponseType.putValidator( generatedDataField, Validator_byte.get( 1 ) );
        broadcastDataType.putValidator( serialNumberField, Validator_int.get( 0 ) );
        broadcastDataType.putValidator( currentTimeField, Validator_long.get( 0 ) );
        broadcastDataType.putValidator( dataField, Validator_byte.get( 1 ) );
        // Custom validators name the Protocol class that the converters in the static block
        // produce and consume. The last argument controls whether subclasses are accepted.
        pingType.putValidator( requestHeaderField, Validator_custom.get( Protocol.KpiRequestHeader.class, 0, true ) );
        pingType.putValidator( dataField, Validator_byte.get( 1 ) );
        pingType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        pingResultType.putValidator( _mf_result, Validator_custom.get( Protocol.KpiPingResponse.class, 0, true ) );
        pingResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        pingResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        pingResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        echoType.putValidator( requestHeaderField, Validator_custom.get( Protocol.KpiRequestHeader.class, 0, true ) );
        echoType.putValidator( dataField, Validator_byte.get( 1 ) );
        echoType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        echoResultType.putValidator( _mf_result, Validator_custom.get( Protocol.KpiEchoResponse.class, 0, true ) );
        echoResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        echoResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        echoResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        fetchType.putValidator( requestHeaderField, Validator_custom.get( Protocol.KpiRequestHeader.class, 0, true ) );
        fetchType.putValidator( dataSizeField, Validator_int.get( 0 ) );
        fetchType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        fetchResultType.putValidator( _mf_result, Validator_custom.get( Protocol.KpiFetchResponse.class, 0, true ) );
        fetchResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        fetchResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        fetchResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        startBroadcastType.putValidator( typeField, Validator_int.get( 0 ) );
        startBroadcastType.putValidator( dataSizeField, Validator_int.get( 0 ) );
        startBroadcastType.putValidator( intervalMsField, Validator_int.get( 0 ) );
        startBroadcastType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // Void result: on success the reply holds no value, and otherwise only the runtime
        // exception allowed by the later put.
        startBroadcastResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        startBroadcastResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        startBroadcastResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        startBroadcastResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        stopBroadcastType.putValidator( typeField, Validator_int.get( 0 ) );
        stopBroadcastType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        stopBroadcastResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        stopBroadcastResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        stopBroadcastResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        stopBroadcastResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        // All five onData messages take a KpiBroadcastData in dataField. The same Field holds a
        // byte array on other types, because each type keeps its own validators.
        onData1Type.putValidator( dataField, Validator_custom.get( Protocol.KpiBroadcastData.class, 0, true ) );
        onData1Type.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onData2Type.putValidator( dataField, Validator_custom.get( Protocol.KpiBroadcastData.class, 0, true ) );
        onData2Type.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onData3Type.putValidator( dataField, Validator_custom.get( Protocol.KpiBroadcastData.class, 0, true ) );
        onData3Type.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onData4Type.putValidator( dataField, Validator_custom.get( Protocol.KpiBroadcastData.class, 0, true ) );
        onData4Type.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onData5Type.putValidator( dataField, Validator_custom.get( Protocol.KpiBroadcastData.class, 0, true ) );
        onData5Type.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // Each enum constant field holds a scalar boolean, the true written by the enum
        // converters.
        rsuServiceExceptionReasonType.putValidator( anotherSourceActiveField, Validator_boolean.get( 0 ) );
        rsuTransferChunkExceptionReasonType.putValidator( abortedField, Validator_boolean.get( 0 ) );
        rsuTransferChunkExceptionReasonType.putValidator( invalidArgumentField, Validator_boolean.get( 0 ) );
        rsuTransferChunkExceptionReasonType.putValidator( internalErrorField, Validator_boolean.get( 0 ) );
        rsuTransferChunkExceptionReasonType.putValidator( permissionDeniedField, Validator_boolean.get( 0 ) );
        rsuAbortTransferExceptionReasonType.putValidator( invalidArgumentField, Validator_boolean.get( 0 ) );
        rsuAbortTransferExceptionReasonType.putValidator( permissionDeniedField, Validator_boolean.get( 0 ) );
        // Reason fields are custom validators with subclasses not accepted (false). Exception and
        // struct results elsewhere pass true.
        rsuServiceExceptionType.putValidator( reasonField, Validator_custom.get( Protocol.SourceErrorReason.class, 0, false ) );
        rsuTransferChunkExceptionType.putValidator( reasonField, Validator_custom.get( Protocol.FileTransferErrorReason.class, 0, false ) );
        rsuAbortTransferExceptionType.putValidator( reasonField, Validator_custom.get( Protocol.AccessErrorReason.class, 0, false ) );
        registerSourceType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        registerSourceResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        registerSourceResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // The registerSource result field accepts void success, a SourceException or a runtime
        // exception. unregisterSource uses the same three forms.
        registerSourceResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SourceException.class, 0, true ) );
        registerSourceResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        registerSourceResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        transferChunkType.putValidator( transferIdField, Validator_int.get( 0 ) );
        transferChunkType.putValidator( offsetField, Validator_long.get( 0 ) );
        transferChunkType.putValidator( dataField, Validator_byte.get( 1 ) );
        transferChunkType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        transferChunkResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        transferChunkResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // The transferChunk reply can carry a FileTransferException, whose reason is the
        // four-constant FileTransferErrorReason.
        transferChunkResultType.putValidator( _mf_result, Validator_custom.get( Protocol.FileTransferException.class, 0, true ) );
        transferChunkResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        transferChunkResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        abortTransferType.putValidator( transferIdField, Validator_int.get( 0 ) );
        abortTransferType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        abortTransferResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        abortTransferResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        abortTransferResultType.putValidator( _mf_result, Validator_custom.get( Protocol.AccessException.class, 0, true ) );
        abortTransferResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        abortTransferResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        // The file request carries name and hash as strings, size as a long, and the int
        // transferId. transferChunk, abortTransfer and the other RSU callbacks use the same
        // transferId field.
        onRequestFileType.putValidator( fileNameField, Validator_string.get( 0 ) );
        onRequestFileType.putValidator( fileHashField, Validator_string.get( 0 ) );
        onRequestFileType.putValidator( fileSizeField, Validator_long.get( 0 ) );
        onRequestFileType.putValidator( transferIdField, Validator_int.get( 0 ) );
        onRequestFileType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onAbortRequestFileType.putValidator( transferIdField, Validator_int.get( 0 ) );
        onAbortRequestFileType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onReceivedFileType.putValidator( transferIdField, Validator_int.get( 0 ) );
        onReceivedFileType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onPreparationFinishedType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        unregisterSourceType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        unregisterSourceResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        unregisterSourceResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        unregisterSourceResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SourceException.class, 0, true ) );
        unregisterSourceResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        unregisterSourceResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        dlServiceExceptionReasonType.putValidator( invalidArgumentField, Validator_boolean.get( 0 ) );
        dlServiceExceptionReasonType.putValidator( dataSizeExceededField, Validator_boolean.get( 0 ) );
        dlServiceExceptionReasonType.putValidator( alreadyInUseField, Validator_boolean.get( 0 ) );
        dlServiceExceptionReasonType.putValidator( permissionDeniedField, Validator_boolean.get( 0 ) );
        dlServiceExceptionReasonType.putValidator( unknownOapAppField, Validator_boolean.get( 0 ) );
        dlServiceExceptionType.putValidator( reasonField, Validator_custom.get( Protocol.DataErrorReason.class, 0, false ) );
        // connect takes two strings and its result field accepts an int, a DataException or a
        // runtime exception. disconnect, sendData and the DL callbacks take an int handle field.
        connectType.putValidator( oapIdField, Validator_string.get( 0 ) );
        connectType.putValidator( ceIdField, Validator_string.get( 0 ) );
        connectType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        connectResultType.putValidator( _mf_result, Validator_int.get( 0 ) );
        connectResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        connectResultType.putValidator( _mf_result, Validator_custom.get( Protocol.DataException.class, 0, true ) );
        connectResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        connectResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        disconnectType.putValidator( handleField, Validator_int.get( 0 ) );
        disconnectType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        disconnectResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        disconnectResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        disconnectResultType.putValidator( _mf_result, Validator_custom.get( Protocol.DataException.class, 0, true ) );
        disconnectResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        disconnectResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        sendDataType.putValidator( handleField, Validator_int.get( 0 ) );
        sendDataType.putValidator( keyField, Validator_string.get( 0 ) );
        sendDataType.putValidator( dataField, Validator_byte.get( 1 ) );
        sendDataType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        sendDataResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        sendDataResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        sendDataResultType.putValidator( _mf_result, Validator_custom.get( Protocol.DataException.class, 0, true ) );
        sendDataResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        sendDataResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        sendDataAcknowledgedType.putValidator( handleField, Validator_int.get( 0 ) );
        sendDataAcknowledgedType.putValidator( keyField, Validator_string.get( 0 ) );
        sendDataAcknowledgedType.putValidator( dataField, Validator_byte.get( 1 ) );
        sendDataAcknowledgedType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // sendDataAcknowledged replies with an int, while plain sendData replies with void.
        sendDataAcknowledgedResultType.putValidator( _mf_result, Validator_int.get( 0 ) );
        sendDataAcknowledgedResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        sendDataAcknowledgedResultType.putValidator( _mf_result, Validator_custom.get( Protocol.DataException.class, 0, true ) );
        sendDataAcknowledgedResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        sendDataAcknowledgedResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        onReceiveDataType.putValidator( handleField, Validator_int.get( 0 ) );
        onReceiveDataType.putValidator( keyField, Validator_string.get( 0 ) );
        onReceiveDataType.putValidator( dataField, Validator_byte.get( 1 ) );
        onReceiveDataType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onDisconnectType.putValidator( handleField, Validator_int.get( 0 ) );
        onDisconnectType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // onDataAcknowledged carries an int identifier and nothing else besides the message id.
        onDataAcknowledgedType.putValidator( identifierField, Validator_int.get( 0 ) );
        onDataAcknowledgedType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // The seven level fields each hold a boolean, matching what the ServicePriority converter
        // writes.
        sdlLevelType.putValidator( minimumField, Validator_boolean.get( 0 ) );
        sdlLevelType.putValidator( lowerField, Validator_boolean.get( 0 ) );
        sdlLevelType.putValidator( lowField, Validator_boolean.get( 0 ) );
        sdlLevelType.putValidator( mediumField, Validator_boolean.get( 0 ) );
        sdlLevelType.putValidator( highField, Validator_boolean.get( 0 ) );
        sdlLevelType.putValidator( higherField, Validator_boolean.get( 0 ) );
        sdlLevelType.putValidator( maximumField, Validator_boolean.get( 0 ) );
        sdlOpenLinkResultType.putValidator( acceptLinkField, Validator_boolean.get( 0 ) );
        sdlOpenLinkResultType.putValidator( rejectBusyField, Validator_boolean.get( 0 ) );
        sdlOpenLinkResultType.putValidator( rejectInvalidArgumentField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionReasonType.putValidator( invalidArgumentField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionReasonType.putValidator( alreadyInUseField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionReasonType.putValidator( permissionDeniedField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionReasonType.putValidator( inadequateEntitlementField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionReasonType.putValidator( invalidLinkField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionReasonType.putValidator( invalidServiceField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionReasonType.putValidator( bannedForLifecycleField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionReasonType.putValidator( exceedsBufferSizeField, Validator_boolean.get( 0 ) );
        sdlServiceExceptionType.putValidator( reasonField, Validator_custom.get( Protocol.SdlErrorReason.class, 0, false ) );
        // These nine validators correspond to the nine keys and casts in the SdlService converter.
        // Changing one side alone breaks import or export of the service struct.
        sdlServiceType.putValidator( deviceNameField, Validator_string.get( 0 ) );
        sdlServiceType.putValidator( deviceIdField, Validator_string.get( 0 ) );
        sdlServiceType.putValidator( appNameField, Validator_string.get( 0 ) );
        sdlServiceType.putValidator( serviceNameField, Validator_string.get( 0 ) );
        sdlServiceType.putValidator( allowedBandwidthField, Validator_long.get( 0 ) );
        // priority and severity both require exactly ServicePriority (subclasses not accepted).
        sdlServiceType.putValidator( priorityField, Validator_custom.get( Protocol.ServicePriority.class, 0, false ) );
        sdlServiceType.putValidator( severityField, Validator_custom.get( Protocol.ServicePriority.class, 0, false ) );
        sdlServiceType.putValidator( bufferSizeField, Validator_long.get( 0 ) );
        sdlServiceType.putValidator( capacityField, Validator_long.get( 0 ) );
        // announceService takes an SdlService struct plus an entitlement string. Its reply is a
        // string, an SdlException or a runtime exception.
        announceServiceType.putValidator( serviceObjectField, Validator_custom.get( Protocol.SdlService.class, 0, true ) );
        announceServiceType.putValidator( entitlementField, Validator_string.get( 0 ) );
        announceServiceType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        announceServiceResultType.putValidator( _mf_result, Validator_string.get( 0 ) );
        announceServiceResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        announceServiceResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SdlException.class, 0, true ) );
        announceServiceResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        announceServiceResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        declineServiceType.putValidator( serviceIdField, Validator_string.get( 0 ) );
        declineServiceType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        declineServiceResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        declineServiceResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        declineServiceResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SdlException.class, 0, true ) );
        declineServiceResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        declineServiceResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        sdlSendDataType.putValidator( linkIdField, Validator_string.get( 0 ) );
        sdlSendDataType.putValidator( channelField, Validator_string.get( 0 ) );
        sdlSendDataType.putValidator( dataField, Validator_byte.get( 1 ) );
        sdlSendDataType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // The SDL sendData reply is an int, unlike the void reply of the other SDL calls except
        // announceService.
        sdlSendDataResultType.putValidator( _mf_result, Validator_int.get( 0 ) );
        sdlSendDataResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        sdlSendDataResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SdlException.class, 0, true ) );
        sdlSendDataResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        sdlSendDataResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        closeLinkType.putValidator( linkIdField, Validator_string.get( 0 ) );
        closeLinkType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        closeLinkResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        closeLinkResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        closeLinkResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SdlException.class, 0, true ) );
        closeLinkResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        closeLinkResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        linkUpdateType.putValidator( linkIdField, Validator_string.get( 0 ) );
        // linkUpdate reuses capacityField, which SdlService also declares as a long.
        linkUpdateType.putValidator( capacityField, Validator_long.get( 0 ) );
        linkUpdateType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        linkUpdateResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        linkUpdateResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        linkUpdateResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SdlException.class, 0, true ) );
        linkUpdateResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        linkUpdateResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        onOpenLinkType.putValidator( linkIdField, Validator_string.get( 0 ) );
        onOpenLinkType.putValidator( serviceIdField, Validator_string.get( 0 ) );
        onOpenLinkType.putValidator( consumerIdField, Validator_string.get( 0 ) );
        onOpenLinkType.putValidator( consumerNameField, Validator_string.get( 0 ) );
        onOpenLinkType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // The onOpenLink reply is a LinkResponse enum (subclasses not accepted) or a runtime
        // exception. No SdlException is listed for this reply.
        onOpenLinkResultType.putValidator( _mf_result, Validator_custom.get( Protocol.LinkResponse.class, 0, false ) );
        onOpenLinkResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onOpenLinkResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        onOpenLinkResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        onCloseLinkType.putValidator( linkIdField, Validator_string.get( 0 ) );
        onCloseLinkType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        sdlOnReceiveDataType.putValidator( linkIdField, Validator_string.get( 0 ) );
        sdlOnReceiveDataType.putValidator( channelField, Validator_string.get( 0 ) );
        sdlOnReceiveDataType.putValidator( dataField, Validator_byte.get( 1 ) );
        sdlOnReceiveDataType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        sdlOnReceiveDataResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        sdlOnReceiveDataResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        sdlOnReceiveDataResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SdlException.class, 0, true ) );
        sdlOnReceiveDataResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        sdlOnReceiveDataResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        onAcknowledgeType.putValidator( linkIdField, Validator_string.get( 0 ) );
        // onAcknowledge carries the link id, an int under the wire name sequenceID, and a maySend
        // boolean.
        onAcknowledgeType.putValidator( sequenceIdField, Validator_int.get( 0 ) );
        onAcknowledgeType.putValidator( maySendField, Validator_boolean.get( 0 ) );
        onAcknowledgeType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        onAcknowledgeResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        onAcknowledgeResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // As with sdlOnReceiveData, the client's void reply may instead carry an SdlException or a
        // runtime exception.
        onAcknowledgeResultType.putValidator( _mf_result, Validator_custom.get( Protocol.SdlException.class, 0, true ) );
        onAcknowledgeResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        onAcknowledgeResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
    }


}
