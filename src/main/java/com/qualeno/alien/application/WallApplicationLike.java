/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.qualeno.alien.application;

public class WallApplicationLike {
}
