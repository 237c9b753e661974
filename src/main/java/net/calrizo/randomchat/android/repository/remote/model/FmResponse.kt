/*
 * Empty open base class that each top-level model here extends.
 */
package net.calrizo.randomchat.android.repository.remote.model

open class FmResponse
