/*
 * Keeps entries in a doubly linked chain of nodes and walks them forward, backward, or one step at
 * a time from the head. Every iterator handed out is registered in a weak map as a
 * RemovalListener, and remove() tells each live listener about the node before unlinking it, so
 * iterators can move their cursors off it and keep going. Lookup and removal are linear scans from
 * head, and map equality compares key and value pairs in chain order. An iterator drops out of the
 * registry once nothing else refers to it.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Iterable map backed by a doubly linked list of entries. It provides
 * an option to traverse it both in ascending (in order of adding) and
 * descending (reversed order) directions.
 * <p>
 * Additional benefit is an ability to remove items and keep correct internal
 * state even during iteration.
 */
public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Ends of the chain, both null when the map is empty; remove() moves them when it unlinks the
     * first or last node.
     */
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Keys are the live iterators and the Boolean values are never read here; weak keys let an
     * abandoned iterator be collected without being unregistered.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Only decremented in remove(), after a successful lookup; equals compares it before walking
     * entries.
     */
    public int size = 0;

    /**
     * Linear scan from head that returns the first node whose key equals key, or null. Stored keys
     * must be non-null because equals is called on them.
     */
    public Node<K, V> findNode(K key) {
        // An empty map returns null at once because head is null.
        Node<K, V> node = head;
        while (node != null && !node.getKey().equals(key)) {
            node = node.next;
        }
        return node;
    }

    public HeadIterator headIterator() {
        HeadIterator iterator = new HeadIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Takes the current tail and head as the range, so the walk runs from tail toward head and
     * stops at the head it saw at creation.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Takes the current head and tail as the range; a node linked after that tail later is not
        // visited by this iterator.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof IterableLinkedMap)){
            return false;
        } else {
            IterableLinkedMap other = (IterableLinkedMap) o;
            // Differing sizes settle the answer without walking either chain.
            if (size != other.size) {
                return false;
            }

            // Walks both maps in chain order; each iterator() call also registers these
            // short-lived iterators in its map's weak registry.
            Iterator<Map.Entry<K, V>> thisIt = iterator();
            Iterator otherIt = other.iterator();
            while (thisIt.hasNext() && otherIt.hasNext()) {
                Map.Entry<K, V> current = thisIt.next();
                Object otherEntry = otherIt.next();
                // Entries compare through Node.equals by key and value, so order matters: [a=1,
                // b=2] and [b=2, a=1] differ at the first pair.
                if (current == null && otherEntry != null || current != null && !current.equals(otherEntry)) {
                    return false;
                }
            }

            // True only when both walks ran out together.
            return !thisIt.hasNext() && !otherIt.hasNext();
        }
    }

    /**
     * Returns the removed node's value, or null when no stored key equals key.
     */
    public V remove(K key) {
        Node<K, V> candidate = findNode(key);
        if (candidate == null) {
            return null;
        }
        size--;
        // Listeners are told before any links change, so they can still read the removed node's
        // prev and next to move their cursors.
        if (!iterators.isEmpty()) {
            for (RemovalListener<K, V> listener : iterators.keySet()) {
                listener.nodeRemoved(candidate);
            }
        }

        // Removing the first node moves head to its successor, and removing the last moves tail to
        // its predecessor; with a single node both become null.
        if (candidate.prev != null) {
            candidate.prev.next = candidate.next;
        } else {
            head = candidate.next;
        }

        if (candidate.next != null) {
            candidate.next.prev = candidate.prev;
        } else {
            tail = candidate.prev;
        }

        // Detaches the removed node so it no longer points into the chain.
        candidate.next = null;
        candidate.prev = null;
        return candidate.getValue();
    }

    @Override
    public String toString() {
        // Produces key=value pairs joined by ", " inside brackets, e.g. [a=1, b=2], or [] when
        // empty.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> iter = iterator();
        while (iter.hasNext()) {
            sb.append(iter.next().toString());
            if (iter.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Walks head to tail. forward() follows next, and backward() follows prev, which is only used
     * to pull the end marker back when the end node is removed.
     */
    static class AscendingIterator<K, V> extends NodeIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> backward(Node<K, V> entry) {
            return entry.prev;
        }

        @Override
        public Node<K, V> forward(Node<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Mirror of AscendingIterator: forward follows prev from tail toward head, and backward
     * follows next, pulling the end marker back toward tail when the end node (head) is removed.
     */
    private static class DescendingIterator<K, V> extends NodeIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> backward(Node<K, V> entry) {
            return entry.next;
        }

        @Override
        public Node<K, V> forward(Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Cursor over a fixed range: nextNode is what next() returns, lastNode is the final node to
     * visit. Subclasses pick the direction through forward and backward.
     */
    private static abstract class NodeIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        public Node<K, V> lastNode;
        public Node<K, V> nextNode;

        public NodeIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            lastNode = expectedEnd;
            nextNode = start;
        }

        @Override
        public boolean hasNext() {
            return nextNode != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> result = nextNode;
            nextNode = advance();
            return result;
        }

        public final Node<K, V> advance() {
            // Stops once the end marker has been returned; lastNode is null when every node in the
            // range was removed. E.g. range A..C: next() returns A, B, then C, and advance gives
            // null at C.
            if (nextNode == lastNode || lastNode == null) {
                return null;
            }
            return forward(nextNode);
        }

        @Override
        public void nodeRemoved(Node<K, V> node) {
            // The only node left to visit is being removed, so the range becomes empty.
            if (lastNode == node && node == nextNode) {
                nextNode = null;
                lastNode = null;
            }

            // E.g. range A..C with the cursor at B and C removed: lastNode becomes B, so the walk
            // ends after returning B.
            if (lastNode == node) {
                // just close the gap (node can't be null here)
                lastNode = backward(lastNode);
            }

            if (nextNode == node) {
                // step past the removed node, or stop if it was the last one to visit
                if (nextNode == lastNode || lastNode == null) {
                    nextNode = null;
                } else {
                    // E.g. cursor at B in A..C and B removed: nextNode becomes C, reachable
                    // because B is still linked when listeners run.
                    nextNode = forward(nextNode);
                }
            }
        }

        public abstract Node<K, V> backward(Node<K, V> entry);
        public abstract Node<K, V> forward(Node<K, V> entry);
    }

    /**
     * Chain node that is also the Map.Entry handed out by iterators; setValue throws, so entries
     * are read-only through this type.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public K key;
        public V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof Node)) {
                return false;
            } else {
                Node other = (Node) obj;
                // Compares key and value with equals, calling them on this node's own key and
                // value.
                return key.equals(other.key) && value.equals(other.value);
            }
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, matching the fields equals compares.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Called by remove() with the node about to be unlinked, while its prev and next links are
     * still intact.
     */
    public interface RemovalListener<K, V> {
        void nodeRemoved(Node<K, V> node);
    }

    /**
     * Keeps current as the last node returned rather than a lookahead; beforeStart means the next
     * call to next() starts from whatever head is at that moment.
     */
    private class HeadIterator implements Iterator, RemovalListener<K, V> {
        public boolean beforeStart = true;
        public Node<K, V> current;

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            // Follows current's live next link, so a node linked after current is still seen.
            return current != null && current.next != null;
        }

        @Override
        public Object next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                // Once past the end, next() returns null.
                current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public void nodeRemoved(Node<K, V> node) {
            // If current is removed, step back to its predecessor so next() reaches the successor
            // through prev.next after unlinking; e.g. A,B,C with current B: current becomes A and
            // next() returns C. With no predecessor, beforeStart is set again and next() reads the
            // new head.
            if (node == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }
    }
}
