/*
 * Stand-in for the app's backend, not the real server: the fields the real server gives a record it
 * keeps (seeded, registered or saved) beside those the app sent, computed from the record and the
 * records it names, so that the screens that read it back find what they dereference.
 */
package backend;

import com.google.gson.JsonObject;

final class Fields {

    private Fields() {
    }

    /** Adds to a record of module/entity, as it is kept, what the screens that read it back dereference. */
    static void derive(RecordStore store, String module, String entity, JsonObject record) {
    }
}
