/*
 * Describes a text input node by nine configuration values. create builds a new InputNode from
 * them, and update copies the same nine values onto an existing InputNode. equals and hashCode
 * compare that configuration: state, mode and callback by reference, and filters, options, actions
 * and style by value.
 */
package unnamed;

final class NodeElement extends BaseStateHolder {
   public final TextInputState state;
   public final InputFilter primaryFilter;
   public final InputFilter secondaryFilter;
   public final InputFilter tertiaryFilter;
   public final InputOptions options;
   public final InputActions actions;
   public final InputMode mode;
   public final Provider callback;
   public final InputStyle style;

   public NodeElement(TextInputState state, InputFilter primaryFilter, InputFilter secondaryFilter, InputFilter tertiaryFilter, InputOptions options, InputActions actions, InputMode mode, Provider callback, InputStyle style) {
      this.state = state;
      this.primaryFilter = primaryFilter;
      this.secondaryFilter = secondaryFilter;
      this.tertiaryFilter = tertiaryFilter;
      this.options = options;
      this.actions = actions;
      this.mode = mode;
      this.callback = callback;
      this.style = style;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof NodeElement) {
         NodeElement element = (NodeElement)other;
         // The three filters may be null and go through a null-aware helper. equals is called
         // directly on the other element's options, so that value must not be null here.
         if(element.state == this.state && CoroutineUtils.areEqual(element.primaryFilter, this.primaryFilter) && CoroutineUtils.areEqual(element.secondaryFilter, this.secondaryFilter) && CoroutineUtils.areEqual(element.tertiaryFilter, this.tertiaryFilter) && element.options.equals(this.options) && CoroutineUtils.areEqual(element.actions, this.actions) && element.mode == this.mode && element.callback == this.callback && CoroutineUtils.areEqual(element.style, this.style)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final ElementNode create() {
      Provider callback = this.callback;
      InputStyle style = this.style;
      TextInputState state = this.state;
      InputFilter primaryFilter = this.primaryFilter;
      InputFilter secondaryFilter = this.secondaryFilter;
      InputFilter tertiaryFilter = this.tertiaryFilter;
      InputOptions options = this.options;
      InputActions actions = this.actions;
      InputMode mode = this.mode;
      return new InputNode(state, primaryFilter, secondaryFilter, tertiaryFilter, options, actions, mode, callback, style);
   }

   @Override
   public final int hashCode() {
      // Each field is folded in by multiplying by 31, with a null filter counting as 0. state and
      // callback use their own hashCode even though equals compares them by identity. This stays
      // consistent because identical objects always share a hash.
      int hash = this.state.hashCode() * 31;
      InputFilter filter = this.primaryFilter;
      hash = (hash + (filter != null ? filter.hashCode() : 0)) * 31;
      filter = this.secondaryFilter;
      hash = (hash + (filter != null ? filter.hashCode() : 0)) * 31;
      filter = this.tertiaryFilter;
      hash = (hash + (filter != null ? filter.hashCode() : 0)) * 31;
      hash = (this.options.hashCode() + hash) * 31;
      hash = (this.actions.hashCode() + hash) * 31;
      hash = (this.callback.hashCode() + hash) * 31;
      hash = this.style.hashCode() * 31 + hash;
      return this.mode.hashCode() + hash;
   }

   @Override
   public final void update(ElementNode node) {
      // The cast expects a node made by create and throws ClassCastException for any other type.
      // All nine fields are overwritten, so the node ends up matching this element.
      InputNode inputNode = (InputNode)node;
      inputNode.state = this.state;
      inputNode.primaryFilter = this.primaryFilter;
      inputNode.secondaryFilter = this.secondaryFilter;
      inputNode.tertiaryFilter = this.tertiaryFilter;
      inputNode.options = this.options;
      inputNode.actions = this.actions;
      inputNode.mode = this.mode;
      inputNode.callback = this.callback;
      inputNode.style = this.style;
   }
}
