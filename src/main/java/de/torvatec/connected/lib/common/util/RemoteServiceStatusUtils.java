/*
 * Translates numeric remote-service status codes into PictureServiceStatus values, classifies
 * those values as remote or picture errors through two fixed lookup lists, and maps a camera
 * direction to the 3D view's physical camera id. A typical path is fromErrorCode on an incoming
 * code, then isRemoteError or isPictureError on the result; the class holds no mutable state, only
 * the two constant lists.
 */
package de.torvatec.connected.lib.common.util;

import com.torvatec.view3d.camera.PhysicalCameraId;
import de.torvatec.connected.lib.remote360.storage.CameraDirection;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Utils to convert status codes to {@link PictureServiceStatus}.
 */
public class RemoteServiceStatusUtils {

    /**
     * Statuses that isRemoteError reports; it includes UNKNOWN, so any code fromErrorCode does not
     * recognise counts as a remote error, and it also includes IMAGES_TRANSFER, which codes 2005,
     * 2006 and 3017 produce.
     */
    private static final List<PictureServiceStatus> remoteErrorStatuses =
            Arrays.asList(
                    PictureServiceStatus.TIMEOUT,
                    PictureServiceStatus.NO_PUBLIC_KEY,
                    PictureServiceStatus.FINAL_DATA_WITH_MISSING_IMAGES,
                    PictureServiceStatus.EXECUTED_BY_ANOTHER_USER,
                    PictureServiceStatus.REMOTE_SERVICE_ERROR,
                    PictureServiceStatus.CAMERA_COULD_NOT_BE_ACTIVATED,
                    PictureServiceStatus.BLOCKED_BY_ANOTHER_FUNCTION,
                    PictureServiceStatus.NO_DATA_CONNECTION,
                    PictureServiceStatus.NO_NETWORK_CONNECTION,
                    PictureServiceStatus.IMAGES_TRANSFER,
                    PictureServiceStatus.WRONG_COUNTRY,
                    PictureServiceStatus.VEHICLE_NOT_OK,
                    PictureServiceStatus.VEHICLE_STATUS_NOT_AVAILABLE,
                    PictureServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK,
                    PictureServiceStatus.REMOTE_360_DISABLED,
                    PictureServiceStatus.CRYPTO_ERROR,
                    PictureServiceStatus.UNKNOWN);

    /**
     * Statuses that isPictureError reports; NO_NETWORK_CONNECTION is listed here and in
     * remoteErrorStatuses, so such a status satisfies both checks.
     */
    private static final List<PictureServiceStatus> pictureErrorStatuses =
            Arrays.asList(
                    PictureServiceStatus.PICTURES_TAKEN_AND_CAM_POLLUTED,
                    PictureServiceStatus.PICTURES_TAKEN_AND_MIRROR_ERROR,
                    PictureServiceStatus.PICTURES_TAKEN_AND_CAM_POLLUTED_AND_MIRROR_ERROR,
                    PictureServiceStatus.NO_NETWORK_CONNECTION);

    /**
     * Several codes share one status, e.g. 1 and 2 both give REMOTE_SERVICE_ERROR, and 4, 2001 to
     * 2003 and 3003 all give NO_DATA_CONNECTION; case order does not matter because every case
     * returns. Any other value, including 0 or negative codes, falls to UNKNOWN. Example: 1003
     * yields PICTURES_TAKEN_AND_CAM_POLLUTED, for which isPictureError is true and isRemoteError
     * false.
     */
    public static PictureServiceStatus fromErrorCode(int errorCode) {
        switch (errorCode) {
            case 1:
            case 2:
                return PictureServiceStatus.REMOTE_SERVICE_ERROR;
            case 5:
                return PictureServiceStatus.STARTING_DOWNLOAD;
            case 3:
                return PictureServiceStatus.STARTED;
            case 1001:
            case 2007:
                return PictureServiceStatus.CAMERA_COULD_NOT_BE_ACTIVATED;
            case 1002:
                return PictureServiceStatus.BLOCKED_BY_ANOTHER_FUNCTION;
            case 1003:
                return PictureServiceStatus.PICTURES_TAKEN_AND_CAM_POLLUTED;
            case 1004:
                return PictureServiceStatus.PICTURES_TAKEN_AND_MIRROR_ERROR;
            case 1005:
                return PictureServiceStatus.PICTURES_TAKEN_AND_CAM_POLLUTED_AND_MIRROR_ERROR;
            case 1006:
                return PictureServiceStatus.TAKING_PICTURES;
            case 2004:
                return PictureServiceStatus.START_UPLOAD;
            case 4:
            case 2001:
            case 2002:
            case 2003:
                return PictureServiceStatus.NO_DATA_CONNECTION;

            case 3004:
                return PictureServiceStatus.PLAY_PROTECTION_LOCK_OK;
            case 3005:
                return PictureServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK;
            case 3006:
                return PictureServiceStatus.REMOTE_360_ENABLED;
            case 3007:
                return PictureServiceStatus.REMOTE_360_DISABLED;
            case 3003:
                return PictureServiceStatus.NO_DATA_CONNECTION;
            case 2005:
            case 2006:
                return PictureServiceStatus.IMAGES_TRANSFER;

            case 3008:
                return PictureServiceStatus.SMS_DELIVERY_OK;
            case 3009:
                return PictureServiceStatus.CONNECTION_TO_VEHICLE_OK;
            case 3010:
                return PictureServiceStatus.COUNTRY_CLEARANCE_OK;
            case 3013:
            case 3014:
                return PictureServiceStatus.VEHICLE_NOT_OK;

            case 3002:
                return PictureServiceStatus.EXECUTED_BY_ANOTHER_USER;
            case 3011:
                return PictureServiceStatus.WRONG_COUNTRY;
            case 3012:
                return PictureServiceStatus.PACKAGE_UPLOADED_TO_BACKEND;
            case 3017:
                return PictureServiceStatus.IMAGES_TRANSFER;
            case 3015:
                return PictureServiceStatus.EXECUTED_BY_ANOTHER_USER;
            case 3016:
                return PictureServiceStatus.PROHIBIT_MORE_THAN_3_PICTURE_SETS;
            default:
                return PictureServiceStatus.UNKNOWN;
        }
    }

    /**
     * Linear lookup in the fixed list; a null status is not in it and yields false.
     */
    public static boolean isRemoteError(PictureServiceStatus status) {
        return remoteErrorStatuses.contains(status);
    }

    /**
     * Only the three PICTURES_TAKEN error statuses and NO_NETWORK_CONNECTION return true.
     */
    public static boolean isPictureError(PictureServiceStatus status) {
        return pictureErrorStatuses.contains(status);
    }

    /**
     * Switching on the enum requires a non-null direction; any value other than the four listed
     * falls back to the left camera, so callers cannot tell an unmatched direction from LEFT.
     */
    public static PhysicalCameraId toPhysicalCameraId(CameraDirection direction) {
        PhysicalCameraId physicalCameraId;
        switch (direction) {
            case LEFT:
                physicalCameraId = PhysicalCameraId.PhysicalCameraIdLeft;
                break;
            case REAR:
                physicalCameraId = PhysicalCameraId.PhysicalCameraIdBack;
                break;
            case RIGHT:
                physicalCameraId = PhysicalCameraId.PhysicalCameraIdRight;
                break;
            case FRONT:
                physicalCameraId = PhysicalCameraId.PhysicalCameraIdFront;
                break;
            default:
                physicalCameraId = PhysicalCameraId.PhysicalCameraIdLeft;
                break;
        }
        return physicalCameraId;
    }
}
