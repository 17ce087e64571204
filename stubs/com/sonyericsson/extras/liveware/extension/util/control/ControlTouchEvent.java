/*
 * Stand-in for the watch SDK's ControlTouchEvent, which no registry serves: a touch on the watch
 * screen as the host reports it. Only what the extension reads.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

public class ControlTouchEvent {

    private final int mAction;

    private final int mX;

    private final int mY;

    /**
     * @param action 0 press, 1 long press, 2 release
     * @param x horizontal position on the screen, in px
     * @param y vertical position on the screen, in px
     */
    public ControlTouchEvent(int action, int x, int y) {
        mAction = action;
        mX = x;
        mY = y;
    }

    public int getAction() {
        return mAction;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }
}
