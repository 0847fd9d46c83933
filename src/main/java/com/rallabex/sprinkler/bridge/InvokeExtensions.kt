/*
 * Adds Kotlin invoke operators to Callable, Runnable and the java.util.function interfaces, so an
 * instance can be called like a function, as f(x). Each operator forwards straight to that
 * interface's single abstract method. Every operator is inline, so a call site compiles to the
 * direct interface call. The Int, Long and Double overloads pass primitives straight to the
 * matching accept, test or applyAs method without boxing. The operators hold no state, need no
 * call order, and let exceptions from the wrapped method pass through unchanged.
 */
@file:HideFromJava

package com.rallabex.sprinkler.bridge

import com.zwendo.restrikt.annotation.HideFromJava
import java.util.concurrent.Callable
import java.util.function.BiConsumer
import java.util.function.BiFunction
import java.util.function.BiPredicate
import java.util.function.Consumer
import java.util.function.DoubleBinaryOperator
import java.util.function.DoubleConsumer
import java.util.function.DoubleFunction
import java.util.function.DoublePredicate
import java.util.function.DoubleSupplier
import java.util.function.DoubleToIntFunction
import java.util.function.DoubleToLongFunction
import java.util.function.DoubleUnaryOperator
import java.util.function.Function
import java.util.function.IntBinaryOperator
import java.util.function.IntConsumer
import java.util.function.IntFunction
import java.util.function.IntPredicate
import java.util.function.IntSupplier
import java.util.function.IntToDoubleFunction
import java.util.function.IntToLongFunction
import java.util.function.IntUnaryOperator
import java.util.function.LongBinaryOperator
import java.util.function.LongConsumer
import java.util.function.LongFunction
import java.util.function.LongPredicate
import java.util.function.LongSupplier
import java.util.function.LongToDoubleFunction
import java.util.function.LongToIntFunction
import java.util.function.LongUnaryOperator
import java.util.function.ObjDoubleConsumer
import java.util.function.ObjIntConsumer
import java.util.function.ObjLongConsumer
import java.util.function.Predicate
import java.util.function.Supplier
import java.util.function.ToDoubleBiFunction
import java.util.function.ToDoubleFunction
import java.util.function.ToIntBiFunction
import java.util.function.ToIntFunction
import java.util.function.ToLongBiFunction
import java.util.function.ToLongFunction

/**
 * Kotlin has no checked exceptions, so any Exception thrown by call() reaches the caller of invoke
 * without a declaration.
 */
@HideFromJava
inline operator fun <T> Callable<T>.invoke(): T = call()

@HideFromJava
inline operator fun Runnable.invoke() {
    run()
}

/**
 * The IntConsumer, LongConsumer and DoubleConsumer overloads that follow take primitives, so using
 * them avoids boxing each value into T.
 */
@HideFromJava
inline operator fun <T> Consumer<T>.invoke(t: T) {
    accept(t)
}

@HideFromJava
inline operator fun IntConsumer.invoke(i: Int) {
    accept(i)
}

@HideFromJava
inline operator fun LongConsumer.invoke(l: Long) {
    accept(l)
}

@HideFromJava
inline operator fun DoubleConsumer.invoke(d: Double) {
    accept(d)
}

@HideFromJava
inline operator fun <T, U> BiConsumer<T, U>.invoke(t: T, u: U) {
    accept(t, u)
}

/**
 * Object-plus-primitive consumers: an ObjIntConsumer<StringBuilder> invoked as c(sb, 3) calls
 * accept(sb, 3) with 3 left unboxed.
 */
@HideFromJava
inline operator fun <T> ObjIntConsumer<T>.invoke(t: T, i: Int) {
    accept(t, i)
}

@HideFromJava
inline operator fun <T> ObjLongConsumer<T>.invoke(t: T, l: Long) {
    accept(t, l)
}

@HideFromJava
inline operator fun <T> ObjDoubleConsumer<T>.invoke(t: T, d: Double) {
    accept(t, d)
}

/**
 * With a Function<String, Int> { it.length }, f("abc") calls apply("abc") and returns 3.
 */
@HideFromJava
inline operator fun <T, R> Function<T, R>.invoke(t: T): R = apply(t)

@HideFromJava
inline operator fun <T> IntFunction<T>.invoke(i: Int): T = apply(i)

