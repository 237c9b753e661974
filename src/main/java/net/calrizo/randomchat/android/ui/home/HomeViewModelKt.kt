package net.calrizo.randomchat.android.ui.home
