/*
 * A measurable layout tree node that reports its place in the tree and can be attached, remeasured
 * and invalidated.
 */
package unnamed;

public interface LayoutNodeInfo extends MeasurableNode {
   int getDepth();

   void remeasure();

   MeasureState getMeasureState();

   void attach(NodeOwner owner);

   LayoutInfo getLayoutInfo();

   LayoutNodeInfo getParent();

   void invalidate();

   void requestLayout();
}
