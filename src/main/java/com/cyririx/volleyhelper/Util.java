package com.cyririx.volleyhelper;

import java.nio.charset.Charset;

/**
 * Constants of the disk cache's line reader.
 */
final class Util {
	static final Charset CHARSET = Charset.forName("US-ASCII");

	private Util() {
	}
}
