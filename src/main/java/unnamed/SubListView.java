/*
 * Mutable List view over the range [offset, offset + size) of a StateList, translating each view
 * index by offset before touching the backing list. expectedModCount snapshots the backing list's
 * modification counter; most operations check it first and throw ConcurrentModificationException
 * if the backing changed by another route, and each write through the view refreshes it and
 * adjusts size. retainAll works directly on the backing snapshot record, retrying until its
 * conditional update succeeds.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.markers.KMutableList;

public final class SubListView implements List, KMutableList {
    public final StateList backing;
    public final int offset;
    public int expectedModCount;
    /**
     * View length, kept in step by every successful write through this view.
     */
    public int size;

    public SubListView(StateList backing, int offset, int toIndex) {
        this.backing = backing;
        this.offset = offset;
        // Taken at creation, so any change to the backing list after that, other than through this
        // view, invalidates the view.
        this.expectedModCount = StateListSupport.modificationOf(backing);
        this.size = toIndex - offset;
    }

    public final void checkForComodification() {
        if (StateListSupport.modificationOf(this.backing) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.List
    public void add(int i, Object obj) {
        checkForComodification();
        int index = this.offset + i;
        StateList list = this.backing;
        list.add(index, obj);
        this.size++;
        // The add itself bumps the backing counter, so without this refresh the next call on the
        // view would throw.
        this.expectedModCount = StateListSupport.modificationOf(list);
    }

    @Override // java.util.List
    public boolean add(Object obj) {
        checkForComodification();
        // Appends just past the view's last element, not at the end of the backing list; with
        // offset 2 and size 3 it inserts at backing index 5.
        int i = this.offset + this.size;
        StateList list = this.backing;
        list.add(i, obj);
        this.size++;
        this.expectedModCount = StateListSupport.modificationOf(list);
        return true;
    }

    @Override // java.util.List
    public boolean addAll(int i, Collection collection) {
        checkForComodification();
        int index = i + this.offset;
        StateList list = this.backing;
        boolean added = list.addAll(index, collection);
        // When nothing is added, size and expectedModCount stay unchanged.
        if (added) {
            int count = this.size;
            this.size = collection.size() + count;
            this.expectedModCount = StateListSupport.modificationOf(list);
        }
        return added;
    }

    @Override // java.util.List
    public boolean addAll(Collection collection) {
        return addAll(this.size, collection);
    }

    @Override // java.util.List, java.util.Collection
    public void clear() {
        // An empty view returns without checking for comodification, so clear on it never throws.
        if (this.size > 0) {
            checkForComodification();
            int i = this.size;
            int i2 = this.offset;
            StateList list = this.backing;
            list.removeRange(i2, i + i2);
            this.size = 0;
            this.expectedModCount = StateListSupport.modificationOf(list);
        }
    }

    @Override // java.util.List
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    public boolean containsAll(Collection collection) {
        // An empty collection is contained trivially; otherwise each element is looked up through
        // indexOf.
        if ((collection instanceof Collection) && collection.isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.List
    public Object get(int i) {
        checkForComodification();
        StateListSupport.checkIndex(i, this.size);
        return this.backing.get(i + this.offset);
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        checkForComodification();
        int count = this.size;
        int i = this.offset;
        // Scans backing indexes offset through offset + size - 1 and converts a hit back to a view
        // index; a match at backing index 4 with offset 2 returns 2.
        Iterator iterator = KotlinSupport.until(i, count + i).iterator();
        while (true) {
            IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
            if (!rangeIterator.hasMore) {
                return -1;
            }
            int index = rangeIterator.nextInt();
            if (Intrinsics.areEqual(obj, this.backing.get(index))) {
                return index - this.offset;
            }
        }
    }

    @Override // java.util.List, java.util.Collection
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        checkForComodification();
        int i = this.size;
        int i2 = this.offset;
        // Scans the same range from its end, returning the last match relative to offset, or -1.
        for (int i3 = (i + i2) - 1; i3 >= i2; i3--) {
            if (Intrinsics.areEqual(obj, this.backing.get(i3))) {
                return i3 - this.offset;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public boolean remove(Object obj) {
        int index = indexOf(obj);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override // java.util.List
    public Object remove(int i) {
        checkForComodification();
        StateList list = this.backing;
        Object removed = list.remove(i + this.offset);
        this.size--;
        this.expectedModCount = StateListSupport.modificationOf(list);
        return removed;
    }

    public boolean removeAll(Collection collection) {
        Iterator it = collection.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            // Each collection element goes through remove(Object), removing one matching entry per
            // element; changed stays true once any removal succeeds.
            if (remove(it.next()) || changed) {
                changed = true;
            }
        }
        return changed;
    }

    public boolean retainAll(Collection collection) {
        checkForComodification();
        StateList list = this.backing;
        int start = this.offset;
        int end = this.size + start;
        // The backing size before and after gives the number of removed entries, which is then
        // subtracted from the view size.
        int sizeBefore = list.size();
        boolean updated;
        do {
            int modification;
            PersistentList current;
            // The current record's modification value and list are read together under the list
            // lock so the later update can detect a concurrent write.
            synchronized (StateListSupport.LOCK) {
                StateListRecord firstRecord = list.firstRecord;
                StateListRecord record = (StateListRecord) Snapshots.current(firstRecord);
                modification = record.modification;
                current = record.list;
            }
            PersistentListBuilder builder = current.builder();
            // Retains over only this view's range of a builder copy; everything outside [start,
            // end) is untouched.
            builder.subList(start, end).retainAll(collection);
            PersistentList retained = builder.build();
            // An unchanged result ends the loop with no write, so the method then returns false.
            if (Intrinsics.areEqual(retained, current)) {
                break;
            }
            StateListRecord firstRecord = list.firstRecord;
            Snapshot snapshot;
            synchronized (Snapshots.LOCK) {
                snapshot = Snapshots.currentSnapshot();
                // The update only succeeds if the record still carries the modification value read
                // above; otherwise the loop rereads and recomputes.
                updated = StateListSupport.attemptUpdate((StateListRecord) Snapshots.writableRecord(firstRecord, list, snapshot), modification, retained, true);
            }
            Snapshots.notifyWrite(snapshot, list);
        } while (!updated);
        // For example, offset 2 and size 3 over a backing list of 6 that drops one entry leaves a
        // backing size of 5 and a view size of 2.
        int removedCount = sizeBefore - list.size();
        if (removedCount > 0) {
            this.expectedModCount = StateListSupport.modificationOf(this.backing);
            this.size -= removedCount;
        }
        return removedCount > 0;
    }

    @Override // java.util.List
    public Object set(int i, Object obj) {
        // The index is checked against the view size before the comodification check.
        StateListSupport.checkIndex(i, this.size);
        checkForComodification();
        StateList list = this.backing;
        Object previous = list.set(i + this.offset, obj);
        this.expectedModCount = StateListSupport.modificationOf(list);
        return previous;
    }

    @Override // java.util.List, java.util.Collection
    public int size() {
        return this.size;
    }

    @Override // java.util.List
    public List subList(int i, int i2) {
        // Bounds are relative to this view; the new view gets them shifted by offset, so with
        // offset 2, subList(1, 3) covers backing indexes 3 to 5 and points straight at the backing
        // list.
        if (i < 0 || i > i2 || i2 > this.size) {
            IndexErrors.outOfBounds("fromIndex or toIndex are out of bounds");
        }
        checkForComodification();
        StateList list = this.backing;
        int i3 = this.offset;
        return new SubListView(list, i + i3, i2 + i3);
    }

    @Override // java.util.List, java.util.Collection
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override // java.util.List, java.util.Collection
    public Object[] toArray(Object[] objArr) {
        return CollectionToArray.toArray(this, objArr);
    }

    @Override // java.util.List
    public ListIterator listIterator(int i) {
        checkForComodification();
        Ref.IntRef position = new Ref.IntRef();
        // The shared position starts one before the requested index.
        position.element = i - 1;
        return new SubListIterator(position, this);
    }
}
