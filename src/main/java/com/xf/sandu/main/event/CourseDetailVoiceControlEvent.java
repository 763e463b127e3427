package com.xf.sandu.main.event;

/**
 * A voice command for the player: cmd is FAST_FORWARD, REWIND, RESUME_PLAY, PAUSE, CHOOSE_NEXT or
 * CHOOSE_PREVIOUS; index is in seconds and is read only by the two seek commands.
 */
public class CourseDetailVoiceControlEvent {
    private String cmd;
    private int index;

    public CourseDetailVoiceControlEvent(String cmd, int index) {
        this.cmd = cmd;
        this.index = index;
    }

    public String getCmd() {
        return cmd;
    }

    public int getIndex() {
        return index;
    }
}
