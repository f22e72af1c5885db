/*
 * Builds the Etch message schema for the AR service once per class load, and every factory
 * instance shares it. A static initializer fills one type map and one class-to-type map, resolves
 * the named types, sets each call's direction and result type, creates the fields and registers
 * validators. It also attaches helpers that turn the error enum, the exception and the timespec
 * into struct values and back. Everything is locked at the end, so no type, field or validator can
 * be added later, and instances just hand the prebuilt maps to DefaultValueFactory.
 */
package com.sysalio.cegateway.ar;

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
 * Declared final, so the static schema cannot be extended by subclassing; instances differ only in
 * the string given to the superclass.
 */
final public class ArServiceValueFactory extends DefaultValueFactory {
    /**
     * Member fields of the request and callback types, assigned only in createFields and then used
     * as keys both in validators and in struct values.
     */
    public static Field subscriptionIdField;
    public static Field maxUpdateIntervalField;
    public static Field timeStampField;
    public static Field jsonDataField;
    public static Field requestIdField;
    public static Field byteDataField;
    /**
     * Types resolved by name in lookupTypes; they stay null until the static initializer runs it,
     * and every later setup step dereferences them.
     */
    public static Type arErrorType;
    public static Type arExceptionType;
    public static Type arTimespecType;
    public static Type arSubscribeType;
    public static Type arSubscribeResultType;
    public static Type arUnsubscribeType;
    public static Type arUnsubscribeResultType;
    public static Type arSetMaxUpdateIntervalType;
    public static Type arSetMaxUpdateIntervalResultType;
    public static Type arOnDataUpdateType;
    public static Type arNaaSGetIconResourceType;
    public static Type arNaaSGetIconResourceResultType;
    public static Type arNaaSOnIconResourceType;
    public static Type arGetTimeMonotonicType;
    public static Type arGetTimeMonotonicResultType;
    /**
     * The first six are the one-key flags an ARError struct uses to carry an ErrorCode; the rest
     * are members of the exception, timespec and request types.
     */
    public static Field internalErrorField;
    public static Field notImplementedField;
    public static Field permissionDeniedField;
    public static Field invalidArgumentField;
    public static Field invalidParamField;
    public static Field invalidSubscriptionIdField;
    public static Field errorField;
    public static Field errorMsgField;
    public static Field tvSecField;
    public static Field tvNsecField;
    public static Field jsonParamsField;


    /**
     * Shared by every instance; filled and locked in the static block before any constructor can
     * run.
     */
    private static final TypeMap typeMap;

