package de.torvatec.connected.lib.a4a.bco.map.common;

import de.torvatec.connected.lib.a4a.bco.map.models.KmzFile;

import io.reactivex.Single;

/**
 * Packs a {@link KmzFile} into the bytes of a KMZ archive, which holds a doc.kml
 * and the png icons it refers to.
 * <pre>
 *  {@code
 *     KML file format
 *
 *    <kml xmlns="http://www.opengis.net/kml/2.2" xmlns:gx="http://www.google.com/kml/ext/2.2" xmlns:kml="http://www.opengis.net/kml/2.2" xmlns:atom="http://www.w3.org/2005/Atom">
 *        <Folder>
 *            <open>1</open>
 *
 *            <!-- STYLE 1 - normal state -->
 *            <Style id="normal">
 *              <IconStyle>
 *                <Icon>
 *                  <href>normal</href>
 *                </Icon>
 *              </IconStyle>
 *            </Style>
 *
 *            <!-- STYLE 2 - highlight state -->
 *            <Style id="highlight">
 *              <IconStyle>
 *                <Icon>
 *                  <href>highlight</href>
 *                </Icon>
 *              </IconStyle>
 *            </Style>
 *
 *            <!-- STYLEMAP - Bind both STYLES to one StyleMap -->
 *            <StyleMap id="styleMap_id">
 *              <Pair>
 *                <key>normal</key>
 *                <styleUrl>#normal</styleUrl>
 *              </Pair>
 *              <Pair>
 *                <key>highlight</key>
 *                <styleUrl>#highlight</styleUrl>
 *              </Pair>
 *            </StyleMap>
 *
 *            <!-- the placemarks follow here -->
 *        </Folder>
 *    </kml>
 *
 *  }
 * </pre>
 */
public interface IKmzZipService {
    /**
     * Builds the archive when subscribed, not when called, so each subscription writes and reads
     * the cache files again.
     */
    Single<byte[]> zip(final KmzFile file);
}
