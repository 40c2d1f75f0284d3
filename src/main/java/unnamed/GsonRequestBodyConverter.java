/*
 * Serializes a request value to JSON through the given TypeAdapter into an in-memory SegmentBuffer
 * via a UTF-8 writer. The bytes are then wrapped in a ByteSequenceBody with the JSON content type,
 * which is built once in the static block.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter implements BodyConverter {
    public static final ContentType MEDIA_TYPE;
    public static final Charset UTF_8;
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) {
        try {
            final SegmentBuffer buffer = new SegmentBuffer();
            final OutputStreamWriter out = new OutputStreamWriter(new SegmentBufferOutputStream(buffer), UTF_8);

            JsonWriter jsonWriter = this.gson.newJsonWriter(out);
            this.adapter.write(jsonWriter, value);
            // Closing flushes the writer, so every encoded byte reaches the buffer before it is
            // read; reading before this could miss buffered output.
            jsonWriter.close();
            // Reads exactly buffer.size bytes, which is everything written for this value.
            ByteSequence byteString = buffer.readByteString(buffer.size);
            return new ByteSequenceBody(MEDIA_TYPE, byteString);
        } catch (Throwable thrown) {
            // An IOException from the adapter or writer leaves unchanged even though convert
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        MEDIA_TYPE = Helpers.toContentType("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }
}
