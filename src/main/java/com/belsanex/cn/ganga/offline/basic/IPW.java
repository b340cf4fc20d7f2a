package com.belsanex.cn.ganga.offline.basic;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Big-endian byte writer that grows as it is written.
 */
public class IPW {
	private byte[] data = new byte[64];
	private int length;

	public void write(byte[] bytes, int offset, int count) {
		if (length + count > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, length + count));
		System.arraycopy(bytes, offset, data, length, count);
		length += count;
	}

	private void writeBigEndian(long value, int size) {
		byte[] bytes = new byte[size];
		// This fills from the last byte, shifting 8 bits a step, so the top byte comes first: 258
		// in 2 bytes is 01 02. Bits above size bytes are dropped.
		for (int i = size - 1; i >= 0; i--, value >>= 8)
			bytes[i] = (byte) value;
		write(bytes, 0, size);
	}

	public void writeI16(int value) {
		writeBigEndian(value, 2);
	}

	public void writeI32(int value) {
		writeBigEndian(value, 4);
	}

	public void writeU32(long value) {
		writeBigEndian(value, 4);
	}

	public void writeI64(long value) {
		writeBigEndian(value, 8);
	}

	/**
	 * The byte count of the UTF-8 text in lengthSize bytes, then the text.
	 */
	public void writeUTF8WithLength(String text, int lengthSize) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		writeBigEndian(bytes.length, lengthSize);
		write(bytes, 0, bytes.length);
	}

	/**
	 * Overwrites the four bytes at offset, which must already be written.
	 */
	public void writeI32At(int value, int offset) {
		int end = length;
		// write appends at length, so length is pointed at offset for the four bytes and then put
		// back.
		length = offset;
		writeI32(value);
		length = end;
	}

	public int getLength() {
		return length;
	}

	public byte[] toByteArray() {
		return Arrays.copyOf(data, length);
	}
}
