/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvevex.app;

public class DataBindingTriggerClass {
}
