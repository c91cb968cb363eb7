// A stand-in for the JPEG codec that left the JDK: only what GraphsMenu calls, encoding through javax.imageio.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public final class JPEGImageEncoder {
	private final OutputStream out;

	JPEGImageEncoder(OutputStream out) {
		this.out = out;
	}

	public void encode(BufferedImage bi) throws IOException {
		if (!ImageIO.write(bi, "jpeg", out))
			throw new IOException("no JPEG writer");
	}
}
