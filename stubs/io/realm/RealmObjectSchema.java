// Stand-in for Realm's old (~0.88) Java API, in memory: one class of a store, changed field by field by migrations.
package io.realm;

import io.realm.internal.Table;
import java.util.Arrays;
import java.util.List;

public class RealmObjectSchema {
    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    private long column(String field) {
        long column = table.getColumnIndex(field);
        if (column < 0) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + table.getName() + "': " + field);
        }
        return column;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type;
        if (fieldType == String.class) {
            type = RealmFieldType.STRING;
        } else if (fieldType == boolean.class || fieldType == Boolean.class) {
            type = RealmFieldType.BOOLEAN;
        } else if (fieldType == int.class || fieldType == Integer.class || fieldType == long.class || fieldType == Long.class) {
            type = RealmFieldType.INTEGER;
        } else if (fieldType == float.class || fieldType == Float.class) {
            type = RealmFieldType.FLOAT;
        } else if (fieldType == double.class || fieldType == Double.class) {
            type = RealmFieldType.DOUBLE;
        } else {
            // Only these Java types are mapped here, so Date, byte[], byte and short fields throw;
            // Realm's schema accepts them as well.
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        List<FieldAttribute> list = Arrays.asList(attributes);
        boolean required = fieldType.isPrimitive() || list.contains(FieldAttribute.REQUIRED)
                || (list.contains(FieldAttribute.PRIMARY_KEY) && fieldType == String.class);
        long column = table.addColumn(type, fieldName, !required);
        if (list.contains(FieldAttribute.INDEXED) || list.contains(FieldAttribute.PRIMARY_KEY)) {
            table.addSearchIndex(column);
        }
        if (list.contains(FieldAttribute.PRIMARY_KEY)) {
            table.setPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumnLink(RealmFieldType.OBJECT, fieldName, objectSchema.table);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumnLink(RealmFieldType.LIST, fieldName, objectSchema.table);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        table.removeColumn(column(fieldName));
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        table.renameColumn(column(currentFieldName), newFieldName);
        return this;
    }
}
