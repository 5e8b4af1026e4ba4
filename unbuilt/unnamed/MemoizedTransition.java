package unnamed;

/**
 * Creates its animation data on the first animate call and keeps it in a snapshot state; later
 * calls update it.
 */
public final class MemoizedTransition {
    public final TransitionController transition;
    public final VectorConverter converter;
    public final ObservableState dataState;

    public MemoizedTransition(TransitionController transitionController, VectorConverter vectorConverter, String str) {
        this.transition = transitionController;
        this.converter = vectorConverter;
        this.dataState = StateFactory.mutableStateOf(null);
    }

    public static DeferredAnimationData animateWith(MemoizedTransition memoizedTransition, Block block, Object obj, Block block2) {
        return memoizedTransition.animate(block, obj, null, block2);
    }

    public final DeferredAnimationData animateTo(Block block, Block block2) {
        return animate(block, null, null, block2);
    }

    public final DeferredAnimationData animate(Block block, Object changeHandler, AnimationVector animationVector, Block block2) {
        DeferredAnimationData data = getCurrent();
        TransitionController transitionController = this.transition;
        if (data == null) {
            // Initial and target values both come from the current state, so a new animation
            // starts at rest.
            Object initialValue = block2.invoke(transitionController.transitionState.getCurrentState());
            Object targetValue = block2.invoke(transitionController.transitionState.getCurrentState());
            VectorConverter factory = this.converter;
            // The vector is built from the target value and then reset before use.
            AnimationVector initialAnimation = (AnimationVector) factory.convertToVector.invoke(targetValue);
            initialAnimation.reset();
            TransitionAnimationState animationState = new TransitionAnimationState(transitionController, initialValue, initialAnimation, factory);
            data = new DeferredAnimationData(this, animationState, block, block2);
            this.dataState.setValue(data);
            // The animation state is registered with the transition only once, when the data is
            // first created.
            transitionController.animations.add(animationState);
        }
        // The target mapping and spec are replaced on every call, even when the data already
        // exists.
        data.targetValueByState = block2;
        data.transitionSpec = block;
        data.updateAnimationStates(transitionController.getSegment(), changeHandler, animationVector);
        return data;
    }

    public final DeferredAnimationData getCurrent() {
        return (DeferredAnimationData) this.dataState.getValue();
    }

    public final void updateInitialAndTarget() {
        DeferredAnimationData data = getCurrent();
        // Does nothing until animate has been called at least once.
        if (data != null) {
            TransitionAnimationState animationState = data.animation;
            Block block = data.targetValueByState;
            TransitionController transitionController = this.transition;
            animationState.updateInitialAndTargetValue(block.invoke(transitionController.getSegment().getInitialState()), data.targetValueByState.invoke(transitionController.getSegment().getTargetState()), (FiniteAnimationSpec) data.transitionSpec.invoke(transitionController.getSegment()));
        }
    }
}