@HideFromJava
inline operator fun <T> LongFunction<T>.invoke(l: Long): T = apply(l)

@HideFromJava
inline operator fun <T> DoubleFunction<T>.invoke(d: Double): T = apply(d)

@HideFromJava
inline operator fun <T> ToIntFunction<T>.invoke(t: T): Int = applyAsInt(t)

@HideFromJava
inline operator fun <T> ToLongFunction<T>.invoke(t: T): Long = applyAsLong(t)

@HideFromJava
inline operator fun <T> ToDoubleFunction<T>.invoke(t: T): Double = applyAsDouble(t)

/**
 * Primitive-to-primitive conversions box on neither side; how the value is converted is decided
 * entirely by the wrapped function.
 */
@HideFromJava
inline operator fun IntToLongFunction.invoke(i: Int): Long = applyAsLong(i)

@HideFromJava
inline operator fun IntToDoubleFunction.invoke(i: Int): Double = applyAsDouble(i)

@HideFromJava
inline operator fun LongToIntFunction.invoke(l: Long): Int = applyAsInt(l)

@HideFromJava
inline operator fun LongToDoubleFunction.invoke(l: Long): Double = applyAsDouble(l)

@HideFromJava
inline operator fun DoubleToIntFunction.invoke(d: Double): Int = applyAsInt(d)

@HideFromJava
inline operator fun DoubleToLongFunction.invoke(d: Double): Long = applyAsLong(d)

@HideFromJava
inline operator fun <T, U, R> BiFunction<T, U, R>.invoke(t: T, u: U): R = apply(t, u)

@HideFromJava
inline operator fun <T, U> ToIntBiFunction<T, U>.invoke(t: T, u: U): Int = applyAsInt(t, u)

@HideFromJava
inline operator fun <T, U> ToLongBiFunction<T, U>.invoke(t: T, u: U): Long = applyAsLong(t, u)

@HideFromJava
inline operator fun <T, U> ToDoubleBiFunction<T, U>.invoke(t: T, u: U): Double = applyAsDouble(t, u)

@HideFromJava
inline operator fun <T> Predicate<T>.invoke(t: T): Boolean = test(t)

@HideFromJava
inline operator fun IntPredicate.invoke(i: Int): Boolean = test(i)

@HideFromJava
inline operator fun LongPredicate.invoke(l: Long): Boolean = test(l)

@HideFromJava
inline operator fun DoublePredicate.invoke(d: Double): Boolean = test(d)

@HideFromJava
inline operator fun <T> Supplier<T>.invoke(): T = get()

/**
 * Kotlin exposes getAsInt, getAsLong and getAsDouble as the properties asInt, asLong and asDouble,
 * so these bodies read a property instead of calling a method.
 */
@HideFromJava
inline operator fun IntSupplier.invoke(): Int = asInt

@HideFromJava
inline operator fun LongSupplier.invoke(): Long = asLong

@HideFromJava
inline operator fun DoubleSupplier.invoke(): Double = asDouble

/**
 * Argument and result share one primitive type, e.g. an IntUnaryOperator { it * 2 } invoked with 5
 * gives 10.
 */
@HideFromJava
inline operator fun IntUnaryOperator.invoke(i: Int): Int = applyAsInt(i)

@HideFromJava
inline operator fun LongUnaryOperator.invoke(l: Long): Long = applyAsLong(l)

@HideFromJava
inline operator fun DoubleUnaryOperator.invoke(d: Double): Double = applyAsDouble(d)

/**
 * Argument order is kept, so IntBinaryOperator { a, b -> a - b } invoked as op(7, 2) gives 5.
 */
@HideFromJava
inline operator fun IntBinaryOperator.invoke(i1: Int, i2: Int): Int = applyAsInt(i1, i2)

@HideFromJava
inline operator fun LongBinaryOperator.invoke(l1: Long, l2: Long): Long = applyAsLong(l1, l2)

@HideFromJava
inline operator fun DoubleBinaryOperator.invoke(d1: Double, d2: Double): Double = applyAsDouble(d1, d2)

/**
 * The parameters t1 and t2 keep distinct types T and U and are passed to test in that order.
 */
@HideFromJava
inline operator fun <T, U> BiPredicate<T, U>.invoke(t1: T, t2: U): Boolean = test(t1, t2)
