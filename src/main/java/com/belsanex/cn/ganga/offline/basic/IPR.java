package com.belsanex.cn.ganga.offline.basic;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Big-endian byte reader; reading past the end throws BufferUnderflowException.
 */
public class IPR {
	private final ByteBuffer buffer;

	public IPR(byte[] data) {
		buffer = ByteBuffer.wrap(data);
	}

	public boolean readBoolean() {
		return buffer.get() != 0;
	}

	public int readU16() {
		// The mask keeps the two bytes unsigned: FF FF reads as 65535, not -1.
		return buffer.getShort() & 0xFFFF;
	}

	public short readI16() {
		return buffer.getShort();
	}

	public int readI32() {
		return buffer.getInt();
	}

	public long readU32() {
		return buffer.getInt() & 0xFFFFFFFFL;
	}

	/**
	 * A byte count in lengthSize bytes, then that many bytes of UTF-8 text.
	 */
	public String readUTF8AsStringWithLength(int lengthSize) {
		int count = 0;
		// The count is big-endian: with lengthSize 2, bytes 01 02 give 258.
		for (int i = 0; i < lengthSize; i++)
			count = (count << 8) | (buffer.get() & 0xFF);
		byte[] bytes = new byte[count];
		// A count beyond the remaining bytes throws BufferUnderflowException.
		buffer.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
