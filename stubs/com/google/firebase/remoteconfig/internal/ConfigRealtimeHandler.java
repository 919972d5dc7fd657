package com.google.firebase.remoteconfig.internal;

/** Stand-in for remote config's realtime update handler; the app holds it and calls none of its members. */
public final class ConfigRealtimeHandler {}
