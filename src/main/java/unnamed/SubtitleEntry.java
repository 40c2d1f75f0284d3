/*
 * A plain mutable holder with no checks, so endMs starts at 0 and text at null.
 */
package unnamed;

/**
 * One subtitle cue: its text and the time it ends, in milliseconds.
 */
public class SubtitleEntry {
    public long endMs;
    public String text;
}
