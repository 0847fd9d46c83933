/*
 * Lets Kotlin code drive a Collector by hand: supply a container, accumulate each element into it,
 * optionally combine partial containers, then finish.
 */
@file:HideFromJava

package com.rallabex.sprinkler.bridge

import com.zwendo.restrikt.annotation.HideFromJava
import java.util.stream.Collector

@HideFromJava
inline fun <C> Collector<*, C, *>.supply(): C = supplier().get()

@HideFromJava
inline fun <T, C> Collector<T, C, *>.accumulate(c: C, e: T) {
    accumulator().accept(c, e)
}

@HideFromJava
inline fun <C, R> Collector<*, C, R>.finish(c: C): R = finisher().apply(c)

@HideFromJava
inline val Collector<*, *, *>.characteristics: Set<Collector.Characteristics>
    get() = characteristics()

/**
 * Keep the returned container, since the combiner may return either argument or a new one.
 */
@HideFromJava
inline fun <C> Collector<*, C, *>.combine(c1: C, c2: C): C = combiner().apply(c1, c2)
