/*
 * HTTP/1 response body source stub: read returns 0, and close and completion do nothing.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class ResponseBodySource {
    public boolean closed;
    public ResponseBodySource(Http1StreamCodec a0) {}
    public void close() { }
    public long read(SegmentBuffer sink, long byteCount) { return 0; }
    public void responseBodyComplete() { }
}
