/*
 * Checks that the bridge's supply, accumulate, combine and finish extensions, applied by hand,
 * give the same result as Stream.collect, including for empty input. It also checks that
 * characteristics, read as a property, gives the set Java declares for toSet.
 */
package com.rallabex.sprinkler.bridge

import java.util.stream.Collector
import java.util.stream.Collectors
import java.util.stream.Stream
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CollectorExtensionsTest {
    @Test
    fun `a collector driven by hand gives what stream collect gives`() {
        // The combiner returns a new container, so combine's result is what must be finished.
        val collector = Collector.of<String, MutableList<String>, String>(
            { mutableListOf() },
            { c, e -> c.add(e) },
            { c1, c2 -> (c1 + c2).toMutableList() },
            { it.joinToString(",", "[", "]") },
        )
        val left = collector.supply()
        collector.accumulate(left, "a")
        collector.accumulate(left, "b")
        val right = collector.supply()
        collector.accumulate(right, "c")
        // Left holds [a, b] and right holds [c]; the combiner builds a new list, which finishes to
        // "[a,b,c]".
        assertEquals(Stream.of("a", "b", "c").collect(collector), collector.finish(collector.combine(left, right)))
        // With no input, a fresh container is finished directly to "[]", the same as collecting an
        // empty stream.
        assertEquals(Stream.empty<String>().collect(collector), collector.finish(collector.supply()))
        assertEquals(
            setOf(Collector.Characteristics.UNORDERED, Collector.Characteristics.IDENTITY_FINISH),
            Collectors.toSet<Any>().characteristics,
        )
    }
}
