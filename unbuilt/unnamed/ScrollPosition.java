/*
 * Scroll state that keeps a given item's bounds in view. updateOffset records the scroll range as
 * content minus viewport and, when the tracked bounds moved, shifts the offset to reveal them. It
 * then clamps the offset into the range. SAVER pairs a save function with a restore function.
 */
package unnamed;

public final class ScrollPosition {
   public static final ObjectHolder SAVER;
   public final FloatStateHolder offset;
   public final FloatStateHolder viewportSize;
   public final ClickEvent lastIndex;
   public final ScrollStateHolder scrollState;
   public Rect2 range;
   public long lastSize;

   static {
      SaveFunction save = new SaveFunction((byte)2);
      RestoreFunction restore = new RestoreFunction((byte)23);
      SAVER = SaverBuilder.saver(save, restore);
   }

   public ScrollPosition(Orientation orientation, float initialOffset) {
      this.offset = new FloatStateHolder(initialOffset);
      this.viewportSize = new FloatStateHolder(0.0F);
      this.lastIndex = new ClickEvent(0);
      this.range = Rect2.ZERO;
      this.lastSize = TextCache.UNSPECIFIED;
      ScrollDefaults defaults = ScrollDefaults.DEFAULT;
      this.scrollState = new ScrollStateHolder(orientation, defaults);
   }

   public final void updateOffset(Orientation orientation, Rect2 itemBounds, int viewport, int content) {
      // For example, content 1000 and viewport 400 store 600.
      float maxOffset = (float)(content - viewport);
      this.viewportSize.setFloatValue(maxOffset);
      float leading = itemBounds.left;
      float top = itemBounds.top;
      Rect2 previous = this.range;
      FloatStateHolder offset = this.offset;
      // Only a change in the bounds' left or top edge triggers a reveal; a change in right or
      // bottom alone leaves the offset as it is.
      if (leading != previous.left || top != previous.top) {
         float trailing;
         // Vertical uses the item's top-to-bottom span; any other orientation uses left to right.
         if (orientation == Orientation.Vertical) {
            trailing = itemBounds.bottom;
            leading = top;
         } else {
            trailing = itemBounds.right;
         }

         float current = offset.getFloatValue();
         float size = (float)viewport;
         float visibleEnd = current + size;
         float delta;
         // With offset 100 and viewport 400, the visible span is 100 to 500. An item at 450 to 550
         // gives delta 50. An item at 50 to 150 gives delta -50, aligning its start. An item at 0
         // to 450, which is larger than the viewport, gives delta -50, aligning its end.
         if (trailing > visibleEnd) {
            delta = trailing - visibleEnd;
         } else if (leading < current) {
            float itemSize = trailing - leading;
            if (itemSize > size) {
               delta = trailing - visibleEnd;
            } else if (itemSize <= size) {
               delta = leading - current;
            } else {
               delta = 0.0F;
            }
         } else {
            delta = 0.0F;
         }

         offset.setFloatValue(offset.getFloatValue() + delta);
         this.range = itemBounds;
      }

      // Clamping runs on every call, even when the bounds are unchanged, so a smaller range pulls
      // the offset back in.
      offset.setFloatValue(StringUtils.coerceIn(offset.getFloatValue(), 0.0F, maxOffset));
      // lastIndex stores the viewport size.
      this.lastIndex.setIntValue(viewport);
   }
}
