/*
 * Lazily splits text into lines at "\n", "\r" and "\r\n", returning each line without its break.
 * hasNext finds the next break and caches where the line ends, and next consumes that cached line.
 * In state, 0 means nothing is cached, 1 means a line is ready and 2 means the text is used up.
 */
package unnamed;

import java.util.Iterator;

public final class LineSplitIterator implements Iterator, MappedMarker {
   public final CharSequence text;
   // Length of the line break after the current line, or -1 when the last line has been found.
   public int next;
   public int start;
   public int end;
   public byte state;

   public LineSplitIterator(CharSequence text) {
      super();
      this.text = text;
   }

   @Override
   public final boolean hasNext() {
      byte state = this.state;
      if(state != (byte)0) {
         return state == (byte)1;
      } else {
         int next = this.next;
         if(next < 0) {
            this.state = (byte)2;
            return false;
         } else {
            int end = this.text.length();
            int index = this.start;
            // If no break remains, this stays -1 and the line runs to the end of the text as the
            // last one.
            int delimiterLength = -1;

            for(int length = this.text.length(); index < length; ++index) {
               char current = this.text.charAt(index);
               if(current == '\n' || current == '\r') {
                  delimiterLength = 1;
                  if(current == '\r') {
                     int following = index + 1;
                     // A "\r" directly followed by "\n" is one two-character break, so "a\r\nb"
                     // gives "a" and "b" with no empty line between them.
                     if(following < this.text.length() && this.text.charAt(following) == '\n') {
                        delimiterLength = 2;
                     }
                  }

                  end = index;
                  break;
               }
            }

            this.state = (byte)1;
            this.next = delimiterLength;
            this.end = end;
            return true;
         }
      }
   }

   @Override
   public final Object next() {
      if(this.hasNext()) {
         this.state = (byte)0;
         int end = this.end;
         CharSequence line = this.text.subSequence(this.start, end);
         // Moves start past the break. After the last line next is -1, and hasNext stops on that
         // before start is read again. Example: "a\n" yields "a" and then an empty line, and empty
         // text yields one empty line.
         this.start = end + this.next;
         return line.toString();
      } else {
         ErrorReporter.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
