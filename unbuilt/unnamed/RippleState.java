/*
 * Keeps pressed and focused flags in mutable states, plus plain fields for size, alpha, scale,
 * position and timing. Alpha and scale start at 1, and startTime is fixed at construction.
 */
package unnamed;

public final class RippleState {
    
    public final MutableValue pressedState;
    
    public final MutableValue focusedState;
    
    public final SourceTracker interactionSource;
    
    public final long startTime;
    public long size;
    public float alpha;
    public float scale;
    public long position;
    public long lastTick;
    public ScopeHandle scope;

    public RippleState() {
        Boolean initial = Boolean.FALSE;
        this.pressedState = StateFactory.mutableStateOf(initial);
        this.focusedState = StateFactory.mutableStateOf(initial);
        this.interactionSource = new SourceTracker();
        this.startTime = TimeSource.now();
        this.size = SizeDefaults.UNSET;
        this.alpha = 1.0F;
        this.scale = 1.0F;
        this.position = PositionDefaults.ORIGIN;
        this.lastTick = 0L;
    }

    public final boolean isFocused() {
        return ((Boolean) this.focusedState.getValue()).booleanValue();
    }

    public final boolean isPressed() {
        return ((Boolean) this.pressedState.getValue()).booleanValue();
    }

    /**
     * Releasing a press (true to false) sets focused, a new press clears it, and a repeated false
     * leaves it alone; focused always changes before pressed.
     */
    public final void setPressed(boolean pressed) {
        boolean booleanValue = ((Boolean) this.pressedState.getValue()).booleanValue();
        
        if (booleanValue && !pressed) {
            this.focusedState.setValue(true);
        } else if (pressed) {
            this.focusedState.setValue(false);
        }
        this.pressedState.setValue(pressed);
    }

}
