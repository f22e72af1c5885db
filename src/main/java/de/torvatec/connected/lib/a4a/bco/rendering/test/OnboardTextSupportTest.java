package de.torvatec.connected.lib.a4a.bco.rendering.test;

import android.content.Context;
import android.graphics.Typeface;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.OnboardTextSupport;

/**
 * Extends OnboardTextSupport only to reach its trim method; the asserts run only when the JVM has
 * assertions enabled.
 */
public final class OnboardTextSupportTest extends OnboardTextSupport {

    /**
     * Expected results depend on this text size, MAX_WIDTH and the bundled font; changing any one
     * of them changes where the text is cut.
     */
    private final float ONBOARD_TEXT_SIZE = 45;

    private final float MAX_WIDTH = 630;

    /*
     * Tests the trim methods of the onboard text support.
     */
    public void testOnboardTextSupportTrimFunction(Context context) {
        // The font is loaded from the app's assets, so this check needs a real Context and can't
        // run as a plain unit test.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BMWTALG_3_000.ttf");

        // Short text.
        assert trimTextToFitWidthOnboardWithLinebreak("Should fit", ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals
                ("Should fit" + "\n") : "Assertion failed";

        // Long text with whitespaces.
        assert trimTextToFitWidthOnboardWithLinebreak("This text is probably too long for the title " +
                "onboard and will be cut", ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals("This text is probably too lon..." + "\n") : "Assertion failed";

        // Very long text without whitespaces.
        assert trimTextToFitWidthOnboardWithLinebreak("ThisIsATextWithoutWhitespacesThatShouldEndEllipsized",
                ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals
                ("ThisIsATextWithoutWhitesp..." + "\n") : "Assertion failed";

        // Text with a " ' " which should be cut if the max length of the onboard text is exceeded.
        assert trimTextToFitWidthOnboardWithLinebreak("Pick-Up Basketball- Wednesday's @5:00pm",
                ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals
                ("Pick-Up Basketball- Wednes..." + "\n") : "Assertion failed";

        // TextSize should fit in the first row and no ellipsize is needed.
        assert trimTextToFitWidthOnboardWithLinebreak("Golden Gate Bridge", ONBOARD_TEXT_SIZE,
                MAX_WIDTH, typeface).equals("Golden Gate Bridge" + "\n") : "Assertion failed";

        // Another whitespace test case.
        assert trimTextToFitWidthOnboardWithLinebreak("Musterstraße 12, 12345 Beispielstadt", ONBOARD_TEXT_SIZE,
                MAX_WIDTH, typeface).equals("Musterstraße 12, 12345 Bei..." + "\n") : "Assertion failed";

        // A single whitespace becomes a dash.
        assert trimTextToFitWidthOnboardWithLinebreak(" ", ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals( "-"+
                "\n") : "Assertion failed";

        // Text ends with ellipsized "..."
        assert trimTextToFitWidthOnboardWithLinebreak("This is already a long text...",
                ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals("This is already a long text..." + "\n") : "Assertion failed";


        // Normal use-case with white spaces.
        assert trimTextToFitWidthOnboardWithLinebreak("A B C D E F G H I J K L M N O P Q R S T U V W X " +
                "Y Z", ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals("A B C D E F G H I J K L M ..." + "\n") : "Assertion failed";


        // Text consisting only of dots stays unchanged.
        assert trimTextToFitWidthOnboardWithLinebreak("...................................................",
                ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals
                ("..................................................." + "\n") : "Assertion failed";


        // Existing line breaks are replaced by spaces.
        assert trimTextToFitWidthOnboardWithLinebreak("We\nAlready\nHave\nNew\nLines\nHere",
                ONBOARD_TEXT_SIZE, MAX_WIDTH, typeface).equals
                ("We Already Have New Lines..." + "\n") : "Assertion failed";

    }
}
