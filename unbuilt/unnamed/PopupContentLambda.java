package unnamed;

/**
 * Composable body whose behaviour depends on variant: 0 wraps the content in a provider, any other
 * value lays the content out in a column.
 */
public final class PopupContentLambda implements cj0 {
    // Selects which of the two bodies of d() runs.
    public final byte variant;
    public final ScrollTracker modifier;
    public final PageQuery state;

    public PopupContentLambda(ScrollTracker modifier, PageQuery state, byte b) {
        this.variant = b;
        this.modifier = modifier;
        this.state = state;
    }

    @Override // unnamed.cj0
    public final Object d(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                uj0 composer = (uj0) obj;
                int changed = ((Integer) obj2).intValue();
                // Skips the body when the changed bits show nothing changed and the composer may
                // skip; otherwise it must recompose.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Nests a variant 1 instance of this class under a key, so variant 0 only
                    // provides context and delegates the layout.
                    c6.b(g9.b.a(Boolean.TRUE), CoroutineUtils.M(1022273628, new PopupContentLambda(this.modifier, this.state, (byte) 1), composer), composer, 56);
                    break;
                } else {
                    // Skipping must still be reported to the composer so its slot table stays in
                    // step.
                    composer.T();
                }
                break;
            }
            default: {
                uj0 composer = (uj0) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Remembered values are read in a fixed order; reordering the L/j0 pairs would
                    // mix up slots between recompositions.
                    Object cachedMapper = composer.L();
                    kf empty = ou.a;
                    if (cachedMapper == empty) {
                        cachedMapper = new LoopState((byte) 5);
                        composer.j0(cachedMapper);
                    }
                    TransactionHandler mapper = (TransactionHandler) cachedMapper;
                    u71 baseModifier = y82.a(r71.a, mapper);
                    // The callback is rebuilt whenever the tracker instance changes, so it never
                    // captures a stale tracker.
                    boolean trackerChanged = composer.h(this.modifier);
                    Object cachedCallback = composer.L();
                    if (trackerChanged || cachedCallback == empty) {
                        cachedCallback = new y8(this.modifier, (byte) 0);
                        composer.j0(cachedCallback);
                    }
                    u71 layoutModifier = j2.S(baseModifier, (TransactionHandler) cachedCallback);
                    // When the position cannot be calculated the content is drawn with alpha 0,
                    // still laid out but invisible.
                    float f = this.modifier.getCanCalculatePosition() ? 1.0f : 0.0f;
                    if (f != 1.0f) {
                        layoutModifier = j2.I(layoutModifier, 0.0f, 0.0f, f, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044475);
                    }
                    cj0 content = (cj0) this.state.getValue();
                    Object cachedPolicy = composer.L();
                    if (cachedPolicy == empty) {
                        cachedPolicy = LayoutMeasurePolicy.columnPolicy;
                        composer.j0(cachedPolicy);
                    }
                    w51 measurePolicy = (w51) cachedPolicy;
                    int keyHash = Long.hashCode(composer.T);
                    lr1 locals = composer.l();
                    u71 materialized = y22.B(composer, layoutModifier);
                    iu.c.getClass();
                    // Node start, creation or reuse, property updates and the closing q(true) must
                    // stay balanced in this order.
                    composer.c0();
                    if (composer.S) {
                        composer.k(qv0.U);
                    } else {
                        composer.m0();
                    }
                    ResultUtils.A(i3.z, composer, measurePolicy);
                    ResultUtils.A(i3.y, composer, locals);
                    Integer boxedKeyHash = Integer.valueOf(keyHash);
                    ResultUtils.A(i3.A, composer, boxedKeyHash);
                    ResultUtils.w(composer);
                    ResultUtils.A(i3.x, composer, materialized);
                    // Content is emitted inside the node so it becomes its children.
                    content.d(composer, 0);
                    composer.q(true);
                    break;
                } else {
                    composer.T();
                }
                break;
            }
        }
        return kt2.a;
    }

}
