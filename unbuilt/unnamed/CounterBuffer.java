package unnamed;

public final class CounterBuffer extends AnimationManager implements ReadableValue {
    @Override
    public final Object getValue()
    {
        Integer getter1;
        synchronized(this) {
            Object[] obj = this.buffer;
            obj.getClass();
            // The mask works only when the buffer length is a power of two; this reads the newest
            // slot.
            getter1 = ((Number)obj[(int)(replayIndex + (int)(headIndex() + bufferSize - replayIndex) - 1L) & obj.length - 1]).intValue();
        }
        return getter1;
    }

    public final void increment(int x)
    {
        // The read and the emit run under one lock, so concurrent increments cannot lose updates.
        synchronized (this) {
            Object[] obj = this.buffer;
            obj.getClass();
            int int1 = ((Number)obj[(int)(replayIndex + (int)(headIndex() + bufferSize - replayIndex) - 1L) & obj.length - 1]).intValue();
            this.emitValue(int1 + x);
        }
    }

    public CounterBuffer (int p1, int p2, OverflowMode p3)
    {
        super(p1, p2, p3);
    }
}
