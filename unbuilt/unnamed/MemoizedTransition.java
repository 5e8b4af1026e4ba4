/*
 * Lazily creates one DeferredAnimationData, keeps it in observable state, and refreshes it on
 * every animate call. The first animate call builds a TransitionAnimationState from the
 * transition's current state and registers it in the transition's animations list. Later calls
 * reuse that data, replacing its spec and value mapping before updating it against the current
 * segment. updateInitialAndTarget recomputes the initial and target values from that same segment.
 */
package unnamed;

public final class MemoizedTransition {
    public final TransitionController transition;
    public final VectorConverter converter;
    public final ObservableState dataState;

    public MemoizedTransition(TransitionController transitionController, VectorConverter vectorConverter, String label) {
        this.transition = transitionController;
        this.converter = vectorConverter;
        this.dataState = StateFactory.mutableStateOf(null);
    }

    /**
     * Static form of animate that forwards a change handler but no animation vector.
     */
    public static DeferredAnimationData animateWith(MemoizedTransition memoizedTransition, Block transitionSpec, Object changeHandler, Block targetValueByState) {
        return memoizedTransition.animate(transitionSpec, changeHandler, null, targetValueByState);
    }

    public final DeferredAnimationData animateTo(Block transitionSpec, Block targetValueByState) {
        return animate(transitionSpec, null, null, targetValueByState);
    }

    public final DeferredAnimationData animate(Block transitionSpec, Object changeHandler, AnimationVector animationVector, Block targetValueByState) {
        DeferredAnimationData data = getCurrent();
        TransitionController transitionController = this.transition;
        if (data == null) {
            // Both values come from the current state, so a new animation starts with its initial
            // and target values equal.
            Object initialValue = targetValueByState.invoke(transitionController.transitionState.getCurrentState());
            Object targetValue = targetValueByState.invoke(transitionController.transitionState.getCurrentState());
            VectorConverter factory = this.converter;
            AnimationVector initialAnimation = (AnimationVector) factory.convertToVector.invoke(targetValue);
            // The vector converted from the target value is reset before it becomes the
            // animation's initial vector.
            initialAnimation.reset();
            TransitionAnimationState animationState = new TransitionAnimationState(transitionController, initialValue, initialAnimation, factory);
            data = new DeferredAnimationData(this, animationState, transitionSpec, targetValueByState);
            // The data is stored before registration, so getCurrent returns it on every later call
            // and the creation branch runs only once.
            this.dataState.setValue(data);
            transitionController.animations.add(animationState);
        }
        // These are overwritten on each call so that the latest lambdas drive
        // updateAnimationStates and updateInitialAndTarget.
        data.targetValueByState = targetValueByState;
        data.transitionSpec = transitionSpec;
        data.updateAnimationStates(transitionController.getSegment(), changeHandler, animationVector);
        return data;
    }

    public final DeferredAnimationData getCurrent() {
        return (DeferredAnimationData) this.dataState.getValue();
    }

    public final void updateInitialAndTarget() {
        DeferredAnimationData data = getCurrent();
        // Does nothing until animate has run once.
        if (data != null) {
            TransitionAnimationState animationState = data.animation;
            Block block = data.targetValueByState;
            TransitionController transitionController = this.transition;
            animationState.updateInitialAndTargetValue(block.invoke(transitionController.getSegment().getInitialState()), data.targetValueByState.invoke(transitionController.getSegment().getTargetState()), (FiniteAnimationSpec) data.transitionSpec.invoke(transitionController.getSegment()));
        }
    }
}
