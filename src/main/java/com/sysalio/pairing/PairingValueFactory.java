/*
 * Builds one shared, locked message schema for the pairing protocol and hands it to
 * DefaultValueFactory for each connection. The static block runs once per class load: it registers
 * the message types, sets how each flows and what reply it expects, creates the field keys,
 * attaches validators, and teaches the maps how to carry AbortReason. The public static Type and
 * Field keys it fills are what PairingServiceClient uses to build requests and PairingServiceStub
 * uses to read callbacks. Every instance built by the constructor shares the same static maps, so
 * schema changes belong in the static setup, before the maps are locked.
 */
package com.sysalio.pairing;

import com.sysalio.pairing.PairingDefinitions.AbortReason;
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
import org.apache.etch.bindings.java.support.Validator_long;
import org.apache.etch.bindings.java.support.Validator_string;
import org.apache.etch.bindings.java.support.Validator_void;

/**
 * Security Pairing Service value factory
 * Use to build and parse the data types associated with pairing service
 */
public final class PairingValueFactory extends DefaultValueFactory
{
    /**
     * Shared by every instance and filled only during static initialization; once locked at the
     * end of the static block it is read-only.
     */
    private static final TypeMap typemap;
    private static final Class2TypeMap class2typemap;

    /**
     * Assigned by initTypes; each stays null until the static block reaches that call, so no code
     * may read these before class initialization finishes.
     */
    public static Type initPairingType;
    public static Type initPairingResultType;
    public static Type abortPairingType;
    public static Type abortPairingResultType;
    public static Type pairingCompleteType;
    public static Type pairingAbortedType;
    public static Type abortReasonType;

    /**
     * The order is required: initTypes needs the populated typemap, initTypeDirections and
     * initFields dereference the Types, and initValidators needs both Types and Fields, so moving
     * any step earlier would throw a NullPointerException.
     */
    static
    {
        typemap = new TypeMap();
        class2typemap = new Class2TypeMap();
        init( typemap, class2typemap );
        initTypes();
        initTypeDirections();
        initFields();
        initValidators();

        // Maps the AbortReason class to its struct type so the value factory can find the
        // import/export helper when an AbortReason value is written.
        class2typemap.put( PairingDefinitions.AbortReason.class,
                abortReasonType );

        // Use an ImportExportHelper to convert AbortReason to and from its StructValue.
        abortReasonType.setComponentType(PairingDefinitions.AbortReason.class);
        // An AbortReason travels as a struct holding a single boolean field whose key is named
        // after the enum constant.
        abortReasonType.setImportExportHelper( new ImportExportHelper()
        {
            public final Object importValue( StructValue struct )
            {
                // An empty struct decodes to null rather than to any reason.
                if ( struct.isEmpty() )
                    return null;

                // Only the first key is examined, matched by reference against the static Field
                // objects, and the boolean value itself is ignored; for example a struct holding
                // REVOKED_ACL=true decodes to AbortReason.REVOKED_ACL.
                Field f = struct.keySet().iterator().next();
                if ( f == invalidAppIdField )
                    return AbortReason.INVALID_APP_ID;
                if ( f == appIdNotInAclField )
                    return AbortReason.APP_ID_NOT_IN_ACL;
                if ( f == invalidAclField )
                    return AbortReason.INVALID_ACL;
                if ( f == expiredAclField )
                    return AbortReason.EXPIRED_ACL;
                if ( f == revokedAclField )
                    return AbortReason.REVOKED_ACL;
                if ( f == certificateSigningFailureField )
                    return AbortReason.CERTIFICATE_SIGNING_FAILURE;
                if ( f == requestAbortedField )
                    return AbortReason.REQUEST_ABORTED;
                if ( f == userRejectionField )
                    return AbortReason.USER_REJECTION;
                if ( f == invalidRequestUuidField )
                    return AbortReason.INVALID_REQUEST_UUID;
                if ( f == invalidDeviceUuidField )
                    return AbortReason.INVALID_DEVICE_UUID;
                // A key matching none of the ten reason fields also decodes to null.
                return null;
            }

            // Writes exactly one key set to true; for example USER_REJECTION yields a struct whose
            // only entry is userRejectionField=true, and a null value makes the enum switch throw
            // NullPointerException.
            public final StructValue exportValue( ValueFactory vf, Object value )
            {
                StructValue struct = new StructValue( abortReasonType, vf );
                AbortReason t = (PairingDefinitions.AbortReason) value;
                switch ( t )
                {
                    case INVALID_APP_ID:
                        struct.put( invalidAppIdField, true );
                        break;
                    case APP_ID_NOT_IN_ACL:
                        struct.put( appIdNotInAclField, true );
                        break;
                    case INVALID_ACL:
                        struct.put( invalidAclField, true );
                        break;
                    case EXPIRED_ACL:
                        struct.put( expiredAclField, true );
                        break;
                    case REVOKED_ACL:
                        struct.put( revokedAclField, true );
                        break;
                    case CERTIFICATE_SIGNING_FAILURE:
                        struct.put( certificateSigningFailureField, true );
                        break;
                    case REQUEST_ABORTED:
                        struct.put( requestAbortedField, true );
                        break;
                    case USER_REJECTION:
                        struct.put( userRejectionField, true );
                        break;
                    case INVALID_REQUEST_UUID:
                        struct.put( invalidRequestUuidField, true );
                        break;
                    case INVALID_DEVICE_UUID:
                        struct.put( invalidDeviceUuidField, true );
                        break;
                }
                return struct;
            }
        } );

        // Locking must come last, after all types, fields, validators and the class mapping have
        // been registered.
        typemap.lock();
        for ( Type type : typemap.values() )
            type.lock();
        class2typemap.lock();
    }

