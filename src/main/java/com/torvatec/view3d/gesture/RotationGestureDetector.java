/*
 * Turns two-finger touch input into rotation steps. onTouchEvent records pointer ids on down
 * events. On each move where both tracked pointers are present, it measures how far the line
 * through them has turned since the previous move, stores that in mAngle and calls the listener,
 * which reads it through getAngle. Each value is a per-event delta, not a running total.
 */
package com.torvatec.view3d.gesture;

import android.view.MotionEvent;

public class RotationGestureDetector {
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Degrees of rotation since the previous move event, wrapped into [-180, 180]; zero after a
     * new pointer goes down.
     */
    private float mAngle;

    private Listener2 mListener;

    private int mPointerId1;
    private int mPointerId2;
    private float mPrevX1;
    private float mPrevY1;
    private float mPrevX2;
    private float mPrevY2;
    /**
     * Set on each down event, so the first move after it reports 0 and only records a baseline
     * position.
     */
    private boolean mFirstMove;

    public float getAngle() {
        return mAngle;
    }

    public interface Listener2 {
        void onRotate(RotationGestureDetector detector);
    }

    public RotationGestureDetector(Listener2 listener) {
        mListener = listener;
        mPointerId1 = INVALID_POINTER_ID;
        mPointerId2 = INVALID_POINTER_ID;
    }

    /**
     * Always returns true, claiming every event, including ones with unhandled actions.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x, y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPrevX1 = event.getX();
                mPrevY1 = event.getY();
                mPointerId1 = event.getPointerId(0);
                mAngle = 0;
                mFirstMove = true;
                break;
            // Resets the baseline whenever a further pointer goes down; the newest pointer becomes
            // pointer 2.
            case MotionEvent.ACTION_POINTER_DOWN:
                mPrevX2 = event.getX();
                mPrevY2 = event.getY();
                mPointerId2 = event.getPointerId(event.getActionIndex());
                mAngle = 0;
                mFirstMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPointerId1 != INVALID_POINTER_ID && mPointerId2 != INVALID_POINTER_ID) {
                    // findPointerIndex gives -1 for an id that is not in this event, so the move
                    // is skipped until both pointers are present.
                    if (event.findPointerIndex(mPointerId1) > -1 && event.findPointerIndex(mPointerId2) > -1) {
                        x = event.getX(event.findPointerIndex(mPointerId1));
                        y = event.getY(event.findPointerIndex(mPointerId1));
                        float newX2 = event.getX(event.findPointerIndex(mPointerId2));
                        float newY2 = event.getY(event.findPointerIndex(mPointerId2));
                        // The previous positions stored by the down events are not used for an
                        // angle; the first move replaces them with the real positions of both
                        // pointers.
                        if (!mFirstMove) {
                            mAngle = computeAngle(mPrevX2, mPrevY2, mPrevX1, mPrevY1, newX2, newY2, x, y);
                        } else {
                            mAngle = 0;
                            mFirstMove = false;
                        }
                        if (mListener != null) {
                            mListener.onRotate(this);
                        }
                        // Each delta is measured from the last move, so the positions are updated
                        // after every call to the listener.
                        mPrevX2 = newX2;
                        mPrevY2 = newY2;
                        mPrevX1 = x;
                        mPrevY1 = y;
                    }
                }
                break;
            // Any secondary pointer going up clears pointer 2, which stops rotation until another
            // pointer goes down.
            case MotionEvent.ACTION_POINTER_UP:
                mPointerId2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_UP:
                mPointerId1 = INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    float normalizeAngle(float angle) {
        return angle % 360;
    }

    /**
     * Returns angle1 minus angle2, each taken modulo 360, then shifted once by 360 into [-180,
     * 180]. Example: angle1 = 170 and angle2 = -170 give 340, which becomes -20.
     */
    float angleDelta(float angle1, float angle2) {
        float nA1 = normalizeAngle(angle2);
        float nA2 = normalizeAngle(angle1);
        float deltaAngle = nA2 - nA1;
        if (deltaAngle < -180) {
            deltaAngle += 360;
        } else if (deltaAngle > 180) {
            deltaAngle -= 360;
        }

        return deltaAngle;
    }

    // Signed rotation in degrees between the previous and the current line through both pointers.
    private float computeAngle(float fX, float fY, float sX, float sY,
                       float nfX, float nfY, float nsX, float nsY) {

        // Called with pointer 2 as the first point, so both angles give the direction from pointer
        // 1 to pointer 2, in (-pi, pi]. The delta is the previous angle minus the new one, so a
        // line whose atan2 angle grows yields a negative value.
        float angle1 = (float) Math.atan2((fY - sY), (fX - sX));
        float angle2 = (float) Math.atan2((nfY - nsY), (nfX - nsX));

        return angleDelta((float) Math.toDegrees(angle1), (float) Math.toDegrees(angle2));
    }
}
