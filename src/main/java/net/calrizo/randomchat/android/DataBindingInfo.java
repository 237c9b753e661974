/*
 * Empty class in the app package with no fields or methods.
 */
package net.calrizo.randomchat.android;

public class DataBindingInfo {}
