/*
 * Reads a stream to its end in 1024-byte chunks and returns every byte read as one array.
 */
package org.cocos2dx.threeStupid;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class InputStreamTools {
	/**
	 * 读取输入流的全部字节
	 */
	public static byte[] read(InputStream inputStream) throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, len);
		}
		// The stream is closed here, so callers must not read it afterwards; if read throws, this
		// close is skipped.
		inputStream.close();
		return outputStream.toByteArray();
	}
}
