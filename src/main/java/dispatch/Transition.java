package dispatch;

/** A popup or transition shown at an x/y offset. */
public class Transition {

    public Object content;
    public int x;
    public int y;
    private boolean shown;

    public boolean isReady() {
        return shown;
    }

    void apply(int x, int y, boolean animate, boolean focusable) {
        this.x = x;
        this.y = y;
        shown = true;
    }
}