    /**
     * Maps Java classes to the struct types whose helpers convert them, so a value of one of these
     * classes is exported through the matching helper.
     */
    private static final Class2TypeMap class2TypeMap;
    static
    {
        typeMap = new TypeMap();
        class2TypeMap = new Class2TypeMap();
        // Registers DefaultValueFactory's built-in types into these maps before the AR types are
        // added to them.
        init( typeMap, class2TypeMap );
        // The order matters: configureTypes, createFields and addValidators all dereference the
        // types set here, and addValidators also needs the fields from createFields. Running them
        // out of order throws a NullPointerException and fails class initialization.
        lookupTypes();
        configureTypes();
        createFields();
        addValidators();
        // Each custom struct type gets its class mapping, component type and helper here, ahead of
        // the lock at the end of this block.
        class2TypeMap.put( ArServiceTypes.ErrorCode.class, arErrorType );
        arErrorType.setComponentType( ArServiceTypes.ErrorCode.class );
        arErrorType.setImportExportHelper( new ImportExportHelper()
        {
            @Override
            public StructValue exportValue( ValueFactory vf, Object v )
            {
                // Encodes the enum as a struct holding exactly one true flag named after the
                // constant; for example INVALID_PARAM becomes {INVALID_PARAM: true}.
                StructValue sv = new StructValue( arErrorType, vf );
                final ArServiceTypes.ErrorCode t = (ArServiceTypes.ErrorCode) v;
                switch (t)
                {
                case INTERNAL_ERROR:
                    sv.put( internalErrorField, true );
                    break;
                case NOT_IMPLEMENTED:
                    sv.put( notImplementedField, true );
                    break;
                case PERMISSION_DENIED:
                    sv.put( permissionDeniedField, true );
                    break;
                case INVALID_ARGUMENT:
                    sv.put( invalidArgumentField, true );
                    break;
                case INVALID_PARAM:
                    sv.put( invalidParamField, true );
                    break;
                case INVALID_SUBSCRIPTION_ID:
                    sv.put( invalidSubscriptionIdField, true );
                    break;
                }
                return sv;
            }

            @Override
            public Object importValue( StructValue sv )
            {
                // An empty struct decodes to null rather than to any error code.
                if ( sv.isEmpty() )
                    return null;
                // Only the first key is read and the flag's value is ignored, so {NOT_IMPLEMENTED:
                // false} still decodes to NOT_IMPLEMENTED. The checks compare by identity, so the
                // keys must be the Field instances created in createFields.
                Field f = sv.keySet().iterator().next();
                if ( f == internalErrorField )
                    return ArServiceTypes.ErrorCode.INTERNAL_ERROR;
                if ( f == notImplementedField )
                    return ArServiceTypes.ErrorCode.NOT_IMPLEMENTED;
                if ( f == permissionDeniedField )
                    return ArServiceTypes.ErrorCode.PERMISSION_DENIED;
                if ( f == invalidArgumentField )
                    return ArServiceTypes.ErrorCode.INVALID_ARGUMENT;
                if ( f == invalidParamField )
                    return ArServiceTypes.ErrorCode.INVALID_PARAM;
                if ( f == invalidSubscriptionIdField )
                    return ArServiceTypes.ErrorCode.INVALID_SUBSCRIPTION_ID;
                // A key that matches none of the six flags yields null.
                return null;
            }
        } );
        class2TypeMap.put( ArServiceTypes.ArServiceException2.class, arExceptionType );
        arExceptionType.setComponentType( ArServiceTypes.ArServiceException2.class );
        arExceptionType.setImportExportHelper( new ImportExportHelper()
        {
            @Override
            public StructValue exportValue( ValueFactory vf, Object v )
            {
                // The error member is an ErrorCode, which class2TypeMap maps to arErrorType, so it
                // is converted by the helper registered just above.
                StructValue sv = new StructValue( arExceptionType, vf );
                final ArServiceTypes.ArServiceException2 t = (ArServiceTypes.ArServiceException2) v;
                sv.put( errorField, t.error );
                sv.put( errorMsgField, t.errorMsg );
                return sv;
            }

            @Override
            public Object importValue( StructValue sv )
            {
                // Builds a fresh exception and fills both members; a field absent from the struct
                // leaves its member null, since a missing key reads as null.
                final ArServiceTypes.ArServiceException2 t = new ArServiceTypes.ArServiceException2();
                t.error = (ArServiceTypes.ErrorCode) sv.get( errorField );
                t.errorMsg = (String) sv.get( errorMsgField );
                return t;
            }
        } );
        class2TypeMap.put( ArServiceTypes.Timespec.class, arTimespecType );
        arTimespecType.setComponentType( ArServiceTypes.Timespec.class );
        arTimespecType.setImportExportHelper( new ImportExportHelper()
        {
            @Override
            public StructValue exportValue( ValueFactory vf, Object v )
            {
                // Seconds and nanoseconds travel as two separate fields, matching the two long
                // validators set in addValidators.
                StructValue sv = new StructValue( arTimespecType, vf );
                final ArServiceTypes.Timespec t = (ArServiceTypes.Timespec) v;
                sv.put( tvSecField, t.tvSec );
                sv.put( tvNsecField, t.tvNsec );
                return sv;
            }

            @Override
            public Object importValue( StructValue sv )
            {
                final ArServiceTypes.Timespec t = new ArServiceTypes.Timespec();
                // The casts to Long rely on the long validators for these fields; a value of
                // another boxed type would throw ClassCastException here.
                t.tvSec = (Long) sv.get( tvSecField );
                t.tvNsec = (Long) sv.get( tvNsecField );
                return t;
            }
        } );
        // Locks the map, then each of its types, then the class map, which freezes the schema
        // while the class is still initializing.
        typeMap.lock();
        for (Type t : typeMap.values())
        {
            t.lock();
        }
        class2TypeMap.lock();
    }

    /**
     * All instances share the static maps, so the constructor does no schema work of its own; the
     * string goes straight to DefaultValueFactory.
     */
    public ArServiceValueFactory( String classLoader )
    {
        super( classLoader, typeMap, class2TypeMap );
    }

