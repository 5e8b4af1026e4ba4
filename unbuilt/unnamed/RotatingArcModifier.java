/*
 * Draw callback for a circular progress indicator. It draws an indicator arc sweeping progress
 * times 360 degrees and a track arc over the rest, with gaps between them. Both arcs are rotated
 * about the center by the sum of two animated angles.
 */
package unnamed;

public final class RotatingArcModifier implements TransactionHandler
{
    public final AnimationState progress;
    public final boolean capped;
    public final float gapSize;
    public final float strokeWidth;
    public final AnimationState baseRotation;
    public final AnimationState rotationOffset;
    public final long trackColor;
    public final StrokeStyle stroke;
    public final long indicatorColor;
    
    public RotatingArcModifier(final AnimationState progress, final int capped, final float gapSize, final float strokeWidth, final AnimationState baseRotation, final AnimationState rotationOffset, final long trackColor, final StrokeStyle stroke, final long indicatorColor) {
        this.progress = progress;
        this.capped = (capped != 0);
        this.gapSize = gapSize;
        this.strokeWidth = strokeWidth;
        this.baseRotation = baseRotation;
        this.rotationOffset = rotationOffset;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.indicatorColor = indicatorColor;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final long trackColor = this.trackColor;
        final StrokeStyle stroke = this.stroke;
        final long indicatorColor = this.indicatorColor;
        final DrawingScope scope = (DrawingScope)o;
        // For example, progress 0.25 gives a 90 degree indicator sweep starting at angle 0.
        final float sweep = ((Number)this.progress.valueState.getValue()).floatValue() * 360.0f;
        // gapSize is a dp length. When capped and the lower size half does not exceed the upper,
        // the stroke width is added to leave room for the caps. For an upper half of 100dp, gap
        // 4dp and stroke 4dp, that gives 8 / (100π) × 360 ≈ 9.17 degrees.
        final float gapSize = this.gapSize;
        // Gap between the arcs, converted from length to degrees of the circle
        final float gapAngle = (this.capped
                && !(Float.intBitsToFloat((int)(scope.getSize() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int)(scope.getSize() >> 32)))
                ? gapSize + this.strokeWidth : gapSize) / (float)(scope.toDp(Float.intBitsToFloat((int)(scope.getSize() >> 32))) * Math.PI) * 360.0f;
        final float base = ((Number)this.baseRotation.valueState.getValue()).floatValue();
        final float rotation = ((Number)this.rotationOffset.valueState.getValue()).floatValue() + base;
        final long center = scope.getCenter();
        final CanvasContext context = scope.getCanvasContext();
        final long savedSize = context.getSize();
        // The canvas state is saved before rotating and restored in finally, so the rotation is
        // undone even if drawing throws.
        context.getCanvas().save();
        try {
            ((CanvasTransform)context.transform).rotate(rotation, center);
            // The track starts one gap past the indicator's end and is two gaps shorter. Using min
            // caps each gap at the sweep, so progress 0 gives a full 360 degree track.
            ArcDrawing.drawArc(scope, Math.min(sweep, gapAngle) + sweep, 360.0f - sweep - Math.min(sweep, gapAngle) * 2.0f, trackColor, stroke);
            ArcDrawing.drawArc(scope, 0.0f, sweep, indicatorColor, stroke);
        }
        finally {
            CanvasUtils.restore(context, savedSize);
        }
        return Unit.INSTANCE;
    }
}
