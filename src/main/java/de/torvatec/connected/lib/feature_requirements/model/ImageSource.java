package de.torvatec.connected.lib.feature_requirements.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines source for image.
 */

public final class ImageSource {
    private final Integer drawableRes;
    private final String  url;

    /**
     * Either value may be null; nothing here enforces that exactly one is set.
     */
    public ImageSource(Integer drawableRes, String url) {
        this.drawableRes = drawableRes;
        this.url = url;
    }

    /**
     * Gets drawable resource holding image.
     *
     * @return {@code null} if image is defined by URL
     */
    public final Integer getDrawableRes() {
        return drawableRes;
    }

    /**
     * Gets URL showing path of image.
     *
     * @return {@code null} if image is defined by drawable resource
     */
    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSource)) {
            return false;
        }
        ImageSource other = (ImageSource) obj;
        // Two sources are equal only when both the resource and the URL match, with null equal to
        // null.
        return Intrinsics.areEqual(drawableRes, other.drawableRes) && Intrinsics.areEqual((Object) url, (Object) other.url);
    }

    @Override
    public int hashCode() {
        return 31 * (drawableRes != null ? drawableRes.hashCode() : 0) + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImageSource(drawableRes=" + drawableRes + ", url=" + url + ")";
    }
}
