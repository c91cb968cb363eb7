package unnamed;

/** Enum of supported image formats */
enum ImageFormat
{
	/**
	 * Constant names are lower case because ImageSaveListener uses each one's toString() as the
	 * file extension.
	 */
	gif,
	jpg,
	png
	;
}
