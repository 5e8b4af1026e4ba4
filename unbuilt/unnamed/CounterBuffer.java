package unnamed;

/**
 * Integer counter over an AnimationManager ring buffer: getValue returns the newest slot and
 * increment emits that value plus a delta, both while holding this object's lock.
 */
public final class CounterBuffer extends AnimationManager implements ReadableValue {
    @Override
    public final Object getValue()
    {
        Integer value;
        synchronized(this) {
            Object[] buffer = this.buffer;
            buffer.getClass();
            // The index reduces to headIndex() + bufferSize - 1, the newest slot. Masking with
            // buffer.length - 1 wraps it like a modulo only when the length is a power of two; for
            // example, head 6, size 2 and length 8 give slot 7.
            value = ((Number)buffer[(int)(replayIndex + (int)(headIndex() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void increment(int delta)
    {
        synchronized (this) {
            Object[] buffer = this.buffer;
            buffer.getClass();
            // Reading and emitting inside one synchronized block keeps any other synchronized
            // caller from changing the value between the two steps.
            int current = ((Number)buffer[(int)(replayIndex + (int)(headIndex() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue();
            this.emitValue(current + delta);
        }
    }

    public CounterBuffer (int replay, int bufferCapacity, OverflowMode onBufferOverflow)
    {
        super(replay, bufferCapacity, onBufferOverflow);
    }
}
