/*
 * Extends a layout policy with a single abstract measure call and default intrinsic-size queries
 * built on it. Each default wraps the measurable in an IntrinsicMeasurableWrapper tagged with a
 * bound and a dimension, and builds constraints from the given size. It then measures in an
 * IntrinsicsScope carrying the context's layout direction and returns one side of the result. The
 * minimum queries route through an IntrinsicMeasureCall wrapping this policy, while the maximum
 * queries call measure on this policy directly.
 */
package unnamed;

public interface MeasuringPolicy extends BasePolicy {
   MeasuredResult measure(MeasureContext context, MeasurableNode measurable, long constraints);

   default int minIntrinsicHeight(IntrinsicMeasureContext context, MeasurableNode measurable, int width) {
      IntrinsicMeasureCall call = new IntrinsicMeasureCall(this, (byte)0);
      IntrinsicDimension dimension = IntrinsicDimension.Height;
      IntrinsicBound bound = IntrinsicBound.Min;
      IntrinsicMeasurableWrapper wrapped = new IntrinsicMeasurableWrapper(measurable, bound, dimension, (byte)1);
      // Height queries put the given width in the second ConstraintsFactory argument with 13 last;
      // width queries put the height in the fourth with 7 last.
      long constraints = ConstraintsFactory.create(0, width, 0, 0, 13);
      LayoutDirectionValue layoutDirection = context.getLayoutDirection();
      return call.measure(new IntrinsicsScope(context, layoutDirection), wrapped, constraints).getHeight();
   }

   default int minIntrinsicWidth(IntrinsicMeasureContext context, MeasurableNode measurable, int height) {
      IntrinsicMeasureCall call = new IntrinsicMeasureCall(this, (byte)1);
      IntrinsicMeasurableWrapper wrapped = new IntrinsicMeasurableWrapper(measurable, IntrinsicBound.Min, IntrinsicDimension.Width, (byte)1);
      long constraints = ConstraintsFactory.create(0, 0, 0, height, 7);
      return call.measure(new IntrinsicsScope(context, context.getLayoutDirection()), wrapped, constraints).getWidth();
   }

   default int maxIntrinsicWidth(IntrinsicMeasureContext context, MeasurableNode measurable, int height) {
      IntrinsicDimension dimension = IntrinsicDimension.Width;
      IntrinsicBound bound = IntrinsicBound.Max;
      IntrinsicMeasurableWrapper wrapped = new IntrinsicMeasurableWrapper(measurable, bound, dimension, (byte)1);
      long constraints = ConstraintsFactory.create(0, 0, 0, height, 7);
      LayoutDirectionValue layoutDirection = context.getLayoutDirection();
      // Unlike the minimum variants, no IntrinsicMeasureCall is involved, so this policy's own
      // measure receives the wrapper.
      return this.measure(new IntrinsicsScope(context, layoutDirection), wrapped, constraints).getWidth();
   }

   default int maxIntrinsicHeight(IntrinsicMeasureContext context, MeasurableNode measurable, int width) {
      IntrinsicDimension dimension = IntrinsicDimension.Height;
      IntrinsicBound bound = IntrinsicBound.Max;
      IntrinsicMeasurableWrapper wrapped = new IntrinsicMeasurableWrapper(measurable, bound, dimension, (byte)1);
      long constraints = ConstraintsFactory.create(0, width, 0, 0, 13);
      LayoutDirectionValue layoutDirection = context.getLayoutDirection();
      return this.measure(new IntrinsicsScope(context, layoutDirection), wrapped, constraints).getHeight();
   }
}
