package unnamed;

/**
 * Function on a target and offset, whose behaviour depends on variant: 0 maps an offset, 1
 * computes an alignment delta, others look up a stored size.
 */
public final class MappedOffsetFunction extends nu0 implements TransactionHandler {
    // Selects which of the three bodies of h() runs.
    public final byte variant;
    public final pr0 target;
    public final long offset;

    public MappedOffsetFunction(pr0 target, long offset, byte b) {
        super(1);
        this.variant = b;
        this.target = target;
        this.offset = offset;
    }

    @Override // unnamed.TransactionHandler
    public final Object h(Object obj) {
        switch (this.variant) {
            case 0: {
                ma0 state = (ma0) obj;
                bb0 node = (bb0) this.target;
                long result = this.offset;
                // State 0 uses the y mapper, 1 returns the offset unchanged, 2 the z mapper; any
                // other value errors.
                switch (state.ordinal()) {
                    case 0: {
                        oo holder = node.y.a.b;
                        if (holder != null) {
                            TransactionHandler mapper = holder.b;
                            if (mapper != null) {
                                result = ((uq0) mapper.h(new uq0(result))).a;
                            }
                        }
                        break;
                    }
                    case 2: {
                        oo holder = node.z.a.b;
                        if (holder != null) {
                            TransactionHandler mapper = holder.b;
                            if (mapper != null) {
                                result = ((uq0) mapper.h(new uq0(result))).a;
                            }
                        }
                        break;
                    }
                    case 1:
                        break;
                    default:
                        ErrorUtils.n();
                        return null;
                }
                return new uq0(result);
            }
            case 1: {
                ma0 state = (ma0) obj;
                bb0 node = (bb0) this.target;
                long result = 0L;
                // A delta exists only when both alignments are set and differ; otherwise it is 0.
                if (node.E != null && node.M0() != null && !CoroutineUtils.g(node.E, node.M0())) {
                    int ordinal = state.ordinal();
                    // Only state 2 produces a delta here; states 0 and 1 give 0.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            ErrorUtils.n();
                            return null;
                        }
                        oo holder = node.z.a.b;
                        if (holder != null) {
                            long size = this.offset;
                            // Maps the size, places it under each alignment left to right, then
                            // subtracts the positions.
                            long mappedSize = ((uq0) holder.b.h(new uq0(size))).a;
                            k3 currentAlignment = node.M0();
                            currentAlignment.getClass();
                            wu0 direction = wu0.Ltr;
                            long currentPosition = ((ej) currentAlignment).a(size, mappedSize, direction);
                            k3 otherAlignment = node.E;
                            otherAlignment.getClass();
                            result = mq0.b(currentPosition, otherAlignment.a(size, mappedSize, direction));
                        }
                    }
                }
                return new mq0(result);
            }
            default: {
                dc container = (dc) this.target;
                long result = 0L;
                // A key matching the current one uses D, or the offset when D still holds its
                // unset sentinel.
                if (CoroutineUtils.g(obj, container.w.a())) {
                    if (uq0.a(container.D, -9223372034707292160L)) {
                        result = this.offset;
                    } else {
                        result = container.D;
                    }
                } else {
                    // Other keys return their stored size, or 0 when none is stored.
                    qf2 stored = (qf2) container.w.d.g(obj);
                    if (stored != null) {
                        result = ((uq0) stored.getValue()).a;
                    }
                }
                return new uq0(result);
            }
        }
    }
}
