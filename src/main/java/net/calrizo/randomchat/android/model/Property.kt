package net.calrizo.randomchat.android.model

/**
 * Mutable pair of a name and an optional seek_value string.
 */
class Property(var name: String, var seek_value: String?)
