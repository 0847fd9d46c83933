/*
 * Stand-in for the Restrikt compiler plugin's annotation, which Maven Central does not serve here.
 * It only lets the library compile: nothing is hidden from Java, since that is the plugin's work.
 */
package com.zwendo.restrikt.annotation

@Target(AnnotationTarget.FILE, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class HideFromJava