    /**
     * Construct value factory with given URL so it can build and parse the URL's data types.
     *
     * @param url support for value factory
     */
    public PairingValueFactory( String url )
    {
        // The url is passed on together with the shared static maps; nothing per instance alters
        // the schema.
        super( url, typemap, class2typemap );
    }

    /**
     * The names passed here are the type names the remote peer uses, so each must match it exactly
     * or messages will not line up with these Types.
     */
    private static void initTypes()
    {
        abortReasonType = typemap.get( "com.sysalio.cegateway.security.PairingService.PairingAbortReason" );
        initPairingType = typemap.get( "com.sysalio.cegateway.security.PairingService.initPairing" );
        initPairingResultType = typemap.get( "com.sysalio.cegateway.security.PairingService._result_initPairing" );
        abortPairingType = typemap.get( "com.sysalio.cegateway.security.PairingService.abortPairing" );
        abortPairingResultType = typemap.get( "com.sysalio.cegateway.security.PairingService._result_abortPairing" );
        pairingCompleteType = typemap.get( "com.sysalio.cegateway.security.PairingService.pairingComplete" );
        pairingAbortedType = typemap.get( "com.sysalio.cegateway.security.PairingService.pairingAborted" );
    }

    /**
     * initPairing and abortPairing are sent toward the server, each tied to its own result type
     * that flows back to the client; pairingComplete and pairingAborted flow to the client with no
     * result type and are handled by the stub helpers in PairingServiceStub.
     */
    private static void initTypeDirections()
    {
        initPairingType.setDirection( Direction.SERVER );
        initPairingType.setAsyncMode( AsyncMode.NONE );
        initPairingType.setResult( initPairingResultType );
        initPairingResultType.setTimeout( 0 );
        initPairingResultType.setDirection( Direction.CLIENT );
        abortPairingType.setDirection( Direction.SERVER );
        abortPairingType.setAsyncMode( AsyncMode.NONE );
        abortPairingType.setResult( abortPairingResultType );
        abortPairingResultType.setTimeout( 0 );
        abortPairingResultType.setDirection( Direction.CLIENT );
        pairingCompleteType.setDirection( Direction.CLIENT );
        pairingCompleteType.setAsyncMode( AsyncMode.NONE );
        pairingAbortedType.setDirection( Direction.CLIENT );
        pairingAbortedType.setAsyncMode( AsyncMode.NONE );
    }

    /**
     * Field key for invalidAppIdField
     */
    public static Field invalidAppIdField;

    /**
     * Field key for appIdNotInAclField
     */
    public static Field appIdNotInAclField;

    /**
     * Field key for invalidAclField
     */
    public static Field invalidAclField;

    /**
     * Field key for expiredAclField
     */
    public static Field expiredAclField;

    /**
     * Field key for revokedAclField
     */
    public static Field revokedAclField;

    /**
     * Field key for certificateSigningFailureField
     */
    public static Field certificateSigningFailureField;

    /**
     * Field key for requestAbortedField
     */
    public static Field requestAbortedField;

    /**
     * Field key for userRejectionField
     */
    public static Field userRejectionField;

