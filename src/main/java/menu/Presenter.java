/*
 * Holds a public renderer reference; nothing in this class sets it.
 */
package menu;

import api.Renderer;

public class Presenter {

    public Renderer renderer;
}
