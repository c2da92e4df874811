/*
 * Stand-in for the app's backend, not the real server: answers the real server computes from several
 * records rather than keeps (summaries, counts), for the paths whose interface reads them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Computed {

    private Computed() {
    }

    /** The whole answer of a path computed from the records, or null when the stored records answer it. */
    static JsonElement answer(RecordStore store, String path, JsonObject data) {
        return null;
    }

    /** Adds to a stored answer (a record or {list}) what the server computes at read time. */
    static void adjust(RecordStore store, String path, JsonObject data, JsonElement reply) {
    }
}