    /**
     * Resolves each AR struct, request and result type by its fully qualified name, so the names
     * must match the ones the peer uses for the same messages.
     */
    private static void lookupTypes()
    {
        arErrorType = typeMap.get( "com.sysalio.cegateway.ar.ArService.ARError" );
        arExceptionType = typeMap.get( "com.sysalio.cegateway.ar.ArService.ARException" );
        arTimespecType = typeMap.get( "com.sysalio.cegateway.ar.ArService.ARTimespec" );
        arSubscribeType = typeMap.get( "com.sysalio.cegateway.ar.ArService.AR_subscribe" );
        arSubscribeResultType = typeMap.get( "com.sysalio.cegateway.ar.ArService._result_AR_subscribe" );
        arUnsubscribeType = typeMap.get( "com.sysalio.cegateway.ar.ArService.AR_unsubscribe" );
        arUnsubscribeResultType = typeMap.get( "com.sysalio.cegateway.ar.ArService._result_AR_unsubscribe" );
        arSetMaxUpdateIntervalType = typeMap.get( "com.sysalio.cegateway.ar.ArService.AR_setMaxUpdateInterval" );
        arSetMaxUpdateIntervalResultType = typeMap
                .get( "com.sysalio.cegateway.ar.ArService._result_AR_setMaxUpdateInterval" );
        arOnDataUpdateType = typeMap.get( "com.sysalio.cegateway.ar.ArService.AR_onDataUpdate" );
        arNaaSGetIconResourceType = typeMap.get( "com.sysalio.cegateway.ar.ArService.AR_NaaS_getIconResource" );
        arNaaSGetIconResourceResultType = typeMap
                .get( "com.sysalio.cegateway.ar.ArService._result_AR_NaaS_getIconResource" );
        arNaaSOnIconResourceType = typeMap.get( "com.sysalio.cegateway.ar.ArService.AR_NaaS_onIconResource" );
        arGetTimeMonotonicType = typeMap.get( "com.sysalio.cegateway.ar.ArService.AR_getTimeMonotonic" );
        arGetTimeMonotonicResultType = typeMap
                .get( "com.sysalio.cegateway.ar.ArService._result_AR_getTimeMonotonic" );
    }

    /**
     * Pairs each request with its result type: requests are marked SERVER and results CLIENT. The
     * two callbacks, onDataUpdate and onIconResource, are marked CLIENT and get no result type.
     */
    private static void configureTypes()
    {
        arSubscribeType.setDirection( org.apache.etch.bindings.java.msg.Direction.SERVER );
        arSubscribeType.setAsyncMode( org.apache.etch.bindings.java.msg.AsyncMode.NONE );
        arSubscribeType.setResult( arSubscribeResultType );
        arSubscribeResultType.setTimeout( 0 );
        arSubscribeResultType.setDirection( org.apache.etch.bindings.java.msg.Direction.CLIENT );
        arUnsubscribeType.setDirection( org.apache.etch.bindings.java.msg.Direction.SERVER );
        arUnsubscribeType.setAsyncMode( org.apache.etch.bindings.java.msg.AsyncMode.NONE );
        arUnsubscribeType.setResult( arUnsubscribeResultType );
        arUnsubscribeResultType.setTimeout( 0 );
        arUnsubscribeResultType.setDirection( org.apache.etch.bindings.java.msg.Direction.CLIENT );
        arSetMaxUpdateIntervalType.setDirection( org.apache.etch.bindings.java.msg.Direction.SERVER );
        arSetMaxUpdateIntervalType.setAsyncMode( org.apache.etch.bindings.java.msg.AsyncMode.NONE );
        arSetMaxUpdateIntervalType.setResult( arSetMaxUpdateIntervalResultType );
        arSetMaxUpdateIntervalResultType.setTimeout( 0 );
        arSetMaxUpdateIntervalResultType.setDirection( org.apache.etch.bindings.java.msg.Direction.CLIENT );
        arOnDataUpdateType.setDirection( org.apache.etch.bindings.java.msg.Direction.CLIENT );
        arOnDataUpdateType.setAsyncMode( org.apache.etch.bindings.java.msg.AsyncMode.NONE );
        arNaaSGetIconResourceType.setDirection( org.apache.etch.bindings.java.msg.Direction.SERVER );
        arNaaSGetIconResourceType.setAsyncMode( org.apache.etch.bindings.java.msg.AsyncMode.NONE );
        arNaaSGetIconResourceType.setResult( arNaaSGetIconResourceResultType );
        arNaaSGetIconResourceResultType.setTimeout( 0 );
        arNaaSGetIconResourceResultType.setDirection( org.apache.etch.bindings.java.msg.Direction.CLIENT );
        arNaaSOnIconResourceType.setDirection( org.apache.etch.bindings.java.msg.Direction.CLIENT );
        arNaaSOnIconResourceType.setAsyncMode( org.apache.etch.bindings.java.msg.AsyncMode.NONE );
        arGetTimeMonotonicType.setDirection( org.apache.etch.bindings.java.msg.Direction.SERVER );
        arGetTimeMonotonicType.setAsyncMode( org.apache.etch.bindings.java.msg.AsyncMode.NONE );
        arGetTimeMonotonicType.setResult( arGetTimeMonotonicResultType );
        arGetTimeMonotonicResultType.setTimeout( 0 );
        arGetTimeMonotonicResultType.setDirection( org.apache.etch.bindings.java.msg.Direction.CLIENT );
    }

