/*
 * Tests two view helpers: the two-finger rotation detector and the path helper's handling of a
 * trailing slash. The rotation test builds touch events with event() and drives one detector
 * through a first finger down, a second finger down, several moves and the second finger up. Each
 * rotation the detector reports adds its angle to a shared list. The assertions expect every move
 * to report the previous finger-line angle minus the new one, folded into ±180 degrees, and expect
 * nothing once only one finger is left.
 */
package com.torvatec.view3d;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.torvatec.view3d.gesture.RotationGestureDetector;
import com.torvatec.view3d.util.PathUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class View3dHelpersTest {
    private final List<Float> angles = new ArrayList<>();
    /**
     * Each report from the detector appends its angle here, so the size of the list counts the
     * reports.
     */
    private final RotationGestureDetector detector = new RotationGestureDetector(d -> angles.add(d.getAngle()));

    @Test
    public void twoFingersReportTheChangeOfAngleOnEachMove() {
        detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 0));
        // The pointer index sits in the high bits of the action, here marking pointer 1 as the one
        // going down.
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                0, 0, 100, 0));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 100, 0)); // baseline
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 0, 100)); // line turned from 0 to 90 degrees
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, -100, 1)); // to about 179.4
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, -100, -1)); // across 180, to about -179.4

        assertEquals(4, angles.size());
        // The first move with both fingers down turns nothing, so it reports 0.
        assertEquals(0f, angles.get(0), 0.01f);
        // Previous angle minus new angle: 0 − 90 gives −90.
        assertEquals(-90f, angles.get(1), 0.01f);
        // 90 − 179.43 gives −89.43.
        assertEquals(-89.43f, angles.get(2), 0.01f);
        // 179.43 − (−179.43) is 358.85, and taking away 360 leaves −1.15.
        assertEquals(-1.15f, angles.get(3), 0.01f); // the short way round, not +358.85

        // once the second finger is up, moves report nothing
        detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                0, 0, -100, -1));
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, -100, -50));
        assertEquals(4, angles.size());
    }

    @Test
    public void appendSlashEndsAPathWithOneSlash() {
        assertEquals("view3d/", PathUtils.appendSlash("view3d"));
        // A slash that is already there is kept, not doubled.
        assertEquals("view3d/", PathUtils.appendSlash("view3d/"));
    }

    /** A touch event with a pointer at each (x, y) pair. */
    private static MotionEvent event(int action, float... xy) {
        // Values are read as (x, y) pairs, and integer division drops an odd trailing value.
        // Pointer ids follow the index of each pair.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are both 0 and the x and y precision are 1. The pointer count
        // must match the length of both arrays.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