    /**
     * Field key for invalidRequestUuidField
     */
    public static Field invalidRequestUuidField;

    /**
     * Field key for invalidDeviceUuidField
     */
    public static Field invalidDeviceUuidField;

    /**
     * Field key for appIdField
     */
    public static Field appIdField;

    /**
     * Field key for deviceUuidField
     */
    public static Field deviceUuidField;

    /**
     * Field key for aclField
     */
    public static Field aclField;

    /**
     * Field key for requestUuidField
     */
    public static Field requestUuidField;

    /**
     * Field key for pkcs12Field
     */
    public static Field pkcs12Field;

    /**
     * Field key for abortReasonField
     */
    public static Field abortReasonField;



    /**
     * The ten reason keys are named after the AbortReason constants; adding a constant means
     * adding its Field here, a validator, and a branch in both importValue and exportValue.
     */
    private static void initFields()
    {
        invalidAppIdField = new Field( "INVALID_APP_ID" );
        appIdNotInAclField = new Field( "APP_ID_NOT_IN_ACL" );
        invalidAclField = new Field( "INVALID_ACL" );
        expiredAclField = new Field( "EXPIRED_ACL" );
        revokedAclField = new Field( "REVOKED_ACL" );
        certificateSigningFailureField = new Field( "CERTIFICATE_SIGNING_FAILURE" );
        requestAbortedField = new Field( "REQUEST_ABORTED" );
        userRejectionField = new Field( "USER_REJECTION" );
        invalidRequestUuidField = new Field( "INVALID_REQUEST_UUID" );
        invalidDeviceUuidField = new Field( "INVALID_DEVICE_UUID" );
        appIdField = new Field( "appId" );
        deviceUuidField = new Field( "deviceUuid" );
        aclField = new Field( "acl" );
        requestUuidField = new Field( "requestUuid" );
        pkcs12Field = new Field( "pkcs12" );
        abortReasonField = new Field( "abortReason" );
        // Both result types carry their return value under the shared _mf_result key that the
        // client's _endcall reads.
        initPairingResultType.setResponseField( _mf_result );
        abortPairingResultType.setResponseField( _mf_result );

    }

    /**
     * The argument to each Validator get call is the array dimension, so 0 accepts a scalar and 1
     * accepts a one-dimensional array such as the acl and pkcs12 byte arrays.
     */
    private static void initValidators()
    {
        abortReasonType.putValidator( invalidAppIdField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( appIdNotInAclField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( invalidAclField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( expiredAclField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( revokedAclField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( certificateSigningFailureField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( requestAbortedField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( userRejectionField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( invalidRequestUuidField, Validator_boolean.get( 0 ) );
        abortReasonType.putValidator( invalidDeviceUuidField, Validator_boolean.get( 0 ) );
        initPairingType.putValidator( appIdField, Validator_string.get( 0 ) );
        initPairingType.putValidator( deviceUuidField, Validator_string.get( 0 ) );
        initPairingType.putValidator( aclField, Validator_byte.get( 1 ) );
        // Every outgoing message type accepts a long message id; result types also accept
        // _mf__inReplyTo, the long linking a reply to its request.
        initPairingType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        initPairingResultType.putValidator( _mf_result, Validator_string.get( 0 ) );
        initPairingResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // A second validator is registered on the same result key after the string one, so the
        // reply may carry a RuntimeException where the string would go, which endInitPairing then
        // rethrows.
        initPairingResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        initPairingResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        abortPairingType.putValidator( requestUuidField, Validator_string.get( 0 ) );
        abortPairingType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // abortPairing returns nothing, so its result key takes a void validator plus the
        // RuntimeException one below.
        abortPairingResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        abortPairingResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        abortPairingResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        abortPairingResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        pairingCompleteType.putValidator( requestUuidField, Validator_string.get( 0 ) );
        pairingCompleteType.putValidator( pkcs12Field, Validator_byte.get( 1 ) );
        pairingCompleteType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        pairingAbortedType.putValidator( requestUuidField, Validator_string.get( 0 ) );
        // The reason field is checked as a scalar AbortReason, relying on the class mapping and
        // import/export helper set up in the static block.
        pairingAbortedType.putValidator( abortReasonField, Validator_custom.get( PairingDefinitions.AbortReason.class, 0, false ) );
        pairingAbortedType.putValidator( _mf__messageId, Validator_long.get( 0 ) );

    }

}
