package unnamed;

/** Library internal; only the members its callers use. */
public class TerminalNode extends TimedActivity {

}
