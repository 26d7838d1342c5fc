/*
 * Routes every schema and object operation for eight chat model classes of a Realm database to the
 * proxy class that implements it for each class. A fixed set of the model classes backs
 * getModelClasses. Each other method compares the class against that list for exact equality and
 * forwards to the matching proxy's static method or constructor. When nothing matches, it throws
 * the exception built by getMissingProxyClassException. No mutable state is kept; the only shared
 * field is the unmodifiable class set. validateTable returns the ColumnInfo type that newInstance
 * takes, and copyOrUpdate and createDetachedCopy take the class from the object itself rather than
 * from an argument.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The RealmModule annotation marks this mediator as a module. Suppressing all warnings also covers
 * the unchecked casts to Class<E> in copyOrUpdate and createDetachedCopy.
 */
@io.realm.annotations.RealmModule
@SuppressWarnings("all")
class ChatModuleMediator extends RealmProxyMediator {
    /**
     * Holds exactly the eight model classes this mediator can dispatch. Every dispatch method
     * below has one branch for each of them, so adding a model means adding it here and adding a
     * branch to each method.
     */
    private static final Set<Class<? extends RealmObject>> MODEL_CLASSES;
    static {
        // The set is filled as a mutable HashSet and then wrapped, so its iteration order follows
        // hashing, not the order of the add calls.
        Set<Class<? extends RealmObject>> set = new HashSet<Class<? extends RealmObject>>();
        set.add(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class);
        set.add(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class);
        set.add(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class);
        set.add(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class);
        set.add(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class);
        set.add(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class);
        set.add(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class);
        set.add(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class);
        // Through the unmodifiable wrapper, any add or remove by a caller of getModelClasses
        // throws UnsupportedOperationException. The backing set is a local variable that never
        // leaves the static block.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Creates the table for one model class inside the given transaction by delegating to that
     * proxy's initTable. The class must be one of the eight, matched by exact equality, so a
     * subclass of a model class falls through to the exception.
     */
    @Override
    public Table createTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        // Runs the base class check on the argument before any branch is tried. The same call
        // opens every method here that receives a Class argument.
        checkClass(clazz);

        // Branch order follows the add order in the static block. Because each test is exact
        // equality, reordering the branches changes only which comparison runs first, never which
        // branch is taken.
        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            return GroupChatMessageTextMentionRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return GroupChatMessageExtraRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return GroupChatRoomRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return GroupChatMessageSharedContactRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return GroupChatMessageQuestionRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return GroupChatMessageAnswerRealmObjectRealmProxy.initTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return GroupChatMessageRealmObjectRealmProxy.initTable(transaction);
        } else {
            // Reached only for a class outside the eight listed. The helper builds the exception
            // and this line throws it, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks the stored table for the class against its proxy and returns the proxy's ColumnInfo,
     * the same type that newInstance later takes to build a proxy.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmObject> clazz, ImplicitTransaction transaction) {
        checkClass(clazz);

        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            return GroupChatMessageTextMentionRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return GroupChatMessageExtraRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return GroupChatRoomRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return GroupChatMessageSharedContactRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return GroupChatMessageQuestionRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return GroupChatMessageAnswerRealmObjectRealmProxy.validateTable(transaction);
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return GroupChatMessageRealmObjectRealmProxy.validateTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field name list that the matching proxy reports; this method passes it through
     * without copying it.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmObject> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            return GroupChatMessageTextMentionRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return GroupChatMessageExtraRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return GroupChatRoomRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return GroupChatMessageSharedContactRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return GroupChatMessageQuestionRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return GroupChatMessageAnswerRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return GroupChatMessageRealmObjectRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name from the matching proxy's static getTableName, using the same
     * exact-class dispatch as the methods above.
     */
    @Override
    public String getTableName(Class<? extends RealmObject> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            return GroupChatMessageTextMentionRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return GroupChatMessageExtraRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return GroupChatRoomRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return GroupChatMessageSharedContactRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return GroupChatMessageQuestionRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return GroupChatMessageAnswerRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return GroupChatMessageRealmObjectRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a fresh proxy object around the given ColumnInfo. clazz.cast returns it typed as E
     * without an unchecked cast, and it succeeds because each branch builds the proxy paired with
     * the model class it just matched.
     */
    @Override
    public <E extends RealmObject> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        checkClass(clazz);

        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            // For example, when clazz equals the text mention model class, this branch constructs
            // that model's proxy and cast returns it as the model type. If the proxy were not a
            // subtype of that class, cast would throw ClassCastException here.
            return clazz.cast(new GroupChatMessageTextMentionRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return clazz.cast(new GroupChatRoomUserReceiptInfoRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return clazz.cast(new GroupChatMessageExtraRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return clazz.cast(new GroupChatRoomRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return clazz.cast(new GroupChatMessageSharedContactRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return clazz.cast(new GroupChatMessageQuestionRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return clazz.cast(new GroupChatMessageAnswerRealmObjectRealmProxy(columnInfo));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return clazz.cast(new GroupChatMessageRealmObjectRealmProxy(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the same shared unmodifiable set on every call, so callers see all eight classes and
     * cannot change them.
     */
    @Override
    public Set<Class<? extends RealmObject>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies a model object into the realm through the matching proxy's copyOrUpdate, with update
     * passed through as given. The cache map also goes to the proxy as given. Unlike the methods
     * above, this method receives no Class argument and does not call checkClass.
     */
    @Override
    public <E extends RealmObject> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Finds the model class from the object. A proxy's runtime class is a subclass of its
        // model class, so getSuperclass yields the model, while a plain model instance already has
        // the right class. For example, a proxy of the room model yields the room class and takes
        // the fourth branch. A null obj fails here with NullPointerException: instanceof is false,
        // and getClass is then called on null.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            return clazz.cast(GroupChatMessageTextMentionRealmObjectRealmProxy.copyOrUpdate(realm, (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject) obj, update, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return clazz.cast(GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.copyOrUpdate(realm, (com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject) obj, update, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return clazz.cast(GroupChatMessageExtraRealmObjectRealmProxy.copyOrUpdate(realm, (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject) obj, update, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return clazz.cast(GroupChatRoomRealmObjectRealmProxy.copyOrUpdate(realm, (com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject) obj, update, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return clazz.cast(GroupChatMessageSharedContactRealmObjectRealmProxy.copyOrUpdate(realm, (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject) obj, update, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return clazz.cast(GroupChatMessageQuestionRealmObjectRealmProxy.copyOrUpdate(realm, (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject) obj, update, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return clazz.cast(GroupChatMessageAnswerRealmObjectRealmProxy.copyOrUpdate(realm, (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject) obj, update, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return clazz.cast(GroupChatMessageRealmObjectRealmProxy.copyOrUpdate(realm, (com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject) obj, update, cache));
        } else {
            // An object whose class is outside the eight, or a plain object of a subclass of one
            // of them, ends up here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates one object of clazz from an already parsed JSONObject through the proxy's
     * method of the same name. Any JSONException from the proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmObject> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            return clazz.cast(GroupChatMessageTextMentionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return clazz.cast(GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return clazz.cast(GroupChatMessageExtraRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return clazz.cast(GroupChatRoomRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return clazz.cast(GroupChatMessageSharedContactRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return clazz.cast(GroupChatMessageQuestionRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return clazz.cast(GroupChatMessageAnswerRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return clazz.cast(GroupChatMessageRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object of clazz by reading from an Android JsonReader. The reader is handed to
     * the proxy as is, and any IOException raised while reading propagates to the caller.
     */
    @Override
    public <E extends RealmObject> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            return clazz.cast(GroupChatMessageTextMentionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return clazz.cast(GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return clazz.cast(GroupChatMessageExtraRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return clazz.cast(GroupChatRoomRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return clazz.cast(GroupChatMessageSharedContactRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return clazz.cast(GroupChatMessageQuestionRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return clazz.cast(GroupChatMessageAnswerRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return clazz.cast(GroupChatMessageRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a detached copy of a realm object through the matching proxy. It passes the
     * maxDepth limit and the CacheData map on unchanged.
     */
    @Override
    public <E extends RealmObject> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Always takes the superclass, so the argument is expected to be a proxy whose superclass
        // is the model class. For example, a proxy of the message model yields the message class,
        // and the last branch runs.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject.class)) {
            // The literal 0 is the starting depth for the root object and is passed ahead of the
            // maxDepth limit.
            return clazz.cast(GroupChatMessageTextMentionRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject.class)) {
            return clazz.cast(GroupChatRoomUserReceiptInfoRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.chat.GroupChatRoomUserReceiptInfoRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject.class)) {
            return clazz.cast(GroupChatMessageExtraRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject.class)) {
            return clazz.cast(GroupChatRoomRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.chat.GroupChatRoomRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject.class)) {
            return clazz.cast(GroupChatMessageSharedContactRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject.class)) {
            return clazz.cast(GroupChatMessageQuestionRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject.class)) {
            return clazz.cast(GroupChatMessageAnswerRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject.class)) {
            return clazz.cast(GroupChatMessageRealmObjectRealmProxy.createDetachedCopy((com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a fixed true to the base class, with no check on any class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
