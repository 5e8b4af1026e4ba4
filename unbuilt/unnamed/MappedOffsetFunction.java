/*
 * One-argument function whose body is chosen by variant, fixed at construction. Variant 0 maps a
 * packed size for an enter/exit state through an optional ChangeSize mapper. Variant 1 computes
 * the offset shift between two alignments for a state. Any other variant looks up a size for a key
 * in a dc. target is cast to the type each variant needs, so the variant and target passed
 * together must match. Results are packed longs, returned wrapped in IntSize or IntOffset.
 */
package unnamed;

import androidx.compose.animation.ChangeSize;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.EnterExitTransitionModifierNode;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Lambda;

public final class MappedOffsetFunction extends Lambda implements TransactionHandler {
    // Selects which of the three bodies of invoke() runs.
    public final byte variant;
    /**
     * Cast per variant: an EnterExitTransitionModifierNode for variants 0 and 1, a dc for every
     * other value.
     */
    public final pr0 target;
    /**
     * Packed value used as the starting size in variant 0, as the content size being aligned in
     * variant 1, and as the fallback size in the default variant.
     */
    public final long offset;

    /**
     * super(1) gives this Lambda an arity of one argument.
     */
    public MappedOffsetFunction(pr0 target, long offset, byte b) {
        super(1);
        this.variant = b;
        this.target = target;
        this.offset = offset;
    }

    @Override // unnamed.TransactionHandler
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                EnterExitState state = (EnterExitState) obj;
                EnterExitTransitionModifierNode node = (EnterExitTransitionModifierNode) this.target;
                // The result starts as the given offset, so a missing ChangeSize or a null mapper
                // leaves the size unchanged.
                long result = this.offset;
                // State 0 uses the y mapper, 1 returns the offset unchanged, 2 the z mapper; any
                // other value errors.
                switch (state.ordinal()) {
                    case 0: {
                        ChangeSize holder = node.y.a.b;
                        if (holder != null) {
                            TransactionHandler mapper = holder.b;
                            if (mapper != null) {
                                // The mapper takes and returns an IntSize; only the packed value
                                // of its result is kept.
                                result = ((IntSize) mapper.invoke(new IntSize(result))).packedValue;
                            }
                        }
                        break;
                    }
                    case 2: {
                        ChangeSize holder = node.z.a.b;
                        if (holder != null) {
                            TransactionHandler mapper = holder.b;
                            if (mapper != null) {
                                result = ((IntSize) mapper.invoke(new IntSize(result))).packedValue;
                            }
                        }
                        break;
                    }
                    case 1:
                        break;
                    default:
                        // ErrorUtils.n is called and null returned for any ordinal the switch does
                        // not list.
                        ErrorUtils.n();
                        return null;
                }
                return new IntSize(result);
            }
            case 1: {
                EnterExitState state = (EnterExitState) obj;
                EnterExitTransitionModifierNode node = (EnterExitTransitionModifierNode) this.target;
                long result = 0L;
                // No shift is computed unless both E and M0() are non-null and differ; equal or
                // missing alignments give a zero offset.
                if (node.E != null && node.M0() != null && !CoroutineUtils.areEqual(node.E, node.M0())) {
                    int ordinal = state.ordinal();
                    // Ordinals 0 and 1 keep the zero result, ordinal 2 computes a shift, and any
                    // other ordinal goes to ErrorUtils.n.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            ErrorUtils.n();
                            return null;
                        }
                        ChangeSize holder = node.z.a.b;
                        if (holder != null) {
                            long size = this.offset;
                            // The space being aligned into is the z mapper's output for the
                            // current size.
                            long mappedSize = ((IntSize) holder.b.invoke(new IntSize(size))).packedValue;
                            Alignment targetAlignment = node.M0();
                            targetAlignment.getClass();
                            LayoutDirection direction = LayoutDirection.Ltr;
                            // Both alignments are applied with left-to-right direction and the
                            // result is M0's offset minus E's. For example, a width of 100 mapped
                            // to 50 gives -25 for a centered BiasAlignment (bias 0) and 0 for bias
                            // -1, so x becomes -25.
                            long targetOffset = ((BiasAlignment) targetAlignment).align(size, mappedSize, direction);
                            Alignment currentAlignment = node.E;
                            currentAlignment.getClass();
                            result = IntOffset.minus(targetOffset, currentAlignment.align(size, mappedSize, direction));
                        }
                    }
                }
                return new IntOffset(result);
            }
            default: {
                dc container = (dc) this.target;
                long result = 0L;
                // A key equal to container.w.a() takes its size from container.D, or from offset
                // while D still equals the constant compared below.
                if (CoroutineUtils.areEqual(obj, container.w.a())) {
                    if (IntSize.equals(container.D, -9223372034707292160L)) {
                        result = this.offset;
                    } else {
                        result = container.D;
                    }
                } else {
                    // Any other key is looked up in container.w.d; a missing entry leaves the
                    // result at 0.
                    State stored = (State) container.w.d.g(obj);
                    if (stored != null) {
                        result = ((IntSize) stored.getValue()).packedValue;
                    }
                }
                return new IntSize(result);
            }
        }
    }
}
