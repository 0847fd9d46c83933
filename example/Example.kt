/*
 * Calls Java functional interfaces with Kotlin call syntax through the bridge's imported invoke
 * operators, then runs a Java collector by hand. The collector gets two separate containers, one
 * per list, which are then merged and finished the way a parallel stream would do it.
 */
import com.rallabex.sprinkler.bridge.accumulate
import com.rallabex.sprinkler.bridge.combine
import com.rallabex.sprinkler.bridge.finish
import com.rallabex.sprinkler.bridge.invoke
import com.rallabex.sprinkler.bridge.supply
import java.util.concurrent.Callable
import java.util.function.Function
import java.util.function.IntBinaryOperator
import java.util.function.Predicate
import java.util.stream.Collector
import java.util.stream.Collectors

/**
 * Calls Java functional values as Kotlin functions, then drives a Collector by hand, as a
 * parallel stream would with two partial containers.
 */
fun main() {
    val length = Function<String, Int> { it.length }
    val isEven = Predicate<Int> { it % 2 == 0 }
    // With operand order kept, minus(10, 3) prints 7; swapped arguments would print -7.
    val minus = IntBinaryOperator { a, b -> a - b }
    val answer = Callable { 42 }
    println("length(\"bridge\") = ${length("bridge")}")
    println("isEven(7) = ${isEven(7)}")
    println("minus(10, 3) = ${minus(10, 3)}")
    println("answer() = ${answer()}")

    // "a" and "b" go into the left container and "c" into the right; combining and finishing gives
    // "[a, b, c]".
    println("collected = ${collectInTwo(Collectors.joining(", ", "[", "]"), listOf("a", "b"), listOf("c"))}")
}

/**
 * Generic in the container type A, so a collector whose container Java hides behind a wildcard
 * can still be driven here.
 */
fun <T, A, R> collectInTwo(collector: Collector<T, A, R>, first: List<T>, second: List<T>): R {
    // Each part needs its own supply call, because accumulate changes the container it is given.
    val left = collector.supply()
    first.forEach { collector.accumulate(left, it) }
    val right = collector.supply()
    second.forEach { collector.accumulate(right, it) }
    // The combiner's result is what gets finished, not left, because a combiner may return a new
    // container and leave both inputs unused.
    return collector.finish(collector.combine(left, right))
}
