/*
 * Builds one ImageVector. The constructor seeds a stack of GroupState entries with the root group,
 * and addPath appends a PathNode to the group on top of the stack. build folds every still-open
 * group into its parent, wraps the root in a GroupNode and creates the vector with the builder's
 * size, viewport and tint settings. Once build sets built, later addPath or build calls go through
 * ErrorLog.fail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
   public final GroupState rootGroup;
   public final ArrayList groupStack;
   public boolean built;
   public final String name;
   public final float defaultWidth;
   public final float defaultHeight;
   public final float viewportWidth;
   public final float viewportHeight;
   public final long tintColor;
   public final int tintBlendMode;
   public final boolean autoMirror;

   // bits in defaults mark the arguments that take their default value
   public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
      // Only bits 1, 32, 64 and 128 are tested here: 1 blanks the name, 32 sets an unspecified
      // tint, 64 sets blend mode 5, and 128 turns auto-mirroring off. For example, defaults = 33
      // gives an empty name and Color.UNSPECIFIED tint while keeping the given blend mode and
      // mirror flag.
      if ((defaults & 32) != 0) {
         tintColor = Color.UNSPECIFIED;
      }

      if ((defaults & 1) != 0) {
         name = "";
      }

      if ((defaults & 64) != 0) {
         tintBlendMode = 5;
      }

      if ((defaults & 128) != 0) {
         autoMirror = false;
      }

      this.name = name;
      this.defaultWidth = defaultWidth;
      this.defaultHeight = defaultHeight;
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
      this.tintColor = tintColor;
      this.tintBlendMode = tintBlendMode;
      this.autoMirror = autoMirror;
      ArrayList stack = new ArrayList();
      this.groupStack = stack;
      // The root group has a null name and zero transform values and is passed 1023 as its last
      // argument; it is both rootGroup and the bottom stack entry, which build's fold never
      // removes.
      GroupState root = new GroupState(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
      this.rootGroup = root;
      stack.add(root);
   }

   /**
    * Appends to the children of the group on top of the stack, which is the root while no other
    * group is open.
    */
   public static void addPath(ImageVectorBuilder builder, ArrayList pathData, PathStyle fill) {
      if (builder.built) {
         ErrorLog.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
      }

      ArrayList stack = builder.groupStack;
      List children = ((GroupState)stack.get(stack.size() - 1)).children;
      // Every value except pathData and fill is fixed here, so paths added this way differ only in
      // geometry and fill.
      PathNode path = new PathNode("", pathData, 0, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F);
      children.add(path);
   }

   public final ImageVector build() {
      if (this.built) {
         ErrorLog.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
      }

      // Each popped group becomes a GroupNode appended to the new top's children until only the
      // root is left. For example, stack [root, A, B] adds B's node to A, then adds A's node,
      // which now holds B, to root.
      while(true) {
         ArrayList stack = this.groupStack;
         if (stack.size() <= 1) {
            break;
         }

         if (this.built) {
            ErrorLog.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
         }

         GroupState group = (GroupState)stack.remove(stack.size() - 1);
         ArrayList parentChildren = ((GroupState)stack.get(stack.size() - 1)).children;
         String groupName = group.name;
         float pivotX = group.pivotX;
         float pivotY = group.pivotY;
         float scaleX = group.scaleX;
         float scaleY = group.scaleY;
         float rotation = group.rotation;
         float translationX = group.translationX;
         float translationY = group.translationY;
         List clipPathData = group.clipPathData;
         ArrayList children = group.children;
         GroupNode node = new GroupNode(groupName, pivotX, pivotY, scaleX, scaleY, rotation, translationX, translationY, clipPathData, children);
         parentChildren.add(node);
      }

      GroupState root = this.rootGroup;
      String rootName = root.name;
      float rootPivotX = root.pivotX;
      float rootPivotY = root.pivotY;
      float rootScaleX = root.scaleX;
      float rootScaleY = root.scaleY;
      float rootRotation = root.rotation;
      float rootTranslationX = root.translationX;
      float rootTranslationY = root.translationY;
      List rootClipPathData = root.clipPathData;
      ArrayList rootChildren = root.children;
      // The root is wrapped from rootGroup directly, so everything the fold appended to its
      // children is included.
      GroupNode rootNode = new GroupNode(rootName, rootPivotX, rootPivotY, rootScaleX, rootScaleY, rootRotation, rootTranslationX, rootTranslationY, rootClipPathData, rootChildren);
      int blendMode = this.tintBlendMode;
      boolean mirror = this.autoMirror;
      float vectorViewportWidth = this.viewportWidth;
      float vectorViewportHeight = this.viewportHeight;
      long color = this.tintColor;
      String vectorName = this.name;
      float width = this.defaultWidth;
      float height = this.defaultHeight;
      ImageVector vector = new ImageVector(vectorName, width, height, vectorViewportWidth, vectorViewportHeight, rootNode, color, blendMode, mirror);
      // built is set last, after the vector exists; from then on addPath and build reach
      // ErrorLog.fail.
      this.built = true;
      return vector;
   }
}