    /**
     * Upper-case names are the ARError flags; the others are member names that several types
     * share, for example timeStampField on both onDataUpdate and onIconResource.
     */
    private static void createFields()
    {
        internalErrorField = new Field( "INTERNAL_ERROR" );
        notImplementedField = new Field( "NOT_IMPLEMENTED" );
        permissionDeniedField = new Field( "PERMISSION_DENIED" );
        invalidArgumentField = new Field( "INVALID_ARGUMENT" );
        invalidParamField = new Field( "INVALID_PARAM" );
        invalidSubscriptionIdField = new Field( "INVALID_SUBSCRIPTION_ID" );
        errorField = new Field( "error" );
        errorMsgField = new Field( "errorMsg" );
        tvSecField = new Field( "tvSec" );
        tvNsecField = new Field( "tvNsec" );
        jsonParamsField = new Field( "jsonParams" );
        subscriptionIdField = new Field( "subscriptionId" );
        maxUpdateIntervalField = new Field( "maxUpdateInterval" );
        timeStampField = new Field( "timeStamp" );
        jsonDataField = new Field( "jsonData" );
        requestIdField = new Field( "requestId" );
        byteDataField = new Field( "byteData" );
        // Every result type carries its value in the inherited _mf_result field.
        arSubscribeResultType.setResponseField( _mf_result );
        arUnsubscribeResultType.setResponseField( _mf_result );
        arSetMaxUpdateIntervalResultType.setResponseField( _mf_result );
        arNaaSGetIconResourceResultType.setResponseField( _mf_result );
        arGetTimeMonotonicResultType.setResponseField( _mf_result );
    }

