package unnamed;

public final class WaiterNode {
    public static final WaiterNode sentinel = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        // Records the constructing thread, so a node must be created on the thread that will wait.
        FutureBase.atomicHelper.setWaiterThread(this, Thread.currentThread());
    }

    // Used for the shared sentinel; records no thread.
    public WaiterNode(int unused) {}
}
