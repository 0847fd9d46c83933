/*
 * Checks that Runnable, Callable and each java.util.function interface can be called like a Kotlin
 * function through the bridge's invoke operators. Each call must reach the interface's single
 * method with its arguments in order and return that method's result unchanged. Asymmetric lambdas
 * such as subtraction, division and startsWith make any swapped argument order fail.
 */
package com.rallabex.sprinkler.bridge

import java.io.IOException
import java.util.concurrent.Callable
import java.util.function.*
import kotlin.math.ceil
import kotlin.math.floor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class InvokeExtensionsTest {
    @Test
    fun `runnable runs and callable returns call's value or lets its checked exception through`() {
        var runs = 0
        val runnable = Runnable { runs++ }
        runnable()
        runnable()
        // Two calls give a count of 2, so each invoke runs the body exactly once.
        assertEquals(2, runs)
        assertEquals("done", Callable { "done" }())
        val failure = IOException("disk")
        // assertSame proves the very same IOException comes out, not wrapped in another exception;
        // Kotlin does not check exceptions, so the throws of call passes straight through.
        assertSame(failure, assertThrows(IOException::class.java) { Callable<String> { throw failure }() })
    }

    @Test
    fun `consumers receive their arguments in order`() {
        // One shared list records the calls in order, and each pair shows which argument came
        // first.
        val got = mutableListOf<Any>()
        Consumer<String> { got.add(it) }("a")
        IntConsumer { got.add(it) }(1)
        LongConsumer { got.add(it) }(2L)
        DoubleConsumer { got.add(it) }(3.0)
        BiConsumer<String, Int> { t, u -> got.add(t to u) }("b", 4)
        ObjIntConsumer<String> { t, i -> got.add(t to i) }("c", 5)
        ObjLongConsumer<String> { t, l -> got.add(t to l) }("d", 6L)
        ObjDoubleConsumer<String> { t, d -> got.add(t to d) }("e", 7.0)
        assertEquals(listOf("a", 1, 2L, 3.0, "b" to 4, "c" to 5, "d" to 6L, "e" to 7.0), got)
    }

    @Test
    fun `functions return what the wrapped function computes`() {
        assertEquals(6, Function<String, Int> { it.length }("bridge"))
        assertEquals("i2", IntFunction { "i$it" }(2))
        assertEquals("l3", LongFunction { "l$it" }(3L))
        assertEquals("d1.5", DoubleFunction { "d$it" }(1.5))
        assertEquals(3, ToIntFunction<String> { it.length }("abc"))
        assertEquals(4L, ToLongFunction<String> { it.length * 2L }("ab"))
        assertEquals(0.5, ToDoubleFunction<String> { it.length / 2.0 }("a"))
        assertEquals(6L, IntToLongFunction { it * 2L }(3))
        assertEquals(1.5, IntToDoubleFunction { it / 2.0 }(3))
        // 8L - 1 gives 7, narrowed to Int by the lambda itself.
        assertEquals(7, LongToIntFunction { (it - 1).toInt() }(8L))
        assertEquals(2.5, LongToDoubleFunction { it / 2.0 }(5L))
        // ceil(2.1) gives 3 and floor(-1.5) gives -2, so any rounding comes from the lambda and
        // none is added by the bridge.
        assertEquals(3, DoubleToIntFunction { ceil(it).toInt() }(2.1))
        assertEquals(-2L, DoubleToLongFunction { floor(it).toLong() }(-1.5))
        assertEquals("abab", BiFunction<String, Int, String> { s, n -> s.repeat(n) }("ab", 2))
        assertEquals(3, ToIntBiFunction<Int, Int> { a, b -> a - b }(5, 2))
        assertEquals(4L, ToLongBiFunction<Long, Long> { a, b -> a - b }(5L, 1L))
        assertEquals(0.25, ToDoubleBiFunction<Double, Double> { a, b -> a / b }(1.0, 4.0))
    }

    @Test
    fun `predicates test their arguments in order`() {
        assertTrue(Predicate<String> { it.isEmpty() }(""))
        assertFalse(IntPredicate { it > 0 }(-1))
        assertTrue(LongPredicate { it > 0 }(1L))
        assertFalse(DoublePredicate { it.isNaN() }(0.0))
        val startsWith = BiPredicate<String, String> { s, prefix -> s.startsWith(prefix) }
        assertTrue(startsWith("bridge", "br"))
        // Swapping the arguments turns the result false, which shows the bridge passes the pair in
        // order.
        assertFalse(startsWith("br", "bridge"))
    }

    @Test
    fun `suppliers are called again on every read`() {
        // n is shared by all four suppliers, so the values 1 to 8 show that every invoke calls the
        // supplier again rather than reusing an earlier value.
        var n = 0
        val supplier = Supplier { ++n }
        assertEquals(listOf(1, 2), listOf(supplier(), supplier()))
        val ints = IntSupplier { ++n }
        assertEquals(listOf(3, 4), listOf(ints(), ints()))
        val longs = LongSupplier { (++n).toLong() }
        assertEquals(listOf(5L, 6L), listOf(longs(), longs()))
        val doubles = DoubleSupplier { (++n).toDouble() }
        assertEquals(listOf(7.0, 8.0), listOf(doubles(), doubles()))
    }

    @Test
    fun `operators apply with operand order kept`() {
        assertEquals(-4, IntUnaryOperator { -it }(4))
        assertEquals(9L, LongUnaryOperator { it * it }(3L))
        // 1 / 2.0 gives 0.5, the reciprocal of the argument.
        assertEquals(0.5, DoubleUnaryOperator { 1 / it }(2.0))
        // 10 - 3 gives 7; swapped operands would give -7.
        assertEquals(7, IntBinaryOperator { a, b -> a - b }(10, 3))
        assertEquals(7L, LongBinaryOperator { a, b -> a - b }(10L, 3L))
        assertEquals(5.0, DoubleBinaryOperator { a, b -> a / b }(10.0, 2.0))
    }
}