    /**
     * A dimension argument of 0 means a scalar value and 1 a one-dimensional array, so byteData on
     * onIconResource is a byte array.
     */
    private static void addValidators()
    {
        arErrorType.putValidator( internalErrorField, Validator_boolean.get( 0 ) );
        arErrorType.putValidator( notImplementedField, Validator_boolean.get( 0 ) );
        arErrorType.putValidator( permissionDeniedField, Validator_boolean.get( 0 ) );
        arErrorType.putValidator( invalidArgumentField, Validator_boolean.get( 0 ) );
        arErrorType.putValidator( invalidParamField, Validator_boolean.get( 0 ) );
        arErrorType.putValidator( invalidSubscriptionIdField, Validator_boolean.get( 0 ) );
        // The error member must be an ErrorCode exactly, since the last argument false does not
        // allow subclasses.
        arExceptionType.putValidator( errorField, Validator_custom.get( ArServiceTypes.ErrorCode.class, 0, false ) );
        arExceptionType.putValidator( errorMsgField, Validator_string.get( 0 ) );
        arTimespecType.putValidator( tvSecField, Validator_long.get( 0 ) );
        arTimespecType.putValidator( tvNsecField, Validator_long.get( 0 ) );
        arSubscribeType.putValidator( jsonParamsField, Validator_string.get( 0 ) );
        // Every request and callback validates _mf__messageId as a long; every result type also
        // validates _mf__inReplyTo, which ties the reply to its request.
        arSubscribeType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // Three validators go on the same result field, and Etch combines repeated validators for
        // one field. The subscribe result may therefore be a string, an ArServiceException2 or a
        // RuntimeException.
        arSubscribeResultType.putValidator( _mf_result, Validator_string.get( 0 ) );
        arSubscribeResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arSubscribeResultType.putValidator( _mf_result,
                Validator_custom.get( ArServiceTypes.ArServiceException2.class, 0, true ) );
        arSubscribeResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        arSubscribeResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        arUnsubscribeType.putValidator( subscriptionIdField, Validator_string.get( 0 ) );
        arUnsubscribeType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // For the void calls, the result field accepts no value or one of the two exception kinds.
        arUnsubscribeResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        arUnsubscribeResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arUnsubscribeResultType.putValidator( _mf_result,
                Validator_custom.get( ArServiceTypes.ArServiceException2.class, 0, true ) );
        arUnsubscribeResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        arUnsubscribeResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        arSetMaxUpdateIntervalType.putValidator( subscriptionIdField, Validator_string.get( 0 ) );
        // maxUpdateInterval is validated as an int, unlike the long message ids and timespec
        // members.
        arSetMaxUpdateIntervalType.putValidator( maxUpdateIntervalField, Validator_int.get( 0 ) );
        arSetMaxUpdateIntervalType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arSetMaxUpdateIntervalResultType.putValidator( _mf_result, Validator_void.get( 0 ) );
        arSetMaxUpdateIntervalResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arSetMaxUpdateIntervalResultType.putValidator( _mf_result,
                Validator_custom.get( ArServiceTypes.ArServiceException2.class, 0, true ) );
        arSetMaxUpdateIntervalResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        arSetMaxUpdateIntervalResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        arOnDataUpdateType.putValidator( subscriptionIdField, Validator_string.get( 0 ) );
        // timeStamp accepts a Timespec or a subclass of it, as the final argument true allows; its
        // value passes through the ARTimespec helper.
        arOnDataUpdateType.putValidator( timeStampField, Validator_custom.get( ArServiceTypes.Timespec.class, 0, true ) );
        arOnDataUpdateType.putValidator( jsonDataField, Validator_string.get( 0 ) );
        arOnDataUpdateType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arNaaSGetIconResourceType.putValidator( jsonParamsField, Validator_string.get( 0 ) );
        arNaaSGetIconResourceType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arNaaSGetIconResourceResultType.putValidator( _mf_result, Validator_string.get( 0 ) );
        arNaaSGetIconResourceResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arNaaSGetIconResourceResultType.putValidator( _mf_result,
                Validator_custom.get( ArServiceTypes.ArServiceException2.class, 0, true ) );
        arNaaSGetIconResourceResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        arNaaSGetIconResourceResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
        // onIconResource is keyed by requestId rather than subscriptionId, which ties each icon
        // callback to its getIconResource request.
        arNaaSOnIconResourceType.putValidator( requestIdField, Validator_string.get( 0 ) );
        arNaaSOnIconResourceType.putValidator( timeStampField, Validator_custom.get( ArServiceTypes.Timespec.class, 0, true ) );
        arNaaSOnIconResourceType.putValidator( jsonDataField, Validator_string.get( 0 ) );
        arNaaSOnIconResourceType.putValidator( byteDataField, Validator_byte.get( 1 ) );
        arNaaSOnIconResourceType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arGetTimeMonotonicType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        // The monotonic time comes back as a Timespec result, alongside the same two exception
        // kinds as the other result types.
        arGetTimeMonotonicResultType.putValidator( _mf_result, Validator_custom.get( ArServiceTypes.Timespec.class, 0, true ) );
        arGetTimeMonotonicResultType.putValidator( _mf__messageId, Validator_long.get( 0 ) );
        arGetTimeMonotonicResultType.putValidator( _mf_result,
                Validator_custom.get( ArServiceTypes.ArServiceException2.class, 0, true ) );
        arGetTimeMonotonicResultType.putValidator( _mf_result, Validator_RuntimeException.get() );
        arGetTimeMonotonicResultType.putValidator( _mf__inReplyTo, Validator_long.get( 0 ) );
    }
}
