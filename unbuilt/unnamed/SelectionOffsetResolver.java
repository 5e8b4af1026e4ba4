/*
 * Chooses which end of the word around offset a selection handle should anchor to. The word bounds
 * (start in the high 32 bits, end in the low) are first clamped to the line held in lineState,
 * using the last line when that index is past the end. If either bound equals targetOffset, the
 * other bound is used.
 */
package unnamed;

public final class SelectionOffsetResolver implements Provider {
   public final SelectableInfo layoutInput;
   public final int offset;
   public final int targetOffset;
   public final SelectionInfo selection;
   public final IntState lineState;

   public SelectionOffsetResolver(SelectableInfo layoutInput, int offset, int targetOffset, SelectionInfo selection, IntState lineState) {
      super();
      this.layoutInput = layoutInput;
      this.offset = offset;
      this.targetOffset = targetOffset;
      this.selection = selection;
      this.lineState = lineState;
   }

   @Override
   public final Object invoke() {
      SelectableInfo layoutInput = this.layoutInput;
      TextLayout layout = (TextLayout) layoutInput.layoutResult;
      int line = ((Number) this.lineState.getValue()).intValue();
      SelectionInfo selection = this.selection;
      boolean startHandle = selection.startHandle;
      boolean crossed = selection.getCrossStatus() == CrossStatus.CROSSED;
      int offset = this.offset;
      long wordBoundary = layout.getWordBoundary(offset);
      Paragraphs paragraphs = layout.paragraphs;
      int start = (int) (wordBoundary >> 32);
      int lineCount = paragraphs.lineCount;
      // Keeps both ends of the word on the current line
      if (paragraphs.getLineForOffset(start) != line) {
         if (line >= lineCount) {
            start = layout.getLineStart(lineCount - 1);
         } else {
            start = layout.getLineStart(line);
         }
      }

      int end = (int) (wordBoundary & 0xffffffffL);
      if (paragraphs.getLineForOffset(end) != line) {
         if (line >= lineCount) {
            end = paragraphs.getLineEnd(lineCount - 1, false);
         } else {
            end = paragraphs.getLineEnd(line, false);
         }
      }

      int targetOffset = this.targetOffset;
      if (start == targetOffset) {
         return layoutInput.anchorAt(end);
      }
      if (end == targetOffset) {
         return layoutInput.anchorAt(start);
      }
      // Example: for word 4..9 and offset 6, an uncrossed start handle tests 6 > 9, which is
      // false, and takes 4. An uncrossed end handle tests 6 >= 4 and takes 9.
      return layoutInput.anchorAt((startHandle ^ crossed ? offset > end : offset >= start) ? end : start);
   }
}
