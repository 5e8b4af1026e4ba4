/*
 * A mutable set of drawing-layer properties (scale, rotation, translation, alpha, shape, clip,
 * blend and more) that records in a bit set which ones changed. Each setter, and each inline check
 * in reset, writes the field and sets its bit only when the new value differs from the old one.
 * reset restores every default and then clears changedFlags. Density and font scale are read from
 * the held density.
 */
package unnamed;

public final class GraphicsLayerState implements Density {
   public TintFilter renderEffect;
   public LayerOutline outline;
   // Bit set of the properties changed since the last reset.
   public int changedFlags;
   public float rotationZ;
   public float rotationX;
   public float rotationY;
   public float translationX;
   public float translationY;
   public float translationZ;
   public boolean clip;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public float alpha = 1.0F;
   public long size;
   /**
    * size and pivot both start at ShadowDefaults.COLOR, the same value reset gives them.
    */
   public long pivot = size = ShadowDefaults.COLOR;
   public float cameraDistance = 8.0F;
   public long transformOrigin = TransformOrigins.CENTER;
   public LayerShape shape = DrawModifiers.RECTANGLE_SHAPE;
   public int compositingStrategy = 0;
   /**
    * layerSize and outline are reset without any bit in changedFlags.
    */
   public long layerSize = 9205357640488583168L;
   public LayerBlend blendMode = LayerBlend.DEFAULT;
   public Density density = CoroutineUtils.defaultDensity();
   public LayoutDir layoutDirection = LayoutDir.Ltr;
   public int outlineMode = 3;

   public final void reset() {
      // Bits used: scaleX 1, scaleY 2, alpha 4, rotationZ 8, rotationX 16, rotationY 32, size 64,
      // pivot 128, translations 256, 512 and 1024, cameraDistance 2048, transformOrigin 4096,
      // shape 8192, clip 16384, compositingStrategy 32768, renderEffect 262144, outlineMode
      // 524288, blendMode 1048576.
      this.setScaleX(1.0F);
      this.setScaleY(1.0F);
      this.setAlpha(1.0F);
      if(this.rotationZ != 0.0F) {
         this.changedFlags |= 8;
         this.rotationZ = 0.0F;
      }

      if(this.rotationX != 0.0F) {
         this.changedFlags |= 16;
         this.rotationX = 0.0F;
      }

      this.setRotationY(0.0F);
      long defaultColor = ShadowDefaults.COLOR;
      this.setSize(defaultColor);
      this.setPivot(defaultColor);
      if(this.translationX != 0.0F) {
         this.changedFlags |= 256;
         this.translationX = 0.0F;
      }

      if(this.translationY != 0.0F) {
         this.changedFlags |= 512;
         this.translationY = 0.0F;
      }

      if(this.translationZ != 0.0F) {
         this.changedFlags |= 1024;
         this.translationZ = 0.0F;
      }

      if(this.cameraDistance != 8.0F) {
         this.changedFlags |= 2048;
         this.cameraDistance = 8.0F;
      }

      this.setTransformOrigin(TransformOrigins.CENTER);
      this.setShape(DrawModifiers.RECTANGLE_SHAPE);
      this.setClip(false);
      // areEqual against null means renderEffect is cleared and bit 262144 is set only when an
      // effect is present.
      if(!CoroutineUtils.areEqual(this.renderEffect, null)) {
         this.changedFlags |= 262144;
         this.renderEffect = null;
      }

      if(this.outlineMode != 3) {
         this.changedFlags |= 524288;
         this.outlineMode = 3;
      }

      if(this.compositingStrategy != 0) {
         this.changedFlags |= 32768;
         this.compositingStrategy = 0;
      }

      LayerBlend defaultBlend = LayerBlend.DEFAULT;
      if(!CoroutineUtils.areEqual(this.blendMode, defaultBlend)) {
         this.changedFlags |= 1048576;
         this.blendMode = defaultBlend;
      }

      this.layerSize = 9205357640488583168L;
      this.outline = null;
      // Clearing last throws away every bit set above, so after reset no property counts as
      // changed, even one that just moved back to its default.
      this.changedFlags = 0;
   }

   @Override
   public final float getDensity() {
      return this.density.getDensity();
   }

   public final void setAlpha(float alpha) {
      // This is a plain float comparison: setting the same value twice sets bit 4 only once, but
      // NaN never equals itself, so a NaN alpha sets the bit on every call.
      if(this.alpha != alpha) {
         this.changedFlags |= 4;
         this.alpha = alpha;
      }

   }

   public final void setSize(long size) {
      long current = this.size;
      // PackedValues.isSame decides equality for the packed long; bit 64 is set only when it
      // reports a difference.
      if(!PackedValues.isSame(current, size)) {
         this.changedFlags |= 64;
         this.size = size;
      }

   }

   public final void setClip(boolean clip) {
      if(this.clip != clip) {
         this.changedFlags |= 16384;
         this.clip = clip;
      }

   }

   public final void setScaleX(float scaleX) {
      if(this.scaleX != scaleX) {
         this.changedFlags |= 1;
         this.scaleX = scaleX;
      }

   }

   public final void setScaleY(float scaleY) {
      if(this.scaleY != scaleY) {
         this.changedFlags |= 2;
         this.scaleY = scaleY;
      }

   }

   public final void setRotationY(float rotationY) {
      if(this.rotationY != rotationY) {
         this.changedFlags |= 32;
         this.rotationY = rotationY;
      }

   }

   public final void setShape(LayerShape shape) {
      if(!CoroutineUtils.areEqual(this.shape, shape)) {
         this.changedFlags |= 8192;
         this.shape = shape;
      }

   }

   public final void setPivot(long pivot) {
      long current = this.pivot;
      if(!PackedValues.isSame(current, pivot)) {
         this.changedFlags |= 128;
         this.pivot = pivot;
      }

   }

   @Override
   public final float getFontScale() {
      return this.density.getFontScale();
   }

   public final void setTransformOrigin(long transformOrigin) {
      if(!TransformOrigins.isSame(this.transformOrigin, transformOrigin)) {
         this.changedFlags |= 4096;
         this.transformOrigin = transformOrigin;
      }

   }
}
