/*
 * Subclass of c4.u_2.a whose constructor and overridden a() are both empty, so calling them has no
 * effect.
 */
package app.cardeditor;

public class NoOpCallback extends c4.u_2.a {
    public NoOpCallback() {
    }

    @Override
    public void a() {
    }
}
