package de.torvatec.connected.lib.find_mate.tags;

import de.torvatec.connected.lib.find_mate.tag.Tag;

import java.io.File;

/**
 * Interface for handling tag image files.
 */
public interface TagImageFiles {

	/**
	 * Generates the temporary file for a new capture.
	 *
	 * @return the file for the bitmap.
	 */
	File getImageDirectory();

	/**
	 * Decodes, compresses and stores the taken tag image.
	 *
	 * @return the path of the saved file
	 * @param imageUrl the url of the captured image
	 * @param findMateTag the selected tag
	 */
	String saveTagImage(final String imageUrl, final Tag findMateTag);

	/**
	 * Deletes all stored images of one tag aside from its current tag image.
	 *
	 * @param findMateTag the selected tag
	 */
	void deleteOldTagImages(final Tag findMateTag);
}
