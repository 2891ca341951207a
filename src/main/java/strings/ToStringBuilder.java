package strings;

import values.ValueNode;

/** Builds "Name{value, value}" from a chain of value nodes; tail is the last node. */
public class ToStringBuilder {
    private final String className;
    private final ValueNode head = new ValueNode();
    public Object tail = head;

    /** flags: none defined yet, pass 0. */
    public ToStringBuilder(String className, int flags) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(className).append('{');
        for (ValueNode node = head.next; node != null; node = node.next) {
            out.append(node.value).append(node.next == null ? "" : ", ");
        }
        return out.append('}').toString();
    }
}
