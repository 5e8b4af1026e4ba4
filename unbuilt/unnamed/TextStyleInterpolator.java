/*
 * Runs as a composable body that blends two text styles property by property at a progress read
 * from fromOffset, then renders content inside Surface.content with the result. Continuous values
 * are blended: colors, sizes, weights, spacing, offsets and shadows. Enum-like and object values
 * are picked whole through lerpDiscrete. When hasOverride is set, the PackedValue held by shadow
 * is written into the blended style through TextStyle.copy. toOffset supplies the first argument
 * of Surface.content. When the composer reports nothing to do, the body only skips its group.
 */
package unnamed;

public final class TextStyleInterpolator implements ComposableFunction {
    public final TextStyle fromStyle;
    public final TextStyle toStyle;
    /**
     * fromOffset's state holds the Number used as blend progress; toOffset's state holds a
     * PackedValue passed to Surface.content.
     */
    public final AnimatedState fromOffset;
    public final AnimatedState toOffset;
    public final boolean hasOverride;
    /**
     * Read only when hasOverride is true; its PackedValue goes into TextStyle.copy.
     */
    public final AnimatedState shadow;
    public final ComposeContext content;
    public final TextLayoutConfig configuration;

    public TextStyleInterpolator(TextStyle fromStyle,
            TextStyle toStyle,
            AnimatedState fromOffset,
            AnimatedState toOffset,
            boolean hasOverride,
            AnimatedState shadow,
            ComposeContext content,
            TextLayoutConfig configuration) {
        this.fromStyle = fromStyle;
        this.toStyle = toStyle;
        this.fromOffset = fromOffset;
        this.toOffset = toOffset;
        this.hasOverride = hasOverride;
        this.shadow = shadow;
        this.content = content;
        this.configuration = configuration;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        // The second test is false only when the low two bits of flags read exactly 2: flags 2
        // gives false, while 0, 1 and 3 give true. Bit 0 alone goes in as the first argument.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Progress is read from state on every invocation, so each run blends at the current
            // animated value.
            float progressValue = ((Number) fromOffset.state.getValue()).floatValue();
            Object defaultStyle = TextStyle.DEFAULT;
            TextStyle fromTextStyle = fromStyle;
            SpanStyle fromSpanStyle = fromTextStyle.spanStyle;
            TextStyle toTextStyle = toStyle;
            SpanStyle toSpanStyle = toTextStyle.spanStyle;
            Brush defaultBrush = Interpolation.DEFAULT_BRUSH;

            Brush fromBrush = fromSpanStyle.brush;
            Brush toBrush = toSpanStyle.brush;
            Brush result;
            // Brushes blend only when both are plain colors or both are ShaderBrush; a ShaderBrush
            // paired with any other kind is picked whole through lerpDiscrete.
            if (!(fromBrush instanceof ShaderBrush)) {
                if (toBrush instanceof ShaderBrush) {
                    result = (Brush) Interpolation.lerpDiscrete(fromBrush, toBrush, progressValue);
                } else {
                    // Both colors come from getColor and blend through ColorLerp; a blended value
                    // equal to 16L yields EmptyBrush instead of a SolidColor.
                    long color = ColorLerp.lerp(fromBrush.getColor(), toBrush.getColor(), progressValue);
                    if (color != 16L) {
                        result = new SolidColor(color);
                    } else {
                        result = EmptyBrush.INSTANCE;
                    }
                }
            } else if (!(toBrush instanceof ShaderBrush)) {
                result = (Brush) Interpolation.lerpDiscrete(fromBrush, toBrush, progressValue);
            } else {
                ShaderBrush fromShaderBrush = (ShaderBrush) fromBrush;
                ShaderBrush toShaderBrush = (ShaderBrush) toBrush;
                // Between two ShaderBrush values the shader is picked and the alpha blended. The
                // picked shader decides the brush: null gives EmptyBrush, a ColorSpan becomes a
                // SolidColor of its color with the blended alpha, and a Shader becomes a new
                // ShaderBrush.
                ShaderBase shaderBase = (ShaderBase) Interpolation.lerpDiscrete(fromShaderBrush.shader, toShaderBrush.shader,
                        progressValue);
                float alpha = FloatLerp.lerp(fromShaderBrush.alpha, toShaderBrush.alpha, progressValue);
                if (shaderBase != null) {
                    if (!(shaderBase instanceof ColorSpan)) {
                        if (!(shaderBase instanceof Shader)) {
                            // Any other shader type ends through ErrorUtils.unreachable, and
                            // invoke returns null on this path instead of Unit.
                            ErrorUtils.unreachable();
                            return null;
                        }
                        result = new ShaderBrush((Shader) shaderBase, alpha);
                    } else {
                        long packedColor = ColorAlpha.applyAlpha(alpha, ((ColorSpan) shaderBase).color);
                        if (packedColor != 16L) {
                            result = new SolidColor(packedColor);
                        } else {
                            result = EmptyBrush.INSTANCE;
                        }
                    }
                } else {
                    result = EmptyBrush.INSTANCE;
                }
            }

            // Family, font style, synthesis and feature settings have no blend, so each is picked
            // whole.
            AnimationDefaults family = (AnimationDefaults) Interpolation.lerpDiscrete(fromSpanStyle.family,
                    toSpanStyle.family, progressValue);

            // fontSize and spacing are packed unit values blended through lerpUnit.
            long fontSize = Interpolation.lerpUnit(fromSpanStyle.fontSize, toSpanStyle.fontSize, progressValue);

            // A missing weight counts as FontWeight.NORMAL, so a style without one still blends
            // toward the other side.
            FontWeight weight1 = fromSpanStyle.fontWeight;
            if (weight1 == null)
                weight1 = FontWeight.NORMAL;
            FontWeight weight2 = toSpanStyle.fontWeight;
            if (weight2 == null)
                weight2 = FontWeight.NORMAL;

            // The blended weight is bounded to 1 through 1000 by coerceIn; a result of 0, for
            // instance, becomes 1.
            int weightValue = StringUtils.coerceIn(FloatLerp.lerpInt(progressValue, weight1.weight, weight2.weight), 1, 1000);
            FontWeight mergedWeight = new FontWeight(weightValue);

            Large styleLerped = (Large) Interpolation.lerpDiscrete(fromSpanStyle.fontStyle, toSpanStyle.fontStyle,
                    progressValue);

            FontSynthesis synthLerped = (FontSynthesis) Interpolation.lerpDiscrete(fromSpanStyle.fontSynthesis,
                    toSpanStyle.fontSynthesis, progressValue);

            String settingsLerped = (String) Interpolation.lerpDiscrete(fromSpanStyle.featureSettings,
                    toSpanStyle.featureSettings, progressValue);

            long spacing = Interpolation.lerpUnit(fromSpanStyle.spacing, toSpanStyle.spacing, progressValue);

            // A missing letter spacing counts as 0f, so blending null to 2f runs from 0 to 2.
            LetterSpacing ls1 = fromSpanStyle.letterSpacing;
            float letterVal1 = (ls1 != null) ? ls1.value : 0f;
            LetterSpacing ls2 = toSpanStyle.letterSpacing;
            float letterVal2 = (ls2 != null) ? ls2.value : 0f;
            float lerpedLetter = FloatLerp.lerp(letterVal1, letterVal2, progressValue);

            // Null offsets fall back to Offset2D.NONE; x and y then blend separately into a new
            // Offset2D.
            Offset2D offset1 = fromSpanStyle.offset;
            Offset2D offset2 = Offset2D.NONE;
            if (offset1 == null)
                offset1 = offset2;
            Offset2D toSpanOffset = toSpanStyle.offset;
            if (toSpanOffset != null)
                offset2 = toSpanOffset;
            float offsetX = FloatLerp.lerp(offset1.x, offset2.x, progressValue);
            float offsetY = FloatLerp.lerp(offset1.y, offset2.y, progressValue);
            Offset2D offset = new Offset2D(offsetX, offsetY);

            ScrimColor scrim = (ScrimColor) Interpolation.lerpDiscrete(fromSpanStyle.scrim, toSpanStyle.scrim,
                    progressValue);

            // background is a packed color blended with ColorLerp; unlike the brush path, it has
            // no EmptyBrush case.
            long backgroundLerped = ColorLerp.lerp(fromSpanStyle.background, toSpanStyle.background, progressValue);

            TextAlign textAlign = (TextAlign) Interpolation.lerpDiscrete(fromSpanStyle.textAlign, toSpanStyle.textAlign,
                    progressValue);

            // When only one side has a shadow, a copy of it with alpha 0 stands in for the missing
            // side and keeps its offset and blur radius. The shadow then fades in or out instead
            // of jumping. With neither side set, the result is null.
            Shadow shadow1 = fromSpanStyle.shadow;
            Shadow shadow2 = toSpanStyle.shadow;
            Shadow shadowLerped;
            if (shadow1 == null) {
                if (shadow2 != null) {
                    long lb = PackedValue.withAlpha(0.0f, shadow2.color);
                    long l = shadow2.offset;
                    float f2 = shadow2.blurRadius;
                    Shadow tempShadow = new Shadow(lb, l, f2);
                    shadowLerped = ShadowLerp.lerp(tempShadow, shadow2, progressValue);
                } else {
                    shadowLerped = null;
                }
            } else if (shadow2 == null) {
                long lb2 = PackedValue.withAlpha(0.0f, shadow1.color);
                long l2 = shadow1.offset;
                float f3 = shadow1.blurRadius;
                Shadow tempShadow = new Shadow(lb2, l2, f3);
                shadowLerped = ShadowLerp.lerp(shadow1, tempShadow, progressValue);
            } else {
                shadowLerped = ShadowLerp.lerp(shadow1, shadow2, progressValue);
            }

            Hyphens hyph1 = fromSpanStyle.hyphens;
            Hyphens hyph2 = toSpanStyle.hyphens;
            // Hyphens are not blended: the from value holds for the first half, the to value after.
            Hyphens hyphensLerped = (Hyphens) Interpolation.lerpDiscrete(hyph1, hyph2, progressValue);

            DrawStyle drawStyle = (DrawStyle) Interpolation.lerpDiscrete(fromSpanStyle.drawStyle,
                    toSpanStyle.drawStyle, progressValue);

            LetterSpacing newLetter = new LetterSpacing(lerpedLetter);

            SpanStyle newSpan = new SpanStyle(
                    result,
                    fontSize,
                    mergedWeight,
                    styleLerped,
                    synthLerped,
                    family,
                    settingsLerped,
                    spacing,
                    newLetter,
                    offset,
                    scrim,
                    backgroundLerped,
                    textAlign,
                    shadowLerped,
                    hyphensLerped,
                    drawStyle);

            // Int-valued paragraph properties are wrapped in value objects so lerpDiscrete can
            // pick one, then unwrapped through value.
            ParagraphStyle paraStyle1 = fromTextStyle.paragraphStyle;
            ParagraphStyle paraStyle2 = toTextStyle.paragraphStyle;
            int defaultHyphens = ParagraphDefaults.UNSPECIFIED;

            LineHeightValue lhv1 = new LineHeightValue(paraStyle1.lineHeightValue);
            LineHeightValue lhv2 = new LineHeightValue(paraStyle2.lineHeightValue);
            int lineHeightInt = ((LineHeightValue) Interpolation.lerpDiscrete(lhv1, lhv2, progressValue)).value;

            TextDirectionValue tdv1 = new TextDirectionValue(paraStyle1.textDirection);
            TextDirectionValue tdv2 = new TextDirectionValue(paraStyle2.textDirection);
            int textDirection = ((TextDirectionValue) Interpolation.lerpDiscrete(tdv1, tdv2, progressValue)).value;

            long paraVal = Interpolation.lerpUnit(paraStyle1.unitValue, paraStyle2.unitValue, progressValue);

            // Null text offsets count as TextOffset.NONE; start and end blend separately through
            // lerpUnit.
            TextOffset off1 = paraStyle1.textOffset;
            if (off1 == null)
                off1 = TextOffset.NONE;
            TextOffset off2 = paraStyle2.textOffset;
            if (off2 == null)
                off2 = TextOffset.NONE;
            Object noOffset = TextOffset.NONE;
            long newStart = Interpolation.lerpUnit(off1.start, off2.start, progressValue);
            long newEnd = Interpolation.lerpUnit(off1.end, off2.end, progressValue);
            TextOffset paraOffset = new TextOffset(newStart, newEnd);

            LineBreakFlags lbf1 = paraStyle1.lineBreakFlags;
            LineBreakFlags lbf2 = paraStyle2.lineBreakFlags;
            LineBreakFlags defaultFlags = LineBreakFlags.DEFAULT;
            // Line-break flags: with both sides null the result stays null; a single null side is
            // replaced by LineBreakFlags.DEFAULT.
            mergeFlags: {
                if (lbf1 == null) {
                    if (lbf2 == null) {
                        lbf1 = null;
                        break mergeFlags;
                    }
                    lbf1 = defaultFlags;
                }
                boolean enabled1 = lbf1.enabled;
                if (lbf2 == null) {
                    lbf2 = defaultFlags;
                }
                boolean enabled2 = lbf2.enabled;
                // A new LineBreakFlags is built only when the enabled flags differ, picking mode
                // and enabled discretely. When they match, lbf1 is kept as is, even if the modes
                // differ, and lbf1 is DEFAULT when the from side was null.
                if (enabled1 != enabled2) {
                    LineBreakValue lbv1 = new LineBreakValue(lbf1.mode);
                    LineBreakValue lbv2 = new LineBreakValue(lbf2.mode);
                    int mode = ((LineBreakValue) Interpolation.lerpDiscrete(lbv1, lbv2, progressValue)).value;
                    boolean enabled = (Boolean) Interpolation.lerpDiscrete(enabled1, enabled2, progressValue);
                    lbf1 = new LineBreakFlags(mode, enabled);
                }
            }

            LineHeightStyle lineHeightStyle = (LineHeightStyle) Interpolation.lerpDiscrete(paraStyle1.lineHeightStyle,
                    paraStyle2.lineHeightStyle, progressValue);

            TextAlignValue tav1 = new TextAlignValue(paraStyle1.textAlign);
            TextAlignValue tav2 = new TextAlignValue(paraStyle2.textAlign);
            int textAlignInt = ((TextAlignValue) Interpolation.lerpDiscrete(tav1, tav2, progressValue)).value;

            TextOverflowValue tov1 = new TextOverflowValue(paraStyle1.textOverflow);
            TextOverflowValue tov2 = new TextOverflowValue(paraStyle2.textOverflow);
            int textOverflowInt = ((TextOverflowValue) Interpolation.lerpDiscrete(tov1, tov2, progressValue)).value;

            TextMotion textMotion = (TextMotion) Interpolation.lerpDiscrete(paraStyle1.textMotion, paraStyle2.textMotion,
                    progressValue);

            // lbf1 now carries the merged line-break flags into the new ParagraphStyle.
            ParagraphStyle paragraphStyle = new ParagraphStyle(
                    lineHeightInt,
                    textDirection,
                    paraVal,
                    paraOffset,
                    lbf1,
                    lineHeightStyle,
                    textAlignInt,
                    textOverflowInt,
                    textMotion);

            TextStyle newTextStyle = new TextStyle(newSpan, paragraphStyle);
            // With hasOverride, TextStyle.copy takes the PackedValue from shadow's state right
            // after the style; the remaining arguments go in as zero or null, together with the
            // fixed mask.
            TextStyle styled = hasOverride
                    ? TextStyle.copy(newTextStyle, ((PackedValue) shadow.state.getValue()).value, 0L, null, null, 0L, 0L,
                            null, 16777214)
                    : newTextStyle;

            // The toOffset value becomes the first argument of Surface.content. styled is the
            // style, and the body is a StyleLambda wrapping content and configuration.
            long finalScaleValue = ((PackedValue) toOffset.state.getValue()).value;

            Surface.content(finalScaleValue, styled,
                    CoroutineUtils.composableLambda(1157484991,
                            new StyleLambda(content, configuration, (byte) 6, false),
                            composer),
                    composer, 384);
        } else {
            // Skipping still returns Unit; only the unreachable shader case returns null.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
