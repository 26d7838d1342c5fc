// Stand-in for Realm's old (~0.88) Java API, in memory: the list of target rows held in one link-list cell.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class LinkView {
    private final Table owner;
    private final Table target;
    private final List<Table.RowData> list;

    LinkView(Table owner, Table target, List<Table.RowData> list) {
        this.owner = owner;
        this.target = target;
        this.list = list;
    }

    public long size() {
        return owner.group.read(list::size);
    }

    public long getTargetRowIndex(long position) {
        return owner.group.read(() -> list.get((int) position).index);
    }

    public void add(long targetRowIndex) {
        insert(list.size(), targetRowIndex);
    }

    public void insert(long position, long targetRowIndex) {
        owner.listChanging(list);
        list.add((int) position, target.rows.get((int) targetRowIndex));
    }

    public void set(long position, long targetRowIndex) {
        owner.listChanging(list);
        list.set((int) position, target.rows.get((int) targetRowIndex));
    }

    public void remove(long position) {
        owner.listChanging(list);
        list.remove((int) position);
    }

    public void clear() {
        owner.listChanging(list);
        list.clear();
    }

    /** Removes every row of the list from the target table. */
    public void removeAllTargetRows() {
        for (Table.RowData row : new ArrayList<>(list)) {
            target.remove(row);
        }
    }
}
