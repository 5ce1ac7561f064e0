package io.realm;

/**
 * Stand-in for Realm (stubs/): hands a Realm's schema to a sort; the in-memory sort finds its
 * columns in the table itself, so it needs nothing more from it.
 */
public class SchemaConnector {
    public SchemaConnector(RealmSchema schema) {
    }
}
