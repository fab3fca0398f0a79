package net.fenvaza.quickmine.client;

/** Client-side activation of the key. */
public final class ActivationState {
    private boolean active;

    /** Hold mode follows the key, toggle mode flips on a click; off whenever it cannot activate. */
    public boolean update(boolean keyDown, boolean clicked, boolean canActivate, boolean toggleMode) {
        if (!canActivate) active = false;
        else if (!toggleMode) active = keyDown;
        else if (clicked) active = !active;
        return active;
    }

    public void reset() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}
