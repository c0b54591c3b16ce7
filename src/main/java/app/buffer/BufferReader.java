package app.buffer;

import shared.SharedState;

import java.nio.ByteBuffer;

public class BufferReader {

	public ByteBuffer buffer;

	public int size;

	public int offeset;

	public int limit;

	/** Reads the short at {@code offeset + index}, or 0 when the index is not below {@code size}. */
	public final int readShort(int index) {
        if (index < size) {
            return buffer.getShort(offeset + index);
        }
        return 0;
    }

    /**
     * The first reader creates the shared SharedState instance; later readers leave the existing
     * one in place.
     */
    public BufferReader() {
        if (SharedState.instance == null) {
            SharedState.instance = new SharedState();
        }
    }
}
