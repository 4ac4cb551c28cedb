/*
 * Tests IterableLinkedMap by building lists directly through its head, tail, size and Node links.
 * It then checks iteration order, removal during iteration in both directions, headIterator
 * restarting from a new head, order-sensitive equals and toString. A final test checks that
 * AttributeMap is an Extras and stores entries in its values map.
 */
package collections;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

import app.common.AttributeMap;
import extras.Extras;

/** IterableLinkedMap's iterators, removal while iterating, equals and toString; AttributeMap. */
public class IterableLinkedMapTest {

    /** Links nodes key=KEY in the given order through the public fields (there is no put). */
    static IterableLinkedMap<String, String> map(String keys) {
        IterableLinkedMap<String, String> m = new IterableLinkedMap<>();
        // split("") yields one single-letter key per character, so "abc" gives nodes a, b and c
        // with values A, B and C.
        for (String k : keys.split("")) {
            IterableLinkedMap.Node<String, String> n = new IterableLinkedMap.Node<>();
            n.key = k;
            n.value = k.toUpperCase();
            // Each node is appended after the old tail, and the first node also becomes the head.
            n.prev = m.tail;
            if (m.tail == null) m.head = n; else m.tail.next = n;
            m.tail = n;
            m.size++;
        }
        return m;
    }

    static String key(Iterator<?> it) {
        // Assumes the iterator yields Map.Entry objects, and returns the text of the key.
        return ((Map.Entry<?, ?>) it.next()).getKey().toString();
    }

    static String rest(Iterator<?> it) {
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) sb.append(key(it));
        return sb.toString();
    }

    @Test
    public void iteratesBothWaysAndPrints() {
        IterableLinkedMap<String, String> m = map("abc");
        assertEquals("abc", rest(m.iterator()));
        assertEquals("cba", rest(m.descendingIterator()));
        assertEquals("[a=A, b=B, c=C]", m.toString());
        assertEquals("[]", new IterableLinkedMap<String, String>().toString());
    }

    @Test
    public void removeWhileIteratingAscending() {
        IterableLinkedMap<String, String> m = map("abcde");
        Iterator<Map.Entry<String, String>> it = m.iterator();
        assertEquals("a", key(it));
        // remove returns the removed value; the iterator has already returned a, so it must skip b
        // and go on to c.
        assertEquals("B", m.remove("b")); // the next node
        assertEquals("c", key(it));
        assertEquals("C", m.remove("c")); // the node just returned
        assertEquals("E", m.remove("e")); // the end node: d becomes the last
        assertNull(m.remove("x"));
        // After b, c and e are removed, only d remains ahead of the iterator.
        assertEquals("d", rest(it));
        assertEquals("[a=A, d=D]", m.toString());
        it = m.iterator();
        m.remove("a");
        m.remove("d"); // the only node left to visit
        assertFalse(it.hasNext());
        // Removing every node must clear size, head and tail together.
        assertTrue(m.size == 0 && m.head == null && m.tail == null);
    }

    @Test
    public void removeWhileIteratingDescending() {
        IterableLinkedMap<String, String> m = map("abcd");
        Iterator<Map.Entry<String, String>> it = m.descendingIterator();
        assertEquals("d", key(it));
        m.remove("c");
        m.remove("a");
        // Going down from d, both c and a are gone, so only b is left.
        assertEquals("b", rest(it));
        assertEquals("[b=B, d=D]", m.toString());
    }

    @Test
    public void headIteratorFollowsRemovals() {
        IterableLinkedMap<String, String> m = map("abcd");
        Iterator<?> it = m.headIterator();
        assertEquals("a", key(it));
        m.remove("a"); // the head: starts again from the new head
        assertEquals("b", key(it));
        m.remove("c");
        assertEquals("d", key(it));
        m.remove("d");
        assertFalse(it.hasNext());
    }

    @Test
    public void equalsIsOrderSensitive() {
        IterableLinkedMap<String, String> m = map("abc");
        m.remove("b");
        assertEquals(map("ac"), m);
        // The same entries in another order, a shorter map and a string with the same text all
        // compare unequal.
        assertNotEquals(map("ca"), m);
        assertNotEquals(map("a"), m);
        assertNotEquals("[a=A, c=C]", m);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void attributeMapIsExtrasWithValues() {
        AttributeMap attributes = new AttributeMap();
        attributes.values.put("key", 1);
        assertTrue(attributes instanceof Extras);
        assertEquals(1, attributes.values.get("key"));
    }
}
