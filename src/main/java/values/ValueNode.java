/*
 * Singly linked node holding one value; next is null at the end of the chain.
 */
package values;

public class ValueNode {
    public ValueNode next;
    public Object value;
}
