package unnamed;

import java.io.IOException;

/** Thrown by an InputReader that reached the end of its input. */
public class ReaderException extends IOException {
}
