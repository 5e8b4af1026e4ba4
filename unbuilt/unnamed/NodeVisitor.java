/*
 * Acts as a Block callback whose kind picks one of five behaviours, each writing to the shared
 * ResultHolder: take a Token, find an ErrorResult whose error equals "waiting", keep the first
 * valid Entry, find a visible VisibilityNode, or gather the elements of ElementNodes into a list.
 * The return value steers the caller: kinds 1 and 3 give false after a match, and the default kind
 * returns SkipSubtreeAndContinueTraversal.
 */
package unnamed;

import java.util.List;

// The kind selects which visiting behaviour this instance performs.
public final class NodeVisitor implements Block {
    public final byte kind;
    public final ResultHolder resultHolder;

    public NodeVisitor(ResultHolder resultHolder, byte kind) {
        this.kind = kind;
        this.resultHolder = resultHolder;
    }

    @Override // unnamed.Block
    public final Object accept(Object obj) {
        byte kind = this.kind;
        boolean keepVisiting = true;
        ResultHolder resultHolder = this.resultHolder;
        // Kinds 1 and 3 answer false once they store a match and true otherwise; kinds 0, 2 and
        // the default answer TRUE or a VisitResult without using keepVisiting.
        switch (kind) {
            case 0:
                resultHolder.value = (Token) obj;
                return Boolean.TRUE;
            case 1: {
                ErrorResult errorResult = (ErrorResult) obj;
                if (CoroutineUtils.areEqual(errorResult.getError(), "waiting")) {
                    resultHolder.value = errorResult;
                    keepVisiting = false;
                }
                break;
            }
            case 2: {
                Entry entry = (Entry) obj;
                // Only the first valid entry is kept; once a value is held, later entries leave it
                // unchanged, and TRUE is returned either way.
                if (resultHolder.value == null) {
                    if (entry.valid) {
                        resultHolder.value = entry;
                    }
                } else {
                    entry.getClass();
                }
                return Boolean.TRUE;
            }
            case 3: {
                Node node = (Node) obj;
                // The node must be a VisibilityNode here, or the cast throws ClassCastException.
                if (((VisibilityNode) node).state.visible) {
                    resultHolder.value = node;
                    keepVisiting = false;
                }
                break;
            }
            default: {
                Node node = (Node) obj;
                node.getClass();
                NodeElement element = ((ElementNode) node).element;
                List elements = (List) resultHolder.value;
                // The first element starts a new mutable list and later calls append to the held
                // list, so the holder must start out null or already hold a List.
                if (elements != null) {
                    elements.add(element);
                } else {
                    elements = CoroutineUtils.mutableListOf(new NodeElement[]{element});
                }
                resultHolder.value = elements;
                return VisitResult.SkipSubtreeAndContinueTraversal;
            }
        }
        return keepVisiting;
    }
}
