// A stand-in for the JPEG codec that left the JDK: only what GraphsMenu calls, encoding through javax.imageio.
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public final class JPEGCodec {
	private JPEGCodec() {
	}

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder(out);
	}
}
